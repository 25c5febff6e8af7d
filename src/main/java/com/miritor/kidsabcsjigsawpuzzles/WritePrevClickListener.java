/*
 * Moves tracing back one letter, wrapping 0 to 25. It sets the activity's paused flag and copies
 * the index into the static DrawView_Write.letterIndex.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class WritePrevClickListener implements View.OnClickListener {
	final WriteLetterActivity activity;

	WritePrevClickListener(final WriteLetterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Animation btnclick = AnimationUtils.loadAnimation(activity, R.anim.fstset);
		activity.prevButton.startAnimation(btnclick);
		--activity.letterIndex;
		activity.paused = true;
		// Wrapping to 25 keeps the index within 0 to 25, the same range the next button uses.
		if (activity.letterIndex < 0) {
			activity.letterIndex = 25;
			DrawView_Write.letterIndex = activity.letterIndex;
		} else {
			DrawView_Write.letterIndex = activity.letterIndex;
		}
	}
}

/*
 * Moves letter tracing to the next of 26 letters, wrapping 25 to 0. It sets the activity's ready
 * flag and copies the index into the static DrawView_Write.letterIndex.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class WriteNextClickListener implements View.OnClickListener {
	final WriteLetterActivity activity;

	WriteNextClickListener(final WriteLetterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Animation btnclick = AnimationUtils.loadAnimation(activity, R.anim.fstset);
		activity.nextButton.startAnimation(btnclick);
		++activity.letterIndex;
		activity.ready = true;
		// Both branches publish the index; only the wrap resets it first.
		if (activity.letterIndex <= 25)
			DrawView_Write.letterIndex = activity.letterIndex;
		else {
			activity.letterIndex = 0;
			DrawView_Write.letterIndex = activity.letterIndex;
		}
	}
}

/*
 * Cleans up after an animation on one choice image: when it ends, hides that choice's right mark
 * and hands the pending letterAnimation to findImage.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;
import android.view.animation.Animation;

class FlipAnimationEndListener implements Animation.AnimationListener {
	private final int imageIndex;
	final FindImageActivity activity;
	FlipAnimationEndListener(FindImageActivity activity, int i) {
		this.activity = activity;
		imageIndex = i;
	}
	@Override
	public void onAnimationStart(Animation a) {

	}

	@Override
	public void onAnimationEnd(Animation a) {
		activity.rightMarks[imageIndex].setVisibility(View.INVISIBLE);
		activity.findImage.setAnimation(activity.letterAnimation);
		// Clearing the field makes the handover one-shot; a later end event would pass null, which
		// clears findImage's animation instead of setting one.
		activity.letterAnimation = null;
	}

	@Override
	public void onAnimationRepeat(Animation a) {
	}
}

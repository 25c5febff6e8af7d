/*
 * When an animation on a choice image ends, hides the wrong mark at the index given to the
 * constructor, so the mark for that choice is gone once the animation is over.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;
import android.view.animation.Animation;

class HideImageOnAnimationEnd implements Animation.AnimationListener {
	private final int imageIndex;
	final FindImageActivity activity;
	HideImageOnAnimationEnd(FindImageActivity activity, int i) {
		this.activity = activity;
		imageIndex = i;
	}
	@Override
	public void onAnimationStart(Animation a) {
	}

	@Override
	public void onAnimationEnd(Animation a) {
		activity.wrongMarks[imageIndex].setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation a) {

	}
}

/*
 * Chains animations on one view: when the animation this listener watches ends, it starts the
 * activity's followUpAnimation on that view. The field is read at that moment, not when the
 * listener was built.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;
import android.view.animation.Animation;

class ChainAnimationListener implements Animation.AnimationListener {
	private final View view;
	final LettersScreenActivity activity;
	ChainAnimationListener(LettersScreenActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}
	public void onAnimationStart(Animation animation) {
	}
	public void onAnimationRepeat(Animation animation) {
	}
	public void onAnimationEnd(Animation animation) {
		view.startAnimation(activity.followUpAnimation);
	}

}

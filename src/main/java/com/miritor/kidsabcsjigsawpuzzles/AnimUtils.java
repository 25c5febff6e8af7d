/*
 * Builds a fade plus slide or scale effect as one AnimationSet, then hands it to start. start sets
 * the duration and the listener, wraps the set in a LayoutAnimationController and runs it over the
 * panel's children one after another. All three public methods differ only in the set they build,
 * so a new effect only needs its own set passed to start.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Layout animations that run over a ViewGroup's children, each child starting a quarter of the
 * duration after the one before. The listener goes on the animation every child gets a copy of,
 * so it hears each child's end: a panel with four children gives four onAnimationEnd calls. A null
 * listener hears nothing.
 */
public class AnimUtils {
	
	/**
	 * Each child runs for 300 ms. With CHILD_DELAY 0.25, each child starts 0.25 × 300 = 75 ms
	 * after the one before, so four children finish at 3 × 75 + 300 = 525 ms.
	 */
	private static final long DURATION = 300;
	private static final float CHILD_DELAY = 0.25f;
	
	// children drop in from above their place and fade in
	public static void setLayoutAnim_slidedn_fadein(ViewGroup panel, Animation.AnimationListener listener) {
		// true makes the alpha and the movement share the set's interpolator, so they stay in
		// step.
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(new AlphaAnimation(0.0f, 1.0f));
		// fromY of -1.0 relative to self starts each child one whole height of its own above its
		// place and ends it at its place.
		set.addAnimation(new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f));
		start(panel, set, listener);
	}

	// children drop below their place and fade out; they stay hidden when it ends
	public static void setLayoutAnim_slidedn_fadeout(ViewGroup panel, Animation.AnimationListener listener) {
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(new AlphaAnimation(1.0f, 0.0f));
		set.addAnimation(new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f));
		// Without fillAfter the last frame, alpha 0, is dropped at the end and the children show
		// again at once.
		set.setFillAfter(true);
		start(panel, set, listener);
	}

	// children shrink to their centre and fade out; they stay hidden when it ends
	public static void setLayoutAnim_pinchout(ViewGroup panel, Animation.AnimationListener listener) {
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(new AlphaAnimation(1.0f, 0.0f));
		set.addAnimation(new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
		set.setFillAfter(true);
		start(panel, set, listener);
	}
	
	private static void start(ViewGroup panel, AnimationSet set, Animation.AnimationListener listener) {
		// Set on the AnimationSet, the duration applies to the alpha and to the movement alike.
		set.setDuration(DURATION);
		// LayoutAnimationController hands each child a clone of the set, and a clone keeps the
		// listener.
		set.setAnimationListener(listener);
		panel.setLayoutAnimation(new LayoutAnimationController(set, CHILD_DELAY));
		panel.startLayoutAnimation();
		// The children get their copies when the panel next draws itself, and a relayout alone may
		// not redraw it.
		panel.invalidate();
	}
}

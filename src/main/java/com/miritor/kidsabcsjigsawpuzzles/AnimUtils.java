package com.miritor.kidsabcsjigsawpuzzles;

import android.view.ViewGroup;
import android.view.animation.Animation;

// SKELETON: compile-level only, to be implemented (issue 7)
public class AnimUtils {
	public static void setLayoutAnim_slidedn_fadein(ViewGroup panel, Animation.AnimationListener listener) {
	}

	public static void setLayoutAnim_slidedn_fadeout(ViewGroup panel, Animation.AnimationListener listener) {
	}

	public static void setLayoutAnim_pinchout(ViewGroup panel, Animation.AnimationListener listener) {
	}
}

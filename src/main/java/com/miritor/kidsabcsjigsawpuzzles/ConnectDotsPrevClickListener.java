/*
 * Steps back one dot level, wrapping 0 to 9, then sets the static start dot before the view is
 * reset and redrawn.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

class ConnectDotsPrevClickListener implements View.OnClickListener {
	final ConnectDotsActivity activity;

	ConnectDotsPrevClickListener(final ConnectDotsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		--activity.currentLevel;
		if (activity.currentLevel < 0) {
			// Level 9 starts at dot 0, the same as in the next-button listener.
			activity.currentLevel = 9;
			DrawView_Dot.startDot = 0;
		} else {
			DrawView_Dot.startDot = activity.currentLevel * 2;
		}
		activity.dotView.reset();
		activity.showDots(activity.currentLevel);
	}
}

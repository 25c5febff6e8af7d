/*
 * Advances to the next of ten dot levels, wrapping 9 to 0, and sets the shared starting dot before
 * the view is reset and redrawn.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

class ConnectDotsNextClickListener implements View.OnClickListener {
	final ConnectDotsActivity activity;

	ConnectDotsNextClickListener(final ConnectDotsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		++activity.currentLevel;
		if (activity.currentLevel > 9) {
			activity.currentLevel = 0;
			DrawView_Dot.startDot = 0;
		} else if (activity.currentLevel == 9) {
			DrawView_Dot.startDot = 0;
		} else {
			// Levels 0 to 8 start at twice the level, so level 4 starts at dot 8; level 9 starts
			// at 0.
			DrawView_Dot.startDot = activity.currentLevel * 2;
		}
		activity.dotView.reset();
		activity.showDots(activity.currentLevel);
	}
}

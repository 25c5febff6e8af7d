/*
 * Forwards a click to the FindImageActivity it holds. The praise sound is played first, and then
 * hideRightMark is called with index 1.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

class PlayPraiseClick implements View.OnClickListener {
	final FindImageActivity activity;
	PlayPraiseClick(FindImageActivity activity) {
		this.activity = activity;
	}
	/**
	 * Plays a random praise sound and shows no right mark, by hiding index 1.
	 */
	@Override
	public void onClick(View v) {
		activity.playRandomPraise();
		activity.hideRightMark(1);
	}
}

/*
 * When a media player finishes, re-enables the next and previous buttons of the activity reached
 * through the parent listener; the finished player itself is not touched.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.media.MediaPlayer;

class EnableButtonsOnCompletion implements MediaPlayer.OnCompletionListener {
	final FindImageCompletionListener parent;
	EnableButtonsOnCompletion(FindImageCompletionListener parent) {
		this.parent = parent;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		parent.activity.nextButton.setEnabled(true);
		parent.activity.previousButton.setEnabled(true);

	}

}

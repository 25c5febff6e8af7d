/*
 * When the clip it listens to ends, reveals the answer in FindImageActivity, plays the activity's
 * wordPlayer, then chains an EnableButtonsOnCompletion listener onto that word clip.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.media.MediaPlayer;

class FindImageCompletionListener implements MediaPlayer.OnCompletionListener  {
	final FindImageActivity activity;

    FindImageCompletionListener(FindImageActivity object) {
        activity = object;
    }
	
	@Override
	public void onCompletion(MediaPlayer mp) {
        activity.revealAnswer();
        activity.wordPlayer.start();
        activity.wordPlayer.setOnCompletionListener(new EnableButtonsOnCompletion(this));
    }
}

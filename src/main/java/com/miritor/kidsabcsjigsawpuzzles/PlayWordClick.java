/*
 * Replays the current letter's sound. It releases the intro player and any earlier cheer player,
 * then builds cheerPlayer from letterSounds at currentIndex and starts it, so that field is reused
 * for this clip.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.media.MediaPlayer;
import android.view.View;

class PlayWordClick implements View.OnClickListener {
	final FindImageActivity activity;
	PlayWordClick(FindImageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.introPlayer.release();
		if (activity.cheerPlayer != null)
			activity.cheerPlayer.release();
		activity.cheerPlayer = MediaPlayer.create(activity.getBaseContext(),
				activity.letterSounds[activity.currentIndex]);
		activity.cheerPlayer.start();
	}
}

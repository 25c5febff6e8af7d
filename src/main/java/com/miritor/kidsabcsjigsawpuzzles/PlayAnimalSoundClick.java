/*
 * Plays the current animal's sound. It animates letterImage and tears down any previous player. It
 * then creates and starts a new player from letterSounds at the static currentIndex.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.media.MediaPlayer;
import android.view.View;

class PlayAnimalSoundClick implements View.OnClickListener {
	final AnimalsActivity activity;
	PlayAnimalSoundClick(AnimalsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.letterImage.startAnimation(activity.textAnimation);
		if (activity.mediaPlayer != null) {
			activity.mediaPlayer.reset();
			activity.mediaPlayer.release();
			// Nulling the field means the previous player is no longer reachable from the activity
			// once it has been released.
			activity.mediaPlayer = null;
		}
		activity.mediaPlayer = MediaPlayer.create(activity.getBaseContext(),
				activity.letterSounds[AnimalsActivity.currentIndex]);
		activity.mediaPlayer.start();
	}
}

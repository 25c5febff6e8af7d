/*
 * Replays the current animal's slow sound and bounces the animal image with the activity's text
 * animation.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.media.MediaPlayer;
import android.view.View;

class AnimalsSoundClickListener implements View.OnClickListener {
	final AnimalsActivity activity;

	AnimalsSoundClickListener(final AnimalsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.animalImage.startAnimation(activity.textAnimation);

		// A player left from an earlier tap is released first, so repeated taps restart the sound
		// instead of stacking players.
		if (activity.secondaryPlayer != null) {
			activity.secondaryPlayer.reset();
			activity.secondaryPlayer.release();
			activity.secondaryPlayer = null;
		}
		activity.secondaryPlayer = MediaPlayer.create(activity.getBaseContext(),
				activity.animalSlowSounds[AnimalsActivity.currentIndex]);
		activity.secondaryPlayer.start();

	}
}

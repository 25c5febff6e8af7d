/*
 * Plays the current animal's sound on click. It restarts the text animation, releases any earlier
 * player this activity holds, then creates and starts a new one.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.media.MediaPlayer;
import android.view.View;

class AnimalSoundClickListener implements View.OnClickListener {
    final AnimalsActivity activity;

    AnimalSoundClickListener(AnimalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.animalText.startAnimation(activity.textAnimation);
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.reset();
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
        }
        // The clip is picked by the static AnimalsActivity.currentIndex, which must be a valid
        // index into animalSounds.
        activity.mediaPlayer = MediaPlayer.create(activity.getBaseContext(), activity.animalSounds[AnimalsActivity.currentIndex]);
        activity.mediaPlayer.start();
    }
}

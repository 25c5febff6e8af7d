/*
 * Second step of the find-image intro: once the intro clip ends, releases that player and plays
 * the current letter's sound, taken from letterSounds at currentIndex, in a fresh cheerPlayer.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.media.MediaPlayer;

class FindImageIntroCompletionListener implements MediaPlayer.OnCompletionListener {
    final FindImageIntroRunnable owner;

    FindImageIntroCompletionListener(FindImageIntroRunnable object) {
        owner = object;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        // The old cheerPlayer is released before being replaced so its player is freed; the null
        // check covers the first run.
        if (owner.activity.cheerPlayer != null) {
            owner.activity.cheerPlayer.release();
        }
        owner.activity.cheerPlayer = MediaPlayer.create(owner.activity.getBaseContext(), owner.activity.letterSounds[owner.activity.currentIndex]);
        owner.activity.cheerPlayer.start();
    }
}

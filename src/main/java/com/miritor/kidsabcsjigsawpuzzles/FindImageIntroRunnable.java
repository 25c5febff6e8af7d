/*
 * First step of the find-image intro: releases any earlier introPlayer, creates and starts the
 * intro clip, and hands its completion to FindImageIntroCompletionListener, which plays the letter
 * sound next.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.media.MediaPlayer;

class FindImageIntroRunnable implements Runnable {
    final FindImageActivity activity;

    FindImageIntroRunnable(FindImageActivity object) {
        activity = object;
    }

    @Override
    public void run() {
        if (activity.introPlayer != null) {
            activity.introPlayer.release();
        }
        activity.introPlayer = MediaPlayer.create(activity.getBaseContext(), R.raw.intro_src_find_the_object_that_starts_with_the_letter);
        activity.introPlayer.start();
        activity.introPlayer.setOnCompletionListener(new FindImageIntroCompletionListener(this));
    }
}

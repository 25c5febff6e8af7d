/*
 * Animates the quiz image and plays the sound for the word at the static currentIndex, releasing
 * any earlier player before creating a new one.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.media.MediaPlayer;
import android.view.View;

class QuizSoundClickListener implements View.OnClickListener {
    final QuizActivity activity;

    QuizSoundClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.imageView.startAnimation(activity.animation);
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.reset();
            activity.mediaPlayer.release();
        }
        // soundIds must have an entry for every word index the quiz's next and previous listeners
        // can reach.
        activity.mediaPlayer = MediaPlayer.create(activity.getBaseContext(), activity.soundIds[QuizActivity.currentIndex]);
        activity.mediaPlayer.start();
    }
}

/*
 * Plays the sound for PracticeActivity's current item. It releases and clears any earlier player,
 * then creates a new one from soundResIds at soundIndex.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.media.MediaPlayer;
import android.view.View;

class PracticeSoundClickListener implements View.OnClickListener {
    final PracticeActivity activity;

    PracticeSoundClickListener(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.reset();
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
        }
        // The next and previous listeners wrap soundIndex within 0 to 78, so soundResIds must
        // cover those indexes.
        activity.mediaPlayer = MediaPlayer.create(activity.getBaseContext(), activity.soundResIds[activity.soundIndex]);
        activity.mediaPlayer.start();
    }
}

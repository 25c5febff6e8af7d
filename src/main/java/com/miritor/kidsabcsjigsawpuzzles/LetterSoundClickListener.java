/*
 * Animates the letter image and plays the spelling sound for the letter at the static
 * currentIndex, releasing any earlier player first.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.media.MediaPlayer;
import android.view.View;

class LetterSoundClickListener implements View.OnClickListener {
    final LettersWithObjectActivity activity;

    LetterSoundClickListener(LettersWithObjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.imageButton.startAnimation(activity.jumpUpAnimation);
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.reset();
            activity.mediaPlayer.release();
        }
        // MediaPlayer.create returns an already prepared player, so start can be called right
        // after it.
        activity.mediaPlayer = MediaPlayer.create(activity.getBaseContext(), activity.spellingSoundIds[LettersWithObjectActivity.currentIndex]);
        activity.mediaPlayer.start();
    }
}

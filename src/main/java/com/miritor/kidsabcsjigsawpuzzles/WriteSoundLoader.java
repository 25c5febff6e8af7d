/*
 * Runnable that creates and starts the connect-the-dots intro clip in DrawView_Write's static
 * introPlayer, then prepares the wrong-answer sound in wrongPlayer without starting it, both using
 * the view's context.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.media.MediaPlayer;

class WriteSoundLoader implements Runnable {
    final DrawView_Write drawView;

    WriteSoundLoader(DrawView_Write view) {
        drawView = view;
    }

    @Override
    public void run() {
        DrawView_Write.introPlayer = MediaPlayer.create(drawView.getContext(), R.raw.intro_src_connect_the_dots_to_form_the_letters);
        DrawView_Write.introPlayer.start();
        DrawView_Write.wrongPlayer = MediaPlayer.create(drawView.getContext(), R.raw.sfx_wrong);
    }
}

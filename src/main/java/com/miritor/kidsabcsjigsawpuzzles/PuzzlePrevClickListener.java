/*
 * Previous-page button handler for PuzzleActivity. It reads puzzleView at click time, so that
 * field must be set before the first click.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

/**
 * Forwards clicks to the puzzle view's previous page.
 */
class PuzzlePrevClickListener implements android.view.View.OnClickListener{
    final PuzzleActivity activity;

    PuzzlePrevClickListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.puzzleView.previousPage();
    }
}

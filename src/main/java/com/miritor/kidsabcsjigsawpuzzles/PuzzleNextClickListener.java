/*
 * Next-page button handler for PuzzleActivity. It reads the activity's puzzleView at click time,
 * so that field must be set before the first click.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

/**
 * Forwards clicks to the puzzle view's next page.
 */
class PuzzleNextClickListener implements android.view.View.OnClickListener{
    final PuzzleActivity activity;

    PuzzleNextClickListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.puzzleView.nextPage();
    }
}

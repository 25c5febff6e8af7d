package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

/**
 * Forwards clicks to the puzzle view's next page.
 */
class PuzzlePrimaryActionClickListener implements android.view.View.OnClickListener{
    final PuzzleActivity activity;

    PuzzlePrimaryActionClickListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.puzzleView.nextPage();
    }
}

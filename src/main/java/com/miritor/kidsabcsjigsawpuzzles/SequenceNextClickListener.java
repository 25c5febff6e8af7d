/*
 * Advances SequenceActivity to its next round, rebuilds the draw view's paint and requests a
 * redraw.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

class SequenceNextClickListener implements View.OnClickListener {
    final SequenceActivity activity;

    SequenceNextClickListener(SequenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.answerIndex++;
        // answerIndex cycles 0, 1, 2; going past 2 resets it, and resets correctIndex to 0 as
        // well.
        if (activity.answerIndex > 2) {
            activity.answerIndex = 0;
            activity.correctIndex = 0;
        }
        activity.setupRound();
        // setupRound runs before the paint is rebuilt and the view redrawn, so the redraw uses the
        // new round.
        activity.drawView.createPaint();
        activity.drawView.invalidate();
    }
}

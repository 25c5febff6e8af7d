package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

/**
 * Steps back one word. Index 0 wraps to the fixed index 36, so words needs at least 37 entries.
 */
class QuizPrevClickListener implements View.OnClickListener {
    final QuizActivity activity;

    QuizPrevClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.quizView.reset();
        activity.quizView.invalidate();
        if (QuizActivity.currentIndex > 0)
            QuizActivity.currentIndex--;
        else
            QuizActivity.currentIndex = 36;
        activity.loadWord();
    }
}

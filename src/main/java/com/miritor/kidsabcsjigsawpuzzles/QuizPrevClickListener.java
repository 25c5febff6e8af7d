/*
 * Resets and invalidates the quiz view, moves the shared static index back, then loads the word at
 * the new index.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

/**
 * Steps back one word. Index 0 wraps to the last word.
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
        // Example: with 10 words, index 0 becomes 9 and index 4 becomes 3.
        if (QuizActivity.currentIndex > 0)
            QuizActivity.currentIndex--;
        else
            QuizActivity.currentIndex = activity.words.length - 1;
        activity.loadWord();
    }
}

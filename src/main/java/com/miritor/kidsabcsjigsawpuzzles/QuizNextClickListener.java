/*
 * Moves the quiz to the next word. It resets and redraws the quiz view, advances the static index
 * and wraps from the last word to 0, then loads that word.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

class QuizNextClickListener implements View.OnClickListener {
    final QuizActivity activity;

    QuizNextClickListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.quizView.reset();
        activity.quizView.invalidate();
        // Example: with 10 words, index 9 goes to 0 and index 3 goes to 4.
        if (QuizActivity.currentIndex < activity.words.length - 1)
            QuizActivity.currentIndex++;
        else
            QuizActivity.currentIndex = 0;
        activity.loadWord();
    }
}

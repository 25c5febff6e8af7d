/*
 * Steps LettersWithObjectActivity forward one letter. It animates the next button, hides the
 * object image and the spelling text, and advances the shared static index with wraparound. It
 * then shows the letter at the new index.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class NextLetterClickListener implements View.OnClickListener {
    final LettersWithObjectActivity activity;

    NextLetterClickListener(LettersWithObjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d(LettersWithObjectActivity.TAG, "cnt : " + LettersWithObjectActivity.currentIndex);
        final Animation animation1 = AnimationUtils.loadAnimation(activity, R.anim.fstset);
        activity.nextButton.startAnimation(animation1);
        try {
            // The old letter's image and spelling are hidden before the index moves; showLetter
            // runs only after the new index is set.
            activity.imageButton.setVisibility(View.GONE);
            activity.spellingText.setVisibility(View.INVISIBLE);
            // With n letters, index n-1 wraps to 0 and any other index rises by one; for example,
            // 4 of 26 becomes 5.
            if (LettersWithObjectActivity.currentIndex < activity.letters.length - 1) {
                LettersWithObjectActivity.currentIndex++;
            } else {
                LettersWithObjectActivity.currentIndex = 0;
            }
            activity.showLetter(LettersWithObjectActivity.currentIndex);
        } catch (Exception e) {
        }
    }
}

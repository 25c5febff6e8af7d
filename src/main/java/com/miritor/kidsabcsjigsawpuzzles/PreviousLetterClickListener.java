/*
 * Steps LettersWithObjectActivity back one letter. It animates the previous button, hides the
 * object image and spelling text, and moves the shared static index down with wraparound. It then
 * shows the letter at the new index.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class PreviousLetterClickListener implements View.OnClickListener {
    final LettersWithObjectActivity activity;

    PreviousLetterClickListener(LettersWithObjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d(LettersWithObjectActivity.TAG, "cnt : " + LettersWithObjectActivity.currentIndex);
        final Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fstset);
        activity.prevButton.startAnimation(animation);
        try {
            // The old letter's image and spelling are hidden before the index changes, and
            // showLetter receives only the updated index.
            activity.imageButton.setVisibility(View.GONE);
            activity.spellingText.setVisibility(View.INVISIBLE);
            // Index 0 wraps to the fixed index 25; any other index drops by one, so 7 becomes 6.
            if (LettersWithObjectActivity.currentIndex > 0) {
                LettersWithObjectActivity.currentIndex--;
            } else {
                LettersWithObjectActivity.currentIndex = 25;
            }
            activity.showLetter(LettersWithObjectActivity.currentIndex);
        } catch (Exception e) {
        }
    }
}

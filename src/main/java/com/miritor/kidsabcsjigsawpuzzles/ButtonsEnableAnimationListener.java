/*
 * Re-enables both the next and previous buttons of LettersWithObjectActivity when the watched
 * animation ends; start and repeat events do nothing.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.animation.Animation;

class ButtonsEnableAnimationListener implements Animation.AnimationListener {
    final LettersWithObjectActivity activity;

    ButtonsEnableAnimationListener(LettersWithObjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Fires when the animation finishes, not when it starts, so the buttons stay as they were
     * while it plays.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        activity.nextButton.setEnabled(true);
        activity.prevButton.setEnabled(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

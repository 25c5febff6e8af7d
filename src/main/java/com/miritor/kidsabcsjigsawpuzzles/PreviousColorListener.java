/*
 * Previous-button handler for the fill-colour screen: animates the button, steps currentIndex
 * back, copies it into the static DrawView_FillColor.letterIndex and sets colorFillEnabled.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class PreviousColorListener implements View.OnClickListener {
    final FillColorActivity activity;

    PreviousColorListener(FillColorActivity object) {
        activity = object;
    }

    @Override
    public void onClick(View v) {
        Animation scaleAnim = AnimationUtils.loadAnimation(activity, R.anim.fstset);
        activity.previousButton.startAnimation(scaleAnim);
        activity.currentIndex = activity.currentIndex - 1;
        FillColorActivity.colorFillEnabled = true;
        // Going below 0 wraps to the last letter, so 0 becomes -1 and then 25.
        if (activity.currentIndex < 0) {
            activity.currentIndex = 25;
            DrawView_FillColor.letterIndex = activity.currentIndex;
            return;
        }
        DrawView_FillColor.letterIndex = activity.currentIndex;
    }
}

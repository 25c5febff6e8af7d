/*
 * Next-button handler for the fill-colour screen: animates the button, advances the activity's
 * currentIndex, copies it into the static DrawView_FillColor.letterIndex and sets
 * colorModeEnabled.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class NextColorListener implements View.OnClickListener {
    final FillColorActivity activity;

    NextColorListener(FillColorActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public void onClick(View v) {
        Animation scaleAnim = AnimationUtils.loadAnimation(activity, R.anim.fstset);
        activity.nextButton.startAnimation(scaleAnim);
        activity.currentIndex = activity.currentIndex + 1;
        FillColorActivity.colorModeEnabled = true;
        // Indices run from 0 to 25; stepping past 25 wraps round, so 25 becomes 26 and then 0.
        if (activity.currentIndex <= 25) {
            DrawView_FillColor.letterIndex = activity.currentIndex;
            return;
        }
        activity.currentIndex = 0;
        DrawView_FillColor.letterIndex = activity.currentIndex;
    }
}

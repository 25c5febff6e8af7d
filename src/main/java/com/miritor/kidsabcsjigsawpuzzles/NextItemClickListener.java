/*
 * Advances PracticeActivity to the next item and reloads the finger-paint view for it.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

class NextItemClickListener implements View.OnClickListener {
    final PracticeActivity activity;

    NextItemClickListener(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.soundIndex++;
        // Indexes run 0 to 78, giving 79 items; from 78 the increment gives 79, which resets to 0.
        if (activity.soundIndex > 78) {
            activity.soundIndex = 0;
        }
        activity.fingerPaint.loadItem(activity.soundIndex);
    }
}

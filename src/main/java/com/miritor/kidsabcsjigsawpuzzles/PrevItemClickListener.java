/*
 * Moves PracticeActivity back one item and reloads the finger-paint view for it.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

class PrevItemClickListener implements View.OnClickListener {
    final PracticeActivity activity;

    PrevItemClickListener(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.soundIndex--;
        // Stepping below 0 wraps to 78, the last of the 79 items the next listener cycles through.
        if (activity.soundIndex < 0) {
            activity.soundIndex = 78;
        }
        activity.fingerPaint.loadItem(activity.soundIndex);
    }
}

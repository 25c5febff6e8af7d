/*
 * Reloads the finger-paint item at the current soundIndex and leaves the index unchanged.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

class RefreshItemClickListener implements View.OnClickListener {
    final PracticeActivity activity;

    RefreshItemClickListener(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.fingerPaint.loadItem(activity.soundIndex);
    }
}

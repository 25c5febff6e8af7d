/*
 * Closes MainActivity on click by finishing it.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
    final MainActivity activity;
    CloseActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

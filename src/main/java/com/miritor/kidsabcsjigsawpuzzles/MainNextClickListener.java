/*
 * Handles the next-task button. It sets the static DrawView.skipBlink, which every DrawView
 * shares, and then has the activity wrap to the following task and show it.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.util.Log;
import android.view.View;

import com.miritor.kidsabcsjigsawpuzzles.connectdots.DrawView;

/**
 * Advances to the next task. skipBlink is set first, as in the previous-task listener.
 */
class MainNextClickListener implements View.OnClickListener {
    final MainActivity activity;
    MainNextClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(MainActivity.TAG, "In mPrevButtonOnClick() : ");
        DrawView.skipBlink = true;
        activity.nextTask();
    }
}

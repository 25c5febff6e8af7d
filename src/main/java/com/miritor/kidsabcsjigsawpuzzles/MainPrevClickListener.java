/*
 * Moves MainActivity back to its previous task on click.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.util.Log;
import android.view.View;

import com.miritor.kidsabcsjigsawpuzzles.connectdots.DrawView;

class MainPrevClickListener implements View.OnClickListener {
    final MainActivity activity;
    MainPrevClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(MainActivity.TAG, "In mPrevButtonOnClick() : ");
        // The static flag is set before previousTask runs, so anything previousTask triggers
        // already sees it set.
        DrawView.skipBlink = true;
        activity.previousTask();
    }
}

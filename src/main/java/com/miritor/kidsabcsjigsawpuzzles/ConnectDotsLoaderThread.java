/*
 * Creates the sound manager on a background thread, then asks the activity's handler to run
 * DelayedSetupRunnable 1.5 seconds later.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import com.miritor.kidsabcsjigsawpuzzles.connectdots.SoundManager;

class ConnectDotsLoaderThread extends Thread {
    final MainActivity activity;

    ConnectDotsLoaderThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.soundManager = SoundManager.getInstance(activity);
        activity.handler.postDelayed(new DelayedSetupRunnable(this), 1500);
    }
}

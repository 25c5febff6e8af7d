/*
 * Completes MainActivity startup after the loader's delay: hides the splash screen, sizes the
 * drawing view, then shows the current task and the buttons.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

class DelayedSetupRunnable implements Runnable {
    final ConnectDotsLoaderThread loader;

    DelayedSetupRunnable(ConnectDotsLoaderThread loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.splashScreen.setVisibility(View.GONE);
        loader.activity.adjustDrawViewSize();
        loader.activity.showCurrentTask();
        loader.activity.showButtons();
    }
}

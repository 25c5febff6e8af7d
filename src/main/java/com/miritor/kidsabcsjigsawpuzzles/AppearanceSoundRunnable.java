/*
 * Plays the correct sound when a task appears, if the sound manager is loaded and
 * "sound_on_appearing_enabled" (default true) is on, then shows the task and the buttons.
 */
package com.miritor.kidsabcsjigsawpuzzles;

class AppearanceSoundRunnable implements Runnable {
    final MainActivity activity;
    AppearanceSoundRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.soundManager != null && activity.preferences.getBoolean("sound_on_appearing_enabled", true))
            activity.soundManager.playCorrect();
        activity.showTaskDelayed(activity.taskIndex);
        activity.showButtons();
    }
}

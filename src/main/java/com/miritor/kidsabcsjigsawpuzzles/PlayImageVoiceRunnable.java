package com.miritor.kidsabcsjigsawpuzzles;

import com.miritor.kidsabcsjigsawpuzzles.connectdots.PuzzleTask;

/**
 * Plays a task's title audio later. It keeps the task index from the moment it was posted.
 */
class PlayImageVoiceRunnable implements Runnable {
    private final int index;
    final MainActivity activity;
    PlayImageVoiceRunnable(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        // Skips playback if the user has moved to another task since this was posted.
        if (index == activity.taskIndex) {
            PuzzleTask task = activity.tasks.get(index);
            // Also skipped until soundManager is set, or when "voice_for_image_enabled" is off
            // (it defaults to on).
            if (activity.soundManager != null && activity.preferences.getBoolean("voice_for_image_enabled", true))
                activity.soundManager.playTaskAudio(task.getTitleResId());
        }
    }
}

package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

import com.miritor.kidsabcsjigsawpuzzles.connectdots.PuzzleTask;

/**
 * Replays the current task's title audio on demand.
 */
class PlayImageVoiceClickListener implements View.OnClickListener {
    final MainActivity activity;
    PlayImageVoiceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unlike the delayed runnable, this ignores the voice preference. soundManager must
        // already be set.
        PuzzleTask task = activity.tasks.get(activity.taskIndex);
        activity.soundManager.playTaskAudio(task.getTitleResId());
    }
}

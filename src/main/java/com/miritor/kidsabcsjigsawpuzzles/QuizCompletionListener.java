/*
 * After a sound finishes, plays a random praise clip through the view's shared player. One second
 * later, QuizCorrectRunnable shows the "Correct !" dialog.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.media.MediaPlayer;
import android.os.Handler;

class QuizCompletionListener implements MediaPlayer.OnCompletionListener {
	final DrawView_Quiz view;

	QuizCompletionListener(final DrawView_Quiz view) {
		this.view = view;
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		final int i = (int) (Math.random() * view.praiseSoundIds.length);
		// The previous player is released before it is replaced.
		if (view.soundPlayer != null)
			view.soundPlayer.release();
		view.soundPlayer = MediaPlayer.create(view.getContext(),
				view.praiseSoundIds[i]);
		view.soundPlayer.start();
		new Handler().postDelayed(new QuizCorrectRunnable(this), 1000L);
	}
}

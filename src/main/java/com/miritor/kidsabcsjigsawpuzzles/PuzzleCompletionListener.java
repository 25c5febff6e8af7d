/*
 * When a sound finishes, plays a random praise sound from the view's list and keeps the new player
 * in praiseSound.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.media.MediaPlayer;

class PuzzleCompletionListener implements MediaPlayer.OnCompletionListener {
	final DrawView_Puzzle view;

	PuzzleCompletionListener(final DrawView_Puzzle view) {
		this.view = view;
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		// Math.random() is always below 1, so i stays between 0 and length - 1.
		final int i = (int) (Math.random() * view.praiseSoundIds.length);
		view.praiseSound = MediaPlayer.create(view.getContext(),
				view.praiseSoundIds[i]);
		view.praiseSound.start();
	}
}

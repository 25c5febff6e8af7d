/*
 * Waits 900 ms after a media player finishes, then runs the given completion callback through a
 * DelayedCallbackRunnable.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.media.MediaPlayer;
import android.os.Handler;

class DelayedCallbackOnCompletion implements MediaPlayer.OnCompletionListener {
	final LettersScreenActivity activity;
	private final CompletionCallback callback;
	DelayedCallbackOnCompletion(LettersScreenActivity activity, CompletionCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		// A no-argument Handler posts to the looper of the thread that runs onCompletion, so the
		// callback later runs on that same thread.
		Handler h = new Handler();
		h.postDelayed(new DelayedCallbackRunnable(this, callback), 900);
	}
}

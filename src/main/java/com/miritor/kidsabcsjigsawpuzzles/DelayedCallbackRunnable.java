/*
 * Deferred step posted by DelayedCallbackOnCompletion. When run, it fires the stored callback with
 * a null argument, so the callback must not rely on that parameter.
 */
package com.miritor.kidsabcsjigsawpuzzles;

class DelayedCallbackRunnable implements Runnable {
	private final CompletionCallback callback;
	final DelayedCallbackOnCompletion listener;
	DelayedCallbackRunnable(DelayedCallbackOnCompletion listener, CompletionCallback callback) {
		this.listener = listener;
		this.callback = callback;
	}
	@Override
	public void run() {
		callback.onFinished(null);
	}
}

/*
 * Its run only posts a SequenceDelayRunnable to the view's handler, delayed by 1500 ms, to run on
 * that handler's thread.
 */
package com.miritor.kidsabcsjigsawpuzzles;

class SequenceDelayThread extends Thread {
	final SequenceDialogNextClickListener listener;

	SequenceDelayThread(final SequenceDialogNextClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.view.handler.postDelayed(new SequenceDelayRunnable(this),
				1500L);
	}
}

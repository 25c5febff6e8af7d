/*
 * Callback that SequenceDelayThread posts 1500 ms later; its run body is empty.
 */
package com.miritor.kidsabcsjigsawpuzzles;

class SequenceDelayRunnable implements Runnable {
	final SequenceDelayThread thread;

	SequenceDelayRunnable(final SequenceDelayThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		
	}
}

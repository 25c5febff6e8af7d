/*
 * Starts wordPlayer, looked up only when this runs, so the player that is current after the delay
 * is the one that plays.
 */
package com.miritor.kidsabcsjigsawpuzzles;

class DelayedStartRunnable implements Runnable {
	final DelayedStartClick listener;
	DelayedStartRunnable(DelayedStartClick listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		listener.activity.wordPlayer.start();
	}
}

/*
 * Runnable wrapper that calls showLetters on the letters screen whenever it is posted.
 */
package com.miritor.kidsabcsjigsawpuzzles;

class ShowLettersRunnable implements Runnable {
	final LettersScreenActivity activity;
	ShowLettersRunnable(LettersScreenActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.showLetters();
	}
}

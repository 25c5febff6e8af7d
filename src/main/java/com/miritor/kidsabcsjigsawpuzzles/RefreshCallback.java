/*
 * Callback that redraws the letters screen through refreshScreen once the step it waits on
 * finishes.
 */
package com.miritor.kidsabcsjigsawpuzzles;

class RefreshCallback implements CompletionCallback {
	final LettersScreenActivity activity;
	RefreshCallback(LettersScreenActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFinished(CompletionCallback c) {
		activity.refreshScreen();

	}

}

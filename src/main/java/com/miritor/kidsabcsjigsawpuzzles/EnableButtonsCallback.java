/*
 * Callback that re-enables the letters screen's next and previous buttons and its letter and
 * picture views once the step it waits on finishes; its argument is ignored.
 */
package com.miritor.kidsabcsjigsawpuzzles;

class EnableButtonsCallback implements CompletionCallback {
	final LettersScreenActivity activity;
	EnableButtonsCallback(LettersScreenActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFinished(CompletionCallback c) {
		activity.nextButton.setEnabled(true);
		activity.previousButton.setEnabled(true);
		activity.letterView.setEnabled(true);
		activity.pictureView.setEnabled(true);

	}

}

/*
 * Delayed step of the quiz completion flow that opens the view's "Correct !" dialog.
 */
package com.miritor.kidsabcsjigsawpuzzles;

class QuizCorrectRunnable implements Runnable {
	final QuizCompletionListener listener;

	QuizCorrectRunnable(final QuizCompletionListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.view.showDialog("Correct !");
	}
}

/*
 * Dialog button handler that moves a DrawView_Quiz on to the next word. It clears the view, has
 * the owning QuizActivity show the next word, requests a redraw and then dismisses the dialog.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Dialog;
import android.view.View;

class QuizDialogNextClickListener implements View.OnClickListener {
	final DrawView_Quiz view;
	private final Dialog dialog;

	QuizDialogNextClickListener(final DrawView_Quiz view, final Dialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		// The view is reset and the next word shown before redrawing. The view's context must be a
		// QuizActivity.
		view.reset();
		((QuizActivity) view.getContext()).showNextWord();
		view.invalidate();
		dialog.dismiss();
	}
}

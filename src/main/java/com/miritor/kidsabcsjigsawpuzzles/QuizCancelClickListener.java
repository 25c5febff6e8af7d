package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Dialog;
import android.view.View;

class QuizCancelClickListener implements View.OnClickListener {
	final DrawView_Quiz view;
	private final Dialog dialog;

	QuizCancelClickListener(final DrawView_Quiz view, final Dialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		// Only closes the dialog and leaves the quiz state unchanged.
		dialog.dismiss();
	}
}

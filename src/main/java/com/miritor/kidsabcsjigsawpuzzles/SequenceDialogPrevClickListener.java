/*
 * Dialog handler for SequenceActivity. It advances answerIndex exactly as the next-round dialog
 * handler does, then dismisses the dialog, rebuilds the round and the level, redraws, and starts
 * DelayedStartThread. The view's context must be a SequenceActivity.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Dialog;
import android.view.View;

class SequenceDialogPrevClickListener implements View.OnClickListener {
	final DrawView_Sequence view;
	private final Dialog dialog;

	SequenceDialogPrevClickListener(final DrawView_Sequence view,
			final Dialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		((SequenceActivity) view.getContext()).answerIndex++;
		// An answerIndex of 2 becomes 3 here and is reset to 0, and correctIndex is cleared with
		// it.
		if (((SequenceActivity) view.getContext()).answerIndex > 2) {
			((SequenceActivity) view.getContext()).answerIndex = 0;
			((SequenceActivity) view.getContext()).correctIndex = 0;
		}
		// The dialog is closed before the next round is set up and redrawn.
		dialog.dismiss();
		((SequenceActivity) view.getContext()).setupRound();
		view.initLevel();
		view.invalidate();
		// DelayedStartThread gets this listener, and through it the view.
		new DelayedStartThread(this).start();
	}
}

/*
 * Dialog handler that advances SequenceActivity to its next round. It steps answerIndex and wraps
 * it, dismisses the dialog, rebuilds the round and the level, redraws, and starts a delay thread.
 * The view's context must be a SequenceActivity.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Dialog;
import android.view.View;

class SequenceDialogNextClickListener implements View.OnClickListener {
	final DrawView_Sequence view;
	private final Dialog dialog;

	SequenceDialogNextClickListener(final DrawView_Sequence view,
			final Dialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		((SequenceActivity) view.getContext()).answerIndex++;
		// answerIndex cycles through 0, 1, 2; going from 2 to 3 resets it to 0 and also clears
		// correctIndex.
		if (((SequenceActivity) view.getContext()).answerIndex > 2) {
			((SequenceActivity) view.getContext()).answerIndex = 0;
			((SequenceActivity) view.getContext()).correctIndex = 0;
		}
		dialog.dismiss();
		((SequenceActivity) view.getContext()).setupRound();
		// setupRound runs before initLevel, which builds the level from the new round.
		view.initLevel();
		view.invalidate();
		// Starts a thread that posts to the view's handler with a 1500 ms delay.
		new SequenceDelayThread(this).start();
	}
}

/*
 * Button handler for a dialog over a DrawView_Puzzle. A single tap advances the view one page and
 * also closes the dialog.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Dialog;
import android.view.View;

class PuzzleDialogNextClickListener implements View.OnClickListener {
	final DrawView_Puzzle view;
	private final Dialog dialog;

	PuzzleDialogNextClickListener(final DrawView_Puzzle view, final Dialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		// Moves to the next page, then closes the dialog.
		view.nextPage();
		dialog.dismiss();
	}
}

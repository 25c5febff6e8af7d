/*
 * Button handler for a dialog over a DrawView_Puzzle. A single tap moves the view back one page
 * and also closes the dialog.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Dialog;
import android.view.View;

class PuzzleDialogPrevClickListener implements View.OnClickListener {
	final DrawView_Puzzle view;
	private final Dialog dialog;

	PuzzleDialogPrevClickListener(final DrawView_Puzzle view, final Dialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		// Moves to the previous page, then closes the dialog.
		view.previousPage();
		dialog.dismiss();
	}
}

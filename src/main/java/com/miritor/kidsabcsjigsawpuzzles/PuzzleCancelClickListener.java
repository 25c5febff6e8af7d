/*
 * Button handler whose click just dismisses the dialog passed in along with the puzzle view.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Dialog;
import android.view.View;

class PuzzleCancelClickListener implements View.OnClickListener {
	final DrawView_Puzzle view;
	private final Dialog dialog;

	PuzzleCancelClickListener(final DrawView_Puzzle view, final Dialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		dialog.dismiss();
	}
}

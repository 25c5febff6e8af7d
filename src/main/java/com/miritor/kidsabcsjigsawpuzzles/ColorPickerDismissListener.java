/*
 * Turns a pick on the wheel into dialog behaviour: it passes the color to the dialog's
 * colorListener and then dismisses the dialog.
 */
package com.miritor.kidsabcsjigsawpuzzles;

class ColorPickerDismissListener implements OnColorSelectedListener {
	final ColorPickerDialog dialog;

	ColorPickerDismissListener(final ColorPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onColorSelected(final int color) {
		dialog.colorListener.onColorSelected(color);
		dialog.dismiss();
	}
}

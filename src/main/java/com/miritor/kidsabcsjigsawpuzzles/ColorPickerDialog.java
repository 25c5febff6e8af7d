/*
 * Shows a 600 by 600 dialog with no title that holds a ColorWheelView seeded with the initial
 * color. The wheel reports to a ColorPickerDismissListener, which forwards the color to
 * colorListener and closes the dialog.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class ColorPickerDialog extends Dialog {

	/**
	 * Receives the chosen color; ColorPickerDismissListener reads it after a pick.
	 */
	OnColorSelectedListener colorListener;

	private int mInitialColor;

	public ColorPickerDialog(Context context,
			OnColorSelectedListener colorListener, int initialColor) {
		super(context);

		this.colorListener = colorListener;
		mInitialColor = initialColor;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OnColorSelectedListener l = new ColorPickerDismissListener(this);

		// Must run before setContentView, which happens at the end of onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setVolumeControlStream(AudioManager.STREAM_SYSTEM);

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(getWindow().getAttributes());
		lp.width = 600;
		lp.height = 600;
		getWindow().setAttributes(lp);
		// This second call replaces the STREAM_SYSTEM setting above, so the volume keys control
		// media volume while the dialog is open.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				lp.width, lp.height);
		params.gravity = Gravity.CENTER;

		ColorWheelView colorWheel = new ColorWheelView(getContext(), l,
				mInitialColor);
		colorWheel.setLayoutParams(params);
		setContentView(colorWheel);
	}
}

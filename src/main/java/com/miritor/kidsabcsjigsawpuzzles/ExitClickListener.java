/*
 * Dialog button handler that finishes the splash screen activity without dismissing the dialog
 * first.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final SplashScreenActivity activity;

	ExitClickListener(final SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int id) {
		activity.finish();
	}
}

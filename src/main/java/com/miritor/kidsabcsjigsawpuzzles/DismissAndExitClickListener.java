/*
 * Dialog button handler on the splash screen that first closes the dialog and then finishes the
 * activity.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.content.DialogInterface;

class DismissAndExitClickListener implements DialogInterface.OnClickListener {
	final SplashScreenActivity activity;

	DismissAndExitClickListener(final SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		activity.finish();
	}
}

/*
 * Dialog button that opens the app's store listing, then dismisses the dialog and finishes the
 * splash screen.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateAppClickListener implements DialogInterface.OnClickListener {
	final SplashScreenActivity activity;

	RateAppClickListener(final SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		final Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		try {
			activity.startActivity(i);
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ activity.getPackageName())));
		}
		// Runs after either launch succeeds.
		dialog.dismiss();
		activity.finish();
	}
}

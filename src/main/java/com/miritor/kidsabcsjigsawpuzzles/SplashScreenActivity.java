/*
 * Start screen: onCreate sets up a full-screen landscape window and reads a saved count, and the
 * play button opens HomeScreenActivity while this screen stays beneath it. Back never leaves
 * directly. Instead it shows a rate prompt for the first three presses counted through
 * AppDataPrefs, then an exit confirmation, and the listener classes on their buttons decide what
 * follows. An about dialog is built through the managed onCreateDialog path, and the other click
 * handlers open fixed store and web addresses with a view intent.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class SplashScreenActivity extends Activity {

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Dialog dialog = null;
	int count = 0;

	@Override
	public void onBackPressed() {
		// This local count hides the field of the same name and is read through AppDataPrefs, not
		// the prefs field. Trace: a stored 0, 1 or 2 shows the rate prompt and saves 1, 2 or 3; a
		// stored 3 or more shows the quit prompt and leaves the value as it is.
		int count = AppDataPrefs.getAppInt(SplashScreenActivity.this, "count");
		if (count < 3) {
			count++;
			AppDataPrefs.putAppInt(SplashScreenActivity.this, "count", count);
			AlertDialog.Builder ald = new AlertDialog.Builder(
					SplashScreenActivity.this);
			ald.setTitle("Please Rate Us...")
					.setIcon(R.drawable.icon);
			ald.setMessage("Please take a moment to rate our free app.");
			ald.setCancelable(false);
			ald.setPositiveButton("Rate Us", new RateAppClickListener(this));
			ald.setNegativeButton("Later", new DismissAndExitClickListener(this));
			ald.create();
			ald.show();
		} else {
			// A null listener on NO just closes the dialog, leaving the user on this screen.
			new AlertDialog.Builder(SplashScreenActivity.this)
					.setIcon(R.drawable.icon)
					.setTitle("Quit...")
					.setMessage(R.string.do_you_want_to_exit_)
					.setCancelable(false)
					.setPositiveButton("YES", new ExitClickListener(this))
					.setNegativeButton("NO", null).show();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_screen);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		prefs = PreferenceManager.getDefaultSharedPreferences(this
				.getApplicationContext());
		count = prefs.getInt("count", 0);
		prefsEditor = prefs.edit();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// Only id 2 builds a dialog; any other id returns the dialog field as it stands, which is
		// null until the about dialog exists. showDialog calls this once per id and reuses the
		// result on later calls.
		case 2: {
			LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View d = li.inflate(R.layout.splash_screen_dialog, null);
			// The dialog's content is the splash_screen_dialog view found inside the inflated
			// layout.
			d = d.findViewById(R.id.splash_screen_dialog);
			dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(d);
			break;
		}
		}
		return dialog;
	}

	private void startHome() {
		Intent i = new Intent(SplashScreenActivity.this, HomeScreenActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}

	private void openUrl(String url) {
		// ACTION_VIEW lets the system choose the app that handles the address's scheme, such as a
		// store app for market addresses.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(i);
	}

	public void aboutClick(View v) {
		showDialog(2);
	}

	public void dialog_closeClick(View v) {
		// dialog stays null until aboutClick has run onCreateDialog, so this handler must only be
		// reached from inside the about dialog.
		dialog.dismiss();
	}

	public void dialog_n4Click(View v) {
		openUrl("market://search?q=pub:ExamplePublisher");
	}

	public void n1Click(View v) {
		openUrl("market://details?id=com.example.kidsabcsjigsawpuzzles");
	}

	public void n2Click(View v) {
		openUrl("market://search?q=pub:ExamplePublisher");
	}

	public void n3Click(View v) {
		openUrl("http://www.publisher.example/?com.example.kidsabcsjigsawpuzzles");
	}

	public void playClick(View v) {
		startHome();
	}
}

/*
 * Menu for the writing activities: onCreate sets a full-screen sensor-landscape window, gives the
 * learn, fill-colour and practice buttons a bundled font and attaches a separate listener class to
 * each. The home button returns to HomeScreenActivity, clearing any activities stacked above it.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class WriteScreenActivity extends Activity {

	private Button learnButton, fillButton, practiceButton;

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
		// setContentView runs before the fullscreen flags are set, but requestWindowFeature still
		// comes ahead of it, which is the order Android requires.
		setContentView(R.layout.write_screen);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		learnButton = (Button) findViewById(R.id.btnLearnToWrite);
		fillButton = (Button) findViewById(R.id.btnFillColor);
		practiceButton = (Button) findViewById(R.id.btnPracticeWriting);

		// set fonts
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/LondrinaSolidRegular.otf");
		// The typeface is loaded from assets once and shared by all three buttons.
		learnButton.setTypeface(tf);
		fillButton.setTypeface(tf);
		practiceButton.setTypeface(tf);

		// set click listeners
		learnButton.setOnClickListener(new WriteToLetterClickListener(this));
		practiceButton.setOnClickListener(new WriteToPracticeClickListener(this));
		fillButton.setOnClickListener(new WriteToFillColorClickListener(this));
	}

	public void onHomeButtonClick(View v) {
		Intent i = new Intent(this, com.miritor.kidsabcsjigsawpuzzles.HomeScreenActivity.class);
		// CLEAR_TOP closes the activities above HomeScreenActivity in the task instead of stacking
		// another copy on top.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(i);
		overridePendingTransition(R.anim.enter, R.anim.exit);

	}
}

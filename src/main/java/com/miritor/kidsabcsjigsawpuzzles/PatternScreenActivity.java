/*
 * Shows a fullscreen landscape menu whose two buttons open the connect-the-dots game and the
 * sequence game, through listeners that hold this activity. Both buttons share one font loaded
 * from the assets. The home handler returns to HomeScreenActivity and clears the activities
 * stacked above it.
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

/**
 * Menu for the connect-the-dots game and the ABC sequence.
 */
public class PatternScreenActivity extends Activity {

	private Button connectDotsButton, sequenceButton;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only a change to landscape re-requests sensor landscape; a change to portrait gets no
		// answer here.
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so these calls
		// come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		setContentView(R.layout.pattern_screen);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		connectDotsButton = (Button) findViewById(R.id.btnConnectDots);
		sequenceButton = (Button) findViewById(R.id.btnSequence);

		// set fonts
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/LondrinaSolidRegular.otf");
		// One Typeface instance serves both buttons.
		connectDotsButton.setTypeface(tf);
		sequenceButton.setTypeface(tf);

		// set click listeners
		connectDotsButton.setOnClickListener(new OpenMainClickListener(this));
		sequenceButton.setOnClickListener(new OpenSequenceClickListener(this));
	}

	/**
	 * A public method that takes a View is the form an android:onClick layout attribute needs.
	 */
	public void onHomeButtonClick(View v) {
		Intent i = new Intent(this, com.miritor.kidsabcsjigsawpuzzles.HomeScreenActivity.class);
		// CLEAR_TOP reuses an existing HomeScreenActivity and finishes the activities above it.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(i);
		// overridePendingTransition must follow startActivity directly for these animations to
		// apply to this transition.
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}
}

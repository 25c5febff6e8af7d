/*
 * Menu screen for the reading activities: onCreate forces a full-screen sensor-landscape window,
 * styles the letters, phonics and animals buttons with a bundled font and attaches a separate
 * listener class to each. A single static MediaPlayer is created here; it is started whenever the
 * window gains focus and torn down on back, after which the screen returns to HomeScreenActivity.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

public class ReadScreenActivity extends Activity {

	private Button animalsButton, lettersButton, phonicsButton;
	private ImageView homeButton;
	/**
	 * Created in onCreate; onBackPressed stops it if it is playing, then releases and nulls it.
	 */
	static MediaPlayer player;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// isPlaying is called on the static player before it is nulled below, so this relies on
		// onCreate having created it.
		if (player.isPlaying()) {
			player.stop();
		}
		player.reset();
		player.release();
		player = null;
		// System.gc only asks the runtime to collect; it does not promise that memory is freed.
		System.gc();
		Intent i = new Intent(this, com.miritor.kidsabcsjigsawpuzzles.HomeScreenActivity.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, if HomeScreenActivity is already in the task, the
		// activities above it are closed and it is brought to the front.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(i);
		overridePendingTransition(R.anim.enter, R.anim.exit);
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
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		setContentView(R.layout.read_screen);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// get references to layout
		lettersButton = (Button) findViewById(R.id.btnLetters);
		animalsButton = (Button) findViewById(R.id.btnAnimals);
		phonicsButton = (Button) findViewById(R.id.btnPhonics);
		homeButton = (ImageView) findViewById(R.id.homeBtn1);

		// misc initializations
		player = new MediaPlayer();

		// set fonts for buttons
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/LondrinaSolidRegular.otf");
		lettersButton.setTypeface(tf);
		animalsButton.setTypeface(tf);
		phonicsButton.setTypeface(tf);

		// on-click listeners
		lettersButton.setOnClickListener(new OpenLettersScreenClickListener(this));
		phonicsButton.setOnClickListener(new OpenLettersWithObjectClickListener(this));
		animalsButton.setOnClickListener(new OpenAnimalsClickListener(this));
	}

	public void onHomeButtonClick(View v) {
		Intent i = new Intent(this, com.miritor.kidsabcsjigsawpuzzles.HomeScreenActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(i);
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The null check matters because onBackPressed nulls the shared player, and focus can
		// still change while the activity is closing.
		if (hasFocus && player != null) {
			player.start();
		}
	}

}

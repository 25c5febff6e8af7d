/*
 * Shows one letter and its picture at a time and says the letter. showLetter hides both views,
 * posts ShowLettersRunnable to bring them back 300 ms later, and calls sayLetter. sayLetter
 * disables every control and plays the clip, handing a completion callback to
 * DelayedCallbackOnCompletion. Tapping the letter or the picture replays the clip with
 * RefreshCallback instead. The static index and the static player are shared with the listener
 * classes, which receive this activity. onDestroy clears pending posts and frees the player.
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
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Read > Letters: one letter at a time with a picture for it, said aloud. While the letter is
 * being said the navigation buttons and the letter and picture are disabled; they come back 900
 * ms after the clip ends.
 */
public class LettersScreenActivity extends Activity {
	static final String TAG = "LettersScreenActivity";
	/**
	 * Index into letters, pictures and the RawLetterMap sounds (0 = A through 25 = Z).
	 */
	static int currentLetter;
	/**
	 * Says the current letter. It is replaced for every letter and released in onDestroy.
	 */
	static MediaPlayer mediaPlayer;
	/**
	 * letters, pictures and the sounds must stay parallel, 26 each, in A to Z order.
	 */
	String[] letters = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T",
						"U","V","W","X","Y","Z"};
	int[] pictures = {R.drawable.words_apple,R.drawable.words_banana,R.drawable.words_cat,R.drawable.words_dog,
					  R.drawable.words_egg,R.drawable.words_fish,R.drawable.words_giraffe,R.drawable.words_house,
					  R.drawable.words_igloo,R.drawable.words_jaguar,R.drawable.words_kite,R.drawable.words_lion,
					  R.drawable.words_monkey,R.drawable.words_nail,R.drawable.words_octopus,R.drawable.words_pig,
					  R.drawable.words_queen,R.drawable.words_rabbit,R.drawable.words_sun,R.drawable.words_tiger,
					  R.drawable.words_umbrella,R.drawable.words_violin,R.drawable.words_whale,
					  R.drawable.words_xylophone,R.drawable.words_yak,R.drawable.words_zebra};
	/**
	 * Turns a letter index into the raw resource that sayLetter plays.
	 */
	RawLetterMap letterSounds = new RawLetterMap();
	ImageButton nextButton, previousButton;
	TextView letterView;
	ImageView pictureView;
	/**
	 * The bounce that ChainAnimationListener starts once a view has come in.
	 */
	Animation followUpAnimation;
	/**
	 * Made with the activity on the main thread; onDestroy drops everything still posted on it.
	 */
	Handler handler = new Handler();

	/**
	 * Shows the letter at index with its picture and says it. The views come in again through
	 * ShowLettersRunnable; everything tappable stays disabled until 900 ms after the clip ends.
	 */
	void showLetter(int index) {
		// Both views are hidden first, so they appear only when ShowLettersRunnable brings them in
		// with the animation.
		letterView.setVisibility(View.INVISIBLE);
		pictureView.setVisibility(View.INVISIBLE);
		letterView.setText(letters[index]);
		pictureView.setImageResource(pictures[index]);
		handler.postDelayed(new ShowLettersRunnable(this), 300);
		// The clip starts at once, while the views are still hidden; the buttons stay off until
		// after it ends.
		sayLetter(index, new EnableButtonsCallback(this));
	}

	/**
	 * Brings the letter and the picture in; once the letter is in, it bounces.
	 */
	void showLetters() {
		letterView.setVisibility(View.VISIBLE);
		pictureView.setVisibility(View.VISIBLE);
		// Each view gets its own freshly loaded animation. Only the letter's carries the listener,
		// so only the letter bounces afterwards.
		Animation letterIn = AnimationUtils.loadAnimation(this, R.anim.in);
		letterIn.setAnimationListener(new ChainAnimationListener(this, letterView));
		letterView.startAnimation(letterIn);
		pictureView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.in));
	}

	/**
	 * Redraws the current letter and picture and makes everything tappable again.
	 */
	void refreshScreen() {
		// Reads currentLetter, not an argument, so it shows whatever the index is when the
		// callback runs.
		letterView.setText(letters[currentLetter]);
		pictureView.setImageResource(pictures[currentLetter]);
		letterView.setVisibility(View.VISIBLE);
		pictureView.setVisibility(View.VISIBLE);
		nextButton.setEnabled(true);
		previousButton.setEnabled(true);
		letterView.setEnabled(true);
		pictureView.setEnabled(true);
	}

	/**
	 * Disables the buttons and views, then plays the letter; 900 ms after it ends the callback runs.
	 */
	private void sayLetter(int index, CompletionCallback callback) {
		// Everything is disabled before the clip starts, so a tap during playback cannot start
		// another clip or move to another letter.
		nextButton.setEnabled(false);
		previousButton.setEnabled(false);
		letterView.setEnabled(false);
		pictureView.setEnabled(false);
		// A clip cut short here never completes, so only the newest clip's callback re-enables the
		// views.
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
		}
		mediaPlayer = MediaPlayer.create(getBaseContext(), letterSounds.get(index));
		mediaPlayer.setOnCompletionListener(new DelayedCallbackOnCompletion(this, callback));
		mediaPlayer.start();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Back goes to a fresh Read menu, whose onCreate makes the player its buttons release.
		Intent i = new Intent(this, com.miritor.kidsabcsjigsawpuzzles.ReadScreenActivity.class);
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
		setContentView(R.layout.letters_screen);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		nextButton = (ImageButton) findViewById(R.id.letters_next);
		previousButton = (ImageButton) findViewById(R.id.letters_prev);
		letterView = (TextView) findViewById(R.id.letters_letter);
		pictureView = (ImageView) findViewById(R.id.letters_picture);
		letterView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/LondrinaSolidRegular.otf"));
		followUpAnimation = AnimationUtils.loadAnimation(this, R.drawable.letters_anim);

		nextButton.setOnClickListener(new NextLetterClick(this));
		previousButton.setOnClickListener(new PreviousLetterClick(this));
		// Tapping the letter or the picture says the letter again and redraws the screen after it.
		View.OnClickListener again = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(followUpAnimation);
				sayLetter(currentLetter, new RefreshCallback(LettersScreenActivity.this));
			}
		};
		letterView.setOnClickListener(again);
		pictureView.setOnClickListener(again);

		// The static index survives earlier visits, so every visit starts again at A.
		currentLetter = 0;
		showLetter(currentLetter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops a pending ShowLettersRunnable and anything else posted here, so nothing touches
		// the views after destroy.
		handler.removeCallbacksAndMessages(null);
		// The player is static and outlives this instance. Nulling it stops the next visit's
		// sayLetter from calling reset on a freed player.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Same target as Back, without finishing this activity first; CLEAR_TOP finishes it if it lies
	 * above the Read menu.
	 */
	public void onHomeButtonClick(View v) {
		Intent i = new Intent(this, com.miritor.kidsabcsjigsawpuzzles.ReadScreenActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(i);
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}
}

/*
 * Runs a letter-sequence round over a cloud-shaped strip of five images. onCreate loads a banner
 * ad and sizes the strip and its five image slots from the screen size. It then calls setupRound,
 * which picks a random beach background, fills drawView.letters with three distinct letters and
 * drawView.slotLetters with five consecutive letters around the answer, and only then calls
 * drawView.initLevel. The next and previous buttons get their own listener classes, and drawView,
 * handler, answerIndex, correctIndex and answered are package-visible fields that other classes in
 * the package can read and change.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

@SuppressLint("NewApi")
public class SequenceActivity extends Activity {
	// references to layout
	DrawView_Sequence drawView;
	private ImageButton nextButton, prevButton;
	private ImageView homeButton;
	View backgroundView;
	// backgrounds
	private int[] beachImages = { R.drawable.seq_beach1, R.drawable.seq_beach2,
			R.drawable.seq_beach3 };

	// misc initializations
	Handler handler = new Handler();
	private String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z" };
	/**
	 * answerIndex is the answer's position among the three drawn letters; correctIndex is that
	 * letter's alphabet index, which setupRound sets.
	 */
	int answerIndex = 0, correctIndex = 0;
	boolean answered = false;
	private Display display;
	private int screenWidth, screenHeight;

	/**
	 * Returns the largest power of two that still leaves both halved dimensions above the request.
	 * Example: outWidth 1200, outHeight 800 and a 150 by 150 request give halves 600 and 400; the
	 * loop doubles at 1 and at 2, since 300 and 200 are both above 150, and stops at 4, since 100
	 * is not. It returns 4, so the decode comes out near 300 by 200. An image already within the
	 * request returns 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			// Calculate the largest inSampleSize value that is a power of 2 and
			// keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) > reqHeight
					&& (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * Decodes in two passes: the first, with inJustDecodeBounds, only fills outWidth and outHeight
	 * without allocating pixels, so the sample size is known before the real decode.
	 */
	public static Bitmap loadScaledBitmap(Resources res, int id, int width,
			int height) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, id, options);

		options.inSampleSize = calculateInSampleSize(options, width, height);
		// This must be cleared before the second decode, or BitmapFactory again fills in only the
		// bounds and returns no bitmap.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, id, options);
	}

	public void setupRound() {
		// Math.random lies in [0, 1), so the cast gives 0, 1 or 2, one index per entry of
		// beachImages.
		int dice = (int) (Math.random() * beachImages.length);
		Bitmap myBitmap = SequenceActivity.loadScaledBitmap(getResources(),
				beachImages[dice], 150, 150);
		// setBackground exists from API 16 (Jelly Bean); older devices fall back to
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			backgroundView.setBackground(new BitmapDrawable(getResources(),
					myBitmap));
		else
			backgroundView.setBackgroundDrawable(new BitmapDrawable(
					getResources(), myBitmap));
		dice = (int) (Math.random() * letters.length);
		// The first letter drawn is the default answer, and correctIndex is its alphabet position,
		// from 0 for A to 25 for Z.
		correctIndex = dice;
		// Both lists are emptied so each round holds only the letters added below.
		if (drawView.letters.size() > 0) {
			drawView.letters.clear();
		}
		if (drawView.slotLetters.size() > 0) {
			drawView.slotLetters.clear();
		}
		drawView.letters.add(letters[dice]);
		// keep drawing until two more distinct letters have been added
		int i = 1;
		while (i < 3) {
			if (i > 0) {
				if (dice != (int) (Math.random() * letters.length)) {
					dice = (int) (Math.random() * letters.length);
					if (!drawView.letters.contains(letters[dice])) {
						drawView.letters.add(letters[dice]);
						// answerIndex chooses which of the three letters is the answer: 0 keeps
						// the first letter, while 1 or 2 moves correctIndex to the letter added at
						// that position.
						if (i == answerIndex) {
							correctIndex = dice;
						}
						i++;
					}
				}
			}
		}
		// drawView gets the answer's position within its letters list, not its alphabet index.
		drawView.currentIndex = answerIndex;
		for (int j = 0; j < 1; j++) {
			// Fills slotLetters with five consecutive letters that include the answer, moving the
			// window's start back so it never runs past Z. For 0 to 5 the window starts at the
			// answer, for 6 to 11 one letter earlier, for 12 to 15 two, for 16 to 20 three and for
			// 21 to 25 four. Examples: 3 gives D to H, 8 gives H to L and 25 gives V to Z.
			if (correctIndex > 5 || correctIndex < 0) {
				if (correctIndex > 5 && correctIndex <= 11) {
					for (int k = -1; k < 4; k++) {
						drawView.slotLetters.add(letters[correctIndex + k]);
					}
				} else if (correctIndex > 11 && correctIndex <= 15) {
					for (int k = -2; k < 3; k++) {
						drawView.slotLetters.add(letters[correctIndex + k]);
					}
				} else if (correctIndex > 15 && correctIndex <= 20) {
					for (int k = -3; k < 2; k++) {
						drawView.slotLetters.add(letters[correctIndex + k]);
					}
				} else if (correctIndex > 20 && correctIndex <= 25) {
					for (int k = -4; k < 1; k++) {
						drawView.slotLetters.add(letters[correctIndex + k]);
					}
				}
			} else {
				for (int k = 0; k < 5; k++) {
					drawView.slotLetters.add(letters[correctIndex + k]);
				}
			}
		}

	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity; drawView is then released and the exit
		// animation replaces the default transition.
		super.onBackPressed();
		drawView.release();
		System.gc();
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}

	AdView adView;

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
		setContentView(R.layout.sequence_screen);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		adView = (AdView) this.findViewById(R.id.adView_seq);
		adView.loadAd(new AdRequest.Builder().build());

		// get references to layout
		backgroundView = findViewById(R.id.view_sequence);
		drawView = (DrawView_Sequence) findViewById(R.id.drawview4);
		nextButton = (ImageButton) findViewById(R.id.btnNext_seq);
		prevButton = (ImageButton) findViewById(R.id.btnPrev_seq);
		homeButton = (ImageView) findViewById(R.id.homeBtn);
		LinearLayout cloudeBG = (LinearLayout) this.findViewById(R.id.cloudeBG);
		display = this.getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		// The cloud strip is 80 percent of the screen width and 40 percent of its height. On a
		// 1280 by 720 display that is 1024 by 288, placed at x (1280 - 1024) / 2 = 128 and y
		// (int)(720 * 0.08) = 57.
		int sequence_layout_width = (int) (screenWidth * 0.80);
		int sequence_layout_height = (int) (screenHeight * 0.40);
		Log.d("SequenceActivity", "cloudWidth : " + sequence_layout_width
				+ " , cloudHeight : " + sequence_layout_height);
		// positioning
		float sequence_layout_xPos = (screenWidth - sequence_layout_width) / 2;
		float sequence_layout_yPos = (int) (screenHeight * 0.080);

		ImageView sequence_img1 = (ImageView) this
				.findViewById(R.id.sequence_img1);
		ImageView sequence_img2 = (ImageView) this
				.findViewById(R.id.sequence_img2);
		ImageView sequence_img3 = (ImageView) this
				.findViewById(R.id.sequence_img3);
		ImageView sequence_img4 = (ImageView) this
				.findViewById(R.id.sequence_img4);
		ImageView sequence_img5 = (ImageView) this
				.findViewById(R.id.sequence_img5);

		// The five slots share 90 percent of the strip's width and take 75 percent of its height,
		// so a 1024 by 288 strip gives each slot (int)(0.90 * 1024 / 5) = 184 by 216.
		int sequence_layout_img_width = (int) (0.90 * sequence_layout_width / 5.0);
		int sequence_layout_img_height = (int) (sequence_layout_height * 0.75);
		int sequence_layout_img_xPos = (sequence_layout_width - (sequence_layout_img_width * 5)) / 2;
		int sequence_layout_img_yPos = (sequence_layout_height - sequence_layout_img_height) / 2;

		sequence_img1.setLayoutParams(new LinearLayout.LayoutParams(
				sequence_layout_img_width, sequence_layout_img_height));
		sequence_img2.setLayoutParams(new LinearLayout.LayoutParams(
				sequence_layout_img_width, sequence_layout_img_height));
		sequence_img3.setLayoutParams(new LinearLayout.LayoutParams(
				sequence_layout_img_width, sequence_layout_img_height));
		sequence_img4.setLayoutParams(new LinearLayout.LayoutParams(
				sequence_layout_img_width, sequence_layout_img_height));
		sequence_img5.setLayoutParams(new LinearLayout.LayoutParams(
				sequence_layout_img_width, sequence_layout_img_height));

		cloudeBG.setX(sequence_layout_xPos);
		cloudeBG.setY(sequence_layout_yPos);
		cloudeBG.setLayoutParams(new RelativeLayout.LayoutParams(
				sequence_layout_width, sequence_layout_height));

		// setupRound fills drawView's letter lists and currentIndex before initLevel runs.
		setupRound();
		drawView.initLevel();

		nextButton.setOnClickListener(new SequenceNextClickListener(this));
		prevButton.setOnClickListener(new SequencePrevClickListener(this));
	}

	public void onHomeButtonClick(View v) {
		// Home leads back to PatternScreenActivity, clearing any activities above it, and drawView
		// is released after the new activity has been started.
		Intent i = new Intent(this, com.miritor.kidsabcsjigsawpuzzles.PatternScreenActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(i);
		drawView.release();
		System.gc();
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}
}

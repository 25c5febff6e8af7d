package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

// SKELETON: compile-level only, to be implemented (issue 3)
public class LettersScreenActivity extends Activity {
	static final String TAG = "LettersScreenActivity";
	static int currentLetter;
	static MediaPlayer mediaPlayer;
	String[] letters = new String[26];
	ImageButton nextButton, previousButton;
	TextView letterView;
	ImageView pictureView;
	Animation followUpAnimation;

	void showLetter(int index) {
	}

	void showLetters() {
	}

	void refreshScreen() {
	}
}

package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

// SKELETON: compile-level only, to be implemented (issue 3)
public class LettersWithObjectActivity extends Activity {
	static final String TAG = "LettersWithObjectActivity";
	static int currentIndex;
	String[] letters, words, colors;
	int[] letterSoundIds, wordSoundIds, spellingSoundIds;
	MediaPlayer mediaPlayer;
	ImageButton imageButton, nextButton, prevButton;
	Button letterButton;
	TextView spellingText;
	Animation jumpUpAnimation, textInAnimation;

	void showLetter(int index) {
	}

	void initViews() {
	}
}

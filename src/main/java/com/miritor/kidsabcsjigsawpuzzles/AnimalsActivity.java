package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

// SKELETON: compile-level only, to be implemented (issue 3)
public class AnimalsActivity extends Activity {
	static int currentIndex;
	String[] animalNames, letters;
	int[] animalSounds, animalSlowSounds, letterSounds;
	MediaPlayer mediaPlayer, secondaryPlayer;
	View animalLayout;
	TextView animalText, letterImage;
	ImageView animalImage;
	ImageButton nextButton, prevButton;
	Animation textAnimation;

	void playAnimal(int index) {
	}
}

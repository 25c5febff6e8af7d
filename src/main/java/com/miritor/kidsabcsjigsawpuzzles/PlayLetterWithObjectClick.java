/*
 * Speaks the current letter. It fills spellingText with the word and its colour, labels
 * letterButton with the letter in both cases, and animates the button in. It then replaces the
 * previous player with one for the letter sound.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;

class PlayLetterWithObjectClick implements View.OnClickListener {
	final LettersWithObjectActivity activity;
	PlayLetterWithObjectClick(LettersWithObjectActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.spellingText.setText(activity.words[LettersWithObjectActivity.currentIndex]);
		activity.spellingText.setTextColor(Color
				.parseColor(activity.colors[LettersWithObjectActivity.currentIndex]));
		// Upper then lower case: "B" gives "Bb". toLowerCase() uses the device's default locale.
		activity.letterButton.setText(activity.letters[LettersWithObjectActivity.currentIndex]
				+ activity.letters[LettersWithObjectActivity.currentIndex].toLowerCase());
		activity.letterButton.startAnimation(activity.textInAnimation);
		if (activity.mediaPlayer != null) {
			activity.mediaPlayer.reset();
			activity.mediaPlayer.release();
		}
		activity.mediaPlayer = MediaPlayer.create(activity.getBaseContext(),
				activity.letterSoundIds[LettersWithObjectActivity.currentIndex]);
		activity.mediaPlayer.start();
	}
}

/*
 * Shows and speaks the current word. It sets spellingText to the word in its colour and animates
 * it in. It then replaces any previous player and plays the word sound, all indexed by the static
 * currentIndex.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;

class PlayLetterSoundClick implements View.OnClickListener {
	final LettersWithObjectActivity activity;
	PlayLetterSoundClick(LettersWithObjectActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.spellingText.setText(activity.words[LettersWithObjectActivity.currentIndex]);
		// Color.parseColor throws IllegalArgumentException for strings it cannot parse, so each
		// colors entry must be a form such as #RRGGBB.
		activity.spellingText.setTextColor(Color
				.parseColor(activity.colors[LettersWithObjectActivity.currentIndex]));
		activity.spellingText.startAnimation(activity.textInAnimation);
		if (activity.mediaPlayer != null) {
			activity.mediaPlayer.reset();
			activity.mediaPlayer.release();
		}
		activity.mediaPlayer = MediaPlayer.create(activity.getBaseContext(),
				activity.wordSoundIds[LettersWithObjectActivity.currentIndex]);
		activity.mediaPlayer.start();
	}
}

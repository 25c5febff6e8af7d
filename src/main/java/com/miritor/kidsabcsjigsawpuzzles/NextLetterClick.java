/*
 * Moves the letters screen to the next letter and shows it with showLetter. The position is the
 * static currentLetter, shared with the previous-letter handler.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class NextLetterClick implements View.OnClickListener {
	final LettersScreenActivity activity;
	NextLetterClick(LettersScreenActivity activity) {
		this.activity = activity;
	}
	@SuppressLint("DefaultLocale")
	@Override
	public void onClick(View v) {
		Log.d(LettersScreenActivity.TAG, "cnt : " + LettersScreenActivity.currentLetter);
		Animation b = AnimationUtils.loadAnimation(activity,
				R.anim.fstset);
		activity.nextButton.startAnimation(b);
		try {
			// Wraps on the array length: with 26 letters, index 25 goes to 0, and any lower index
			// just goes up by one.
			if (LettersScreenActivity.currentLetter < activity.letters.length - 1) {
				LettersScreenActivity.currentLetter = LettersScreenActivity.currentLetter + 1;
			} else {
				LettersScreenActivity.currentLetter = 0;
			}
			activity.showLetter(LettersScreenActivity.currentLetter);
		} catch (Exception e) {
			LettersScreenActivity.mediaPlayer.reset();
			LettersScreenActivity.mediaPlayer.release();
		}
	}
}

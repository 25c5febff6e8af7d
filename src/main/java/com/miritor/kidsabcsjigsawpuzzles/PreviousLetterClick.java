/*
 * Moves the letters screen back one letter and shows it with showLetter. The position lives in the
 * static currentLetter, shared with the next-letter handler.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class PreviousLetterClick implements View.OnClickListener {
	final LettersScreenActivity activity;
	PreviousLetterClick(LettersScreenActivity activity) {
		this.activity = activity;
	}
	@SuppressLint("DefaultLocale")
	@Override
	public void onClick(View v) {
		Log.d(LettersScreenActivity.TAG, "cnt : " + LettersScreenActivity.currentLetter);
		Animation b = AnimationUtils.loadAnimation(activity,
				R.anim.fstset);
		activity.previousButton.startAnimation(b);
		try {
			// At 0 it wraps to the fixed index 25, while the next handler wraps using
			// letters.length; the two agree only when letters holds 26 entries.
			if (LettersScreenActivity.currentLetter > 0) {
				LettersScreenActivity.currentLetter = LettersScreenActivity.currentLetter - 1;
			} else {
				LettersScreenActivity.currentLetter = 25;
			}
			activity.showLetter(LettersScreenActivity.currentLetter);
		} catch (Exception e) {
			LettersScreenActivity.mediaPlayer.reset();
			LettersScreenActivity.mediaPlayer.release();
		}
	}
}

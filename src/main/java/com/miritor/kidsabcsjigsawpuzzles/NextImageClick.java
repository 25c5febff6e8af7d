/*
 * Advances the find-the-picture round to the next letter. It bounces the next button, wraps the
 * index, and resets the views to the question state. It then releases the intro and word players
 * and picks a random word for the letter, and pickRound builds the choices before all marks are
 * cleared.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class NextImageClick implements View.OnClickListener {
	final FindImageActivity activity;
	NextImageClick(FindImageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Animation b = AnimationUtils.loadAnimation(activity, R.anim.fstset);
		activity.nextButton.startAnimation(b);
		activity.currentIndex++;
		// Valid indices run 0 to 25; stepping on from 25 goes back to 0.
		if (activity.currentIndex > 25)
			activity.currentIndex = 0;
		activity.findImage.setVisibility(View.INVISIBLE);
		activity.choiceImages[0].setVisibility(View.VISIBLE);
		activity.choiceImages[1].setVisibility(View.VISIBLE);
		activity.choiceImages[2].setVisibility(View.VISIBLE);
		activity.letterText.setVisibility(View.VISIBLE);
		activity.imageNameText.setVisibility(View.INVISIBLE);
		if (activity.introPlayer != null)
			activity.introPlayer.release();
		if (activity.wordPlayer != null)
			activity.wordPlayer.release();

		activity.letterText.setText(activity.letters[activity.currentIndex]);
		int len = activity.wordImages.get(activity.currentIndex).size();
		// Math.random() is below 1, so with len 4 the result truncates to 0..3; the check below
		// only changes anything when the list is empty and the product is 0.
		activity.currentItem = (int) (Math.random() * activity.wordImages.get(activity.currentIndex).size());
		activity.wordCursor++;
		if (activity.currentItem >= len)
			activity.currentItem = 0;

		activity.pickRound();
		for (int i = 0; i < 3; i++) {
			activity.wrongMarks[i].setVisibility(View.INVISIBLE);
			activity.rightMarks[i].setVisibility(View.INVISIBLE);
		}
	}
}

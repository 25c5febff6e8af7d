/*
 * Steps the find-the-picture round back one letter. It resets findImage to words_apple and the
 * question views, moves to the following word of that letter, and rebuilds the round with
 * pickRound before clearing marks.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class PreviousImageClick implements View.OnClickListener {
	final FindImageActivity activity;
	PreviousImageClick(FindImageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Animation b = AnimationUtils.loadAnimation(activity, R.anim.fstset);
		activity.previousButton.startAnimation(b);
		activity.currentIndex--;
		// Below 0 wraps to the last index, 25.
		if (activity.currentIndex < 0)
			activity.currentIndex = 25;
		activity.findImage.setVisibility(View.INVISIBLE);
		activity.findImage.setImageResource(R.drawable.words_apple);
		activity.choiceImages[0].setVisibility(View.VISIBLE);
		activity.choiceImages[1].setVisibility(View.VISIBLE);
		activity.choiceImages[2].setVisibility(View.VISIBLE);
		activity.letterText.setVisibility(View.VISIBLE);
		activity.imageNameText.setVisibility(View.INVISIBLE);

		activity.letterText.setText(activity.letters[activity.currentIndex]);
		int len = activity.wordImages.get(activity.currentIndex).size();
		// The word is chosen by stepping rather than at random: with len 3, item 2 becomes 3 and
		// wraps to 0.
		activity.currentItem++;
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

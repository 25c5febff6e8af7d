/*
 * Steps the animal screen back one of 26 entries, wrapping from 0 to 25, and then runs the same
 * steps as the next button: stop the slow sound, choose the backdrop, play the animal and show its
 * name and letter.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class AnimalsPrevClickListener implements View.OnClickListener {
	final AnimalsActivity activity;

	AnimalsPrevClickListener(final AnimalsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Animation btnclick = AnimationUtils.loadAnimation(activity, R.anim.fstset);
		activity.prevButton.startAnimation(btnclick);
		if (activity.secondaryPlayer != null) {
			activity.secondaryPlayer.release();
			activity.secondaryPlayer = null;
		}
		--AnimalsActivity.currentIndex;
		if (AnimalsActivity.currentIndex < 0)
			AnimalsActivity.currentIndex = 25;
		// Indices 2, 14 and 22 get the desert, underwater and snow backdrops; every other index
		// falls back to forest.
		if (AnimalsActivity.currentIndex == 2)
			activity.animalLayout.setBackgroundResource(R.drawable.desert);
		else if (AnimalsActivity.currentIndex == 14)
			activity.animalLayout.setBackgroundResource(R.drawable.underwater);
		else if (AnimalsActivity.currentIndex == 22)
			activity.animalLayout.setBackgroundResource(R.drawable.snow);
		else
			activity.animalLayout.setBackgroundResource(R.drawable.forest);
		// Any failure in playAnimal, even an OutOfMemoryError, is printed and swallowed, so the
		// name and letter below still update.
		try {
			activity.playAnimal(AnimalsActivity.currentIndex);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.animalText.setText(activity.animalNames[AnimalsActivity.currentIndex]);
		activity.letterImage.setText(activity.letters[AnimalsActivity.currentIndex]);
	}
}

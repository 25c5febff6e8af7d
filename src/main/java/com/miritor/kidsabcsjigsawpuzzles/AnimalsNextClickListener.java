/*
 * Advances the animal screen to the next of 26 entries, wrapping from 25 back to 0. It then stops
 * any slow sound, picks a backdrop, plays the new animal and shows its name and letter. The index
 * is static on AnimalsActivity, so the previous-button listener shares it and it outlives any
 * single activity instance.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class AnimalsNextClickListener implements View.OnClickListener {
	final AnimalsActivity activity;

	AnimalsNextClickListener(final AnimalsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Animation btnclick = AnimationUtils.loadAnimation(activity, R.anim.fstset);
		activity.nextButton.startAnimation(btnclick);
		// The slow sound started by the sound button is released first, so it cannot keep playing
		// over the next animal.
		if (activity.secondaryPlayer != null) {
			activity.secondaryPlayer.release();
			activity.secondaryPlayer = null;
		}
		++AnimalsActivity.currentIndex;
		if (AnimalsActivity.currentIndex > 25)
			AnimalsActivity.currentIndex = 0;
		if (AnimalsActivity.currentIndex == 2)
			activity.animalLayout.setBackgroundResource(R.drawable.desert);
		else if (AnimalsActivity.currentIndex == 14)
			activity.animalLayout.setBackgroundResource(R.drawable.underwater);
		else if (AnimalsActivity.currentIndex == 22)
			activity.animalLayout.setBackgroundResource(R.drawable.snow);
		else
			activity.animalLayout.setBackgroundResource(R.drawable.forest);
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

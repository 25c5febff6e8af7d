/*
 * Deferred setup for the letters-with-object screen: runs initViews first, then makes the spelling
 * text, image button and letter button visible.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

class ShowLetterViewsRunnable implements Runnable {
	final LettersWithObjectActivity activity;
	ShowLetterViewsRunnable(LettersWithObjectActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.initViews();
		activity.spellingText.setVisibility(View.VISIBLE);
		activity.imageButton.setVisibility(View.VISIBLE);
		activity.letterButton.setVisibility(View.VISIBLE);
	}
}

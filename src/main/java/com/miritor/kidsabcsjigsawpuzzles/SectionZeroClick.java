/*
 * Answer handler for choice 0. On a match it stops try-again audio, locks navigation, clears every
 * wrong mark, praises and shows the right mark. Otherwise it plays try-again and marks choice 0
 * wrong.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

class SectionZeroClick implements View.OnClickListener {
	final FindImageActivity activity;
	SectionZeroClick(FindImageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.correctChoice == 0) {
			if (activity.tryAgainPlayer.isPlaying())
				activity.tryAgainPlayer.stop();
			activity.nextButton.setEnabled(false);
			activity.previousButton.setEnabled(false);
			for (int i = 0; i < 3; i++) {
				activity.wrongMarks[i].setVisibility(View.INVISIBLE);
			}
			activity.playRandomPraise();
			activity.showRightMark(0);

		} else {
			activity.tryAgainPlayer.start();
			activity.showWrongMark(0);
		}
	}
}

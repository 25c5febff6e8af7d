/*
 * Button handler that advances SequenceActivity to its next round with no dialog involved. It
 * works directly on the activity's fields and its drawView.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

class SequencePrevClickListener implements View.OnClickListener {
	final SequenceActivity activity;

	SequencePrevClickListener(final SequenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		++activity.answerIndex;
		// answerIndex cycles 0, 1, 2, and wrapping back to 0 also clears correctIndex.
		if (activity.answerIndex > 2) {
			activity.answerIndex = 0;
			activity.correctIndex = 0;
		}
		// setupRound runs before initLevel and invalidate.
		activity.setupRound();
		activity.drawView.initLevel();
		// The redraw comes last so that it shows the level initLevel has just built.
		activity.drawView.invalidate();
	}
}

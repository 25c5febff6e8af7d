/*
 * Share button handler for the rate dialog of HomeScreenActivity. It holds the activity and the
 * button to animate, and reads the dialog only when clicked.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.miritor.kidsabcsjigsawpuzzles.sharing.AppActions;

/**
 * Animates the given button, calls AppActions.shareApp, then closes the rate dialog, which must be
 * non-null here.
 */
class RateDialogShareClick implements View.OnClickListener {
	private final Button button;
	final HomeScreenActivity activity;
	RateDialogShareClick(HomeScreenActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}
	@Override
	public void onClick(View v) {
		Animation b = AnimationUtils.loadAnimation(activity,
				R.anim.fstset);
		// The stored button is animated, and it need not be the clicked view v.
		button.startAnimation(b);
		AppActions.shareApp(activity);
		// rateDialog is read from the activity at click time, so the dialog dismissed is whichever
		// one the field holds then.
		activity.rateDialog.dismiss();
	}
}

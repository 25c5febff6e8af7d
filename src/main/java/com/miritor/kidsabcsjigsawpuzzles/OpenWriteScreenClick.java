/*
 * Home-screen handler that bounces the write button, then opens WriteScreenActivity with the
 * enter/exit transition. If the random check sets the flag, it shows the rate dialog instead.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.miritor.kidsabcsjigsawpuzzles.sharing.RandomSource;

class OpenWriteScreenClick implements View.OnClickListener {
	final HomeScreenActivity activity;
	OpenWriteScreenClick(HomeScreenActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Animation b = AnimationUtils.loadAnimation(activity,
				R.anim.fstset);
		activity.writeButton.startAnimation(b);

		// nextInt(100) yields 0 to 99, none below 0, so with this threshold the flag is false and
		// the activity opens on every click.
		boolean disallow = RandomSource.random.nextInt(100) < 0;
		if (disallow) {
			activity.showRateDialog();
		} else {
			Intent i = new Intent(activity.getApplicationContext(),
					WriteScreenActivity.class);
			activity.startActivity(i);
			activity.overridePendingTransition(R.anim.enter, R.anim.exit);
		}
	}
}

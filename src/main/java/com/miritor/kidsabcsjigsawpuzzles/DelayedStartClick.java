/*
 * On a click, starts the activity's word player after a 500 ms delay, posted on a Handler of the
 * clicking thread.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.os.Handler;
import android.view.View;

class DelayedStartClick implements View.OnClickListener {
	final FindImageActivity activity;
	DelayedStartClick(FindImageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Handler handler = new Handler();
		handler.postDelayed(new DelayedStartRunnable(this), 500);
	}
}

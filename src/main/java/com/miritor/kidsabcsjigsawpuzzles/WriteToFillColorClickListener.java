/*
 * From the write menu screen, starts FillColorActivity using the app's enter and exit animations.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.content.Intent;
import android.view.View;

class WriteToFillColorClickListener implements View.OnClickListener {
	final WriteScreenActivity activity;

	WriteToFillColorClickListener(final WriteScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent(activity.getApplicationContext(),
				FillColorActivity.class);
		activity.startActivity(intent);
		// Must come after startActivity to replace the default transition for this launch.
		activity.overridePendingTransition(R.anim.enter, R.anim.exit);
	}
}

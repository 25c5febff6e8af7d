/*
 * Starts MainActivity from PatternScreenActivity, building the intent with the application context
 * and playing the enter/exit animation pair.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.content.Intent;
import android.view.View;

class OpenMainClickListener implements View.OnClickListener {
    final PatternScreenActivity activity;

    OpenMainClickListener(PatternScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(activity.getApplicationContext(),
                MainActivity.class);

        activity.startActivity(intent);
        // overridePendingTransition must come right after startActivity to apply to this
        // transition.
        activity.overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}

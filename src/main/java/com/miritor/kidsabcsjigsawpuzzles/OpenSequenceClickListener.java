/*
 * Starts SequenceActivity from PatternScreenActivity, building the intent with the application
 * context and using the enter/exit animations.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.content.Intent;
import android.view.View;

class OpenSequenceClickListener implements View.OnClickListener {
    final PatternScreenActivity activity;

    OpenSequenceClickListener(PatternScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(activity.getApplicationContext(),
                SequenceActivity.class);

        activity.startActivity(intent);
        // Called straight after startActivity, so the custom animations replace the default
        // transition.
        activity.overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}

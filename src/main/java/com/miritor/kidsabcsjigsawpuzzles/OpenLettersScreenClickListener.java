/*
 * Opens LettersScreenActivity from ReadScreenActivity. The shared static player is released and
 * cleared before the screen starts with the enter/exit transition.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.content.Intent;
import android.view.View;

class OpenLettersScreenClickListener implements View.OnClickListener {
    final ReadScreenActivity activity;
    OpenLettersScreenClickListener(ReadScreenActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The player must not be null at this point; clearing it stops the released instance from
        // being reused.
        ReadScreenActivity.player.release();
        ReadScreenActivity.player = null;
        final Intent intent = new Intent(activity, LettersScreenActivity.class);

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}

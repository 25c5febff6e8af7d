/*
 * Resets the brush to a plain opaque stroke with no transfer mode, full alpha and no mask filter,
 * then opens the pen-size dialog.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

class PenSettingsClickListener implements View.OnClickListener {
    final PracticeActivity activity;

    PenSettingsClickListener(PracticeActivity practiceActivity) {
        this.activity = practiceActivity;
    }

    @Override
    public void onClick(View v){
        activity.fingerPaint.paint.setXfermode(null);
        activity.fingerPaint.paint.setAlpha(0xFF);
        activity.fingerPaint.paint.setMaskFilter(null);
        // The dialog casts its context to PenSizeCallback, so activity.context must implement it.
        new PenSizeDialog(activity.context).show();
    }
}

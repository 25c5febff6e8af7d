/*
 * Opens a ColorPickerDialog on PracticeActivity, starting from the finger-paint's current color
 * and handing the activity itself to the dialog.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.view.View;

class ColorPickerClickListener implements View.OnClickListener {
    final PracticeActivity activity;
    ColorPickerClickListener(PracticeActivity practiceActivity) {
        this.activity = practiceActivity;
    }

    @Override
    public void onClick(View v) {
        new ColorPickerDialog(activity.context, activity,
                activity.fingerPaint.paint.getColor()).show();
    }
}

/*
 * Handles a click on any preset. It records the width through readCheckedRadio, hides the seek bar
 * thumb to mark preset mode and shows the width as text.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.util.Log;
import android.view.View;

class PenSizeRadioListener implements android.view.View.OnClickListener {
    final PenSizeDialog dialog;

    PenSizeRadioListener(PenSizeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Log.d(PenSizeDialog.TAG, "PenSizeCheckChange() : ");
        dialog.readCheckedRadio();
        // Without a thumb the bar shows no position; PenSizeSeekBarListener puts the thumb back
        // once the bar moves.
        dialog.seekBar.setThumb(null);
        dialog.penSizeText.setText(String.valueOf(dialog.getPenSize()));
    }
}

/*
 * Turns seek bar moves into a pen width of one tenth of the progress, clamped to 0.2 through 30.0.
 * Any move also leaves preset mode by restoring the thumb and unchecking the presets.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.util.Log;
import android.widget.SeekBar;

class PenSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PenSizeDialog dialog;

    PenSizeSeekBarListener(PenSizeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        dialog.seekBar.setThumb(dialog.getContext().getResources().getDrawable(R.drawable.bar));
        float value;

        // Example: progress 1 is raised to 2, giving 0.2; 155 gives 15.5; 400 is cut to 300,
        // giving 30.0.
        if (progress < 2) {
            progress = 2;
        } else if (progress > 300) {
            progress = 300;
        }
        value = (float) (progress / 10.0);

        // The presets are only unchecked when one is checked, so radioFlag is cleared on the first
        // move away from a preset.
        if (dialog.size1Button.isChecked() || dialog.size2Button.isChecked() || dialog.size3Button.isChecked() || dialog.size4Button.isChecked() || dialog.size5Button
                .isChecked())
            dialog.uncheckRadios();

        Log.d(PenSizeDialog.TAG, "Seek Bar Value : " + value);

        dialog.setPenSize(value);
        dialog.penSizeText.setText(String.valueOf(dialog.getPenSize()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

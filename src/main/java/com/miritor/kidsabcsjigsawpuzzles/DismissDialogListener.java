/*
 * Click listener that dismisses the Dialog handed to its constructor each time the view it is set
 * on is clicked.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final DrawView_Sequence drawView;
    private final Dialog dialog;

    DismissDialogListener(DrawView_Sequence view, Dialog dialog) {
        drawView = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

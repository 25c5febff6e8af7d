/*
 * Lets the user pick a pen width from five presets (2, 5, 10, 20, 30) or from a seek bar, and
 * shows the value. On OK it saves the width to the "PenEditorDialogSharePref" preferences and
 * reports it through PenSizeCallback. PenSizeRadioListener and PenSizeSeekBarListener write
 * penSize and the preset state on this dialog. The two inputs exclude each other: choosing a
 * preset hides the seek bar thumb, and moving the bar unchecks every preset. On reopening, the
 * saved mode is restored.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

public class PenSizeDialog extends Dialog implements android.view.View.OnClickListener {

	/**
	 * The constructor's context must implement PenSizeCallback; onCreate later replaces this field
	 * with getContext().
	 */
	private Context context;

	RadioButton size1Button, size2Button, size3Button, size4Button, size5Button;
	private RadioGroup sizeGroup;
	SeekBar seekBar;
	TextView penSizeText;
	/**
	 * Holds the width that OK saves; presets, the seek bar or the saved value loaded in onCreate
	 * overwrite it.
	 */
	public float penSize = 10;
	private Button okButton, cancelButton;
	private PenSizeCallback callback;

	// penSize default value----10.0----for seekBar
	
	final static String TAG = PenSizeDialog.class.getSimpleName();

    static int prefsMode = Context.MODE_PRIVATE;

    /**
     * Static, so every dialog instance shares the preferences and editor set by the most recent
     * onCreate.
     */
    static SharedPreferences prefs;

    static SharedPreferences.Editor prefsEditor;

    /**
     * True while the current width came from a preset; radioPosition is that preset's number from
     * 1 to 5, and stays 0 until readCheckedRadio runs in this instance.
     */
    private boolean radioFlag;
    private int radioPosition;

	/**
	 * The cast throws ClassCastException if the given context does not implement PenSizeCallback.
	 */
	public PenSizeDialog(Context context) {
		super(context);

		this.context = context;
		callback = (PenSizeCallback) this.context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Log.d(TAG,"onCreate(_)");
        context = getContext();
        prefs = context.getSharedPreferences("PenEditorDialogSharePref", prefsMode);
        prefsEditor = prefs.edit();
		// requestWindowFeature has to run before setContentView, since Android rejects feature
		// requests once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pen_editor);
        // Copies the current window attributes and shrinks width and height to wrap the dialog's
        // content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);

		sizeGroup = (RadioGroup) findViewById(R.id.pe_radioPenSize);
		size1Button = (RadioButton) findViewById(R.id.pe_radioSize_1);
		size2Button = (RadioButton) findViewById(R.id.pe_radioSize_2);
		size3Button = (RadioButton) findViewById(R.id.pe_radioSize_3);
		size4Button = (RadioButton) findViewById(R.id.pe_radioSize_4);
		size5Button = (RadioButton) findViewById(R.id.pe_radioSize_5);
		cancelButton = (Button) findViewById(R.id.pe_btn_cancel);
		okButton = (Button) findViewById(R.id.pe_btn_ok);
		penSizeText = (TextView) findViewById(R.id.pe_tv_pensize);

		// Each preset gets its own listener, and they all route through readCheckedRadio on this
		// dialog.
		size1Button.setOnClickListener(new PenSizeRadioListener(this));
        size2Button.setOnClickListener(new PenSizeRadioListener(this));
        size3Button.setOnClickListener(new PenSizeRadioListener(this));
        size4Button.setOnClickListener(new PenSizeRadioListener(this));
        size5Button.setOnClickListener(new PenSizeRadioListener(this));

		seekBar = (SeekBar) findViewById(R.id.pe_SeekBar);
		// OK without a change keeps the saved size; with nothing saved the default stays.
		penSize = prefs.getFloat("PenSize", penSize);
        // In preset mode the saved preset is rechecked and the thumb hidden; a saved position of 0
        // or above 5 matches no case and checks nothing.
        if(prefs.getBoolean("RadioFlag", false)){
            switch (prefs.getInt("RadioPosition", 0)){
                case 1:
                    size1Button.setChecked(true);
                    break;
                case 2:
                    size2Button.setChecked(true);
                    break;
                case 3:
                    size3Button.setChecked(true);
                    break;
                case 4:
                    size4Button.setChecked(true);
                    break;
                case 5:
                    size5Button.setChecked(true);
                    break;
            }
            seekBar.setThumb(null);
            penSizeText.setText(String.valueOf(prefs.getFloat("PenSize", 0)));
        }
        else {
            // the seek bar progress is ten times the pen size
            seekBar.setProgress((int) (prefs.getFloat("PenSize", 0) * 10));
            penSizeText.setText(String.valueOf(prefs.getFloat("PenSize", 0)));
        }
		// The listener is attached after setProgress, so restoring the saved progress does not
		// fire it and does not uncheck presets or bring the thumb back.
		seekBar.setOnSeekBarChangeListener(new PenSizeSeekBarListener(this));

		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}
	
	/**
	 * Maps the checked preset to its width and number: button 1 gives 2 at position 1, button 3
	 * gives 10 at position 3, button 5 gives 30 at position 5. If none is checked, only radioFlag
	 * changes; penSize and radioPosition keep their values.
	 */
	final void readCheckedRadio(){
		if (size1Button.isChecked()){
			penSize = 2;
            radioPosition = 1;
        }
		
		if (size2Button.isChecked()){
			penSize = 5;
            radioPosition = 2;
        }
		
		if (size3Button.isChecked()){
			penSize = 10;
            radioPosition = 3;
        }
		
		if (size4Button.isChecked()){
			penSize = 20;
            radioPosition = 4;
        }
		
		if (size5Button.isChecked()){
            penSize = 30;
            radioPosition = 5;
        }

        radioFlag = true;
	}

	public float getPenSize() {
		return penSize;
	}

	public void setPenSize(float size) {
		penSize = size;
	}
	

	public void uncheckRadios(){
		/*
		 * This method is used to uncheck the radioButton
		 * when user change the seekbar progress.
		 * then we want the radioButton checked marks uncheck automatically 
		 */
		Log.d(TAG, "setOnPenSizeUncheck() : ");
		size1Button.setChecked(false);
		size2Button.setChecked(false);
		size3Button.setChecked(false);
		size4Button.setChecked(false);
		size5Button.setChecked(false);
		radioFlag = false;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
        // Cancel closes without writing, so the stored width stays as it was even if a preset or
        // the bar was changed.
        switch (v.getId()){
            case R.id.pe_btn_cancel:
                dismiss();
                break;

            case R.id.pe_btn_ok:
                Log.d(TAG, "getPenSize : " + getPenSize());
				// A preset restored in onCreate is checked through setChecked, which fires no
				// click listener, so radioFlag is still false here; reading the checked preset
				// again lets preset mode be saved again.
				if(size1Button.isChecked() || size2Button.isChecked() ||
						size3Button.isChecked() || size4Button.isChecked() || size5Button.isChecked())
					readCheckedRadio();
                // radioFlag starts false for each dialog instance, becomes true through
                // readCheckedRadio and false again when the seek bar unchecks the presets, so a seek
                // bar choice saves false.
                prefsEditor.putBoolean("RadioFlag", radioFlag);
                prefsEditor.putInt("RadioPosition", radioPosition);
                // Example: in a fresh dialog, bar progress 47 saves 4.7 with RadioFlag false,
                // while preset 4 saves 20.0 with RadioFlag true and RadioPosition 4.
                prefsEditor.putFloat("PenSize", getPenSize());
                prefsEditor.commit();
                // The callback runs after commit, so the new width is already stored when the
                // receiver hears of it.
                callback.onPenSizeChanged(getPenSize());
                dismiss(); //close Pen Size Editor Dialog....
                break;
        }
        dismiss();
    }
}

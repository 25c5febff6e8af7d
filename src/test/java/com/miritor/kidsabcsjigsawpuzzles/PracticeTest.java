/*
 * Drives PracticeActivity with native graphics so FingerPaint really renders, and pixel reads
 * colours from a fresh ARGB_8888 bitmap drawn from the view. Touches are MotionEvents sent
 * straight to a view in its own coordinates. Dialogs are found with ShadowDialog.getLatestDialog
 * after the button that opens them is clicked. Pen width and the preset flag are kept in the
 * PenEditorDialogSharePref preferences, which the tests read back to see what OK and Cancel saved.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PracticeTest {
	/**
	 * Opaque red in ARGB: the colour a stroke leaves, and the colour the wheel gives at its left
	 * edge.
	 */
	private static final int PEN_RED = 0xFFFF0000;
	private PracticeActivity activity;
	private FingerPaint paint;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		activity = Robolectric.buildActivity(PracticeActivity.class).setup().get();
		paint = activity.fingerPaint;
		// Mode 0 is MODE_PRIVATE.
		prefs = activity.getSharedPreferences("PenEditorDialogSharePref", 0);
	}

	private void touch(View view, int action, float x, float y) {
		// Down time, event time and meta state are all 0; the view gets the event directly, with
		// no hit-testing by a parent.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private int pixel(int x, int y) {
		// Each call renders the current state into a new bitmap, so it sees the latest strokes and
		// reloaded pictures.
		Bitmap screen = Bitmap.createBitmap(paint.getWidth(), paint.getHeight(), Bitmap.Config.ARGB_8888);
		paint.draw(new Canvas(screen));
		return screen.getPixel(x, y);
	}

	private Dialog open(int button) {
		activity.findViewById(button).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void aFingerStrokeMarksThePictureAndEraserReloadsItWithoutTheStroke() {
		// The point (60,10) lies on the stroke from (10,10) to (110,10), and before the stroke it
		// is not red.
		int before = pixel(60, 10);
		assertNotEquals(PEN_RED, before);
		touch(paint, MotionEvent.ACTION_DOWN, 10, 10);
		touch(paint, MotionEvent.ACTION_MOVE, 60, 10);
		touch(paint, MotionEvent.ACTION_MOVE, 110, 10);
		touch(paint, MotionEvent.ACTION_UP, 110, 10);
		assertEquals(PEN_RED, pixel(60, 10));
		// The eraser must restore the original pixel exactly, so it reloads the picture rather
		// than painting over the stroke.
		activity.findViewById(R.id.act_pa_btn_Eraser).performClick();
		assertEquals(before, pixel(60, 10));
	}

	@Test
	public void nextAndPreviousWrapOverThe79ItemsShowEachPictureAndSoundPlaysTheWord() {
		// Previous from the first item wraps to 78, the last of 79 items.
		activity.findViewById(R.id.act_pa_btn_Previous).performClick();
		assertEquals(78, activity.soundIndex);
		// The first Next wraps from 78 to 0, so 79 clicks visit the indices 0 to 78 in order.
		for (int i = 0; i <= 78; i++) {
			activity.findViewById(R.id.act_pa_btn_Next).performClick();
			assertEquals(i, activity.soundIndex);
			// The picture is the drawable with the same entry name as the sound; matching centre
			// pixels shows that this picture is the one displayed.
			String word = activity.getResources().getResourceEntryName(activity.soundResIds[i]);
			Bitmap picture = BitmapFactory.decodeResource(activity.getResources(),
					activity.getResources().getIdentifier(word, "drawable", activity.getPackageName()));
			assertEquals(word, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2),
					pixel(paint.getWidth() / 2, paint.getHeight() / 2));
		}
		// After the loop the index is 78, and its clip is prac_zucchini.
		activity.findViewById(R.id.act_pa_btn_PlaySound).performClick();
		assertEquals(R.raw.prac_zucchini, shadowOf(activity.mediaPlayer).getSourceResId());
		assertTrue(activity.mediaPlayer.isPlaying());
	}

	@Test
	public void aPresetOrTheSeekBarWithOkSetsAndSavesThePenWidthAndCancelChangesNothing() {
		Dialog dialog = open(R.id.act_pa_btn_Thickness);
		// Before any change the dialog shows a width of 20.0.
		assertEquals("20.0", ((TextView) dialog.findViewById(R.id.pe_tv_pensize)).getText().toString());
		// Preset 2 gives a width of 5, and OK applies it, saves it as PenSize and closes the
		// dialog.
		dialog.findViewById(R.id.pe_radioSize_2).performClick();
		dialog.findViewById(R.id.pe_btn_ok).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(5f, paint.paint.getStrokeWidth(), 0);
		assertEquals(5f, prefs.getFloat("PenSize", 0), 0);

		dialog = open(R.id.act_pa_btn_Thickness);
		// The saved preset is checked again on reopening; moving the seek bar unchecks it, and
		// progress 125 gives 12.5.
		assertTrue(((RadioButton) dialog.findViewById(R.id.pe_radioSize_2)).isChecked());
		((SeekBar) dialog.findViewById(R.id.pe_SeekBar)).setProgress(125);
		assertFalse(((RadioButton) dialog.findViewById(R.id.pe_radioSize_2)).isChecked());
		dialog.findViewById(R.id.pe_btn_ok).performClick();
		assertEquals(12.5f, paint.paint.getStrokeWidth(), 0);

		dialog = open(R.id.act_pa_btn_Thickness);
		SeekBar seekBar = dialog.findViewById(R.id.pe_SeekBar);
		assertEquals(125, seekBar.getProgress());
		// Cancel discards progress 300 and leaves 12.5 in both the paint and the preferences.
		seekBar.setProgress(300);
		dialog.findViewById(R.id.pe_btn_cancel).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(12.5f, paint.paint.getStrokeWidth(), 0);
		assertEquals(12.5f, prefs.getFloat("PenSize", 0), 0);
	}

	@Test
	public void theSeekBarOverridesATappedPresetAndOkWithoutAChangeKeepsTheSavedWidth() {
		Dialog dialog = open(R.id.act_pa_btn_Thickness);
		dialog.findViewById(R.id.pe_radioSize_2).performClick();
		((SeekBar) dialog.findViewById(R.id.pe_SeekBar)).setProgress(125);
		dialog.findViewById(R.id.pe_btn_ok).performClick();
		// Overriding a preset with the seek bar saves RadioFlag false, so the reopened dialog
		// checks no preset and OK keeps 12.5 rather than going back to 5.
		assertFalse(prefs.getBoolean("RadioFlag", true));

		dialog = open(R.id.act_pa_btn_Thickness);
		assertFalse(((RadioButton) dialog.findViewById(R.id.pe_radioSize_2)).isChecked());
		dialog.findViewById(R.id.pe_btn_ok).performClick();
		assertEquals(12.5f, paint.paint.getStrokeWidth(), 0);
		assertEquals(12.5f, prefs.getFloat("PenSize", 0), 0);
	}

	@Test
	public void theSeekBarKeepsThePenBetweenPointTwoAndThirty() {
		Dialog dialog = open(R.id.act_pa_btn_Thickness);
		((SeekBar) dialog.findViewById(R.id.pe_SeekBar)).setProgress(1);
		dialog.findViewById(R.id.pe_btn_ok).performClick();
		assertEquals(0.2f, paint.paint.getStrokeWidth(), 0.0001);
		dialog = open(R.id.act_pa_btn_Thickness);
		((SeekBar) dialog.findViewById(R.id.pe_SeekBar)).setProgress(1000);
		dialog.findViewById(R.id.pe_btn_ok).performClick();
		assertEquals(30f, paint.paint.getStrokeWidth(), 0);
	}

	@Test
	public void touchingTheRingPicksAColourAndTappingTheCentreSetsThePenColour() {
		Dialog dialog = open(R.id.act_pa_btn_ChooseColor);
		// The colour wheel is the first child of the dialog's content view.
		View wheel = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		// A tap at the ring's left edge, at centre height, sets the pen red at once and leaves the
		// dialog open.
		touch(wheel, MotionEvent.ACTION_DOWN, 16, 200);
		touch(wheel, MotionEvent.ACTION_UP, 16, 200);
		assertTrue(dialog.isShowing());
		assertEquals(PEN_RED, paint.paint.getColor());

		// A drag that starts at the centre (200,200) and ends at (300,200) does not close the
		// dialog.
		touch(wheel, MotionEvent.ACTION_DOWN, 200, 200);
		touch(wheel, MotionEvent.ACTION_MOVE, 300, 200);
		touch(wheel, MotionEvent.ACTION_UP, 300, 200);
		assertTrue(dialog.isShowing());

		// The drag to (300,200) was the only input after the red tap, and the pen ends up cyan, so
		// the drag changed the colour; a plain tap at the centre then closes the dialog.
		touch(wheel, MotionEvent.ACTION_DOWN, 200, 200);
		touch(wheel, MotionEvent.ACTION_UP, 200, 200);
		assertEquals(Color.CYAN, paint.paint.getColor());
		assertFalse(dialog.isShowing());
	}
}

/*
 * Robolectric tests for letter filling in FillColorActivity. NATIVE graphics mode makes drawing
 * produce real pixels, so shows renders the view into a bitmap and looks for an exact ARGB match.
 * The tests also check the static fillStep and pictureIndex of DrawView_FillColor.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FillColorTest {
	private FillColorActivity activity;
	private DrawView_FillColor view;
	private int red = DrawView_FillColor.fillColors[0];
	private int second = DrawView_FillColor.fillColors[1];

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(FillColorActivity.class).setup().get();
		view = activity.findViewById(R.id.drawview2);
	}

	private void tap(float x, float y) {
		// Only ACTION_DOWN is sent, and it is enough to fill.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	private void tapLetter() {
		// The test assumes the letter covers the centre of the view.
		tap(view.getWidth() / 2f, view.getHeight() / 2f);
	}

	private boolean shows(int color) {
		int w = view.getWidth(), h = view.getHeight();
		Bitmap screen = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		int[] pixels = new int[w * h];
		screen.getPixels(pixels, 0, w, 0, 0, w, h);
		// Returns on the first pixel equal to the colour, including alpha.
		for (int p : pixels) {
			if (p == color)
				return true;
		}
		return false;
	}

	@Test
	public void tappingTheLetterFillsItAndTheNextTapChangesTheColour() {
		assertFalse(shows(red));
		tapLetter();
		assertTrue(shows(red));
		tapLetter();
		assertTrue(shows(second));
		assertFalse(shows(red));
		// Two taps on the letter leave fillStep at 2.
		assertEquals(2, DrawView_FillColor.fillStep);
	}

	@Test
	public void aTapBesideTheLetterFillsNothing() {
		// Point (2, 2) lies outside the letter, so fillStep stays 0.
		tap(2, 2);
		assertFalse(shows(red));
		assertEquals(0, DrawView_FillColor.fillStep);
	}

	@Test
	public void previousAndNextWrapBetweenZAndAAndShowTheNewLetterUnfilled() {
		tapLetter();
		activity.previousButton.performClick();
		assertFalse(shows(red));
		// previous from the first letter wraps to index 25.
		assertEquals(25, DrawView_FillColor.pictureIndex);
		tapLetter();
		// The fill after the letter change shows the second colour, so the colour sequence
		// continues across letters.
		assertTrue(shows(second));
		activity.nextButton.performClick();
		assertFalse(shows(second));
		assertEquals(0, DrawView_FillColor.pictureIndex);
	}
}

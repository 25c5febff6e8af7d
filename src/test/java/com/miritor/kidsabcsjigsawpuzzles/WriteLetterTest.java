/*
 * Runs the connect-the-dots letter screen and checks its dot order, its sounds, the wrap-around of
 * the letter buttons and the release of its players. Much of the state it checks sits in static
 * fields of DrawView_Write: dotIndex, letterIndex, letterDots and the intro and wrong players. The
 * ActivityController is kept so that a test can drive destroy. setUp idles the main looper so that
 * work posted during setup has run, such as setting the ad height.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class WriteLetterTest {
	private ActivityController<WriteLetterActivity> controller;
	private WriteLetterActivity activity;
	private DrawView_Write view;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		// The controller is kept so that closingTheScreenFreesThePlayers can run the destroy part
		// of the lifecycle.
		controller = Robolectric.buildActivity(WriteLetterActivity.class).setup();
		activity = controller.get();
		view = activity.findViewById(R.id.drawview1);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void touch(int dot) {
		// Sends only ACTION_DOWN at the dot's own coordinates, which is enough for the view to
		// take a dot.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.dotX(dot), view.dotY(dot), 0));
	}

	private void draw() {
		// Bitmap.createBitmap rejects a zero width or height, so this depends on the view having
		// been laid out.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	private static int soundOf(MediaPlayer player) {
		// Gives the raw resource id the player was created from, which tells which sound was
		// loaded.
		return shadowOf(player).getSourceResId();
	}

	@Test
	public void touchingTheDotsInOrderCompletesTheLetterAndSaysIt() {
		// adHeight is static and must match the laid-out height of the ad layout.
		assertTrue(WriteLetterActivity.adHeight > 0);
		assertEquals(activity.adLayout.getHeight(), WriteLetterActivity.adHeight);
		assertEquals(R.raw.intro_src_connect_the_dots_to_form_the_letters, soundOf(DrawView_Write.introPlayer));
		assertTrue(DrawView_Write.introPlayer.isPlaying());
		// letterDots rows hold x,y pairs, so a row of 16 numbers is 8 dots.
		int count = DrawView_Write.letterDots[0].length / 2;
		for (int i = 0; i < count; i++) {
			assertEquals(i, DrawView_Write.dotIndex);
			touch(i);
		}
		assertEquals(count, DrawView_Write.dotIndex);
		assertEquals(R.raw.a, soundOf(view.letterPlayer));
		assertTrue(view.letterPlayer.isPlaying());
		// Touching the first dot again after completion must not move dotIndex beyond the dot
		// count.
		touch(0);
		assertEquals(count, DrawView_Write.dotIndex);
	}

	@Test
	public void aLaterDotPlaysTheWrongSoundWhileAJoinedDotIsPassedOver() {
		touch(0);
		touch(1);
		// Touching an already joined dot is ignored silently.
		touch(0);
		assertFalse(DrawView_Write.wrongPlayer.isPlaying());
		// Dot 4 is ahead of the next dot, dot 2, so it plays the wrong sound and dotIndex stays at
		// 2.
		touch(4);
		assertEquals(2, DrawView_Write.dotIndex);
		assertEquals(R.raw.sfx_wrong, soundOf(DrawView_Write.wrongPlayer));
		assertTrue(DrawView_Write.wrongPlayer.isPlaying());
	}

	@Test
	public void previousAndNextWrapBetweenZAndAStartOverAndSoundSaysTheLetter() {
		touch(0);
		touch(1);
		activity.prevButton.performClick();
		// Previous from A wraps to index 25, Z. The dot progress is checked only after a draw,
		// which is when the test expects it to read 0.
		assertEquals(25, DrawView_Write.letterIndex);
		draw();
		assertEquals(0, DrawView_Write.dotIndex);
		activity.findViewById(R.id.write_letter_btn_sound).performClick();
		assertEquals(R.raw.z, soundOf(view.letterPlayer));

		touch(0);
		// Next from Z wraps back to index 0, A.
		activity.nextButton.performClick();
		assertEquals(0, DrawView_Write.letterIndex);
		draw();
		assertEquals(0, DrawView_Write.dotIndex);
		activity.findViewById(R.id.write_letter_btn_sound).performClick();
		assertEquals(R.raw.a, soundOf(view.letterPlayer));
	}

	@Test
	public void closingTheScreenFreesThePlayers() {
		controller.destroy();
		// Destroying the screen must leave both static players null.
		assertNull(DrawView_Write.introPlayer);
		assertNull(DrawView_Write.wrongPlayer);
	}
}

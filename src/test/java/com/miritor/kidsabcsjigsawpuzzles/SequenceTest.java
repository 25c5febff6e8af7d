/*
 * Checks one round of the sequence puzzle end to end through the activity's DrawView_Sequence. The
 * helpers send real touch events to the view and read its private fields by reflection. gap must
 * run a draw before the drop point is read, and drag idles the main looper so work the view posts
 * has run before the asserts. The test checks a wrong drop, then a right drop with its praise
 * sound and dialog, then two new rounds from the Next and Previous buttons.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SequenceTest {
	private SequenceActivity activity;
	private DrawView_Sequence view;

	@Before
	public void setUp() {
		// Gives every data source an empty MediaInfo, so Robolectric's MediaPlayer shadow accepts
		// any sound the screen loads instead of rejecting an unknown source.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		activity = Robolectric.buildActivity(SequenceActivity.class).setup().get();
		view = activity.drawView;
	}

	/**
	 * Reads a private field of the view by its declared name. A misspelt name throws
	 * NoSuchFieldException rather than returning null.
	 */
	private Object field(String name) throws Exception {
		Field f = DrawView_Sequence.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(view);
	}

	private void touch(int action, Point p) {
		// Down and event times are both 0 and meta state is 0. The event is recycled after
		// dispatch because obtain takes it from a shared pool.
		MotionEvent e = MotionEvent.obtain(0, 0, action, p.x, p.y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	private void drag(int candidate, Point to) {
		// The drag starts on the candidate's stored home point, so the view sees a press on that
		// candidate and then a drop at the target.
		touch(MotionEvent.ACTION_DOWN, new Point((Point) view.homePositions.get(candidate)));
		touch(MotionEvent.ACTION_MOVE, to);
		touch(MotionEvent.ACTION_UP, to);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Point gap() throws Exception {
		// correctPosition is read only after a draw on a blank canvas, which the test relies on to
		// have set it.
		view.draw(new Canvas());
		return new Point((Point) field("correctPosition"));
	}

	private void assertRound() {
		assertEquals(3, view.letters.size());
		assertEquals(3, view.letters.stream().distinct().count());
		assertEquals(5, view.slotLetters.size());
		// Slots must hold five consecutive letters from the first one. For example, 'C' gives C,
		// D, E, F, G, and the current answer must be among them.
		char first = ((String) view.slotLetters.get(0)).charAt(0);
		for (int i = 0; i < 5; i++)
			assertEquals(String.valueOf((char) (first + i)), view.slotLetters.get(i));
		assertTrue(view.slotLetters.contains(view.letters.get(view.currentIndex)));
	}

	@Test
	public void rightCandidateSolvesAndButtonsStartNewRounds() throws Exception {
		assertRound();
		Point gap = gap();
		// This always picks another of the three candidates. For example, currentIndex 2 gives
		// (2+1)%3 = 0.
		int wrong = (view.currentIndex + 1) % 3;
		drag(wrong, gap);
		assertFalse((Boolean) field("solved"));
		Canvas canvas = new Canvas();
		view.draw(canvas);
		ShadowCanvas drawn = shadowOf(canvas);
		Point home = (Point) view.homePositions.get(wrong);
		int found = 0;
		for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
			ShadowCanvas.TextHistoryEvent text = drawn.getDrawnTextEvent(i);
			// The rejected letter must be drawn exactly once, offset by (-30, +30) from its home
			// point. That shows it went back home and was not left at the gap.
			if (text.text.equals(view.letters.get(wrong)) && text.x == home.x - 30 && text.y == home.y + 30) found++;
		}
		assertEquals(1, found);
		assertNull(ShadowDialog.getLatestDialog());

		drag(view.currentIndex, gap);
		assertTrue((Boolean) field("solved"));
		assertTrue(((MediaPlayer) field("praisePlayer")).isPlaying());
		// Two draws after solving must still leave a single shown dialog, so the dialog is not
		// opened again on every frame.
		view.draw(new Canvas());
		view.draw(new Canvas());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Correct !", ((TextView) dialog.findViewById(R.id.txtQuiz)).getText().toString());
		assertNotNull(dialog.findViewById(R.id.btnNext_puzzle));
		assertNotNull(dialog.findViewById(R.id.btnPrev_puzzle));
		assertNotNull(dialog.findViewById(R.id.btnExit));

		activity.findViewById(R.id.btnNext_seq).performClick();
		assertEquals(1, activity.answerIndex);
		assertEquals(1, view.currentIndex);
		assertRound();
		// In this test, Previous after Next moves answerIndex from 1 to 2 and clears solved, which
		// gives a fresh round.
		activity.findViewById(R.id.btnPrev_seq).performClick();
		assertEquals(2, activity.answerIndex);
		assertFalse((Boolean) field("solved"));
		assertRound();
	}
}

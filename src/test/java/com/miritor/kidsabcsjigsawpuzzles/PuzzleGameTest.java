/*
 * Plays the jigsaw in PuzzleActivity's DrawView_Puzzle in an 800dp by 480dp landscape
 * configuration. Touches go straight to the view, and after each drag the view is drawn into an
 * offscreen bitmap. Pieces are addressed by index: piecePositions holds each piece's top-left
 * corner, pieceCenters the offset to its grab point, and targetSets, keyed by the static
 * currentSet, the corner each piece must reach. When every piece is placed, a "Correct !" dialog
 * appears whose buttons change the puzzle or close it.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class PuzzleGameTest {
	PuzzleActivity a;
	DrawView_Puzzle v;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		a = Robolectric.buildActivity(PuzzleActivity.class).setup().get();
		v = a.puzzleView;
		// A first draw before any touch; the tests also redraw after changing puzzles before they
		// read the piece arrays.
		draw();
	}

	void draw() {
		v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	void touch(int action, int x, int y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	Point target(int i) {
		// targetSets is read as a raw list; entry i is the top-left corner that piece i must
		// reach.
		return (Point) ((ArrayList) v.targetSets.get(DrawView_Puzzle.currentSet)).get(i);
	}

	void drag(int piece, int x, int y) {
		// Pressing at the piece's corner plus its centre offset lands on its grab point.
		touch(MotionEvent.ACTION_DOWN, v.piecePositions[piece].x + v.pieceCenters[piece].x,
				v.piecePositions[piece].y + v.pieceCenters[piece].y);
		touch(MotionEvent.ACTION_MOVE, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		draw();
	}

	void placeAll() {
		for (int i = 0; i < v.pieceBitmaps.length; i++) {
			// Dropping the grab point at target plus centre puts the corner on the target, and the
			// asserts require an exact match.
			drag(i, target(i).x + v.pieceCenters[i].x, target(i).y + v.pieceCenters[i].y);
			assertTrue(v.placedPieces.contains(i));
			assertEquals(target(i), v.piecePositions[i]);
		}
	}

	Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d != null && d.isShowing());
		assertEquals("Correct !", ((TextView) d.findViewById(R.id.txtQuiz)).getText().toString());
		return d;
	}

	@Test
	public void placingEveryPieceShowsCorrectWithNextPreviousClose() {
		assertEquals(3, v.pieceBitmaps.length);
		// A drop near the top-left corner places nothing and shows no dialog.
		drag(0, 5, 5);
		assertEquals(0, v.placedCount);
		assertTrue(v.placedPieces.isEmpty());
		assertNull(ShadowDialog.getLatestDialog());

		placeAll();
		Dialog d = dialog();
		assertTrue(v.correctSound.isPlaying());
		// The praise plays a second after the correct sound.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(v.praiseSound.isPlaying());

		d.findViewById(R.id.btnNext_puzzle).performClick();
		assertFalse(d.isShowing());
		// Next moves to puzzle 1 and clears the placed pieces.
		assertEquals(1, a.currentPuzzle);
		assertTrue(v.placedPieces.isEmpty());
	}

	@Test
	public void aPieceCountsOnlyAtItsOwnTargetAndOnlyOnce() {
		// Dropping piece 0 on its target a second time counts nothing more, and piece 1 dropped on
		// piece 0's target is not placed.
		int x = target(0).x + v.pieceCenters[0].x, y = target(0).y + v.pieceCenters[0].y;
		drag(0, x, y);
		drag(0, x, y);
		assertEquals(1, v.placedCount);
		assertEquals(1, v.placedPieces.size());
		drag(1, x, y);
		assertEquals(1, v.placedCount);
		assertFalse(v.placedPieces.contains(1));
	}

	@Test
	public void dialogPreviousAndCloseAndTheTwoPieceLetterI() {
		// Eight clicks on Next reach index 8, which has only two pieces; a redraw comes before the
		// pieces are read.
		for (int i = 0; i < 8; i++)
			a.nextButton.performClick();
		assertEquals(8, a.currentPuzzle);
		draw();
		assertEquals(2, v.pieceBitmaps.length);
		placeAll();
		Dialog d = dialog();
		// Previous in the dialog closes it and goes back to puzzle 7, which has three pieces; Exit
		// closes the dialog and stays on the same puzzle.
		d.findViewById(R.id.btnPrev_puzzle).performClick();
		assertFalse(d.isShowing());
		assertEquals(7, a.currentPuzzle);
		assertEquals(3, v.pieceBitmaps.length);

		draw();
		placeAll();
		d = dialog();
		d.findViewById(R.id.btnExit).performClick();
		assertFalse(d.isShowing());
		assertEquals(7, a.currentPuzzle);
	}

	@Test
	public void nextAndPreviousButtonsWrapBetween25And0() {
		// Previous from 0 wraps to 25 and Next wraps back; the static currentSet follows
		// currentPuzzle.
		a.previousButton.performClick();
		assertEquals(25, a.currentPuzzle);
		assertEquals(25, DrawView_Puzzle.currentSet);
		a.nextButton.performClick();
		assertEquals(0, a.currentPuzzle);
		assertEquals(0, DrawView_Puzzle.currentSet);
	}
}

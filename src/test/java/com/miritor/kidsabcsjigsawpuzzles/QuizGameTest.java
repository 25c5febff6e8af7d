/*
 * Plays the spelling game in QuizActivity's DrawView_Quiz by dragging letter tiles onto slots. A
 * create listener records every MediaPlayer so that playing can look for a player that is playing
 * a given raw clip. A drag presses on tile t at letterTargets[t], and the tile carries the letter
 * index shuffledOrder[t]. A drop on slotPoints at that index, or at a slot holding the same
 * letter, adds the index to placedIndices. QuizActivity.currentIndex is static, so setUp resets it
 * before each build.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
public class QuizGameTest {
	QuizActivity a;
	DrawView_Quiz v;
	List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		// Every player the activity or view creates is recorded from here on.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// The static index would otherwise carry over the word reached by an earlier test.
		QuizActivity.currentIndex = 0;
		a = Robolectric.buildActivity(QuizActivity.class).setup().get();
		v = a.quizView;
		draw();
	}

	void draw() {
		v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	void touch(int action, Point p) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p.x, p.y, 0));
	}

	void drag(int tile, Point to) {
		touch(MotionEvent.ACTION_DOWN, v.letterTargets[tile]);
		touch(MotionEvent.ACTION_MOVE, to);
		touch(MotionEvent.ACTION_UP, to);
		draw();
	}

	MediaPlayer playing(int resId) {
		// A clip counts only if a player with that source is playing right now; otherwise null.
		for (MediaPlayer p : players)
			if (shadowOf(p).getSourceResId() == resId && p.isPlaying())
				return p;
		return null;
	}

	int tileOf(int letter) {
		// Returns the tile that carries the given letter index; the letter must be present, as the
		// loop has no other exit.
		for (int t = 0; ; t++)
			if (v.shuffledOrder[t] == letter)
				return t;
	}

	void assertWord(int index, String word) {
		assertEquals(index, QuizActivity.currentIndex);
		assertEquals(word, v.word);
		// The picture must be the drawable named words_ followed by the word.
		assertEquals(a.getResources().getIdentifier("words_" + word, "drawable", a.getPackageName()),
				shadowOf(a.imageView.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void spellingTheWordSaysItPraisesAndShowsCorrect() {
		assertWord(0, "apple");
		assertNotNull(playing(R.raw.intro_src_drag_the_letters_to_spell_the_word));
		// Tile i carries letter shuffledOrder[i], so dropping it on that slot is always correct.
		for (int i = 0; i < v.letterCount; i++) {
			drag(i, v.slotPoints[v.shuffledOrder[i]]);
			assertTrue(v.placedIndices.contains(v.shuffledOrder[i]));
		}
		// Finishing the word first plays the word's own clip; the dialog does not appear yet.
		assertNotNull(playing(R.raw.apple));
		assertNull(ShadowDialog.getLatestDialog());

		// A second later a clip from the intro_src_pos_ family plays; after one more second the
		// Correct dialog shows.
		idle(1000);
		assertTrue(v.soundPlayer.isPlaying());
		assertTrue(a.getResources().getResourceEntryName(shadowOf(v.soundPlayer).getSourceResId()).startsWith("intro_src_pos_"));
		idle(1000);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals("Correct !", ((TextView) d.findViewById(R.id.txtQuiz)).getText().toString());

		// Next in the dialog moves to word 1, "ant".
		d.findViewById(R.id.btnNext_puzzle).performClick();
		assertFalse(d.isShowing());
		assertWord(1, "ant");
	}

	@Test
	public void wrongDropPlaysWrongSoundAndTheLetterGoesBack() {
		// The tile for letter index 0 ('a') dropped on slot 4 ('e') plays sfx_wrong, places
		// nothing and goes back to its exact starting point.
		int tile = tileOf(0);
		Point home = new Point(v.letterPositions[tile]);
		drag(tile, v.slotPoints[4]);
		assertNotNull(playing(R.raw.sfx_wrong));
		assertTrue(v.placedIndices.isEmpty());
		assertEquals(home, v.letterPositions[tile]);
		drag(tile, v.slotPoints[0]);
		assertEquals(0, (int) v.placedIndices.get(0));
	}

	@Test
	public void aRepeatedLetterFitsEitherOfItsSlotsOnlyAndAPlacedTileIsNotCountedAgain() {
		// In "apple" indices 1 and 2 are both 'p': the tile for index 1 is refused at slot 3
		// ('l'), taken at slot 2 and recorded as 1, and a second drop at slot 1 counts nothing.
		int p = tileOf(1);
		drag(p, v.slotPoints[3]);
		assertTrue(v.placedIndices.isEmpty());
		drag(p, v.slotPoints[2]);
		assertEquals(1, (int) v.placedIndices.get(0));
		drag(p, v.slotPoints[1]);
		assertEquals(1, v.placedIndices.size());
		assertEquals(1, v.correctCount);
	}

	Dialog spell() {
		for (int i = 0; i < v.letterCount; i++)
			drag(i, v.slotPoints[v.shuffledOrder[i]]);
		// Two seconds cover the praise delay and the dialog delay.
		idle(2000);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void dialogPreviousWordAndClose() {
		Dialog d = spell();
		// Previous in the dialog wraps from word 0 to the last word, index 60, "zipper".
		d.findViewById(R.id.btnPrev_puzzle).performClick();
		assertFalse(d.isShowing());
		assertWord(60, "zipper");
		// Redraw so the new word's tiles exist before spelling.
		draw();
		d = spell();
		assertTrue(d.isShowing());
		d.findViewById(R.id.btnExit).performClick();
		assertFalse(d.isShowing());
		assertWord(60, "zipper");
	}

	@Test
	public void nextAndPreviousButtonsWrapOverTheWords() {
		// The toolbar buttons wrap the same way, from 0 to 60 and back.
		a.previousButton.performClick();
		assertWord(60, "zipper");
		a.nextButton.performClick();
		assertWord(0, "apple");
		a.nextButton.performClick();
		assertWord(1, "ant");
	}

	@Test
	public void tappingThePictureSaysTheWord() {
		// Tapping the picture says the current word.
		a.imageView.performClick();
		assertEquals(R.raw.apple, shadowOf(a.mediaPlayer).getSourceResId());
		assertTrue(a.mediaPlayer.isPlaying());
	}
}

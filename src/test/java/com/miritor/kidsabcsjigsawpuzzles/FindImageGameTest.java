/*
 * Drives FindImageActivity under Robolectric in an 800dp by 480dp landscape configuration, giving
 * every media player an empty MediaInfo so any raw resource can be set as its source. setUp builds
 * the activity and advances the main looper one second. The tests then click views, advance the
 * looper further and read the activity's fields directly: letterText, wordImages, wordNames,
 * choiceImages, correctChoice and the players. assertRound checks one round: the letter shown, a
 * target word that starts with it, and that only the correct slot shows a picture of that letter.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class FindImageGameTest {
	FindImageActivity a;

	@Before
	public void setUp() {
		// The empty MediaInfo lets the shadow players accept each raw resource as a data source
		// without real audio.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		a = Robolectric.buildActivity(FindImageActivity.class).setup().get();
		// Runs delayed work posted during creation; the tests count their own waits from this
		// point.
		idle(1000);
	}

	void idle(long ms) {
		// The paused main looper only runs posted and delayed tasks whose time falls within the
		// given span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static int res(MediaPlayer p) {
		// The raw resource id the shadow recorded as the player's source.
		return shadowOf(p).getSourceResId();
	}

	static int image(ImageView v) {
		// The resource id the shown drawable was created from, so a picture is identified without
		// comparing pixels.
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	void assertRound(String letter) {
		assertEquals(letter, a.letterText.getText().toString());
		// The target image is looked up by letter (currentIndex) and then by word within that
		// letter (currentItem).
		int target = a.wordImages.get(a.currentIndex).get(a.currentItem);
		assertTrue(a.wordNames.get(a.currentIndex).get(a.currentItem).startsWith(letter));
		for (int i = 0; i < 3; i++) {
			assertEquals(View.VISIBLE, a.choiceImages[i].getVisibility());
			// A choice belongs to the letter if its image is anywhere among that letter's images,
			// so the two decoys must come from other letters.
			boolean ofLetter = a.wordImages.get(a.currentIndex).containsValue(image(a.choiceImages[i]));
			assertEquals(i == a.correctChoice, ofLetter);
		}
		// The correct slot must show the exact target picture, not just any picture of the letter.
		assertEquals(target, image(a.choiceImages[a.correctChoice]));
	}

	@Test
	public void rightPictureIsPraisedRevealedAndSaid() {
		assertRound("A");
		assertEquals(R.raw.intro_src_find_the_object_that_starts_with_the_letter, res(a.introPlayer));
		// One more second later, the cheer player is saying the letter's own clip, R.raw.a for
		// "A".
		idle(1000);
		assertEquals(R.raw.a, res(a.cheerPlayer));
		assertTrue(a.cheerPlayer.isPlaying());

		// A correct tap shows the tick, plays a clip from the intro_src_pos_ family and locks both
		// navigation buttons while the feedback runs.
		a.choiceImages[a.correctChoice].performClick();
		assertEquals(View.VISIBLE, a.rightMarks[a.correctChoice].getVisibility());
		assertTrue(a.getResources().getResourceEntryName(res(a.praisePlayer)).startsWith("intro_src_pos_"));
		assertTrue(a.praisePlayer.isPlaying());
		assertFalse(a.nextButton.isEnabled());
		assertFalse(a.previousButton.isEnabled());

		// After a second the answer is revealed: findImage and the name show the target, the
		// tapped choice hides and the word sound plays, but Next stays locked for one more second.
		idle(1000);
		assertEquals(View.VISIBLE, a.findImage.getVisibility());
		assertEquals(a.wordImages.get(0).get(a.currentItem).intValue(), image(a.findImage));
		assertEquals(View.VISIBLE, a.imageNameText.getVisibility());
		assertEquals(a.wordNames.get(0).get(a.currentItem), a.imageNameText.getText().toString());
		assertEquals(View.INVISIBLE, a.choiceImages[a.correctChoice].getVisibility());
		assertEquals(a.wordSounds.get(0).get(a.currentItem), res(a.wordPlayer));
		assertTrue(a.wordPlayer.isPlaying());
		assertFalse(a.nextButton.isEnabled());

		idle(1000);
		assertTrue(a.nextButton.isEnabled());
		assertTrue(a.previousButton.isEnabled());
	}

	@Test
	public void eachSlotHoldsTheAnswerAboutAThirdOfTheTime() {
		int[] counts = new int[3];
		// Over 900 rounds each slot expects 300 answers with a standard deviation of about 14, so
		// the range 226 to 374 allows about five deviations either way.
		for (int i = 0; i < 900; i++) {
			a.pickRound();
			counts[a.correctChoice]++;
		}
		for (int count : counts)
			assertTrue(count > 225 && count < 375);
	}

	@Test
	public void wrongPictureShowsCrossAndTryAgain() {
		// Adding one modulo 3 always names a different slot, for example 2 becomes 0.
		int wrong = (a.correctChoice + 1) % 3;
		a.choiceImages[wrong].performClick();
		assertEquals(View.VISIBLE, a.wrongMarks[wrong].getVisibility());
		assertEquals(View.INVISIBLE, a.rightMarks[a.correctChoice].getVisibility());
		assertEquals(R.raw.intro_src_neg_try_again, res(a.tryAgainPlayer));
		assertTrue(a.tryAgainPlayer.isPlaying());
		// Unlike a correct tap, a wrong tap leaves Next enabled.
		assertTrue(a.nextButton.isEnabled());
	}

	@Test
	public void tappingTheLetterSaysItAgain() {
		// After two seconds the cheer has stopped, so the tap is what starts it again.
		idle(2000);
		assertFalse(a.cheerPlayer.isPlaying());
		a.letterText.performClick();
		assertEquals(R.raw.a, res(a.cheerPlayer));
		assertTrue(a.cheerPlayer.isPlaying());
	}

	@Test
	public void previousAndNextWrapBetweenZAndA() {
		// Previous from A wraps to Z; only the pressed button gets an animation.
		a.previousButton.performClick();
		assertRound("Z");
		assertNotNull(a.previousButton.getAnimation());
		assertNull(a.nextButton.getAnimation());
		a.nextButton.performClick();
		assertRound("A");
	}
}

/*
 * Covers the read menu and its three screens: letters, phonics with objects, and animals. Media
 * players get an empty MediaInfo by default, and one test uses a 5000 ms clip instead to follow
 * playback completion and the timed unlock. Helpers read resource ids back from drawables and
 * players through their shadows. assertStarted checks the next intent's target and whether it
 * carries CLEAR_TOP. Some players are static fields (ReadScreenActivity.player,
 * LettersScreenActivity.mediaPlayer), so the tests read them through the class.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ReadScreensTest {
	@Before
	public void media() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
	}

	static void idle(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void untilCompleted(MediaPlayer p) {
		while (shadowOf(p).getState() != ShadowMediaPlayer.State.PLAYBACK_COMPLETED) idle(10);
	}

	static int res(Drawable d) {
		return shadowOf(d).getCreatedFromResId();
	}

	static int src(MediaPlayer p) {
		return shadowOf(p).getSourceResId();
	}

	static void assertStarted(Activity from, Class<?> to, boolean clearTop) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(to.getName(), i.getComponent().getClassName());
		// Only the CLEAR_TOP bit is compared, so other flags may also be present.
		assertEquals(clearTop, (i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void readMenuOpensEachScreenAfterReleasingThePlayerAndHomeGoesHome() {
		int[] buttons = {R.id.btnLetters, R.id.btnPhonics, R.id.btnAnimals};
		Class<?>[] screens = {LettersScreenActivity.class, LettersWithObjectActivity.class, AnimalsActivity.class};
		// Each button click ends the static player and clears the field, so every button is tried
		// on a newly built menu.
		for (int i = 0; i < 3; i++) {
			ReadScreenActivity read = Robolectric.buildActivity(ReadScreenActivity.class).setup().get();
			MediaPlayer shared = ReadScreenActivity.player;
			read.findViewById(buttons[i]).performClick();
			assertStarted(read, screens[i], false);
			assertNull(ReadScreenActivity.player);
			// The field is cleared and the old player object has been released (state END).
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(shared).getState());
		}
		ReadScreenActivity read = Robolectric.buildActivity(ReadScreenActivity.class).setup().get();
		read.findViewById(R.id.homeBtn1).performClick();
		// Home uses CLEAR_TOP, while the menu's own screens are started without it.
		assertStarted(read, HomeScreenActivity.class, true);
	}

	@Test
	public void screensReturnToAFreshReadMenuSoItsButtonsFindAPlayer() {
		Activity[] screens = {
				Robolectric.buildActivity(LettersScreenActivity.class).setup().get(),
				Robolectric.buildActivity(LettersWithObjectActivity.class).setup().get(),
				Robolectric.buildActivity(AnimalsActivity.class).setup().get()};
		int[] homes = {R.id.letters_home, R.id.phonics_home, R.id.animals_home};
		for (int i = 0; i < 3; i++) {
			// Both Back and the home icon start ReadScreenActivity with CLEAR_TOP, rather than
			// finishing back to the menu whose static player was released on the way in.
			screens[i].onBackPressed();
			assertStarted(screens[i], ReadScreenActivity.class, true);
			screens[i].findViewById(homes[i]).performClick();
			assertStarted(screens[i], ReadScreenActivity.class, true);
		}
	}

	@Test
	public void lettersSaysEachLetterAndLocksTheScreenUntil900msAfterTheSound() {
		// Clips last 5000 ms here, so the unlock timing can be measured from a clear end.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		LettersScreenActivity a = Robolectric.buildActivity(LettersScreenActivity.class).setup().get();
		View[] locked = {a.nextButton, a.previousButton, a.letterView, a.pictureView};
		assertEquals("A", a.letterView.getText().toString());
		assertEquals(R.drawable.words_apple, res(a.pictureView.getDrawable()));
		assertEquals(R.raw.a, src(LettersScreenActivity.mediaPlayer));
		// The letter starts hidden and appears within 300 ms with the follow-up animation.
		assertEquals(View.INVISIBLE, a.letterView.getVisibility());
		idle(300);
		assertEquals(View.VISIBLE, a.letterView.getVisibility());
		assertEquals(View.VISIBLE, a.pictureView.getVisibility());
		assertTrue(shadowOf(a.letterView).getAnimations().contains(a.followUpAnimation));
		for (View v : locked) assertFalse(v.isEnabled());
		// After the clip ends, the controls are still locked at 880 ms and unlocked by 910 ms, so
		// the unlock falls about 900 ms after the sound.
		untilCompleted(LettersScreenActivity.mediaPlayer);
		idle(880);
		for (View v : locked) assertFalse(v.isEnabled());
		idle(30);
		for (View v : locked) assertTrue(v.isEnabled());

		// Next shows B, banana and the b clip and locks the screen again; two Previous clicks go
		// B, A, Z, and Next wraps back to A.
		a.nextButton.performClick();
		assertEquals("B", a.letterView.getText().toString());
		assertEquals(R.drawable.words_banana, res(a.pictureView.getDrawable()));
		assertEquals(R.raw.b, src(LettersScreenActivity.mediaPlayer));
		for (View v : locked) assertFalse(v.isEnabled());
		a.previousButton.performClick();
		a.previousButton.performClick();
		assertEquals("Z", a.letterView.getText().toString());
		assertEquals(R.raw.z, src(LettersScreenActivity.mediaPlayer));
		a.nextButton.performClick();
		assertEquals("A", a.letterView.getText().toString());
	}

	@Test
	public void tappingTheLetterSaysItAgainAndRefreshesTheScreenAfterIt() {
		LettersScreenActivity a = Robolectric.buildActivity(LettersScreenActivity.class).setup().get();
		// With the default MediaInfo, two seconds let the first playback and its unlock finish.
		idle(2000);
		MediaPlayer first = LettersScreenActivity.mediaPlayer;
		// A tap releases the old player, plays the letter on a new one and locks the screen, which
		// unlocks within 1950 ms with the same letter.
		a.letterView.performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals(R.raw.a, src(LettersScreenActivity.mediaPlayer));
		assertFalse(a.nextButton.isEnabled());
		assertFalse(a.pictureView.isEnabled());
		idle(1950);
		assertTrue(a.nextButton.isEnabled());
		assertTrue(a.pictureView.isEnabled());
		assertEquals("A", a.letterView.getText().toString());
	}

	@Test
	public void phonicsShowsLetterObjectAndWordAndPlaysEachPart() {
		LettersWithObjectActivity a = Robolectric.buildActivity(LettersWithObjectActivity.class).setup().get();
		// Next starts locked; after 500 ms the letter, picture and word in colors[0] are shown,
		// and navigation unlocks after another 500 ms.
		assertFalse(a.nextButton.isEnabled());
		idle(500);
		assertEquals("Aa", a.letterButton.getText().toString());
		assertEquals(View.VISIBLE, a.letterButton.getVisibility());
		assertEquals(View.VISIBLE, a.imageButton.getVisibility());
		assertEquals(R.drawable.words_apple, res(a.imageButton.getDrawable()));
		assertEquals("Apple", a.spellingText.getText().toString());
		assertEquals(View.VISIBLE, a.spellingText.getVisibility());
		assertEquals(Color.parseColor(a.colors[0]), a.spellingText.getCurrentTextColor());
		idle(500);
		assertTrue(a.nextButton.isEnabled());
		assertTrue(a.prevButton.isEnabled());

		// Each part plays its own clip on the same player field: letter a, word apple, picture
		// phonics_spell_apple.
		a.letterButton.performClick();
		assertEquals(R.raw.a, src(a.mediaPlayer));
		a.spellingText.performClick();
		assertEquals(R.raw.apple, src(a.mediaPlayer));
		a.imageButton.performClick();
		assertEquals(R.raw.phonics_spell_apple, src(a.mediaPlayer));

		// Next hides the picture (GONE) and the word (INVISIBLE) and locks the screen; a second
		// later B's content shows.
		a.nextButton.performClick();
		assertEquals(View.GONE, a.imageButton.getVisibility());
		assertEquals(View.INVISIBLE, a.spellingText.getVisibility());
		assertFalse(a.nextButton.isEnabled());
		idle(1000);
		assertEquals("Bb", a.letterButton.getText().toString());
		assertEquals("Banana", a.spellingText.getText().toString());
		assertEquals(View.VISIBLE, a.imageButton.getVisibility());
		assertTrue(a.nextButton.isEnabled());
		a.prevButton.performClick();
		a.prevButton.performClick();
		idle(1000);
		assertEquals("Zz", a.letterButton.getText().toString());
		assertEquals(R.drawable.words_zebra, res(a.imageButton.getDrawable()));
		a.nextButton.performClick();
		idle(1000);
		assertEquals("Aa", a.letterButton.getText().toString());
	}

	@Test
	public void animalsShowsEachAnimalInItsSceneAndPlaysItsSounds() {
		AnimalsActivity a = Robolectric.buildActivity(AnimalsActivity.class).setup().get();
		// Text and the forest background are set at once; the slow clip and the picture follow
		// within 500 ms.
		assertEquals("Ant", a.animalText.getText().toString());
		assertEquals("A", a.letterImage.getText().toString());
		assertEquals(R.drawable.forest, res(a.animalLayout.getBackground()));
		idle(500);
		assertEquals(R.raw.animals_slow_ant, src(a.secondaryPlayer));
		assertEquals(R.drawable.words_ant, res(a.animalImage.getDrawable()));

		MediaPlayer antSlow = a.secondaryPlayer;
		// Moving on releases the previous slow clip's player; B still uses forest, and C uses
		// camel in the desert.
		a.nextButton.performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(antSlow).getState());
		assertEquals(R.drawable.forest, res(a.animalLayout.getBackground()));
		a.nextButton.performClick();
		assertEquals("Camel", a.animalText.getText().toString());
		assertEquals("C", a.letterImage.getText().toString());
		assertEquals(R.drawable.animals_camel, res(a.animalImage.getDrawable()));
		assertEquals(R.drawable.desert, res(a.animalLayout.getBackground()));
		assertEquals(R.raw.animals_slow_camel, src(a.secondaryPlayer));

		// The name plays animals_camel and the letter plays c on mediaPlayer, while the picture
		// replays the slow clip on secondaryPlayer.
		a.animalText.performClick();
		assertEquals(R.raw.animals_camel, src(a.mediaPlayer));
		a.letterImage.performClick();
		assertEquals(R.raw.c, src(a.mediaPlayer));
		a.animalImage.performClick();
		assertEquals(R.raw.animals_slow_camel, src(a.secondaryPlayer));

		// Camel is index 2, so click i moves to animal i and scenes[i] is its background; index 13
		// (N) is forest, 14 (O) underwater and 22 (W) snow.
		int[] scenes = new int[26];
		for (int i = 3; i < 26; i++) {
			a.nextButton.performClick();
			scenes[i] = res(a.animalLayout.getBackground());
		}
		assertEquals(R.drawable.underwater, scenes[14]);
		assertEquals(R.drawable.snow, scenes[22]);
		assertEquals(R.drawable.forest, scenes[13]);
		assertEquals("Zebra", a.animalText.getText().toString());
		// Next from Zebra wraps to Ant, and Previous wraps back to Z with its slow clip.
		a.nextButton.performClick();
		assertEquals("Ant", a.animalText.getText().toString());
		a.prevButton.performClick();
		assertEquals("Z", a.letterImage.getText().toString());
		assertEquals(R.raw.animals_slow_zebra, src(a.secondaryPlayer));
	}

	@Test
	public void tappingTheAnimalSoundsLeavesNoPlayerButTheCurrentOnesUnreleased() {
		List<MediaPlayer> players = new ArrayList<>();
		// Registered before the build so that every player the screen makes is recorded.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		AnimalsActivity a = Robolectric.buildActivity(AnimalsActivity.class).setup().get();
		idle(500);
		for (int i = 0; i < 2; i++) {
			a.animalText.performClick();
			a.animalImage.performClick();
		}
		// Every player must be one of the two current fields or already released.
		for (MediaPlayer p : players)
			assertTrue(p == a.mediaPlayer || p == a.secondaryPlayer || shadowOf(p).getState() == ShadowMediaPlayer.State.END);
	}
}

/*
 * Exercises MenuActivity with native graphics and real draw traversals. Settings are kept in the
 * default SharedPreferences, and sounds are counted through the static SoundPool inside
 * SoundManager, read by reflection. setUp stores voice_for_image_enabled as false before the
 * activity is built, so star btn3 starts off. Tests then tap views and advance the main looper to
 * let the hide and pinch animations finish. tearDown turns real draw traversals off again because
 * the setting is static and would carry into other test classes.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

// Real drawing, so that the panels hand their children the layout animations.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuActivityTest {
	/**
	 * The eight star toggles in layout order.
	 */
	static final int[] STARS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8};
	SharedPreferences prefs;
	MenuActivity menu;

	@Before
	public void setUp() {
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// commit writes synchronously, so the value is in place when the activity reads it during
		// creation.
		prefs.edit().putBoolean("voice_for_image_enabled", false).commit();
		ShadowView.setUseRealDrawTraversals(true);
		menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		// Lets the start-up animations settle before any tap.
		idle(1000);
	}

	@After
	public void tearDown() {
		ShadowView.setUseRealDrawTraversals(false);
	}

	void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	void tap(int id) {
		menu.findViewById(id).performClick();
	}

	boolean starOn(int id) {
		// A star counts as on when its background was created from star_on_selector.
		return shadowOf(menu.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.star_on_selector;
	}

	int soundsPlayed() {
		// mSoundPool is static in SoundManager, so the pool is shared; playedSounds is the
		// shadow's private record of play calls, read by reflection.
		SoundPool pool = ReflectionHelpers.getStaticField(SoundManager.class, "mSoundPool");
		return ReflectionHelpers.<List<?>>getField(shadowOf(pool), "playedSounds").size();
	}

	@Test
	public void starsShowTheirPreferenceAndATapFlipsAndSavesIt() {
		// Every star starts on except btn3, whose preference setUp stored as false.
		for (int id : STARS)
			assertEquals(id != R.id.btn3, starOn(id));
		// Each tap flips one star and saves it: btn3 goes from off to on (voice_for_image_enabled
		// true), and btn2 from on to off (sound_on_appearing_enabled stored false).
		tap(R.id.btn3);
		tap(R.id.btn2);
		assertTrue(starOn(R.id.btn3));
		assertFalse(starOn(R.id.btn2));
		assertTrue(prefs.getBoolean("voice_for_image_enabled", false));
		assertFalse(prefs.getBoolean("sound_on_appearing_enabled", true));
		// The first star carries its preference key as its tag.
		assertEquals("shapesounds", menu.findViewById(R.id.btn1).getTag());
	}

	@Test
	public void shapesoundsOffSilencesTheMenu() {
		// Taps click while shapesounds is on, including the tap that turns it off (count 2); after
		// that, opening and closing About adds nothing.
		tap(R.id.btn4);
		assertEquals(1, soundsPlayed());
		tap(R.id.btn1);
		assertEquals(2, soundsPlayed());
		assertFalse(prefs.getBoolean("shapesounds", true));
		tap(R.id.btnAbout);
		tap(R.id.btnAboutBack);
		assertEquals(2, soundsPlayed());
	}

	@Test
	public void overlaysOpenOneAtATimeAndBackHidesAfterTheAnimation() {
		// Settings is ignored while About is open, so only one overlay shows at a time.
		tap(R.id.btnAbout);
		tap(R.id.btnSettings);
		assertEquals(View.VISIBLE, menu.rlAbout.getVisibility());
		assertEquals(View.INVISIBLE, menu.rlOptions.getVisibility());
		// Back starts a hide animation: the panel stays VISIBLE until the animation ends and only
		// then becomes GONE.
		tap(R.id.btnAboutBack);
		assertEquals(View.VISIBLE, menu.rlAbout.getVisibility());
		idle(1000);
		assertEquals(View.GONE, menu.rlAbout.getVisibility());
		tap(R.id.btnSettings);
		assertEquals(View.VISIBLE, menu.rlOptions.getVisibility());
		tap(R.id.btnSettingsBack);
		idle(1000);
		assertEquals(View.GONE, menu.rlOptions.getVisibility());
		tap(R.id.btnAbout);
		assertEquals(View.VISIBLE, menu.rlAbout.getVisibility());
	}

	@Test
	public void playStartsTheConnectTheDotsGameAfterThePinchOut() {
		// Play does nothing while the settings overlay is open.
		tap(R.id.btnSettings);
		tap(R.id.btnPlay);
		idle(1000);
		assertNull(shadowOf(menu).getNextStartedActivity());
		tap(R.id.btnSettingsBack);
		idle(1000);
		// Play starts nothing at once; the MainActivity intent appears only after the pinch-out
		// animation, and the menu then finishes.
		tap(R.id.btnPlay);
		assertNull(shadowOf(menu).getNextStartedActivity());
		idle(1000);
		Intent game = shadowOf(menu).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void moreAndWwwOpenTheirLinks() {
		tap(R.id.btnAbout);
		// The More and WWW buttons inside About each start a view of their link.
		tap(R.id.btnMore);
		assertEquals("http://market.android.com/search?q=pub:ExamplePublisher", shadowOf(menu).getNextStartedActivity().getDataString());
		tap(R.id.btnWWW);
		Intent www = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, www.getAction());
		assertEquals("http://www.publisher.example/?kidsabcsjigsawpuzzles", www.getDataString());
		tap(R.id.btnAboutBack);
		// Once Back has been tapped, WWW starts nothing.
		tap(R.id.btnWWW);
		assertNull(shadowOf(menu).getNextStartedActivity());
	}
}

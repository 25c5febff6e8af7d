/*
 * Checks the pattern menu's navigation. PatternScreenActivity's buttons start MainActivity and
 * SequenceActivity, and its home icon returns to HomeScreenActivity. SequenceActivity's home icon
 * returns to the pattern menu, and both home intents carry exactly FLAG_ACTIVITY_CLEAR_TOP. click
 * taps a view and returns the next started intent, which is null if nothing started.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PatternMenuTest {
	@Before
	public void setUp() {
		// Lets any raw resource be set as a player source without real audio.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
	}

	private static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void buttonsOpenGamesAndHomeGoesBack() {
		PatternScreenActivity menu = Robolectric.buildActivity(PatternScreenActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), click(menu, R.id.btnConnectDots).getComponent().getClassName());
		assertEquals(SequenceActivity.class.getName(), click(menu, R.id.btnSequence).getComponent().getClassName());
		Intent home = click(menu, R.id.homeBtn_pattern);
		assertEquals(HomeScreenActivity.class.getName(), home.getComponent().getClassName());
		// The whole flags value is compared, so CLEAR_TOP must be the only flag set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());

		SequenceActivity sequence = Robolectric.buildActivity(SequenceActivity.class).setup().get();
		Intent back = click(sequence, R.id.homeBtn);
		assertEquals(PatternScreenActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
	}
}

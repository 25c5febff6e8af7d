/*
 * Checks the writing menu's navigation by clicking buttons and reading the intent Robolectric
 * records for each click. Each of the three menu buttons must open its screen. That screen is then
 * built from the very intent that was recorded, and its home button must lead back to the menu
 * with CLEAR_TOP set. The menu's own home button must finally open the home screen.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class WriteMenuTest {

	@Before
	public void setUp() {
		// Every sound gets an empty MediaInfo so that screens creating MediaPlayers can be built
		// without errors.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
	}

	private Intent clickAndGetStarted(Activity activity, int id, Class<?> expected) {
		activity.findViewById(id).performClick();
		// Pops the one intent this click started. Reading it at once keeps later clicks from
		// finding a stale intent.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), started.getComponent().getClassName());
		return started;
	}

	@Test
	public void buttonsOpenTheThreeScreensAndHomeButtonsGoBack() {
		WriteScreenActivity menu = Robolectric.buildActivity(WriteScreenActivity.class).setup().get();
		// The arrays line up by position: button i opens screens[i], whose home button is
		// homes[i].
		int[] buttons = { R.id.btnLearnToWrite, R.id.btnFillColor, R.id.btnPracticeWriting };
		List<Class<? extends Activity>> screens = Arrays.asList(WriteLetterActivity.class, FillColorActivity.class,
				PracticeActivity.class);
		int[] homes = { R.id.write_letter_btn_home, R.id.fill_pa_btn_HomeButton, R.id.act_pa_btn_HomeButton };
		for (int i = 0; i < 3; i++) {
			Intent opened = clickAndGetStarted(menu, buttons[i], screens.get(i));
			Activity screen = Robolectric.buildActivity(screens.get(i), opened).setup().get();
			Intent back = clickAndGetStarted(screen, homes[i], WriteScreenActivity.class);
			// Masking tests only the CLEAR_TOP bit, so other flags on the intent don't matter.
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		clickAndGetStarted(menu, R.id.write_btn_home, HomeScreenActivity.class);
	}
}

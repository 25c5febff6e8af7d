/*
 * Builds HomeScreenActivity and checks that creating it records network state in the static
 * AppState.isNetworkAvailable. It also checks that each menu button and the home icon start the
 * expected activity. The rate dialog's two buttons must either open a market view or a share
 * chooser, and close the dialog. nextStarted drains the main looper before it reads the next
 * started intent, so starts that a click posts are also seen.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	private HomeScreenActivity home;

	@Before
	public void setUp() {
		// The flag is static and outlives any one activity, so it is reset first; the first test
		// then proves that creation set it true from Robolectric's default connected network.
		AppState.isNetworkAvailable = false;
		home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
	}

	@Test
	public void recordsConnectivityAndEachButtonOpensItsScreen() {
		assertTrue(AppState.isNetworkAvailable);
		// The two arrays are parallel: button i must start screen i.
		int[] buttons = { R.id.btnRead, R.id.btnWrite, R.id.btnPattern, R.id.btnFind, R.id.btnPuzzle, R.id.btnQuiz };
		Class<?>[] screens = { ReadScreenActivity.class, WriteScreenActivity.class, PatternScreenActivity.class,
				FindImageActivity.class, PuzzleActivity.class, QuizActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
		}
	}

	@Test
	public void noActiveNetworkIsRecordedAsUnavailable() {
		// With no active network on the shadow ConnectivityManager, a second activity built
		// afterwards must record the network as unavailable during its own creation.
		shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Robolectric.buildActivity(HomeScreenActivity.class).setup();
		assertFalse(AppState.isNetworkAvailable);
	}

	@Test
	public void homeIconGoesBackToTheSplash() {
		home.findViewById(R.id.homeBtn).performClick();
		Intent intent = nextStarted();
		assertEquals(SplashScreenActivity.class.getName(), intent.getComponent().getClassName());
		// Masking checks only that the CLEAR_TOP bit is set; other flags may also be present.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void rateDialogRatesOrSharesAndCloses() {
		home.showRateDialog();
		assertTrue(home.rateDialog.isShowing());
		((Button) home.rateDialog.findViewById(R.id.rate_dialog_left)).performClick();
		assertFalse(home.rateDialog.isShowing());
		// The left button opens the market page for this package, and the dialog closes first.
		assertEquals("market://details?id=com.miritor.kidsabcsjigsawpuzzles", nextStarted().getDataString());

		home.showRateDialog();
		// The right button, labelled Share, wraps an ACTION_SEND intent whose text names the
		// package in a chooser.
		Button share = (Button) home.rateDialog.findViewById(R.id.rate_dialog_right);
		assertEquals("Share", share.getText().toString());
		share.performClick();
		assertFalse(home.rateDialog.isShowing());
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.miritor.kidsabcsjigsawpuzzles"));
	}

	private Intent nextStarted() {
		// Without this idle, a start that a click had posted to the looper would not yet be
		// recorded.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((Activity) home).getNextStartedActivity();
	}
}

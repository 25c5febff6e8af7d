/*
 * Drives the splash screen through its buttons, its About dialog and its back-press dialogs. The
 * test reads the result from intents recorded by Robolectric and from the "count" preference.
 * nextStarted pops one recorded intent per call, so each assertView must follow the click that
 * started that intent. press idles the main looper, so the dialog's click handlers have finished
 * before the activity's state is checked. handle switches on intent checking so that a fallback
 * path can be forced.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	private SplashScreenActivity splash;

	@Before
	public void setUp() {
		splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
	}

	@Test
	public void launcherShowsSplashAndPlayOpensHome() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(splash.getPackageName());
		List<ResolveInfo> launchers = splash.getPackageManager().queryIntentActivities(main, 0);
		// The first activity that answers MAIN/LAUNCHER in the app's own package must be the
		// splash screen.
		assertEquals(SplashScreenActivity.class.getName(), launchers.get(0).activityInfo.name);

		splash.findViewById(R.id.play).performClick();
		assertEquals(HomeScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void aboutDialogClosesAndEveryLinkOpensItsUrl() {
		splash.findViewById(R.id.about).performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		assertNotNull(about.findViewById(R.id.splash_screen_dialog));

		// n4 lives inside the About dialog, while n1 to n3 are looked up on the splash layout
		// itself.
		about.findViewById(R.id.n4).performClick();
		assertView("market://search?q=pub:ExamplePublisher");
		about.findViewById(R.id.close).performClick();
		assertFalse(about.isShowing());

		splash.findViewById(R.id.n1).performClick();
		assertView("market://details?id=com.example.kidsabcsjigsawpuzzles");
		splash.findViewById(R.id.n2).performClick();
		assertView("market://search?q=pub:ExamplePublisher");
		splash.findViewById(R.id.n3).performClick();
		assertView("http://www.publisher.example/?com.example.kidsabcsjigsawpuzzles");
	}

	@Test
	public void backAsksForRatingThreeTimesThenOffersToQuit() {
		// Each of the first three back presses shows the rating prompt and raises the stored count
		// by one, from 1 to 3. The prompt is dismissed each time before the next press.
		for (int press = 1; press <= 3; press++) {
			splash.onBackPressed();
			assertEquals("Please Rate Us...", shadowOf(latestAlert()).getTitle().toString());
			assertEquals(press, AppDataPrefs.getAppInt(splash, "count"));
			latestAlert().dismiss();
		}
		// On the fourth press the count stays at 3 and the Quit prompt appears instead.
		splash.onBackPressed();
		assertEquals("Quit...", shadowOf(latestAlert()).getTitle().toString());
		assertEquals(3, AppDataPrefs.getAppInt(splash, "count"));

		// Negative on Quit leaves the activity running, while positive on the next Quit prompt
		// finishes it.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(splash.isFinishing());
		splash.onBackPressed();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void laterFinishes() {
		splash.onBackPressed();
		// Negative on the first rating prompt finishes the screen without starting any activity.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(splash.isFinishing());
		assertNull(nextStarted());
	}

	@Test
	public void rateUsOpensTheStoreAppWhenOneHandlesMarket() {
		handle("market://details?id=" + splash.getPackageName());
		splash.onBackPressed();
		press(AlertDialog.BUTTON_POSITIVE);
		assertView("market://details?id=" + splash.getPackageName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void rateUsFallsBackToTheWebPage() {
		// Only the web URL resolves here, so the market intent has nothing to handle it. The test
		// still expects the web page to be the next intent started, and the screen to finish.
		handle("http://play.google.com/store/apps/details?id=" + splash.getPackageName());
		splash.onBackPressed();
		press(AlertDialog.BUTTON_POSITIVE);
		assertView("http://play.google.com/store/apps/details?id=" + splash.getPackageName());
		assertTrue(splash.isFinishing());
	}

	/** Makes startActivity throw for intents nothing handles, and lets only this URL's handler exist. */
	private void handle(String url) {
		// With checking on, startActivity throws for an intent that no registered activity
		// resolves.
		shadowOf(splash.getApplication()).checkActivities(true);
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new android.content.pm.ActivityInfo();
		// The package and class names only need to exist for the resolver match and are never
		// launched.
		info.activityInfo.packageName = "store";
		info.activityInfo.name = "store.View";
		shadowOf(splash.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
	}

	private AlertDialog latestAlert() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private void press(int button) {
		// Works on the latest alert, so the dialog for the current step must be the most recent
		// one shown.
		latestAlert().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent nextStarted() {
		return shadowOf(splash).getNextStartedActivity();
	}

	private void assertView(String url) {
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}
}

/*
 * Builds each screen with Robolectric and prints its view tree as indented lines, then taps Play
 * and does the same for the screen that opens. The launcher activity is found by querying
 * MAIN/LAUNCHER in the app's package, not by naming a class. The screen after Play comes from the
 * intent the tap records, so both classes are loaded by name at run time.
 */
package com.miritor.kidsabcsjigsawpuzzles.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, as a user would: the launcher activity, then Play, on
 * to the home screen, printing what each screen shows. Run by the README's start command; left out
 * of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
		// get(0) throws if no activity in the package answers the launcher intent.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
		// The launcher screen is built without an intent, while the second screen gets the
		// recorded intent.
		Activity splash = show(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), null);

		System.out.println("> tap Play");
		splash.findViewById(com.miritor.kidsabcsjigsawpuzzles.R.id.play).performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		show(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	private Activity show(Class<? extends Activity> type, Intent intent) {
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("== " + type.getSimpleName());
		// The dump starts at the system content view, so only the screen's own layout is printed.
		print(activity.findViewById(android.R.id.content), "  ");
		return activity;
	}

	private void print(View view, String indent) {
		// Ids are printed by their resource entry name, and views without an id print none. A line
		// reads, for example, "Button #play [tap]".
		String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
		CharSequence label = view.getContentDescription();
		System.out.println(indent + view.getClass().getSimpleName() + id + (label != null ? " \"" + label + "\"" : "")
				+ (view.isClickable() ? " [tap]" : ""));
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Walks depth first, adding two spaces of indent for each level.
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}

/*
 * Robolectric tests that drive MainActivity through whole connect-the-dots tasks. Each test
 * rebuilds the activity after resetting the SoundManager singleton, and waits for
 * ConnectDotsLoaderThread before resuming. The main looper's clock is advanced by hand to reach
 * the splash, blink, picture and voice delays. Reflection reads private state such as the dot
 * list, highlightedIndex and the SoundPool, whose shadow records which raw resources were played.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.miritor.kidsabcsjigsawpuzzles.connectdots.DrawView;
import com.miritor.kidsabcsjigsawpuzzles.connectdots.SoundManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class ConnectDotsTest {
	private MainActivity activity;
	private DrawView drawView;

	@Before
	public void setUp() throws Exception {
		// SoundManager keeps a static instance, so each test clears it to build its own sound
		// pool; skipBlink is static as well and is reset for the same reason.
		Field instance = SoundManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		DrawView.skipBlink = false;
	}

	private static Object field(Object o, String name) throws Exception {
		// getDeclaredField looks only at the object's exact class, not at its superclasses.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private static void idle(long ms) {
		// Robolectric's main looper is paused, so posted runnables run only when this moves the
		// clock forward.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private void start() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// onCreate starts the loader, so joining it here makes loading finish before the rest
			// of the lifecycle runs.
			if (t instanceof ConnectDotsLoaderThread) t.join();
		}
		activity = controller.start().postCreate(null).resume().visible().get();
		drawView = activity.findViewById(R.id.dots_drawview);
	}

	private ShadowSoundPool sounds() throws Exception {
		return shadowOf((SoundPool) field(activity.soundManager, "soundPool"));
	}

	private boolean correctPlayed() throws Exception {
		boolean played = false;
		for (int i = 1; i <= 28; i++)
			played |= sounds().wasResourcePlayed(activity.getResources().getIdentifier(String.format("correct%02d", i), "raw", activity.getPackageName()));
		return played;
	}

	private int visible(int id) {
		return activity.findViewById(id).getVisibility();
	}

	private void touch(int action, Point p) {
		// Down time, event time and meta state are all 0, and the coordinates are view pixels.
		MotionEvent e = MotionEvent.obtain(0, 0, action, p.x, p.y, 0);
		drawView.dispatchTouchEvent(e);
		e.recycle();
	}

	@SuppressWarnings("unchecked")
	private List<Point> dots() throws Exception {
		return (List<Point>) field(drawView, "dots");
	}

	private void tap(Point p) {
		touch(MotionEvent.ACTION_DOWN, p);
		touch(MotionEvent.ACTION_UP, p);
	}

	private void completeTask() throws Exception {
		// Dots are tapped in list order, which the first test shows is the order that counts.
		for (Point p : dots()) tap(p);
	}

	private int shownResId(int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private int backgroundResId() {
		return shadowOf(activity.findViewById(R.id.dots_background).getBackground()).getCreatedFromResId();
	}

	@Test
	public void playsTasksFromSplashToPicture() throws Exception {
		// Taken before start so the splash delay is measured from creation: at 1499 ms the splash
		// is still up and at 1500 ms it is gone.
		long created = SystemClock.uptimeMillis();
		start();
		assertNotNull(activity.soundManager);
		idle(created + 1499 - SystemClock.uptimeMillis());
		assertEquals(View.VISIBLE, visible(R.id.dots_splash));
		assertEquals(View.INVISIBLE, visible(R.id.dots_btn_next));
		idle(1);
		assertEquals(View.GONE, visible(R.id.dots_splash));
		DisplayMetrics m = activity.getResources().getDisplayMetrics();
		// The same formula as adjustDrawViewSize, so the sizes and dot positions follow whatever
		// screen the test runs on.
		float scale = Math.min(m.widthPixels / 800f, m.heightPixels / 480f);
		assertEquals((int) (800 * scale), drawView.getLayoutParams().width);
		assertEquals((int) (480 * scale), drawView.getLayoutParams().height);
		assertEquals(R.drawable.forest, backgroundResId());
		assertEquals(14, dots().size());
		// Design point (400, 130), multiplied by the scale.
		assertTrue(dots().contains(new Point((int) (400 * scale), (int) (130 * scale))));
		for (int id : new int[] {R.id.dots_btn_next, R.id.dots_btn_prev, R.id.dots_btn_voice, R.id.dots_btn_close})
			assertEquals(View.VISIBLE, visible(id));

		List<Point> dots = dots();
		// Tapping the third dot first plays no sound, because the first dot has not been reached
		// yet.
		tap(dots.get(2));
		assertFalse(sounds().wasResourcePlayed(R.raw.dot_a));
		tap(dots.get(0));
		tap(dots.get(1));
		assertTrue(sounds().wasResourcePlayed(R.raw.dot_a));
		assertTrue(sounds().wasResourcePlayed(R.raw.dot_b));
		assertNull(field(drawView, "highlightedIndex"));
		idle(3000);
		// After 3000 idle ms the next dot due, index 2, is highlighted.
		assertEquals(2, field(drawView, "highlightedIndex"));

		for (int i = 2; i < dots.size(); i++) tap(dots.get(i));
		// dot_n is the caption sound of the 14th dot.
		assertTrue(sounds().wasResourcePlayed(R.raw.dot_n));
		assertEquals(View.INVISIBLE, visible(R.id.dots_btn_next));
		// The picture, the buttons and a correct sound all come after the 1000 ms appearance
		// delay, and the title follows 1500 ms later.
		idle(1000);
		assertEquals(View.VISIBLE, visible(R.id.dots_picture));
		assertEquals(R.drawable.prac_apple, shownResId(R.id.dots_picture));
		assertEquals(View.VISIBLE, visible(R.id.dots_btn_next));
		assertTrue(correctPlayed());
		assertFalse(sounds().wasResourcePlayed(R.raw.prac_apple));
		idle(1500);
		assertTrue(sounds().wasResourcePlayed(R.raw.prac_apple));

		activity.findViewById(R.id.dots_btn_next).performClick();
		assertEquals(1, activity.taskIndex);
		assertEquals(R.drawable.snow, backgroundResId());
		assertEquals(7, dots().size());
		assertEquals(View.INVISIBLE, visible(R.id.dots_picture));
		activity.findViewById(R.id.dots_btn_prev).performClick();
		activity.findViewById(R.id.dots_btn_prev).performClick();
		// Stepping back twice from index 1 gives 1, 0, 4, which shows there are five tasks; next
		// from 4 wraps to 0.
		assertEquals(4, activity.taskIndex);
		assertEquals(R.drawable.desert, backgroundResId());
		activity.findViewById(R.id.dots_btn_next).performClick();
		assertEquals(0, activity.taskIndex);

		sounds().clearPlayed();
		activity.findViewById(R.id.dots_btn_voice).performClick();
		assertTrue(sounds().wasResourcePlayed(R.raw.prac_apple));
		activity.findViewById(R.id.dots_btn_close).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void starPreferencesOffKeepPictureSilent() throws Exception {
		// The preferences are written before start so the new activity reads them.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("sound_on_appearing_enabled", false).putBoolean("voice_for_image_enabled", false).commit();
		start();
		idle(1500);
		completeTask();
		idle(1000 + 1500);
		assertEquals(R.drawable.prac_apple, shownResId(R.id.dots_picture));
		assertTrue(sounds().wasResourcePlayed(R.raw.dot_n));
		assertFalse(correctPlayed());
		assertFalse(sounds().wasResourcePlayed(R.raw.prac_apple));
	}

	@Test
	public void titleIsSkippedAfterMovingOn() throws Exception {
		start();
		idle(1500);
		completeTask();
		idle(1000);
		// Moving on after the picture appears but before the title's 1500 ms delay means the title
		// is never played.
		activity.findViewById(R.id.dots_btn_next).performClick();
		idle(1500);
		assertFalse(sounds().wasResourcePlayed(R.raw.prac_apple));
		assertEquals(View.VISIBLE, drawView.getVisibility());
	}
}

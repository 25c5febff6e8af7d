/*
 * Feeds hand-timed accelerometer readings to ShakeEventListener and counts how often its shake
 * callback fires. at() moves Robolectric's clock to a fixed offset from the start before each
 * reading, so the test controls the timing exactly. moves() flips the x sign on every call so that
 * each reading reverses direction.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import static org.junit.Assert.*;

import android.hardware.Sensor;
import android.os.SystemClock;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.miritor.kidsabcsjigsawpuzzles")
public class ShakeEventListenerTest {
	ShakeEventListener listener = new ShakeEventListener();
	Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	int shakes;
	long start;
	/**
	 * The start value for moves(), and its sign flips after every use, so 12, -12, 12 and so on.
	 * The value carries over between calls.
	 */
	float x = 12;

	@Before
	public void setUp() {
		listener.setOnShakeListener(() -> shakes++);
		start = SystemClock.uptimeMillis();
	}

	void at(long ms, float... xyz) {
		// Advances by the gap between the target time and the current uptime. For example, at(300)
		// right after at(200) moves the clock 100 ms.
		ShadowSystemClock.advanceBy(Duration.ofMillis(start + ms - SystemClock.uptimeMillis()));
		listener.onSensorChanged(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(xyz).build());
	}

	void moves(long... times) {
		for (long t : times) {
			at(t, x, 0, 0);
			x = -x;
		}
	}

	@Test
	public void threeQuickMovesShakeOnceAndAPauseAllowsTheNext() {
		// Three reversals within 200 ms make one shake, and the next five moves straight after it
		// add none. After the pause to 1500 ms, a second shake comes within four moves.
		moves(0, 100, 200);
		assertEquals(1, shakes);
		moves(300, 400, 500, 600, 700);
		assertEquals(1, shakes);
		moves(1500, 1600, 1700, 1800);
		assertEquals(2, shakes);
		moves(2500, 2600, 2700);
		assertEquals(3, shakes);
	}

	@Test
	public void weakOrCancellingMovesAndA200msGapDoNotCount() {
		// By the test's name, this run holds a weak reading, cancelling multi-axis readings and a
		// 200 ms gap. None of them may complete a shake until the plain reversal at 500 ms.
		at(0, 12, 0, 0);
		at(50, 2, 0, 0);
		at(100, 24, -12, 0);
		at(150, 0, 24, -12);
		at(200, -12, 0, 0);
		at(300, 12, 0, 0);
		at(400, -12, 0, 0);
		assertEquals(0, shakes);
		at(500, 12, 0, 0);
		assertEquals(1, shakes);
	}
}

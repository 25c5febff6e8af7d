/*
 * Detects a shake from sensor readings by comparing the sum of the three axis values with the sum
 * from the last counted reading. Each jump greater than MIN_FORCE counts as a direction change.
 * Three changes, each within 200 ms of the one before and all within 400 ms of the first, call
 * onShake once. The shaken flag suppresses repeats until a pause of at least 200 ms.
 * setOnShakeListener must be called before shakes arrive, because onShake is called on the stored
 * listener.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class ShakeEventListener implements SensorEventListener {

	private static final int MIN_DIRECTION_CHANGE = 3;
	private static final int MAX_PAUSE_BETWEEN_DIRECTION_CHANGE = 200;
	private static final int MAX_TOTAL_DURATION_OF_SHAKE = 400;
	private static final int MIN_FORCE = 10;

	private long mFirstDirectionChangeTime = 0;
	private int mDirectionChangeCount = 0;
	private long mLastDirectionChangeTime;
	private OnShakeListener mShakeListener;

	private float lastX = 0;
	private float lastY = 0;
	private float lastZ = 0;

	boolean shaken = false;

	public interface OnShakeListener {
		public void onShake();
	}

	public void setOnShakeListener(OnShakeListener listener) {
		mShakeListener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent se) {

		float x = se.values[0];
		float y = se.values[1];
		float z = se.values[2];

		// Compares against the last counted reading, or 0 after a reset, e.g. x=5, y=4, z=3 after
		// a reset gives 12 and counts, since 12 > 10.
		float totalMovement = Math.abs(x + y + z - lastX - lastY - lastZ);

		if (totalMovement > MIN_FORCE) {

			long now = System.currentTimeMillis();

			// A zero start time means no shake is in progress, so this movement opens a window.
			// Because mLastDirectionChangeTime is also set to now, the gap below is 0 and the
			// movement always counts.
			if (mFirstDirectionChangeTime == 0) {
				// A pause since the last counted movement ends the previous shake.
				if (now - mLastDirectionChangeTime >= MAX_PAUSE_BETWEEN_DIRECTION_CHANGE)
					shaken = false;
				mFirstDirectionChangeTime = now;
				mLastDirectionChangeTime = now;
			}

			long lastChangeWasAgo = now - mLastDirectionChangeTime;

			if (lastChangeWasAgo < MAX_PAUSE_BETWEEN_DIRECTION_CHANGE) {   
				
				mLastDirectionChangeTime = now;
				mDirectionChangeCount++;

				lastX = x;
				lastY = y;
				lastZ = z;

				// For example, changes at 0, 150 and 300 ms have gaps under 200 and a total of
				// 300, which is under 400, so the shake fires. After a reset the same burst cannot
				// fire again until shaken is cleared.
				if (mDirectionChangeCount >= MIN_DIRECTION_CHANGE) {

					long totalDuration = now - mFirstDirectionChangeTime;
					if (totalDuration < MAX_TOTAL_DURATION_OF_SHAKE) {
						if (!shaken) {
							mShakeListener.onShake();
						}
						shaken = true;
						resetShakeParameters();
					}
				}

			} else {
				// A gap of 200 ms or more drops the window without counting this movement. The
				// baseline also returns to 0, so the next reading is measured from 0.
				resetShakeParameters();
				shaken = false;
			}
		}
	}

	private void resetShakeParameters() {
		mFirstDirectionChangeTime = 0;
		mDirectionChangeCount = 0;
		lastX = 0;
		lastY = 0;
		lastZ = 0;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}

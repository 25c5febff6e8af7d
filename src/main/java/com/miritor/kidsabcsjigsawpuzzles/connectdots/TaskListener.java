/*
 * Callbacks that DrawView fires on each touch-down and when the last dot is reached.
 */
package com.miritor.kidsabcsjigsawpuzzles.connectdots;

public interface TaskListener {
        public void onTaskCompleted();
        public void onTouchDown();
}

/*
 * Receives the pen width the dialog settled on when OK is pressed.
 */
package com.miritor.kidsabcsjigsawpuzzles;

public interface PenSizeCallback {
	void onPenSizeChanged(float pen_size);
}

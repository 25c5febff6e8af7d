/*
 * Callback that receives a picked color as a packed ARGB int.
 */
package com.miritor.kidsabcsjigsawpuzzles;

public interface OnColorSelectedListener {
	public void onColorSelected(int color);
}

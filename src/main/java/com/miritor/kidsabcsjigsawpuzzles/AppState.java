/*
 * One static flag readable from every screen; it starts false whenever the process starts.
 */
package com.miritor.kidsabcsjigsawpuzzles;

/**
 * State shared across screens; HomeScreenActivity records connectivity here.
 */
public class AppState {
	public static boolean isNetworkAvailable;
}

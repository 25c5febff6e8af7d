/*
 * Global mutable settings; storeId helps pick the rating link in AppActions.rateApp.
 */
package com.miritor.kidsabcsjigsawpuzzles.config;

public class AppConfig {
	public static int storeId = 1;
	public static String configKey = "alphabet_config";
	public static int puzzleCount = 12;
	public static int dotsPerPuzzle = 10;
}

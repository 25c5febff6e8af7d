/*
 * Holds one puzzle: an id, a background drawable name, a title resource id and the dot coordinates
 * that DrawView.setPuzzle takes.
 */
package com.miritor.kidsabcsjigsawpuzzles.connectdots;

import android.content.Context;

public class PuzzleTask {
	private int id;
	private String backgroundName;
	private int titleResId;
	private int[][] dots;

	public PuzzleTask(int id, String backgroundName, int titleResId, int[][] dots) {
		this.id = id;
		this.backgroundName = backgroundName;
		this.titleResId = titleResId;
		this.dots = dots;
	}

	public int getTitleResId() {
		return titleResId;
	}

        /**
         * getIdentifier returns 0 for an unknown name, so a missing background falls back to
         * game_bg.
         */
        public int getBackgroundResId(Context context) {
                int defaultResId = context.getResources().getIdentifier("com.miritor.kidsabcsjigsawpuzzles:drawable/game_bg", null, null);
                int result = context.getResources().getIdentifier("com.miritor.kidsabcsjigsawpuzzles:drawable/" + backgroundName, null, null);
                return result != 0 ? context.getResources().getIdentifier("com.miritor.kidsabcsjigsawpuzzles:drawable/" + backgroundName, null, null) : defaultResId;
        }

	/**
	 * Returns the stored array itself, so a caller's changes show in this task.
	 */
	public int[][] getDots() {
		return dots;
	}
	
	public int getId(){
		return id;
	}
}

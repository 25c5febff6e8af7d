package com.miritor.kidsabcsjigsawpuzzles;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

// SKELETON: compile-level only, to be implemented (issue 4)
public class DrawView_Write extends View {
	static int dotIndex, letterIndex;
	static MediaPlayer introPlayer, wrongPlayer;

	public DrawView_Write(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void release() {
	}

	void playSound() {
	}
}

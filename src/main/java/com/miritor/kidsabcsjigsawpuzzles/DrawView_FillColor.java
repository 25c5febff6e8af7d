package com.miritor.kidsabcsjigsawpuzzles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// SKELETON: compile-level only, to be implemented (issue 4)
public class DrawView_FillColor extends View {
	static int fillStep, pictureIndex, letterIndex;

	public DrawView_FillColor(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void release() {
	}
}

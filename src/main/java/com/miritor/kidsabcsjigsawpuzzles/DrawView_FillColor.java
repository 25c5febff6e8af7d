/*
 * Draws one letter as a stroked outline and, once it has been tapped, fills it with a colour from
 * a fixed cycle. onSizeChanged fits an 800 by 480 design box into the view. onDraw and
 * onTouchEvent first check FillColorActivity's flags, so a letter change made elsewhere is picked
 * up on the next frame or touch. A redraw is queued every 100 ms to catch such changes.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Fill-color view. It shows the letter at pictureIndex as an outline; each tap on the letter fills
 * it with the colour at fillStep and steps fillStep to the next colour.
 */
public class DrawView_FillColor extends View {
	/**
	 * fillStep walks these seven in order and wraps from the last back to the first.
	 */
	static final int[] fillColors = { Color.RED, Color.parseColor("#FF9000"), Color.YELLOW, Color.GREEN,
			Color.CYAN, Color.BLUE, Color.MAGENTA };

	private static final float DESIGN_WIDTH = 800;
	private static final float DESIGN_HEIGHT = 480;
	private static final int REDRAW_DELAY = 100;

	/**
	 * FillColorActivity resets fillStep and pictureIndex on each start; the Next and Previous
	 * listeners set letterIndex, which becomes pictureIndex once the view sees their flag.
	 */
	static int fillStep, pictureIndex, letterIndex;

	/**
	 * Cleared whenever a new letter is taken up, so each letter starts unfilled.
	 */
	private boolean filled = false;
	private int fillColor;

	private float scale = 1.0f;
	private float letterX, letterY;
	private Rect letterBounds = new Rect();
	private Paint outlinePaint, fillPaint;

	public DrawView_FillColor(Context context, AttributeSet attrs) {
		super(context, attrs);

		Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/LondrinaSolidRegular.otf");
		outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		outlinePaint.setTypeface(typeface);
		outlinePaint.setTextAlign(Paint.Align.CENTER);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setColor(Color.BLACK);

		fillPaint = new Paint(outlinePaint);
		fillPaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * The letter stands in an 800 by 480 design space, scaled alike on both axes and centred.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// One scale keeps the letter's shape. For example, 1280 by 720 gives min(1.6, 1.5) = 1.5,
		// and 1600 by 960 gives 2.
		scale = Math.min(w / DESIGN_WIDTH, h / DESIGN_HEIGHT);
		letterX = w / 2f;
		// This is the baseline: the bottom of the centred design box less 40 design units. For h
		// 720 and scale 1.5, (720 + 720) / 2 − 60 = 660.
		letterY = (h + DESIGN_HEIGHT * scale) / 2 - 40 * scale;
		outlinePaint.setTextSize(440 * scale);
		outlinePaint.setStrokeWidth(6 * scale);
		fillPaint.setTextSize(440 * scale);
	}

	private String letter() {
		// 0 gives 'A' and 25 gives 'Z'; the index is not range-checked here.
		return String.valueOf((char) ('A' + pictureIndex));
	}

	/**
	 * The Next and Previous listeners only set letterIndex and raise colorModeEnabled or
	 * colorFillEnabled; the view notices the flag here and shows the new letter unfilled.
	 */
	private void showNewLetterIfChanged() {
		// Both flags are cleared together, so a change is taken up once, by whichever of drawing
		// or touch comes first.
		if (FillColorActivity.colorModeEnabled || FillColorActivity.colorFillEnabled) {
			FillColorActivity.colorModeEnabled = false;
			FillColorActivity.colorFillEnabled = false;
			pictureIndex = letterIndex;
			filled = false;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		showNewLetterIfChanged();
		if (filled) {
			fillPaint.setColor(fillColor);
			canvas.drawText(letter(), letterX, letterY, fillPaint);
		}
		canvas.drawText(letter(), letterX, letterY, outlinePaint);

		// Nothing else redraws this view when Next or Previous is pressed, so it looks again soon.
		postInvalidateDelayed(REDRAW_DELAY);
	}

	/**
	 * A tap counts when it lands within the letter's bounds, measured for the letter now shown.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		showNewLetterIfChanged();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			String letter = letter();
			fillPaint.getTextBounds(letter, 0, letter.length(), letterBounds);
			// getTextBounds measures from a baseline origin at 0,0, with top negative; the offset
			// centres the box on letterX and moves it down to the baseline at letterY.
			letterBounds.offset((int) letterX - letterBounds.centerX(), (int) letterY);
			if (letterBounds.contains((int) event.getX(), (int) event.getY())) {
				fillColor = fillColors[fillStep];
				// The modulo wraps 6 back to 0, so the eighth tap uses the first colour again.
				fillStep = (fillStep + 1) % fillColors.length;
				filled = true;
				invalidate();
			}
		}
		// true for every event keeps the gesture coming to this view after ACTION_DOWN.
		return true;
	}

	/**
	 * onDraw, onSizeChanged and onTouchEvent all use these fields, so this may only be called once
	 * the view will neither draw nor take touches.
	 */
	void release() {
		outlinePaint = null;
		fillPaint = null;
		letterBounds = null;
	}
}

/*
 * Teaches writing by joining dots. onSizeChanged maps the 800 by 480 design space into the part of
 * the view below the ad. onDraw paints the guide path, the segments joined so far, all dots, the
 * next dot enlarged and the letter. onTouchEvent advances dotIndex when the next dot is reached.
 * Both first check WriteLetterActivity's flags to start over after Next or Previous. The static
 * indices and players are shared with WriteLetterActivity and its listeners, which set them;
 * release frees the players.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Learn-to-write view. The letter at letterIndex is shown as a faint path through its dots, and the
 * dot at dotIndex is the next one to touch. Touching it joins it to the dots before with a line,
 * touching a later dot plays wrongPlayer, and the last dot completes the letter and says it.
 */
public class DrawView_Write extends View {
	/**
	 * Dots of A to Z in the order they are joined, as x, y pairs in the 800 by 480 design space.
	 * A position comes twice where the path goes back over a stroke.
	 */
	static final int[][] letterDots = {
		{ 250, 420, 300, 300, 350, 180, 400, 60, 450, 180, 500, 300, 550, 420, 500, 300, 400, 300, 300, 300 }, // A
		{ 250, 420, 250, 330, 250, 240, 250, 150, 250, 60, 375, 60, 465, 102, 465, 198, 375, 240, 250, 240, 375, 240, 490, 282, 490, 378, 375, 420, 250, 420 }, // B
		{ 525, 120, 450, 60, 350, 60, 275, 120, 250, 240, 275, 360, 350, 420, 450, 420, 525, 360 }, // C
		{ 250, 60, 250, 180, 250, 300, 250, 420, 375, 420, 475, 360, 510, 240, 475, 120, 375, 60, 250, 60 }, // D
		{ 500, 60, 375, 60, 250, 60, 250, 150, 250, 240, 375, 240, 475, 240, 375, 240, 250, 240, 250, 330, 250, 420, 375, 420, 500, 420 }, // E
		{ 500, 60, 375, 60, 250, 60, 250, 150, 250, 240, 375, 240, 475, 240, 375, 240, 250, 240, 250, 330, 250, 420 }, // F
		{ 525, 120, 450, 60, 350, 60, 275, 120, 250, 240, 275, 360, 350, 420, 450, 420, 525, 360, 525, 270, 425, 270 }, // G
		{ 250, 60, 250, 150, 250, 240, 250, 330, 250, 420, 250, 240, 350, 240, 450, 240, 550, 240, 550, 150, 550, 60, 550, 240, 550, 330, 550, 420 }, // H
		{ 400, 60, 400, 150, 400, 240, 400, 330, 400, 420 }, // I
		{ 500, 60, 500, 180, 500, 300, 465, 396, 400, 420, 335, 396, 300, 330 }, // J
		{ 250, 60, 250, 150, 250, 240, 250, 330, 250, 420, 250, 240, 375, 150, 500, 60, 375, 150, 438, 285, 500, 420 }, // K
		{ 250, 60, 250, 180, 250, 300, 250, 420, 375, 420, 500, 420 }, // L
		{ 250, 420, 250, 240, 250, 60, 325, 150, 400, 240, 475, 150, 550, 60, 550, 240, 550, 420 }, // M
		{ 250, 420, 250, 240, 250, 60, 350, 180, 450, 300, 550, 420, 550, 240, 550, 60 }, // N
		{ 400, 60, 300, 96, 250, 180, 250, 300, 300, 384, 400, 420, 500, 384, 550, 300, 550, 180, 500, 96, 400, 60 }, // O
		{ 250, 420, 250, 330, 250, 240, 250, 150, 250, 60, 375, 60, 475, 108, 475, 192, 375, 240, 250, 240 }, // P
		{ 440, 312, 500, 384, 400, 420, 300, 384, 250, 300, 250, 180, 300, 96, 400, 60, 500, 96, 550, 180, 550, 300, 500, 384, 550, 432 }, // Q
		{ 250, 420, 250, 330, 250, 240, 250, 150, 250, 60, 375, 60, 475, 108, 475, 192, 375, 240, 250, 240, 375, 240, 438, 330, 500, 420 }, // R
		{ 515, 120, 450, 60, 350, 60, 285, 120, 285, 192, 350, 228, 450, 252, 515, 288, 515, 360, 450, 420, 350, 420, 285, 360 }, // S
		{ 250, 60, 325, 60, 400, 60, 475, 60, 550, 60, 400, 60, 400, 180, 400, 300, 400, 420 }, // T
		{ 250, 60, 250, 180, 250, 300, 300, 390, 400, 420, 500, 390, 550, 300, 550, 180, 550, 60 }, // U
		{ 250, 60, 300, 180, 350, 300, 400, 420, 450, 300, 500, 180, 550, 60 }, // V
		{ 250, 60, 288, 240, 325, 420, 362, 300, 400, 180, 438, 300, 475, 420, 512, 240, 550, 60 }, // W
		{ 250, 60, 400, 240, 550, 420, 400, 240, 550, 60, 400, 240, 250, 420 }, // X
		{ 250, 60, 325, 150, 400, 240, 475, 150, 550, 60, 475, 150, 400, 240, 400, 330, 400, 420 }, // Y
		{ 250, 60, 350, 60, 450, 60, 550, 60, 450, 180, 350, 300, 250, 420, 350, 420, 450, 420, 550, 420 }, // Z
	};

	private static final float DESIGN_WIDTH = 800;
	private static final float DESIGN_HEIGHT = 480;
	/**
	 * Radii and reach are in design units and grow with scale: at scale 1.5 a touch counts within
	 * 40 × 1.5 = 60 px of a dot.
	 */
	private static final int DOT_SIZE = 14;
	private static final int NEXT_DOT_SIZE = 22;
	private static final int DOT_TOUCH_AREA = 40;
	private static final int REDRAW_DELAY = 100;

	/**
	 * Static like the activity's flags: WriteLetterActivity resets both on each start, and the
	 * Next and Previous listeners set letterIndex.
	 */
	static int dotIndex, letterIndex;
	/**
	 * Static, so release on any instance frees them for all; null means not loaded or already
	 * freed.
	 */
	static MediaPlayer introPlayer, wrongPlayer;
	MediaPlayer letterPlayer;
	/**
	 * Turns a letter index into the raw sound resource that playSound plays.
	 */
	RawLetterMap letterSounds = new RawLetterMap();

	private float scale = 1.0f;
	private float offsetX, offsetY;
	private Paint guidePaint, linePaint, dotPaint, nextDotPaint, letterPaint;

	public DrawView_Write(Context context, AttributeSet attrs) {
		super(context, attrs);

		guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		guidePaint.setColor(Color.LTGRAY);
		guidePaint.setStyle(Paint.Style.STROKE);
		// Round caps and joins let consecutive segments meet smoothly at each dot.
		guidePaint.setStrokeCap(Paint.Cap.ROUND);
		guidePaint.setStrokeJoin(Paint.Join.ROUND);

		// Copied from guidePaint, so the joined line has the same round ends and only the colour
		// and width differ.
		linePaint = new Paint(guidePaint);
		linePaint.setColor(Color.parseColor("#CC0000"));

		dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dotPaint.setColor(Color.parseColor("#00008B"));

		nextDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		nextDotPaint.setColor(Color.parseColor("#FF9000"));

		letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		letterPaint.setColor(Color.parseColor("#00008B"));
		letterPaint.setTextAlign(Paint.Align.CENTER);
		letterPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/LondrinaSolidRegular.otf"));

		// Posted, so the players are made once the view is attached; the intro then plays at once.
		post(new WriteSoundLoader(this));
	}

	/**
	 * One scale for both axes keeps the letters' shape. The design space is centred in the view,
	 * below the ad's height.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The ad's height is taken off the top. For example, w 1280, h 800 and an ad of 80 give
		// height 720 and scale min(1.6, 1.5) = 1.5. That puts offsetX at (1280 − 1200) / 2 = 40
		// and offsetY at 80 + 0 = 80.
		int height = h - WriteLetterActivity.adHeight;
		scale = Math.min(w / DESIGN_WIDTH, height / DESIGN_HEIGHT);
		offsetX = (w - DESIGN_WIDTH * scale) / 2;
		offsetY = WriteLetterActivity.adHeight + (height - DESIGN_HEIGHT * scale) / 2;
		guidePaint.setStrokeWidth(24 * scale);
		linePaint.setStrokeWidth(10 * scale);
		letterPaint.setTextSize(120 * scale);
	}

	float dotX(int dot) {
		// Dot n is the pair at 2n and 2n + 1, so n must be below length / 2.
		return offsetX + letterDots[letterIndex][dot * 2] * scale;
	}

	float dotY(int dot) {
		return offsetY + letterDots[letterIndex][dot * 2 + 1] * scale;
	}

	/**
	 * The first dot within reach of the point, or -1. A position that comes twice answers with its
	 * earlier dot.
	 */
	private int dotAt(float x, float y) {
		// Searching from dot 0 makes the earliest of any dots in reach win.
		for (int i = 0; i < letterDots[letterIndex].length / 2; i++) {
			if (isNear(i, x, y))
				return i;
		}
		return -1;
	}

	private boolean isNear(int dot, float x, float y) {
		// Straight-line distance from the touch to the dot's centre, against the scaled reach.
		return Math.hypot(x - dotX(dot), y - dotY(dot)) <= DOT_TOUCH_AREA * scale;
	}

	/**
	 * The Next and Previous listeners only set letterIndex and raise ready or paused; the view
	 * notices the flag here and starts over on the new letter.
	 */
	private void startOverIfChanged() {
		if (WriteLetterActivity.ready || WriteLetterActivity.paused) {
			WriteLetterActivity.ready = false;
			WriteLetterActivity.paused = false;
			// Only the progress is reset; letterIndex has already been set by the listener that
			// raised the flag.
			dotIndex = 0;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		startOverIfChanged();
		int count = letterDots[letterIndex].length / 2;

		// The full guide goes first, so the joined segments and dots are painted over it.
		for (int i = 1; i < count; i++) {
			canvas.drawLine(dotX(i - 1), dotY(i - 1), dotX(i), dotY(i), guidePaint);
		}
		// dotIndex dots reached gives dotIndex − 1 segments: at dotIndex 3, the segments 0–1 and
		// 1–2 are drawn.
		for (int i = 1; i < dotIndex; i++) {
			canvas.drawLine(dotX(i - 1), dotY(i - 1), dotX(i), dotY(i), linePaint);
		}
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(dotX(i), dotY(i), DOT_SIZE * scale, dotPaint);
		}
		// Once every dot is joined, no dot is enlarged.
		if (dotIndex < count) {
			canvas.drawCircle(dotX(dotIndex), dotY(dotIndex), NEXT_DOT_SIZE * scale, nextDotPaint);
		}
		// The letter's label sits at design point 100, 140, top left of the dots.
		canvas.drawText(String.valueOf((char) ('A' + letterIndex)), offsetX + 100 * scale, offsetY + 140 * scale,
				letterPaint);

		// Nothing else redraws this view when Next or Previous is pressed, so it looks again soon.
		postInvalidateDelayed(REDRAW_DELAY);
	}

	/**
	 * Only reaching the next dot counts; a dot already joined is passed over, so the finger may
	 * rest on it or slide on from it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		startOverIfChanged();
		int action = event.getAction();
		int count = letterDots[letterIndex].length / 2;
		// MOVE counts too, so one drag can run through many dots; once dotIndex equals count,
		// touches do nothing until a start-over.
		if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && dotIndex < count) {
			float x = event.getX();
			float y = event.getY();
			if (isNear(dotIndex, x, y)) {
				dotIndex++;
				// The letter is said only once, on the step that reaches the last dot.
				if (dotIndex == count)
					playSound();
				invalidate();
			} else if (dotAt(x, y) > dotIndex && wrongPlayer != null && !wrongPlayer.isPlaying()) {
				wrongPlayer.start();
			}
		}
		return true;
	}

	/**
	 * Says the current letter; a player still sounding from before is released first.
	 */
	void playSound() {
		// The earlier letter player is freed before another is created, so calls that follow
		// quickly do not pile up players.
		if (letterPlayer != null)
			letterPlayer.release();
		letterPlayer = MediaPlayer.create(getContext(), letterSounds.get(letterIndex));
		letterPlayer.start();
	}

	/**
	 * Each player is nulled after release, so the null checks in onTouchEvent and playSound see it
	 * as gone.
	 */
	void release() {
		if (introPlayer != null) {
			introPlayer.release();
			introPlayer = null;
		}
		if (wrongPlayer != null) {
			wrongPlayer.release();
			wrongPlayer = null;
		}
		if (letterPlayer != null) {
			letterPlayer.release();
			letterPlayer = null;
		}
	}
}

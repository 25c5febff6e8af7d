/*
 * Draws a hue ring around a disc filled with the current color. Touching the ring sets the disc
 * color from the touch angle. Pressing the disc and releasing inside it reports that color to the
 * listener. The geometry is fixed: a 400 by 400 view centered at (200, 200) with a disc of radius
 * 60.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

class ColorWheelView extends View {
	/**
	 * Seven stops that end on red again, so both the sweep and the interpolation join seamlessly
	 * at angle zero.
	 */
	private final int[] gradientColors;
	private Paint ringPaint;
	private OnColorSelectedListener colorListener;
	private Paint centerPaint;
	/**
	 * Set only by a press that starts on the disc; isInside tracks whether that finger is still
	 * within the disc, which sets the halo's opacity.
	 */
	private boolean isTouching;
	private boolean isInside;

	ColorWheelView(Context context, OnColorSelectedListener l, int initialColor) {
		super(context);

		this.colorListener = l;

		gradientColors = new int[] { Color.RED, Color.MAGENTA, Color.BLUE,
				Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED };

		Shader gradientShader = new SweepGradient(0, 0, gradientColors, null);

		ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ringPaint.setShader(gradientShader);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(32);

		centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		centerPaint.setColor(initialColor);
		centerPaint.setStrokeWidth(5);
	}

	private int interpolateChannel(int a, int b, float p) {
		return a + Math.round(p * (b - a));
	}

	/**
	 * Maps unit in [0, 1] onto the stops. For unit 0.25 with 7 stops, p is 1.5, so magenta and
	 * blue blend half and half: red 255 + round(-127.5) = 128, green 0, blue 255.
	 */
	private int interpolateColor(int[] colors, float unit) {
		if (unit <= 0.0f) {
			return colors[0];
		} else if (unit >= 1.0f) {
			return colors[colors.length - 1];
		}

		float p = unit * (colors.length - 1);
		int i = (int) p;
		p -= i;

		// now p is just the fractional part [0...1) and i is the index
		int c0 = colors[i];
		int c1 = colors[i + 1];
		int a = interpolateChannel(Color.alpha(c0), Color.alpha(c1), p);
		int r = interpolateChannel(Color.red(c0), Color.red(c1), p);
		int g = interpolateChannel(Color.green(c0), Color.green(c1), p);
		int b = interpolateChannel(Color.blue(c0), Color.blue(c1), p);

		return Color.argb(a, r, g, b);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A radius of 184 keeps the outer edge of the 32-pixel stroke at 200, inside the 400-pixel
		// view.
		float r = 200 - ringPaint.getStrokeWidth() * 0.5f;

		canvas.translate(200, 200);
		canvas.drawOval(new RectF(-r, -r, r, r), ringPaint);
		canvas.drawCircle(0, 0, 60, centerPaint);

		if (isTouching) {
			int c = centerPaint.getColor();

			// setAlpha changes the paint's color, so the saved color c is restored afterwards and
			// the style goes back to FILL for the next disc.
			centerPaint.setStyle(Paint.Style.STROKE);
			if (isInside) {
				centerPaint.setAlpha(0xFF);
			} else {
				centerPaint.setAlpha(0x80);
			}
			canvas.drawCircle(0, 0, 60 + centerPaint.getStrokeWidth(),
					centerPaint);

			centerPaint.setStyle(Paint.Style.FILL);
			centerPaint.setColor(c);

		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(400, 400);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX() - 200;
		float y = event.getY() - 200;
		boolean inCenter = Math.sqrt(x * x + y * y) <= 60;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isTouching = inCenter;
			if (inCenter) {
				isInside = true;
				invalidate();
				break;
			}
			// a press outside the center picks a color just like a move
		case MotionEvent.ACTION_MOVE:
			if (isTouching) {
				if (isInside != inCenter) {
					isInside = inCenter;
					invalidate();
				}
			} else {
				// atan2 returns -pi to pi, with y pointing down. Dividing by 2 pi and shifting
				// negatives up gives unit in [0, 1); a touch straight below the center yields
				// 0.25.
				float angle = (float) Math.atan2(y, x);
				float unit = angle / 6.283185f;
				if (unit < 0) {
					unit += 1;
				}

				centerPaint.setColor(interpolateColor(gradientColors, unit));
				invalidate();
			}
			break;

		case MotionEvent.ACTION_UP:
			if (isTouching) {
				// A color is reported only if the press both started and ended on the disc.
				if (inCenter) {
					colorListener.onColorSelected(centerPaint.getColor());

				}
				isTouching = false;
				invalidate();
			}
			break;
		}

		return true;
	}
}

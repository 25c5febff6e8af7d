/*
 * A touch-driven connect-the-dots view. setPuzzle scales the dot list and rotates it randomly;
 * each touch near the next dot then advances currentIndex, draws a line to it and may play its
 * sound. Lines follow the finger from the last reached dot and close back to dot 0 once all dots
 * are reached, which also notifies the TaskListener. Hints run on timers: scheduleHint posts a
 * delayed start, and flashNextDot then toggles the next dot's colour every 500 ms through
 * BlinkTask. Incrementing step turns every older post into a no-op. Scale, caption provider and
 * listener must be set before setPuzzle and the first touch.
 */
package com.miritor.kidsabcsjigsawpuzzles.connectdots;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class DrawView extends View implements View.OnTouchListener {
    
    private Handler handler;
    private boolean soundEnabled;
    private boolean active;
    private boolean finished;
    private Paint dotPaint;
    private Paint textPaint;
    private Paint auxPaint; 
    private Paint linePaint; 
    private List<Point> dots;
    private Point touchPoint;
    private int currentIndex;
    private Integer highlightedIndex;
    private CaptionProvider captionProvider;
    private TaskListener taskListener;
    /**
     * These colours are parsed once in the static block below and shared by every DrawView.
     */
    private static int normalDotColor = 0;
    private static int lineColor = 0;
    private static int activeDotColor = 0;
    
    static { 
        normalDotColor = Color.parseColor("#00008B");
        lineColor = Color.parseColor("#CC0000");
    	activeDotColor = Color.parseColor("#FF9000"); 
     
    } 
    
    private boolean highlightOn = false;
    private boolean pendingBlink = false;
    
    private float scale = 1.0f;
    private static final Random random = new Random();
    
    /**
     * Dot radius and touch radius are in unscaled pixels and are multiplied by scale when used; at
     * scale 1.5 the dot radius is 40 px and a touch within 105 px counts.
     */
    private static final int DOT_SIZE = 27;
    private static final int DOT_TOUCH_AREA = 70;
    
    /**
     * Shared by all instances; when true, the next flashNextDot call turns the highlight off and
     * ends its blink chain instead of reposting.
     */
    public static boolean skipBlink = false;
    
    private static final int TITLE_TEXT_SIZE = 36;
    
    /**
     * Incremented on each reached dot; queued BlinkTask and StartBlinkTask posts compare against it
     * and do nothing once it has changed.
     */
    int step;
       
    /**
     * Delay in milliseconds between blink toggles; the next constant is the delay before a hint
     * starts.
     */
    private static final int DOT_ACTIVATION_TIMEOUT = 500;
    private static final int INITIAL_HINT_TIMEOUT = 3000;
    
    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        dots = new ArrayList<Point>();
        setOnTouchListener(this);
        // The no-argument Handler binds to the Looper of the constructing thread, so posted blink
        // tasks run on that thread, normally the UI thread.
        handler = new Handler();
    }
    
    private double distance(Point p1, Point p2) {
        int dx = p1.x - p2.x;
        int dy = p1.y - p2.y;
        return Math.sqrt(dx * dx + dy * dy);
    }
    
    private Paint createPaint() {
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        return paint;
    }
    
    /**
     * Requires at least one dot. When currentIndex is -1 the loop is empty and touchPoint is still
     * null, so nothing is drawn.
     */
    private void drawLines(Canvas canvas) {
        Point lastPoint = dots.get(0);
            
        for (int i = 1; i < currentIndex + 1; i++) {
            Point nextPoint = dots.get(i);
            canvas.drawLine(lastPoint.x, lastPoint.y, nextPoint.x, nextPoint.y, linePaint);
            lastPoint = nextPoint;
        }
        
        // Once all dots are reached, the shape is closed back to dot 0; otherwise a line stretches
        // from the last reached dot to the finger.
        if (currentIndex == dots.size() - 1) {
            Point firstPoint = dots.get(0);
            canvas.drawLine(lastPoint.x, lastPoint.y, firstPoint.x, firstPoint.y, linePaint);
        } else if (touchPoint != null) {
            canvas.drawLine(lastPoint.x, lastPoint.y, touchPoint.x, touchPoint.y, linePaint);
        }
    }
    
    /**
     * Called by BlinkTask. invalidate only schedules a redraw, so the next onDraw sees the flag
     * after it is flipped below; nothing happens once finished.
     */
    final void flashNextDot() {
        if (!finished) {
            pendingBlink = true;
            // Only the dot after the last reached one blinks.
            highlightedIndex = currentIndex + 1;
            invalidate();
            if(highlightOn){
                highlightOn = false;
            }else{
                highlightOn = true;
            }
            // Reposts with the current step; once a dot is reached, step changes and this post is
            // ignored.
            scheduleBlink(step);
        }
    }
    
    private void scheduleBlink(int step){
    	// If true, skip the blink....
    	if(skipBlink){
    		highlightOn = false;
    		invalidate();
    	}
        else {
                this.handler.postDelayed(new BlinkTask(this,step), DOT_ACTIVATION_TIMEOUT);
        }
    }
    
    private void drawDots(Canvas canvas) {
    	// At scale 1.0 the radius is 27 and the caption baseline sits 13 px below the centre
    	// (integer division), which roughly centres the text vertically.
    	int dotRadius = (int)(DOT_SIZE * scale);
        for (int i = 0; i < dots.size(); i++) {
            Point p = dots.get(i);
            setDotPaintColor(i);
            canvas.drawCircle(p.x, p.y, dotRadius, dotPaint);
            canvas.drawText(captionProvider.getCaption(i), p.x, p.y + dotRadius / 2, textPaint);
        }
    }

    /**
     * The order of checks sets the priority: the highlighted dot alternates between active and
     * normal colour, reached dots take the line colour, and all others take the normal colour.
     * highlightedIndex is set to currentIndex + 1 and is cleared on each reached dot.
     */
    private void setDotPaintColor(int i) {
        if (!finished && highlightedIndex != null && highlightedIndex == i) {
        	if(highlightOn){
        		dotPaint.setColor(activeDotColor);
        	}else{
        		dotPaint.setColor(normalDotColor);
        	}
        } else if (i <= currentIndex) {
            dotPaint.setColor(lineColor);
        } else {
            dotPaint.setColor(normalDotColor);
        }
    }

    /**
     * Resets progress to no dot reached (currentIndex -1) and step to 1, and rebuilds the paints
     * at the current scale, so setScalingRatio must be called first. dotCoords must be non-empty,
     * because random.nextInt(0) throws.
     */
    public void setPuzzle(int[][] dotCoords) {
    	active = true;
    	finished = false;
        currentIndex = -1;
        highlightedIndex = null;

        step = 1;
        
        dotPaint = createPaint();

        auxPaint = createPaint();
        
        linePaint = createPaint();
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(16.0f * scale);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        
        textPaint = createPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TITLE_TEXT_SIZE * scale);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.MONOSPACE);
        textPaint.setFakeBoldText(true);
        
        dots.clear();
        touchPoint = null;
        
        for (int i = 0; i < dotCoords.length; i++) {
            dots.add(new Point((int)(dotCoords[i][0] * scale), (int)(dotCoords[i][1] * scale)));
        }
        // Gives a random start: rotating [A,B,C,D] by 1 gives [D,A,B,C], which keeps the cyclic
        // order but changes the first dot.
        Collections.rotate(dots, random.nextInt(dots.size()));
        invalidate();
    }
    
    /**
     * Nothing is drawn until setPuzzle has set active.
     */
    public void onDraw(Canvas canvas) {
        if (active) {
            drawLines(canvas);
            drawDots(canvas);
        }
    }
    
    /**
     * Always returns true, so the view keeps receiving the gesture's MOVE and UP events even when
     * inactive or finished.
     */
    public boolean onTouch(View v, MotionEvent event){
        if ( active && !finished) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Lifting the finger drops the trailing line but keeps progress.
                touchPoint = null;
                invalidate();
            } else { 
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    this.taskListener.onTouchDown();
                    invalidate();
                }
                
                Point p = new Point((int)event.getX(), (int)event.getY());
                // Before the first dot is reached there is no anchor for a trailing line, so the
                // touch point is not stored.
                if (currentIndex >= 0) {
                    touchPoint = p;
                }
                // DOWN and MOVE events are both hit-tested, but only against the next dot, and
                // while the puzzle is not finished currentIndex + 1 is a valid index. At scale 1.0
                // a touch 60 px from the dot counts and one 75 px away does not.
                if (distance(dots.get(currentIndex + 1), p) < DOT_TOUCH_AREA * scale ) {
                	currentIndex++;
                    // Bumping step invalidates every queued blink and hint post for the previous
                    // dot.
                    step++;
                    
                    highlightedIndex = null;

                    // Restart the hint timer for the new step, with or without sound.
                    scheduleHint(step);
                	// Passing false lets the dot's clip overlap whatever is already playing.
                	if (soundEnabled && currentIndex < dots.size()) {
                        // Say the touched dot's name.
                        SoundManager soundManager = SoundManager.getInstance(getContext());
                        soundManager.playClipExclusive(this.captionProvider.getAudioKey(currentIndex), false);
                    }

                }
                // Reaching the last index ends the puzzle; later touches are ignored and
                // flashNextDot stops.
                if ( currentIndex == dots.size() - 1 ) {
                	finished = true;
                	this.taskListener.onTaskCompleted();
                }
                invalidate();
            }
        }
        return true;
    }

	public void setCaptionStrategy(CaptionProvider captionProvider) {
		this.captionProvider = captionProvider;
	}
	
	/**
	 * Takes effect only at the next setPuzzle, which applies it to the coordinates, stroke width
	 * and text size.
	 */
	public void setScalingRatio(float scale){
		this.scale = scale;
	}
	
	public void setSoundEnabled(boolean soundEnabled){
		this.soundEnabled = soundEnabled;
	}
	
    /**
     * Must be set before any touch, because onTouch calls it on touch-down and on completion
     * without a null check.
     */
    public void setTaskListener(TaskListener taskListener){
       this.taskListener = taskListener;
    }
    
	/**
	 * Schedules, after a delay, the start of the blinking hint for the
	 * given step; it is ignored if the step has changed meanwhile.
	 */
	public void scheduleHint(int step) {
		this.handler.postDelayed(new StartBlinkTask(this,step), INITIAL_HINT_TIMEOUT);		
	}

}

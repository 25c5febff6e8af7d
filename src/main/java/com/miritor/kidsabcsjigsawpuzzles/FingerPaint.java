/*
 * Lets the user draw freehand over a picture chosen from pictureIds. The view keeps a mutable
 * bitmap scaled to its own size and a Canvas that writes into it. Touch events build a Path of
 * quadratic curves, and onDraw shows that path over the bitmap until the finger lifts, when the
 * path is painted into the bitmap for good. Pen width comes from the "PenSize" shared preference,
 * falling back to 20, and callers can change color and width later. onSizeChanged must run before
 * any touch reaches the view, since it creates the first bitmap and canvas.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class FingerPaint extends View {
    /**
     * ARGB_8888 with the mutable flag gives a full-color bitmap that a Canvas can draw into.
     */
    private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private Bitmap bitmap;
    private Path path;
    public Paint paint;
    private Paint bitmapPaint;
    private Canvas canvas;

    /**
     * lastX/lastY hold the latest accepted touch point; continueStroke uses it as the curve
     * control point and finishStroke ends the line there.
     */
    private float lastX, lastY;

    /**
     * Both stay 0 until onSizeChanged runs, and loadItem checks them before scaling.
     */
    private int viewWidth, viewHeight;
	
	/**
	 * There are 79 entries, three per letter and four for A, so valid indexes run from 0 to 78.
	 * The order fixes the index that loadItem takes.
	 */
	private int[] pictureIds = {   R.drawable.prac_airplane, 
							R.drawable.prac_alligator,
							R.drawable.prac_ant, 
							R.drawable.prac_apple,
							R.drawable.prac_banana,
							R.drawable.prac_bird,
							R.drawable.prac_butterfly,
							R.drawable.prac_cake,
							R.drawable.prac_cat,
							R.drawable.prac_caterpillar,
							R.drawable.prac_dinosaur,
							R.drawable.prac_dog,
							R.drawable.prac_donut,
							R.drawable.prac_egg,
							R.drawable.prac_eggplant,
							R.drawable.prac_elephant,
							R.drawable.prac_fish,
							R.drawable.prac_fork,
							R.drawable.prac_frog,
							R.drawable.prac_giraffe,
							R.drawable.prac_grape,
							R.drawable.prac_guitar,
							R.drawable.prac_helicopter,
							R.drawable.prac_hippo,
							R.drawable.prac_house,
							R.drawable.prac_ice_cream,
							R.drawable.prac_igloo,
							R.drawable.prac_iguana,
							R.drawable.prac_jaguar,
							R.drawable.prac_jellyfish,
							R.drawable.prac_joker,
							R.drawable.prac_kangaroo,
							R.drawable.prac_kite,
							R.drawable.prac_knife,
							R.drawable.prac_lemon,
							R.drawable.prac_lion,
							R.drawable.prac_lollipop,
							R.drawable.prac_monkey,
							R.drawable.prac_mouse,
							R.drawable.prac_mushroom,
							R.drawable.prac_nail,
							R.drawable.prac_narwhal,
							R.drawable.prac_notebook,
							R.drawable.prac_octopus,
							R.drawable.prac_orange,
							R.drawable.prac_owl,
							R.drawable.prac_pear,
							R.drawable.prac_pig,
							R.drawable.prac_pizza,
							R.drawable.prac_quail,
							R.drawable.prac_queen,
							R.drawable.prac_quill,
							R.drawable.prac_rabbit,
							R.drawable.prac_raccoon,
							R.drawable.prac_rocket,
							R.drawable.prac_snake,
							R.drawable.prac_sponge,
							R.drawable.prac_sun,
							R.drawable.prac_tiger,
							R.drawable.prac_tire,
							R.drawable.prac_toothbrush,
							R.drawable.prac_ukulele,
							R.drawable.prac_umbrella,
							R.drawable.prac_unicorn,
							R.drawable.prac_violin,
							R.drawable.prac_volcano,
							R.drawable.prac_vulture,
							R.drawable.prac_walrus,
							R.drawable.prac_whale,
							R.drawable.prac_windmill,
							R.drawable.prac_x_ray,
							R.drawable.prac_x_ray_fish,
							R.drawable.prac_xylophone,
							R.drawable.prac_yak,
							R.drawable.prac_yam,
							R.drawable.prac_yo_yo,
							R.drawable.prac_zebra,
							R.drawable.prac_zipper,
							R.drawable.prac_zucchini    		
						};
	
	/**
	 * Kept in step with paint's stroke width by the constructor and setPencilSize.
	 */
	private float penSize;
	public MaskFilter embossFilter;
	
	//Share Preference
	private SharedPreferences.Editor prefEditor;
	
    public FingerPaint(Context context) 
    {
        super(context);
    }

    /**
     * Only this constructor, used when inflating from XML, sets up paint, path and preferences, so
     * the one-argument form gives a view whose drawing calls would hit null fields.
     */
    public FingerPaint(Context context, AttributeSet attrs) {
        super(context, attrs);
        //Share Pref
        SharedPreferences sharedPref = getContext().getSharedPreferences("PenEditorDialogSharePref", PenSizeDialog.prefsMode);
        prefEditor = sharedPref.edit();
        // A stored 0 is treated the same as a missing key, so the first run stores 20 and commits
        // it right away.
        if(sharedPref.getFloat("PenSize",0) == 0)
        {
        	penSize = 20;
        	prefEditor.putFloat("PenSize",penSize);
       	 prefEditor.commit();
        }
        else
        {
        	penSize = sharedPref.getFloat("PenSize",0);
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(0xFFFF0000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(penSize);

        embossFilter = new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 6, 3.5f);

        path = new Path();
        // A separate paint is used so that the pen's color, width and stroke style do not affect
        // how the bitmap is drawn.
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        bitmapPaint.setColor(Color.WHITE);
    }

    private void finishStroke() {
        // The last quadTo ends at the midpoint before the final touch, so lineTo carries the
        // stroke on to that touch. For a tap with no moves this is a zero-length line, which the
        // round cap draws as a dot.
        path.lineTo(lastX, lastY);
        // Drawing through canvas writes into bitmap, so the stroke becomes permanent, and
        // resetting path stops onDraw from drawing it twice. This requires canvas, which exists
        // only after onSizeChanged or after loadItem with a known size.
        canvas.drawPath(path, paint);
        path.reset();
    }

    private void startStroke(float x, float y) {
        // Resetting drops any stroke that never received an UP event.
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    private void continueStroke(float x, float y) {
        float dx =  Math.abs(x - lastX);
        float dy =  Math.abs(y - lastY);

        // Moves of under 4 px on both axes are ignored and lastX/lastY stay put, so jitter adds up
        // until it crosses the limit. From (100,100), a move to (102,103) is skipped, while
        // (104,101) adds a curve with control point (100,100) ending at (102,100.5).
        if (dx >= 4 || dy >= 4) 
        {
            // Using the previous touch as the control point and the midpoint as the end makes each
            // segment join the next one smoothly.
            path.quadTo(lastX, lastY, (x + lastX)/2, (y + lastY)/2);
            lastX = x;
            lastY = y;
        }
    }

    /**
     * Has a side effect: the field bitmap is set to the decoded copy as well as returned. Indexes
     * outside 0..78 throw ArrayIndexOutOfBoundsException.
     */
    private Bitmap loadPicture(int index) 
    {
      //Create bitmap
        BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inInputShareable = true;
		// A decoded resource bitmap is not mutable, so it is copied with mutable=true before a
		// Canvas can draw into it.
		bitmap = BitmapFactory.decodeResource(getResources(), pictureIds[index], options).copy(bitmapConfig, true);

        return bitmap;
    }

    /**
     * The change also applies to the stroke in progress, since onDraw draws it with this paint;
     * strokes already in the bitmap keep their color.
     */
    public void setPenColor(int color)
    {
    	paint.setColor(color);
    }
    
    public void loadItem(int index) 
    {
        // The old picture's memory is recycled before a new one is decoded.
        if (bitmap != null) {
            bitmap.recycle();
        }

        // Before the first layout the size is unknown and nothing is loaded. onSizeChanged later
        // loads picture 0 whatever index was passed here.
        if (viewWidth == 0 || viewHeight == 0) {
            // Do nothing...

        } else {
            // The picture is stretched to the exact view size without keeping its aspect ratio;
            // for example, a 500x400 image becomes 1280x720 in a view of that size.
            bitmap = Bitmap.createScaledBitmap(loadPicture(index), 
                viewWidth, viewHeight, false);
            // A new Canvas is needed because the old one still targets the previous bitmap.
            canvas = new Canvas(bitmap);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) 
    {
        // The Canvas argument draws to the screen, unlike the field canvas, so the live path is
        // shown here but not stored until finishStroke.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        // Every size change reloads picture 0, dropping drawn strokes and any picture chosen with
        // loadItem. Passing false scales without filtering.
        bitmap = Bitmap.createScaledBitmap(loadPicture(0), viewWidth, viewHeight, false);
        canvas = new Canvas(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) 
        {
        case MotionEvent.ACTION_DOWN:
            startStroke(x, y);
            invalidate();
            break;
        case MotionEvent.ACTION_MOVE:
            continueStroke(x, y);
            invalidate();
            break;
        case MotionEvent.ACTION_UP:
            finishStroke();
            invalidate();
            break;
        }

        // Returning true consumes every event, which keeps MOVE and UP events coming to this view
        // after a DOWN.
        return true;
    }

    /**
     * The new width is not written to preferences here, and it also applies to the stroke in
     * progress.
     */
    public void setPencilSize(float size)
    {
    	penSize = size;
    	paint.setStrokeWidth(size);
    }
}

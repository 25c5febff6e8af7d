/*
 * Runs a fill-the-gap letter game in one custom view: five letters from slotLetters are drawn in a
 * row, with the one equal to the current letter left blank, and three red candidates from letters
 * sit below for the user to drag into the gap. Before the view is drawn or touched, a caller fills
 * letters and slotLetters, sets currentIndex and calls initLevel, which places the three
 * candidates and resets the round state. Touches run through startDrag/pickLetter, dragTo and
 * endDrag, which move a candidate's letterPositions entry and set isWrong or solved. onDraw
 * repaints from that state and also records the gap's text position in correctPosition for endDrag
 * to test. Once solved, touches are ignored, a random praise clip plays, the letter appears in the
 * gap and onDraw opens a result dialog.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DrawView_Sequence extends View implements View.OnTouchListener {

	private int selectedIndex;
	private Point touchPoint;

	private float lastTouchX;
	private float lastTouchY;
	private float dragX;
	private float dragY;
	/**
	 * Baseline point of the gap's text, set by onDraw and tested by endDrag.
	 */
	private Point correctPosition;
	private boolean solved;
	String currentLetter;
	private int slotStartX, slotStartY, slotX, slotY;
	Handler handler = new Handler();
	private MediaPlayer introPlayer, praisePlayer;
	private Dialog resultDialog;
	private int[] praiseSoundIds = {
			R.raw.intro_src_pos_alright,
			R.raw.intro_src_pos_amazing,
			R.raw.intro_src_pos_awesome,
			R.raw.intro_src_pos_bravo,
			R.raw.intro_src_pos_brilliant,
			R.raw.intro_src_pos_excellent,
			R.raw.intro_src_pos_fabulous,
			R.raw.intro_src_pos_fantastic,
			R.raw.intro_src_pos_good_for_you,
			R.raw.intro_src_pos_good_job,
			R.raw.intro_src_pos_good_thinking,
			R.raw.intro_src_pos_keep_it_up,
			R.raw.intro_src_pos_keep_up_the_good_work,
			R.raw.intro_src_pos_nice_job,
			R.raw.intro_src_pos_way_to_go,
};
	private int textSize =110;
	private float referenceWidth = 480f;
	private float referenceHeight = 800f;
	private int textOffsetY = 0;
	private int textOffsetX = 0;
	private Paint paint;
	 List<Point> textPositions = new ArrayList<>();
	/**
	 * Where each of the three candidates is drawn while dragged; homePositions holds their resting
	 * spots as separate Point objects, so moving one leaves the other unchanged.
	 */
	List<Point> letterPositions = new ArrayList<>();
	List<Point> homePositions = new ArrayList<>();
	List<String> letters = new ArrayList<>();
	List<String> slotLetters = new ArrayList<>();
	/**
	 * Index of the right answer both in letters and among the three candidates; endDrag accepts
	 * only selectedIndex == currentIndex, so it must be 0 to 2.
	 */
	int currentIndex;

	private int hitSize = 40;
	private int answerRadius = 120;
	private int labelOffsetX = 30;
	private int labelOffsetY = 30;

	private boolean isDragging = false;
	private boolean isWrong = false;
	public int screenWidth;
	public int screenHeight;

	private float scaleX;
	private float scaleY;
	private float density;
	Context context;
	Typeface typeface, dialogTypeface;

	public DrawView_Sequence(Context context) {
		super(context);
	}

	public DrawView_Sequence(Context context, AttributeSet attrs) {

		super(context, attrs);

		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight() - 50;
		// scaleX is screenWidth / 800 and scaleY is screenHeight / 480; at 1080 × 1870 they are
		// 1.35 and about 3.896.
		scaleX = computeScale(referenceHeight, screenWidth);
		scaleY = computeScale(referenceWidth, screenHeight);
		density = 0.66f + (screenWidth - 480f) / 950f;
		// With density ≈ 1.292 at 1080 px wide, hitSize 40 becomes 51 and answerRadius 120 becomes
		// 154.
		hitSize = (int) (hitSize * density);
		answerRadius = (int) (answerRadius * density);
		this.context = context;
		typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/mplus-1m-regular.ttf");
		dialogTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/mplus-1m-regular.ttf");
		float letterScalingRatio = computeScale(referenceHeight, screenWidth);
		textOffsetX = 28;
		textOffsetY = 110;
		// At 1080 px wide, textSize is (int)(110 − 3.75) = 106, then ceil(106 × 1.35) = 144;
		// textOffsetX 28 becomes 38 and textOffsetY 110 becomes 149.
		textSize = (int) (textSize - 5f * ((screenWidth - 480f) / 800f));
		textOffsetX = (int) Math.ceil(textOffsetX * letterScalingRatio);
		textOffsetY = (int) Math.ceil(textOffsetY * letterScalingRatio);
		textSize=(int)Math.ceil(textSize * letterScalingRatio);
		setOnTouchListener(this);
		// Must follow the textSize computation, since createPaint reads it.
		createPaint();
		introPlayer =  MediaPlayer.create(getContext(), R.raw.intro_src_drag_the_letters_to_complete_abc);
		introPlayer.start();
		praisePlayer = new MediaPlayer();
	}

	/**
	 * Builds the letter paint afresh, as the constructor sets it up.
	 */
	void createPaint() {
		// STROKE style draws the letters as outlines; onDraw switches the colour to red for the
		// candidates and back to black afterwards.
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setTextSize(textSize);
		paint.setColor(Color.BLACK);
		paint.setTypeface(typeface);
	}

	private void startDrag(float x, float y) {

		lastTouchX = x;
		lastTouchY = y;
		// Clearing isWrong lets the picked candidate follow the finger again after an earlier
		// wrong drop.
		if (pickLetter(x, y)) {
			isDragging = true;
			isWrong = false;

		}

		else
			isDragging = false;
	}

	private void showDialog(String s) {
		final Dialog dialog = new Dialog(context, R.style.ThemeWithCorners); // custom theme 
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialog);
		dialog.setCancelable(false);
		// Kept so onDraw can tell whether the dialog is still showing and avoid opening a second
		// one on later redraws.
		resultDialog = dialog;
		
		//populate the textview title
		TextView txtQuiz = (TextView) dialog.findViewById(R.id.txtQuiz);
		txtQuiz.setTypeface(dialogTypeface);
		txtQuiz.setText(s);
		 
		ImageButton nextButton = (ImageButton) dialog.findViewById(R.id.btnNext_puzzle);
		nextButton.setOnClickListener(new SequenceDialogNextClickListener(this, dialog));

		ImageButton prevButton = (ImageButton) dialog.findViewById(R.id.btnPrev_puzzle);
		prevButton.setOnClickListener(new SequenceDialogPrevClickListener(this, dialog));

		ImageButton cancelButton = (ImageButton) dialog.findViewById(R.id.btnExit);
		cancelButton.setOnClickListener(new DismissDialogListener(this, dialog));

		 
		 dialog.show();
		
	}

	private void dragTo(float x, float y) {
		if (isDragging) {
			// Moves the picked candidate by the finger's change since the last event.
			float deltaX = x - lastTouchX;
			float deltaY = y - lastTouchY;
			dragX = deltaX + letterPositions.get(selectedIndex).x;
			dragY = deltaY + letterPositions.get(selectedIndex).y;
			letterPositions.get(selectedIndex).set((int) dragX, (int) dragY);
			lastTouchX = x;
			lastTouchY = y;
		}
	}

	private void endDrag(float x, float y) {
		if (isDragging) {
			// A drop counts only for the right candidate released inside a square of half-side
			// answerRadius around correctPosition; a wrong candidate sets isWrong, which draws all
			// candidates back home.
			if (selectedIndex == currentIndex) {

				if ((x > correctPosition.x - answerRadius)&& (x < correctPosition.x + answerRadius)) {
					if ((y > correctPosition.y - answerRadius)&& (y < correctPosition.y + answerRadius)) {

						solved = true;
						isWrong = false;
						// Picks one of the 15 praise clips, index 0 to 14.
						int randomIndex=(int) (Math.random() * praiseSoundIds.length);
						praisePlayer = MediaPlayer.create(getContext(), praiseSoundIds[randomIndex]);
						praisePlayer.start();
					}
				} else {
					isWrong = true;
				}
			} else {
				isWrong = true;
			}
		}
	}

	private boolean pickLetter(float x, float y) {
		boolean bSuccess = false;
		for (int i = 0; i < homePositions.size(); i++) {
			Point p = homePositions.get(i);
			// The first candidate whose home square of half-side hitSize holds the touch wins, and
			// its drag position jumps to the finger; touchPoint is created in initLevel, so
			// initLevel must run before any touch.
			if ((x > p.x - hitSize) && (x < p.x + hitSize) && (y > p.y - hitSize)
					&& (y < p.y + hitSize)) {
				letterPositions.get(i).set((int) x, (int) y);
				selectedIndex = i;
				touchPoint.set((int) x, (int) y);
				bSuccess = true;
				break;
			}

		}

		return bSuccess;
	}

	public float computeScale(float designWidth, int deviceWidth) {
		return ((deviceWidth * 100) / designWidth) / 100f;
	}

	public Point scalePoint(Point p) {
		// Changes p itself and returns it, scaling x by scaleX and y by scaleY; (400, 380) at 1080
		// × 1870 becomes (540, 1481).
		p.set((int) Math.ceil(p.x * scaleX), (int) Math.ceil(p.y * scaleY));
		return p;
	}

	public void initLevel() {
		if (letterPositions.size() > 0) {
			letterPositions.clear();

		}
		if (homePositions.size() > 0) {
			homePositions.clear();

		}
		if (textPositions.size() > 0) {
			textPositions.clear();

		}
		// letterPositions and homePositions get distinct Point objects with equal values, so
		// dragging changes only letterPositions.
		letterPositions.add(new Point(400, 380));
		letterPositions.add(new Point(520, 380));
		letterPositions.add(new Point(640, 380));
		homePositions.add(new Point(400, 380));
		homePositions.add(new Point(520, 380));
		homePositions.add(new Point(640, 380));
		
		for (int i = 0; i < 3; i++) {
			letterPositions.set(i, scalePoint(letterPositions.get(i)));
			homePositions.set(i, scalePoint(homePositions.get(i)));
		}
		for (int i = 0; i < 3; i++) {
			Point textPoint = new Point();
			textPoint.x = letterPositions.get(i).x - labelOffsetX;
			textPoint.y = letterPositions.get(i).y + labelOffsetY;
			textPositions.add(textPoint);
		}

		solved = false;
		correctPosition = new Point();
		lastTouchX = 0;
		lastTouchY = 0;
		dragX = 0;
		dragY = 0;

		touchPoint = new Point();
		selectedIndex = 0;
		isDragging = false;
		isWrong = false;
		// Releases the player left over from the previous level's praise clip.
		if(praisePlayer!=null){			
			praisePlayer.release();
		}
		

	}

	/**
	 * Nulls the letter lists, textPositions, letterPositions and paint, so the view must not be
	 * drawn again after this, since onDraw reads letters.
	 */
	public void release() {
		if(introPlayer!=null){
			introPlayer.release();
		}
		if(praisePlayer!=null){
			praisePlayer.release();
		}
		letters.clear();
		letters = null;
		textPositions.clear();
		textPositions = null;
		slotLetters.clear();
		slotLetters = null;
		letterPositions.clear();
		homePositions.clear();
		letterPositions = null;
		homePositions.clear();
		currentLetter = null;
		isDragging = false;
		solved = false;
		paint = null;
	    Runtime.getRuntime().gc();
		System.gc();

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// letters needs an entry at currentIndex, and slotLetters needs at least five entries, one
		// per slot.
		currentLetter = letters.get(currentIndex);
		
		int layoutWidth = (int) (screenWidth * 0.8);
		int layoutHeight = (int) (screenHeight * 0.4);

		int slotCount = 5;
		int letterWidth = layoutWidth;

		// At 1080 × 1870: slotStartX is 108, letterPadding is (int)(864 × 0.9 / 5) = 155 and
		// letterPaddingLeft is 44, so slots start at x 152, 307, 462 and so on, with the text
		// baseline at y 149 + 93 + 149 = 391.
		slotStartX = (int) ((screenWidth - letterWidth) / 2);
		slotStartY = (int) (screenHeight * 0.08);
		int letterPadding = (int) (layoutWidth * 0.9 / slotCount);
		int letterPaddingLeft = (layoutWidth - (letterPadding * slotCount)) / 2;
		
		int letterPaddingTop = (layoutHeight - (int) (layoutHeight * 0.75)) / 2;

		for (int i = 0; i < slotCount; i++) {

			int letterX = slotStartX + (i * letterPadding)	 + letterPaddingLeft;
			int letterY = slotStartY + letterPaddingTop;

			slotX = letterX;
			slotY = letterY;

			// Adjust text to compensate on bitmap; baseline offset
			letterX = letterX + textOffsetX;
			letterY = letterY + textOffsetY;

			// The slot equal to currentLetter, ignoring case, is left blank and its text point
			// becomes correctPosition; if several slots match, the last one wins, and if none
			// match, correctPosition keeps (0, 0).
			if (!slotLetters.get(i).equalsIgnoreCase(currentLetter))
				canvas.drawText(slotLetters.get(i), letterX, letterY,
						paint);

			else
				correctPosition.set(letterX, letterY);

			if (solved) {
				canvas.drawText(currentLetter, correctPosition.x,
						correctPosition.y, paint);
			}
		}
		paint.setColor(Color.rgb(255, 0, 0));
		for (int i = 0; i < 3; i++) {
			// Once solved, the selected candidate is no longer drawn and the dialog is opened from
			// this draw instead, unless it is already showing.
			if (!solved || i != selectedIndex) {
				// A wrong drop draws every candidate at home; otherwise only the selected one
				// follows letterPositions.
				if (!isWrong) {
					if (i == selectedIndex) {


						canvas.drawText(letters.get(i),
								letterPositions.get(i).x - labelOffsetX,
								letterPositions.get(i).y + labelOffsetY, paint);

					} else {


						canvas.drawText(letters.get(i),
								homePositions.get(i).x - labelOffsetX,
								homePositions.get(i).y +   labelOffsetY, paint);
					}
				} else
					canvas.drawText(letters.get(i),
							homePositions.get(i).x - labelOffsetX,
							homePositions.get(i).y +   labelOffsetY, paint);
			}else if (resultDialog == null || !resultDialog.isShowing())
			{
				showDialog("Correct !");

			}
		}
		paint.setColor(Color.BLACK);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!solved) {

			// Once solved, every event is ignored but still consumed; coordinates are truncated to
			// whole pixels.
			int x = (int) event.getX();
			int y = (int) event.getY();

			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				startDrag(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				dragTo(x, y);
				invalidate();
				break;

			case MotionEvent.ACTION_UP:
				endDrag(x, y);

				invalidate();
				break;
			}

		}
		return true;
	}

}

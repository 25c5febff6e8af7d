/*
 * Runs a spelling game in one custom view: the letters of word are drawn as shuffled tiles in a
 * lower row, under a row of empty slots, and the user drags each tile into the slot for its
 * position. Before drawing, a caller must set word, letterCount and the slotPoints, letterTargets
 * and letterPositions arrays, and must call shuffleLetters, which fills shuffledOrder and
 * duplicatePositions. Touch events flow through startDrag/pickLetter, dragTo and
 * endDrag/isOverSlot, which update placedIndices, correctCount and isIdle. Each event calls
 * invalidate so onDraw repaints from that shared state. While isIdle, onDraw also records the slot
 * and home tile positions that the next touch is tested against, and when every letter is placed
 * it bounces the activity's image and plays the word's own sound.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

public class DrawView_Quiz extends View implements View.OnTouchListener {

	MediaPlayer soundPlayer;
	/**
	 * Maps each tile position in the lower row to the index in word of the letter that tile shows;
	 * tile i draws word.charAt(shuffledOrder[i]).
	 */
	int[] shuffledOrder;
	/**
	 * Word indices of every pair of equal letters, with both members added per pair, so "book"
	 * gives [1, 2]; isOverSlot only checks whether it is empty.
	 */
	ArrayList<Integer> duplicatePositions;
	int[] praiseSoundIds = {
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
	private Animation bounceAnimation;

	int letterCount;
	/**
	 * True until a tile is picked, and true again after a missed drop; while true, onDraw
	 * re-records slotPoints and draws the last held tile at home, which makes a missed tile snap
	 * back.
	 */
	boolean isIdle = true;

	Bitmap backgroundBitmap = null;
	Bitmap letterBitmap = null;
	private float referenceWidth = 480f;
	private int targetHalfSize = 40;
	private int slotHalfSize = 50;
	private int slotOffsetY = 100;
	private int tileOffsetY = 220;
	private boolean isDragging = false;
	String word = null;
	/**
	 * Top-left corner of each slot image, written by onDraw; all three point arrays need at least
	 * letterCount entries before the first draw, since onDraw stores into them by index.
	 */
	Point[] slotPoints = null;
	/**
	 * Centre of each tile in its home spot, used by pickLetter for hit testing.
	 */
	Point[] letterTargets = null;
	/**
	 * Top-left corner where each tile is drawn while it is being dragged.
	 */
	Point[] letterPositions = null;
	int correctCount;
	/**
	 * Word indices whose letters already sit in a slot; a tile whose word index is listed here
	 * can't be picked again.
	 */
	ArrayList<Integer> placedIndices = new ArrayList<>();
	private float lastTouchX = 0;
	private float lastTouchY = 0;
	private float dragX = 0;
	private float dragY = 0;
	/**
	 * Tile position (index into shuffledOrder and the point arrays), not a word index.
	 */
	private int dragIndex = 0;
	public int screenWidth;
	public int screenHeight;
	private float scale ;
	private float densityScale;
	Context context;
	Typeface typeface;
	private MediaPlayer introPlayer;
	private MediaPlayer completionPlayer;
	private MediaPlayer wrongSoundPlayer;

	public DrawView_Quiz(Context context) {
		super(context);
	}

	/**
	 * Only this constructor computes the screen-based sizes, registers the touch listener and
	 * prepares the sounds; the one-argument constructor leaves all of them unset.
	 */
	public DrawView_Quiz(Context context, AttributeSet attrs) {
		super(context, attrs);

		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		bounceAnimation = AnimationUtils.loadAnimation(getContext(), R.drawable.letters_anim);
		screenWidth = display.getWidth();
		// Subtracts 50 px from the display height, and all vertical layout below is based on this
		// reduced value.
		screenHeight = display.getHeight() - 50;

		// scale is screenHeight / 480, e.g. 1870 / 480 ≈ 3.896; it must be set before
		// scaleDimension runs at the end of this constructor.
		scale = computeScale(referenceWidth, screenHeight);
		// Grows with screen width: 480 px gives 0.66, so targetHalfSize 40 becomes 26, and 1080 px
		// gives 0.66 + 600 / 950 ≈ 1.292, so targetHalfSize becomes 51 and slotHalfSize 50 becomes
		// 64.
		densityScale = 0.66f + (screenWidth - 480f) / 950f;
		targetHalfSize = (int) (targetHalfSize * densityScale);
		slotHalfSize = (int) (slotHalfSize * densityScale);
		this.context = context;

		typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/mplus-1m-regular.ttf");
		setOnTouchListener(this);
		introPlayer =  MediaPlayer.create(getContext(), R.raw.intro_src_drag_the_letters_to_spell_the_word);
		introPlayer.start();
		completionPlayer = new MediaPlayer();
		soundPlayer = new MediaPlayer();
		wrongSoundPlayer = MediaPlayer.create(getContext(), R.raw.sfx_wrong);

		// Adjust offsets per screensize
		slotOffsetY = scaleDimension(slotOffsetY);
		// With scale ≈ 3.896, tileOffsetY 220 becomes ceil(857.1) = 858, in the same way that
		// slotOffsetY 100 became 390.
		tileOffsetY = scaleDimension(tileOffsetY);

	}

	/**
	 * Decodes the resource at full size and stretches it to ceil(targetWidth) by
	 * ceil(targetHeight) without filtering; onDraw calls it for every slot and tile on each draw.
	 */
	private Bitmap loadScaledBitmap(Context context, int resourceId, float targetWidth, float targetHeight) {
		Resources resources = context.getResources();
		// Create an options object
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Tell decoder we just want to read bitmap bounds e.g only dimensions
		options.inJustDecodeBounds = true;
		options.inSampleSize = 4;
		// Read only the bounds of the bitmap
		Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId, options);
		// Now load the actual bitmap into memory
		bitmap = BitmapFactory.decodeResource(resources, resourceId);
		// Resize to target dimensions
		bitmap = Bitmap.createScaledBitmap(bitmap, (int)Math.ceil(targetWidth),(int)Math.ceil(targetHeight), false);
		return bitmap;

	}

	/**
	 * Stores the press point so the first dragTo measures its delta from here; isDragging follows
	 * whether a tile was hit.
	 */
	private void startDrag(float x, float y) {
		lastTouchX = x;
		lastTouchY = y;
		if (pickLetter(x, y))
			isDragging = true;
		else
			isDragging = false;
	}

	void showDialog(String s) {
		
		// Not cancelable, so the back key and outside touches leave it open; each button's
		// listener receives this view and the dialog.
		final Dialog dialog = new Dialog(context, R.style.ThemeWithCorners); // custom theme 
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialog);
		dialog.setCancelable(false);
		
		//populate the textview title
		TextView txtQuiz = (TextView) dialog.findViewById(R.id.txtQuiz);
		txtQuiz.setTypeface(typeface);
		txtQuiz.setText(s);

		
		ImageButton nextButton = (ImageButton) dialog.findViewById(R.id.btnNext_puzzle);
		nextButton.setOnClickListener(new QuizDialogNextClickListener(this, dialog));

		ImageButton prevButton = (ImageButton) dialog.findViewById(R.id.btnPrev_puzzle);
		prevButton.setOnClickListener(new QuizDialogPrevClickListener(this, dialog));

		ImageButton cancelButton = (ImageButton) dialog.findViewById(R.id.btnExit);
		cancelButton.setOnClickListener(new QuizCancelClickListener(this, dialog));

		    	 
		 dialog.show();
		 	
		

	}

		private void dragTo(float x, float y) {
		// Moves the held tile by the finger's movement since the last event, which keeps the grab
		// offset set by pickLetter; positions are truncated to whole pixels.
		if (isDragging) {
			float deltaX = x - lastTouchX;
			float deltaY = y - lastTouchY;
			dragX = deltaX + letterPositions[dragIndex].x;
			dragY = deltaY + letterPositions[dragIndex].y;
			letterPositions[dragIndex].x = (int) dragX;
			letterPositions[dragIndex].y = (int) dragY;
			lastTouchX = x;
			lastTouchY = y;
		}
	}

	private void endDrag(float x, float y) {
		if (isDragging) {

			// A hit leaves isIdle false, so the next draw paints the placed tile from
			// placedIndices. A miss sets isIdle true, so the tile is drawn back at home, and the
			// wrong sound plays.
			if (isOverSlot(x, y)) {
				isIdle = false;
				correctCount++;
			} else {
				isIdle = true;
				wrongSoundPlayer.start();
			}
		}

	}

	/**
	 * Scans the slots from left to right and accepts the first slot whose drop point lies inside a
	 * square of half-side slotHalfSize, centred on the slot's recorded top-left corner, and whose
	 * letter fits the held tile.
	 */
	private boolean isOverSlot(float x, float y) {
		boolean bSuccess = false;
		for (int i = 0; i < slotPoints.length; i++) {
			Point p = slotPoints[i];
			if ((x > p.x - slotHalfSize) && (x < p.x + slotHalfSize)
					&& (y > p.y - slotHalfSize) && (y < p.y + slotHalfSize)) {

				// With repeated letters a tile is also accepted on a slot of the same letter, and
				// it is recorded at its own index.
				if (duplicatePositions.size() > 0) {
					// Example with "book": the tile for index 2 dropped on slot 1 fails this test
					// but passes the next one, since both letters are 'o', and index 2 is added,
					// so the letter is then drawn on slot 2.
					if (shuffledOrder[dragIndex] == i) {
						placedIndices.add(i);
						bSuccess = true;
						break;
					} else if (word.charAt(shuffledOrder[dragIndex]) == word.charAt(i)) {
						placedIndices.add(shuffledOrder[dragIndex]);
						bSuccess = true;
						break;
					}
				} else {
					if (shuffledOrder[dragIndex] == i) {
						placedIndices.add(i);
						bSuccess = true;
						break;
					}
				}
			}
		}
		return bSuccess;
	}

	/**
	 * The hit area is a square of side 2 * targetHalfSize around the tile centre. The picked tile
	 * jumps so its corner sits 60 px left of and 50 px above the finger. A placed tile is not
	 * picked again.
	 */
	private boolean pickLetter(float x, float y) {
		boolean bSuccess = false;
		for (int i = 0; i < letterTargets.length; i++) {
			Point p = letterTargets[i];
			// Compares the tile's word index against placedIndices, so placed tiles are skipped
			// even though their letterTargets entries stay in place.
			if (!placedIndices.contains(shuffledOrder[i])
					&& (x > p.x - targetHalfSize) && (x < p.x + targetHalfSize)
					&& (y > p.y - targetHalfSize) && (y < p.y + targetHalfSize)) {
				dragIndex = i;
				// Clearing isIdle stops onDraw from refreshing slotPoints and letterTargets while
				// this tile is held.
				isIdle = false;
				letterPositions[i].x = (int) x - 60;
				letterPositions[i].y = (int) y - 50;
				bSuccess = true;
				break;
			}
		}
		return bSuccess;
	}

	public float computeScale(float designWidth, int deviceWidth) {
		// Equals deviceWidth / designWidth: the int product is promoted to float before dividing,
		// so 750 gives 75000 / 480 = 156.25, then 1.5625.
		return ((deviceWidth * 100) / designWidth) / 100f;
	}

	public int scaleDimension(int designWidth) {
		// Rounds up, so 100 at scale 1.5625 gives 157.
		return (int) Math.ceil(designWidth * scale);
	}
	
	public void shuffleLetters() {

		// Does nothing when word is null, leaving shuffledOrder and duplicatePositions as they
		// were.
		if (word != null) {

			shuffledOrder = new int[word.length()];
			for (int i = 0; i < word.length(); i++)
				shuffledOrder[i] = i;
			for (int i = 0; i < shuffledOrder.length; i++) {
				int lowerLimit = 0;
				int upperLimit = word.length() - 1;
				// r is i + floor((length − i) × random), so it lies in [i, length − 1]; for "cat"
				// at i = 1 it is 1 or 2.
				int r = (int) (lowerLimit + (upperLimit - i + 1) * Math.random()) + i;
				// The swap is skipped whenever the entry at r holds 0, the value of lowerLimit.
				if (lowerLimit != shuffledOrder[r]) {
					int temp = shuffledOrder[r];
					shuffledOrder[r] = shuffledOrder[i];
					shuffledOrder[i] = temp;
				}

			}

			duplicatePositions = new ArrayList<>();

			// Every pair j < i of equal letters adds both indices, so "aaa" yields [0, 1, 0, 2, 1,
			// 2].
			for (int i = 1; i < word.length(); i++) {

				for (int j = 0; j < i; j++) {

					if (word.charAt(j) == word.charAt(i)) {
						duplicatePositions.add(j);
						duplicatePositions.add(i);

					}
				}
			}
		}
	}


	/**
	 * Reads duplicatePositions, so shuffleLetters must have run first. Afterwards word and the
	 * three point arrays are null and must be set again, with shuffleLetters, before the next
	 * draw; letterCount and dragIndex keep their values.
	 */
	public void reset() {

		if (backgroundBitmap != null) {
			backgroundBitmap.recycle();
		}
		if (letterBitmap != null) {
			letterBitmap.recycle();
		}

		if (slotPoints != null) {
			slotPoints = null;

		}
		if (letterTargets != null) {
			letterTargets = null;

		}

		if (letterPositions != null) {
			letterPositions = null;

		}

		lastTouchX = 0;
		lastTouchY = 0;
		dragX = 0;
		dragY = 0;

		isDragging = false;
		isIdle = true;
		if (placedIndices.size() > 0) {
			placedIndices.clear();

		}
		word = null;

		if (duplicatePositions.size() > 0) {
			duplicatePositions.clear();

		}

		correctCount = 0;

	}

	/**
	 * Releases all four players and nulls them, so a second call skips them.
	 */
	public void release() {
		if (backgroundBitmap != null) {
			backgroundBitmap.recycle();
		}
		if (letterBitmap != null) {
			letterBitmap.recycle();
		}
		if(completionPlayer!=null){
			completionPlayer.release();
			completionPlayer = null;
		}
		if (introPlayer != null) {
			introPlayer.release();
			introPlayer = null;
		}
		if(soundPlayer!=null){
			soundPlayer.release();
			soundPlayer = null;
		}
		if(wrongSoundPlayer!=null){
			wrongSoundPlayer.release();
			wrongSoundPlayer = null;
		}
		System.gc();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Layout at 1080 × 1870: layoutWidth 864, letterWidth (int)(0.65 × 864 / 5) = 112,
		// layoutHeight 748, letterHeight 374, topMargin 112 and letterPaddingTop 187, so both rows
		// share letterY 299.
		int layoutWidth = (int) (screenWidth * 0.8);
		int layoutHeight = (int) (screenHeight * 0.4);


		int topMargin = (int) (screenHeight * 0.06);
		int letterWidth = (int) (0.65 * layoutWidth / 5.0);
		int letterHeight = (int) (layoutHeight * 0.5);
		
		// Centres letterCount tiles whose width is about 10.4% of screenWidth; 4 letters at 1080
		// give (1080 − 448) / 2 = 316, and from 10 letters on the padding goes negative.
		int letterPaddingLeft = (screenWidth - (letterCount * letterWidth)) / 2;
		int letterPaddingTop = (layoutHeight - letterHeight) / 2;

		

		int letterX;
		int letterY;

		for (int i = 0; i < letterCount; i++) {
			
			letterX = (i * letterWidth) + letterPaddingLeft;
			letterY = topMargin + letterPaddingTop;

			//Draw solution tiles
			backgroundBitmap = loadScaledBitmap(context, R.drawable.transparent_letter_bg, letterWidth,letterHeight);
			canvas.drawBitmap(backgroundBitmap, letterX, letterY+slotOffsetY, null);

			
			// slotPoints are recorded only while isIdle, so they stay fixed from the moment a tile
			// is picked until a miss.
			if (isIdle) {

				
				slotPoints[i] = new Point();
				slotPoints[i].x = letterX;
				slotPoints[i].y = letterY+slotOffsetY;

			}

		}

		for (int i = 0; i < letterCount; i++) {
			letterX = (i * letterWidth) + letterPaddingLeft;
			letterY = topMargin + letterPaddingTop;
			//Draw random tiles
		
			if (!isIdle) {

				// Tiles are matched to slots by word index: a tile whose index is placed is not
				// drawn in the lower row, and every placed letter is drawn at slotPoints of its
				// recorded index.
				if (placedIndices.size() > 0) {
					if (placedIndices
							.contains(shuffledOrder[i])) {

						for (int k = 0; k < placedIndices.size(); k++) {
							// Each letter image is found by the name little_ followed by the
							// letter; getIdentifier returns 0 when no such drawable exists.
							String resourceName = "drawable/little_"
									+ word.charAt(placedIndices
											.get(k));
							int resourceID = context.getResources()
									.getIdentifier(resourceName, "drawable",
											context.getPackageName());
							letterBitmap = loadScaledBitmap(context,resourceID,letterWidth,letterHeight);

							canvas.drawBitmap(
									letterBitmap,
									slotPoints[placedIndices
											.get(k)].x,
									slotPoints[placedIndices
											.get(k)].y, null);
						}

					} else {

						// The held tile is drawn at letterPositions, following the finger; other
						// unplaced tiles stay at home, tileOffsetY below the shared letterY.
						if (dragIndex == i) {
							String resourceName = "drawable/little_"
									+ word.charAt(shuffledOrder[i]);
							int resourceID = context.getResources()
									.getIdentifier(resourceName, "drawable",
											context.getPackageName());
							letterBitmap = loadScaledBitmap(context,resourceID,letterWidth,letterHeight);

							canvas.drawBitmap(letterBitmap,
									letterPositions[i].x,
									letterPositions[i].y, null);
						} else {
							String resourceName = "drawable/little_"
									+ word.charAt(shuffledOrder[i]);
							int resourceID = context.getResources()
									.getIdentifier(resourceName, "drawable",
											context.getPackageName());
							letterBitmap = loadScaledBitmap(context,resourceID,letterWidth,letterHeight);

							canvas.drawBitmap(letterBitmap, letterX, letterY+tileOffsetY,
									null);
						}
					}

				} else {
					if (dragIndex == i) {
						String resourceName = "drawable/little_"
								+ word.charAt(shuffledOrder[i]);
						int resourceID = context.getResources().getIdentifier(
								resourceName, "drawable",
								context.getPackageName());
					
						letterBitmap = loadScaledBitmap(context,resourceID,letterWidth,letterHeight);

						canvas.drawBitmap(letterBitmap,
								letterPositions[i].x,
								letterPositions[i].y, null);
					} else {
						String resourceName = "drawable/little_"
								+ word.charAt(shuffledOrder[i]);
						int resourceID = context.getResources().getIdentifier(
								resourceName, "drawable",
								context.getPackageName());
						
						letterBitmap = loadScaledBitmap(context,resourceID,letterWidth,letterHeight);

						canvas.drawBitmap(letterBitmap, letterX,
								letterY+tileOffsetY, null);
						
						
					}

				}
				

				
			} else {

				if (placedIndices.size() > 0) {
					if (placedIndices
							.contains(shuffledOrder[i])) {

						for (int k = 0; k < placedIndices.size(); k++) {
							String resourceName = "drawable/little_"
									+ word.charAt(placedIndices
											.get(k));
							int resourceID = context.getResources()
									.getIdentifier(resourceName, "drawable",
											context.getPackageName());
							letterBitmap = loadScaledBitmap(context,resourceID,letterWidth,letterHeight);

							canvas.drawBitmap(
									letterBitmap,
									slotPoints[placedIndices
											.get(k)].x,
									slotPoints[placedIndices
											.get(k)].y, null);
						}

					} else {

						// While idle, the last picked tile is drawn at home like the others, which
						// is how a missed drop snaps back.
						if (dragIndex == i) {
							String resourceName = "drawable/little_"
									+ word.charAt(shuffledOrder[i]);
							int resourceID = context.getResources()
									.getIdentifier(resourceName, "drawable",
											context.getPackageName());
							letterBitmap = loadScaledBitmap(context,resourceID,letterWidth,letterHeight);

							canvas.drawBitmap(letterBitmap, letterX,
									 letterY+tileOffsetY, null);
						} else {
							String resourceName = "drawable/little_"
									+ word.charAt(shuffledOrder[i]);
							int resourceID = context.getResources()
									.getIdentifier(resourceName, "drawable",
											context.getPackageName());
							letterBitmap = loadScaledBitmap(context,resourceID,letterWidth,letterHeight);

							canvas.drawBitmap(letterBitmap, letterX,
									 letterY+tileOffsetY, null);
						}
					}

				} else {
					// Whenever the view is idle with nothing placed (at the start, or after a miss
					// before the first hit), each tile's centre and home corner are recorded here,
					// and later draws reuse them.
					String resourceName = "drawable/little_"
							+ word.charAt(shuffledOrder[i]);
					int resourceID = context.getResources().getIdentifier(
							resourceName, "drawable",
							context.getPackageName());
					letterBitmap = loadScaledBitmap(context,resourceID,letterWidth,letterHeight);

					letterTargets[i] = new Point();
					// The centre comes from the scaled bitmap size, e.g. letterX + 112 / 2 at 1080
					// px wide.
					letterTargets[i].x = letterX + letterBitmap.getWidth()
							/ 2;
					letterTargets[i].y = letterY + tileOffsetY+ letterBitmap.getHeight()
							/ 2;

					letterPositions[i] = new Point();

					letterPositions[i].x = letterX;
					letterPositions[i].y = letterY + tileOffsetY;
					
					canvas.drawBitmap(letterBitmap, letterX,
							letterY + tileOffsetY, null);
				}

			}

		}
		// Also true at once if letterCount is still 0, so letterCount must be set before the first
		// draw.
		if (correctCount == letterCount) {

			// The sound is the raw resource named after word, and the context must be a
			// QuizActivity for the bounce animation on its imageView.
			String resourceName = "raw/"
					+ word;

			((QuizActivity)getContext()).imageView.startAnimation(bounceAnimation);
			
			// Releases the previous completion player before a new one takes its place.
			if (completionPlayer != null)
				completionPlayer.release();
			completionPlayer = MediaPlayer.create(getContext(), context.getResources().getIdentifier(resourceName, "raw",
					context.getPackageName()));
			completionPlayer.start();
			completionPlayer.setOnCompletionListener(new QuizCompletionListener(this));

			// Zeroing correctCount stops the following redraws from starting the animation and
			// sound again.
			correctCount=0;	
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			startDrag(x, y);
			// Each step calls invalidate so onDraw repaints from the changed state.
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

		// Returning true consumes ACTION_DOWN, which Android requires before it keeps delivering
		// the MOVE and UP events of the gesture to this listener.
		return true;
	}
}

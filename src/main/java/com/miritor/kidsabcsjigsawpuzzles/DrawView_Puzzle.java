/*
 * Shows a drag-and-drop jigsaw of up to three pieces over a scaled background picture, and plays a
 * sound and opens a dialog once every piece sits on its target. Touch events go from onTouch to
 * handlePress, handleDrag and handleRelease, which update the piece positions, the selected index
 * and the placed list; onDraw then paints placed pieces at their targets and the rest where they
 * were left. One scale factor, set from the screen width in the two-argument constructor, sizes
 * the bitmaps, start positions, target points and tolerances together. setPartPicture must run
 * before the first touch or draw, and reset clears per-puzzle state before showPuzzle is called on
 * the PuzzleActivity context.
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
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

public class DrawView_Puzzle extends View implements View.OnTouchListener {
	/**
	 * Raw resource ids of spoken praise clips, kept alongside the praiseSound player that the
	 * constructor creates empty.
	 */
	int[] praiseSoundIds = { R.raw.intro_src_pos_alright, R.raw.intro_src_pos_amazing, R.raw.intro_src_pos_awesome,
			R.raw.intro_src_pos_bravo, R.raw.intro_src_pos_brilliant, R.raw.intro_src_pos_excellent,
			R.raw.intro_src_pos_fabulous, R.raw.intro_src_pos_fantastic, R.raw.intro_src_pos_good_for_you,
			R.raw.intro_src_pos_good_job, R.raw.intro_src_pos_good_thinking, R.raw.intro_src_pos_keep_it_up,
			R.raw.intro_src_pos_keep_up_the_good_work, R.raw.intro_src_pos_nice_job, R.raw.intro_src_pos_way_to_go };
	Context context;

	/**
	 * Last finger position, so each move event shifts the piece by the distance since the previous
	 * event rather than since the press.
	 */
	private float touchX, touchY;
	private float dragTargetX, dragTargetY;
	/**
	 * Index into pieceBitmaps, piecePositions and pieceCenters of the piece being dragged; it only
	 * means something while dragging is true.
	 */
	private int selectedPiece;

	Bitmap backgroundBitmap = null;
	Bitmap[] pieceBitmaps = null;

	private float designWidth = 480;
	private float designHeight = 800;
	public int screenWidth, screenHeight;
	private float widthRatio;
	private float heightRatio;

	/**
	 * Top-left corners of the pieces in screen pixels; setPartPicture fills them, and reset and
	 * releaseResources set the array to null.
	 */
	Point[] piecePositions = new Point[3];
	/**
	 * Half width and half height of each piece bitmap, added to a position or target to get the
	 * piece's centre for hit tests.
	 */
	Point[] pieceCenters = null;

	/**
	 * One list of target top-left corners per puzzle, indexed by piece number; currentSet chooses
	 * which list the hit test and onDraw read.
	 */
	ArrayList<ArrayList<Point>> targetSets = new ArrayList<ArrayList<Point>>();
	/**
	 * Static, so the selected puzzle index is shared by every instance of this view.
	 */
	static int currentSet = 0;

	/**
	 * Half side, in pixels, of the square hit areas; both values are multiplied by scale in the
	 * constructor.
	 */
	private int pickTolerance = 70;
	private int snapTolerance = 70;
	private boolean dragging = false;

	/**
	 * Multiplier from the design layout to this screen, used for bitmaps, points and tolerances
	 * alike.
	 */
	float scale = 1.0f;

	/**
	 * Indices of pieces already dropped on their targets; pickPiece skips them and onDraw paints
	 * them at their target points.
	 */
	ArrayList<Integer> placedPieces = new ArrayList<Integer>();
	int moveCount = 0;
	/**
	 * Counts successful drops; when it equals the number of pieces, onDraw starts the completion
	 * sound and dialog.
	 */
	int placedCount = 0;

	MediaPlayer correctSound = null;
	MediaPlayer praiseSound = null;

	Typeface typeface;

	public DrawView_Puzzle(Context context) {
		super(context);
	}

	public DrawView_Puzzle(Context context, AttributeSet attrs) {
		// Only this constructor sets up the screen size, scale, font, touch listener, background
		// and sounds; the other two leave those fields unset.
		super(context, attrs);

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		screenWidth = display.getWidth();
		// The usable height is the display height minus 50 pixels, and the blank background bitmap
		// below is created at that size.
		screenHeight = display.getHeight() - 50;

		widthRatio = ratio(designHeight, screenWidth);
		heightRatio = ratio(designWidth, screenHeight);

		this.context = context;

		// Scale grows linearly with screen width: 480 px gives 0.66, and 720 px gives 0.66 + 240 /
		// 950, about 0.913.
		scale = 0.66f + (screenWidth - 480f) / 950f;

		// Compound assignment truncates to int, so at scale 0.66 the tolerance becomes (int)(70 *
		// 0.66) = 46, and at 0.913 it becomes 63.
		pickTolerance *= scale;
		snapTolerance *= scale;
		typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/mplus-1m-regular.ttf");
		setOnTouchListener(this);
		setFocusable(true);
		setFocusableInTouchMode(true);

		// A blank placeholder that lets onDraw run before setBackgroundBitmap loads the real
		// picture.
		backgroundBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);

		correctSound = MediaPlayer.create(getContext(), R.raw.sfx_correct);
		praiseSound = new MediaPlayer();

	}

	public DrawView_Puzzle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Reads the resource's pixel size with a bounds-only decode, then decodes it in full and
	 * resizes it, rounding up: a 100 x 60 image at scale 0.66 becomes 66 x 40, since 39.6 rounds
	 * up to 40.
	 */
	private Bitmap loadScaledBitmap(Context ctx, int res, float scale) {
		Resources r = ctx.getResources();

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(r, res, options);
		int originalWidth = options.outWidth;
		int originalHeight = options.outHeight;

		Bitmap originalBitmap = BitmapFactory.decodeResource(r, res);
		int scaledWidth = (int) Math.ceil(originalWidth * scale);
		int scaledHeight = (int) Math.ceil(originalHeight * scale);

		Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, false);
		return resizedBitmap;
	}

	/**
	 * A press either picks up a piece, which starts a drag, or turns dragging off, so later move
	 * and release events are ignored.
	 */
	private void handlePress(float x, float y) {
		touchX = x;
		touchY = y;
		if (pickPiece(x, y)) {
			dragging = true;
		} else {
			dragging = false;
		}
	}

	/**
	 * The dialog cannot be dismissed by back or an outside tap, so it closes only through the
	 * next, previous and exit buttons, whose listeners receive this view and the dialog.
	 */
	private void showMessageDialog(String str) {
		Dialog dialog = new Dialog(context, R.style.ThemeWithCorners);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialog);
		dialog.setCancelable(false);

		TextView txtQuiz = (TextView) dialog.findViewById(R.id.txtQuiz);
		txtQuiz.setTypeface(typeface);
		txtQuiz.setText(str);

		ImageButton btnNext = (ImageButton) dialog.findViewById(R.id.btnNext_puzzle);
		btnNext.setOnClickListener(new PuzzleDialogNextClickListener(this, dialog));

		ImageButton btnPrev = (ImageButton) dialog.findViewById(R.id.btnPrev_puzzle);
		btnPrev.setOnClickListener(new PuzzleDialogPrevClickListener(this, dialog));

		ImageButton btnCancel = (ImageButton) dialog.findViewById(R.id.btnExit);
		btnCancel.setOnClickListener(new PuzzleCancelClickListener(this, dialog));

		dialog.show();
	}

	/**
	 * Moves the selected piece by the finger's change since the last event: a finger going from x
	 * 100 to 110 shifts the piece 10 pixels right.
	 */
	private void handleDrag(float x, float y) {
		if (dragging) {
			float offsetX = x - touchX;
			float offsetY = y - touchY;
			dragTargetX = offsetX + piecePositions[selectedPiece].x;
			dragTargetY = offsetY + piecePositions[selectedPiece].y;
			piecePositions[selectedPiece].set((int) dragTargetX, (int) dragTargetY);
			touchX = x;
			touchY = y;
		}
	}

	/**
	 * placedCount grows only when checkPlacement accepts the drop, and onDraw compares it with the
	 * number of pieces.
	 */
	private void handleRelease(float x, float y) {
		if (dragging) {
			if (checkPlacement(x, y)) {
				placedCount++;
			}
		}
	}

	/**
	 * The hit area is a square of side 2 * pickTolerance, centred on the piece's centre (its
	 * position plus its half size). Pieces are tested in index order, so the first match wins.
	 * pieceCenters must be set by setPartPicture before the first touch. A placed piece stays at its
	 * target and is not picked again.
	 */
	private boolean pickPiece(float x, float y) {
		boolean hit = false;

		for (int i = 0; i < pieceCenters.length; i++) {
			Point hotspot = pieceCenters[i];
			// pickPiece has just centred the dragged piece under the finger, so comparing the
			// finger with the target centre (target corner plus half size) tests where the piece's
			// centre would land.
			if (!placedPieces.contains(i) && x > hotspot.x + piecePositions[i].x - pickTolerance
					&& x < hotspot.x + piecePositions[i].x + pickTolerance
					&& y > hotspot.y + piecePositions[i].y - pickTolerance
					&& y < hotspot.y + piecePositions[i].y + pickTolerance) {
				piecePositions[i].set((int) x - pieceBitmaps[i].getWidth() / 2, (int) y - pieceBitmaps[i].getHeight() / 2);
				selectedPiece = i;
				hit = true;
				break;
			}
		}
		return hit;
	}

	/**
	 * Only the dragged piece's index is recorded, and only a drop near its own target counts.
	 * onDraw uses that index to look up the target point where the piece is drawn.
	 */
	private boolean checkPlacement(float x, float y) {
		boolean hit = false;
		for (int i = 0; i < targetSets.get(currentSet).size(); i++) {
			Point targetPoint = targetSets.get(currentSet).get(i);
			if (i == selectedPiece && x > targetPoint.x + pieceCenters[i].x - snapTolerance
					&& x < targetPoint.x + pieceCenters[i].x + snapTolerance
					&& y > targetPoint.y + pieceCenters[i].y - snapTolerance
					&& y < targetPoint.y + pieceCenters[i].y + snapTolerance) {
				placedPieces.add(selectedPiece);
				hit = true;
				break;
			}
		}
		return hit;
	}

	/**
	 * The int product is divided by a float, so the result keeps its fraction: a screen size of
	 * 720 over a design size of 800 gives 72000 / 800 / 100 = 0.9.
	 */
	public float ratio(float designSize, int screenSize) {
		float ratio = ((screenSize * 100 / designSize) / 100);
		return ratio;
	}

	/**
	 * Changes the given point in place and returns that same object, rounding up: (472, 224) at
	 * scale 0.66 becomes (312, 148).
	 */
	public Point scalePoint(Point vector) {
		vector.set((int) Math.ceil(vector.x * scale), (int) Math.ceil(vector.y * scale));
		return vector;
	}

	/**
	 * Puzzle indices run from 0 to 25 and wrap around, so the next puzzle after 25 is 0; state is
	 * reset before showPuzzle loads the new puzzle.
	 */
	public void nextPage() {
		((PuzzleActivity) getContext()).currentPuzzle++;
		if (((PuzzleActivity) getContext()).currentPuzzle > 25) {
			((PuzzleActivity) getContext()).currentPuzzle = 0;
		}
		reset();
		((PuzzleActivity) getContext()).showPuzzle();
		invalidate();
	}

	/**
	 * Steps back through the same 26 puzzles, wrapping from 0 to 25.
	 */
	public void previousPage() {
		((PuzzleActivity) getContext()).currentPuzzle--;
		if (((PuzzleActivity) getContext()).currentPuzzle < 0) {
			((PuzzleActivity) getContext()).currentPuzzle = 25;
		}
		reset();
		((PuzzleActivity) getContext()).showPuzzle();
		invalidate();
	}

	/**
	 * Builds the 26 target lists in puzzle order, one per puzzle index that nextPage and
	 * previousPage allow, with points already scaled to this screen. It must run once after scale
	 * is set, because each call appends further lists.
	 */
	public void initTargetSets() {
		ArrayList<Point> targetSet = new ArrayList<Point>();
		targetSet.add(scalePoint(new Point(472, 224)));
		targetSet.add(scalePoint(new Point(586, 185)));
		targetSet.add(scalePoint(new Point(498, 88)));

		targetSets.add(targetSet);

		ArrayList<Point> targetSet2 = new ArrayList<Point>();
		targetSet2.add(scalePoint(new Point(498, 88)));
		targetSet2.add(scalePoint(new Point(498, 129)));
		targetSet2.add(scalePoint(new Point(597, 180)));
		targetSets.add(targetSet2);

		ArrayList<Point> targetSet3 = new ArrayList<Point>();
		targetSet3.add(scalePoint(new Point(499, 88)));
		targetSet3.add(scalePoint(new Point(472, 150)));
		targetSet3.add(scalePoint(new Point(529, 280)));
		targetSets.add(targetSet3);

		ArrayList<Point> targetSet4 = new ArrayList<Point>();
		targetSet4.add(scalePoint(new Point(483, 88)));
		targetSet4.add(scalePoint(new Point(483, 210)));
		targetSet4.add(scalePoint(new Point(614, 120)));
		targetSets.add(targetSet4);

		ArrayList<Point> targetSet5 = new ArrayList<Point>();
		targetSet5.add(scalePoint(new Point(518, 88)));
		targetSet5.add(scalePoint(new Point(518, 171)));
		targetSet5.add(scalePoint(new Point(554, 296)));
		targetSets.add(targetSet5);

		ArrayList<Point> targetSet6 = new ArrayList<Point>();
		targetSet6.add(scalePoint(new Point(541, 88)));
		targetSet6.add(scalePoint(new Point(541, 194)));
		targetSet6.add(scalePoint(new Point(541, 240)));
		targetSets.add(targetSet6);

		ArrayList<Point> targetSet7 = new ArrayList<Point>();
		targetSet7.add(scalePoint(new Point(486, 88)));
		targetSet7.add(scalePoint(new Point(454, 137)));
		targetSet7.add(scalePoint(new Point(555, 220)));
		targetSets.add(targetSet7);

		ArrayList<Point> targetSet8 = new ArrayList<Point>();
		targetSet8.add(scalePoint(new Point(486, 88)));
		targetSet8.add(scalePoint(new Point(486, 208)));
		targetSet8.add(scalePoint(new Point(607, 88)));
		targetSets.add(targetSet8);

		ArrayList<Point> targetSet9 = new ArrayList<Point>();
		targetSet9.add(scalePoint(new Point(607, 88)));
		targetSet9.add(scalePoint(new Point(607, 212)));
		// This puzzle lists only two targets, so only pieces 0 and 1 can be placed in it.
		targetSets.add(targetSet9);

		ArrayList<Point> targetSet10 = new ArrayList<Point>();
		targetSet10.add(scalePoint(new Point(468, 88)));
		targetSet10.add(scalePoint(new Point(548, 88)));
		targetSet10.add(scalePoint(new Point(427, 252)));
		targetSets.add(targetSet10);

		ArrayList<Point> targetSet11 = new ArrayList<Point>();
		targetSet11.add(scalePoint(new Point(505, 88)));
		targetSet11.add(scalePoint(new Point(505, 124)));
		targetSet11.add(scalePoint(new Point(505, 259)));
		targetSets.add(targetSet11);

		ArrayList<Point> targetSet12 = new ArrayList<Point>();
		targetSet12.add(scalePoint(new Point(508, 88)));
		targetSet12.add(scalePoint(new Point(508, 169)));
		targetSet12.add(scalePoint(new Point(508, 290)));
		targetSets.add(targetSet12);

		ArrayList<Point> targetSet13 = new ArrayList<Point>();
		targetSet13.add(scalePoint(new Point(415, 88)));
		targetSet13.add(scalePoint(new Point(477, 167)));
		targetSet13.add(scalePoint(new Point(594, 88)));
		targetSets.add(targetSet13);

		ArrayList<Point> targetSet14 = new ArrayList<Point>();
		targetSet14.add(scalePoint(new Point(429, 88)));
		targetSet14.add(scalePoint(new Point(429, 136)));
		targetSet14.add(scalePoint(new Point(581, 88)));
		targetSets.add(targetSet14);

		ArrayList<Point> targetSet15 = new ArrayList<Point>();
		targetSet15.add(scalePoint(new Point(430, 88)));
		targetSet15.add(scalePoint(new Point(573, 88)));
		targetSet15.add(scalePoint(new Point(471, 291)));
		targetSets.add(targetSet15);

		ArrayList<Point> targetSet16 = new ArrayList<Point>();
		targetSet16.add(scalePoint(new Point(492, 88)));
		targetSet16.add(scalePoint(new Point(492, 197)));
		targetSet16.add(scalePoint(new Point(613, 139)));
		targetSets.add(targetSet16);

		ArrayList<Point> targetSet17 = new ArrayList<Point>();
		targetSet17.add(scalePoint(new Point(394, 191)));
		targetSet17.add(scalePoint(new Point(400, 88)));
		targetSet17.add(scalePoint(new Point(539, 226)));
		targetSets.add(targetSet17);

		ArrayList<Point> targetSet18 = new ArrayList<Point>();
		targetSet18.add(scalePoint(new Point(501, 88)));
		targetSet18.add(scalePoint(new Point(541, 96)));
		targetSet18.add(scalePoint(new Point(501, 227)));
		targetSets.add(targetSet18);

		ArrayList<Point> targetSet19 = new ArrayList<Point>();
		targetSet19.add(scalePoint(new Point(512, 88)));
		targetSet19.add(scalePoint(new Point(520, 188)));
		targetSet19.add(scalePoint(new Point(508, 281)));
		targetSets.add(targetSet19);

		ArrayList<Point> targetSet20 = new ArrayList<Point>();
		targetSet20.add(scalePoint(new Point(489, 88)));
		targetSet20.add(scalePoint(new Point(592, 88)));
		targetSet20.add(scalePoint(new Point(555, 217)));
		targetSets.add(targetSet20);

		ArrayList<Point> targetSet21 = new ArrayList<Point>();
		targetSet21.add(scalePoint(new Point(446, 95)));
		targetSet21.add(scalePoint(new Point(476, 208)));
		targetSet21.add(scalePoint(new Point(626, 88)));
		targetSets.add(targetSet21);

		ArrayList<Point> targetSet22 = new ArrayList<Point>();
		targetSet22.add(scalePoint(new Point(443, 88)));
		targetSet22.add(scalePoint(new Point(490, 205)));
		targetSet22.add(scalePoint(new Point(592, 87)));
		targetSets.add(targetSet22);

		ArrayList<Point> targetSet23 = new ArrayList<Point>();
		targetSet23.add(scalePoint(new Point(286, 88)));
		targetSet23.add(scalePoint(new Point(439, 88)));
		targetSet23.add(scalePoint(new Point(564, 88)));
		targetSets.add(targetSet23);

		ArrayList<Point> targetSet24 = new ArrayList<Point>();
		targetSet24.add(scalePoint(new Point(422, 88)));
		targetSet24.add(scalePoint(new Point(422, 223)));
		targetSet24.add(scalePoint(new Point(547, 88)));
		targetSets.add(targetSet24);

		ArrayList<Point> targetSet25 = new ArrayList<Point>();
		targetSet25.add(scalePoint(new Point(426, 88)));
		targetSet25.add(scalePoint(new Point(549, 88)));
		targetSet25.add(scalePoint(new Point(514, 214)));
		targetSets.add(targetSet25);

		ArrayList<Point> targetSet26 = new ArrayList<Point>();
		targetSet26.add(scalePoint(new Point(456, 88)));
		targetSet26.add(scalePoint(new Point(458, 88)));
		targetSet26.add(scalePoint(new Point(512, 296)));
		targetSets.add(targetSet26);

		// The drag state starts cleared, so a move event before any press changes nothing.
		touchX = 0;
		touchY = 0;
		dragTargetX = 0;
		dragTargetY = 0;
		selectedPiece = 0;
	}

	/**
	 * Clears drag state, placed pieces and counters and sets piecePositions and pieceCenters to
	 * null, so setPartPicture must run before the next touch or draw.
	 */
	public void reset() {
		if (placedPieces.size() > 0)
			placedPieces.clear();
		if (pieceCenters != null)
			pieceCenters = null;
		selectedPiece = 0;
		touchX = 0;
		touchY = 0;
		dragTargetX = 0;
		dragTargetY = 0;
		moveCount = 0;
		if (piecePositions != null)
			piecePositions = null;
		placedCount = 0;
	}

	/**
	 * Recycles bitmaps, releases both media players and drops the target lists; the view cannot
	 * draw or handle touches after this call.
	 */
	public void releaseResources() {
		if (backgroundBitmap != null)
			backgroundBitmap.recycle();
		if (pieceBitmaps != null) {
			for (int i = 0; i < pieceBitmaps.length; i++) {
				pieceBitmaps[i].recycle();
			}
		}
		if (correctSound != null) {
			correctSound.release();
			correctSound = null;
		}
		if (praiseSound != null) {
			praiseSound.release();
			praiseSound = null;
		}
		piecePositions = null;

		if (targetSets.size() > 0)
			targetSets.clear();
		targetSets = null;
		System.gc();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawBitmap(backgroundBitmap, 0, 0, null);
		if (pieceBitmaps != null) {
			for (int i = 0; i < pieceBitmaps.length; i++) {
				if (placedPieces.size() > 0) {
					if (placedPieces.contains(i)) {
						for (int j = 0; j < placedPieces.size(); j++) {
							canvas.drawBitmap(pieceBitmaps[placedPieces.get(j)],
									targetSets.get(currentSet).get(placedPieces.get(j)).x,
									targetSets.get(currentSet).get(placedPieces.get(j)).y,
									null);
						}
					} else
						canvas.drawBitmap(pieceBitmaps[i], piecePositions[i].x, piecePositions[i].y, null);
				} else
					canvas.drawBitmap(pieceBitmaps[i], piecePositions[i].x, piecePositions[i].y, null);
			}
		}

		// placedCount is set back to 0 right after the dialog opens, so later redraws do not start
		// the sound and dialog again.
		if (placedCount == pieceBitmaps.length) {
			correctSound.start();
			showMessageDialog("Correct !");
			correctSound.setOnCompletionListener(new PuzzleCompletionListener(this));
			placedCount = 0;
		}
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		// Coordinates are cut to whole pixels before use, matching the int Point positions they
		// are added to.
		float x = (int) event.getX();
		float y = (int) event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			handlePress(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			handleDrag(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			handleRelease(x, y);
			invalidate();
			break;
		}
		// Returning true consumes the down event, which is what makes move and up events for the
		// same gesture arrive here.
		return true;
	}

	/**
	 * The old bitmap is recycled before the new one is decoded, so both are never held at once.
	 */
	public void setBackgroundBitmap(int resourceID) {
		if (backgroundBitmap != null) {
			backgroundBitmap.recycle();
			System.gc();
		}
		backgroundBitmap = null;
		backgroundBitmap = loadScaledBitmap(context, resourceID, scale);
	}

	/**
	 * Places pieces 0, 1 and 2 at fixed scaled start corners (20, 50), (120, 130) and (170, 210),
	 * recycles any previous piece bitmaps and loads the new ones at the current scale.
	 */
	public void setPartPicture(int[] pictureRes) {
		piecePositions = null;
		piecePositions = new Point[3];
		piecePositions[0] = scalePoint(new Point(20, 50));
		piecePositions[1] = scalePoint(new Point(120, 130));
		piecePositions[2] = scalePoint(new Point(170, 210));
		if (pieceBitmaps != null) {
			for (int i = 0; i < pieceBitmaps.length; i++) {
				pieceBitmaps[i].recycle();
			}
			System.gc();
		}
		pieceBitmaps = null;
		pieceBitmaps = new Bitmap[pictureRes.length];

		for (int i = 0; i < pictureRes.length; i++) {
			pieceBitmaps[i] = null;
			pieceBitmaps[i] = loadScaledBitmap(context, pictureRes[i], scale);
		}

		// Centres come from the scaled bitmaps, so the hit tests in pickPiece and checkPlacement
		// match the drawn size of each piece.
		pieceCenters = new Point[pictureRes.length];
		for (int i = 0; i < pieceBitmaps.length; i++) {
			pieceCenters[i] = new Point();
			pieceCenters[i].x = pieceBitmaps[i].getWidth() / 2;
			pieceCenters[i].y = pieceBitmaps[i].getHeight() / 2;
		}
	}

}

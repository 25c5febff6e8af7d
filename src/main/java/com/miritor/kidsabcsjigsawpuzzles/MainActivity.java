/*
 * Runs the connect-the-dots screen. onCreate wires the layout views, the DrawView and the four
 * buttons, loads the task list, and starts ConnectDotsLoaderThread while the splash is showing.
 * showCurrentTask puts the dots and background of tasks[taskIndex] on a view scaled from the 800 x
 * 480 design. DrawView reports a closed loop through onTaskCompleted, and showTaskDelayed later
 * swaps the dots for the finished picture. Every delayed step is posted to the one handler, which
 * onDestroy empties, and taskIndex is the state the buttons change.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.miritor.kidsabcsjigsawpuzzles.connectdots.CaptionStrategyImpl;
import com.miritor.kidsabcsjigsawpuzzles.connectdots.DrawView;
import com.miritor.kidsabcsjigsawpuzzles.connectdots.PuzzleTask;
import com.miritor.kidsabcsjigsawpuzzles.connectdots.SoundManager;
import com.miritor.kidsabcsjigsawpuzzles.connectdots.TaskListener;
import com.miritor.kidsabcsjigsawpuzzles.connectdots.TaskLoader;

import java.util.List;

/**
 * Connect-the-dots game: a splash shows while the sounds load, then each task's dots are joined in
 * order; the finished task shows its picture and says its title.
 */
public class MainActivity extends Activity implements TaskListener {
	/**
	 * Log tag, also used by the click listeners in this package.
	 */
	static final String TAG = "MainActivity";
	SharedPreferences preferences;
	SoundManager soundManager;
	/**
	 * Created with the activity on the main thread, so the runnables posted to it run on the UI
	 * thread.
	 */
	Handler handler = new Handler();
	View splashScreen;
	List<PuzzleTask> tasks;
	/**
	 * Index into tasks; the modulo in nextTask and previousTask keeps it within 0 .. tasks.size()
	 * - 1.
	 */
	int taskIndex;

	private DrawView drawView;
	private View backgroundView;
	private ImageView pictureView;
	private ImageButton nextButton, prevButton, voiceButton, closeButton;

	// tasks.json coordinates are for an 800 x 480 screen.
	private static final float DESIGN_WIDTH = 800f;
	private static final float DESIGN_HEIGHT = 480f;
	// The closed loop stays on screen this long before the picture appears.
	private static final int APPEARANCE_DELAY = 1000;
	// The title follows the appearance sound.
	private static final int VOICE_DELAY = 1500;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only a change to landscape re-requests sensor landscape; a change to portrait gets no
		// answer here.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so these calls
		// come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		setContentView(R.layout.connect_dots_screen);
		// While this screen is in front, the hardware volume keys adjust STREAM_MUSIC.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// the menu's star preferences
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// get references to layout
		splashScreen = findViewById(R.id.dots_splash);
		backgroundView = findViewById(R.id.dots_background);
		pictureView = (ImageView) findViewById(R.id.dots_picture);
		drawView = (DrawView) findViewById(R.id.dots_drawview);
		nextButton = (ImageButton) findViewById(R.id.dots_btn_next);
		prevButton = (ImageButton) findViewById(R.id.dots_btn_prev);
		voiceButton = (ImageButton) findViewById(R.id.dots_btn_voice);
		closeButton = (ImageButton) findViewById(R.id.dots_btn_close);

		drawView.setCaptionStrategy(new CaptionStrategyImpl());
		drawView.setSoundEnabled(true);
		drawView.setTaskListener(this);

		// The tasks load synchronously. The code that indexes them assumes the list is non-empty,
		// because the modulo in nextTask would divide by zero on an empty list.
		tasks = new TaskLoader(this).loadTasks();
		taskIndex = 0;

		// on-click listeners
		nextButton.setOnClickListener(new MainNextClickListener(this));
		prevButton.setOnClickListener(new MainPrevClickListener(this));
		voiceButton.setOnClickListener(new PlayImageVoiceClickListener(this));
		closeButton.setOnClickListener(new CloseActivityClickListener(this));

		// The splash stays until the loader's delayed setup hides it.
		new ConnectDotsLoaderThread(this).start();
	}

	@Override
	protected void onDestroy() {
		// A null token removes every pending runnable, so no appearance or title step runs after
		// the views are gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Scales the design screen to fit this one and sizes the dot view and the picture to it; at
	 * 1280 x 752 the scale is 1.5667 and the view 1253 x 752.
	 */
	void adjustDrawViewSize() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// The smaller ratio is used so the whole design fits on screen; at 1920 x 1080 it is
		// min(2.4, 2.25) = 2.25, which gives 1800 x 1080 with margins at the sides.
		float scale = Math.min(metrics.widthPixels / DESIGN_WIDTH, metrics.heightPixels / DESIGN_HEIGHT);
		drawView.setScalingRatio(scale);
		setSize(drawView, (int) (DESIGN_WIDTH * scale), (int) (DESIGN_HEIGHT * scale));
		setSize(pictureView, (int) (DESIGN_WIDTH * scale), (int) (DESIGN_HEIGHT * scale));
	}

	private void setSize(View view, int width, int height) {
		// The view must already carry layout params from the inflated layout; writing them back
		// requests a new layout pass.
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = width;
		params.height = height;
		view.setLayoutParams(params);
	}

	/**
	 * Shows the dots and background of tasks[taskIndex]; the scale must already be set.
	 */
	void showCurrentTask() {
		// soundManager must be set before this runs, and taskIndex must be in range.
		PuzzleTask task = tasks.get(taskIndex);
		Log.d(TAG, "showCurrentTask() : " + taskIndex);
		// The title is played under a key made from its raw id, so it is registered first.
		soundManager.registerTaskAudio(task.getTitleResId());
		backgroundView.setBackgroundResource(task.getBackgroundResId(this));
		// Hiding the picture undoes showTaskDelayed, so every task change starts from the dots.
		pictureView.setVisibility(View.INVISIBLE);
		drawView.setVisibility(View.VISIBLE);
		drawView.setPuzzle(task.getDots());
	}

	void showButtons() {
		setButtonsVisibility(View.VISIBLE);
	}

	private void setButtonsVisibility(int visibility) {
		nextButton.setVisibility(visibility);
		prevButton.setVisibility(visibility);
		voiceButton.setVisibility(visibility);
		closeButton.setVisibility(visibility);
	}

	/**
	 * Replaces the dots with the finished picture of tasks[index] and says its title a little
	 * later.
	 */
	void showTaskDelayed(int index) {
		// The task's id is used as the drawable resource for the picture.
		pictureView.setImageResource(tasks.get(index).getId());
		pictureView.setVisibility(View.VISIBLE);
		drawView.setVisibility(View.INVISIBLE);
		// The index is fixed when the runnable is posted, so the runnable carries the task it was
		// posted for even if taskIndex changes in the meantime.
		handler.postDelayed(new PlayImageVoiceRunnable(this, index), VOICE_DELAY);
	}

	/**
	 * Wraps from the last task to the first.
	 */
	void nextTask() {
		// With 5 tasks, index 4 becomes (4 + 1) % 5 = 0.
		taskIndex = (taskIndex + 1) % tasks.size();
		showCurrentTask();
	}

	/**
	 * Wraps from the first task to the last.
	 */
	void previousTask() {
		// Adding the size keeps the left operand non-negative, because Java's % keeps the sign of
		// its left operand; with 5 tasks, index 0 becomes (0 + 5 - 1) % 5 = 4.
		taskIndex = (taskIndex + tasks.size() - 1) % tasks.size();
		showCurrentTask();
	}

	/**
	 * The buttons hide until the picture appears, so the task cannot change in between.
	 */
	public void onTaskCompleted() {
		// DrawView calls this through the TaskListener set in onCreate.
		setButtonsVisibility(View.INVISIBLE);
		handler.postDelayed(new AppearanceSoundRunnable(this), APPEARANCE_DELAY);
	}

	public void onTouchDown() {
		Log.d(TAG, "onTouchDown() : " + taskIndex);
	}
}

package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.miritor.kidsabcsjigsawpuzzles.connectdots.PuzzleTask;
import com.miritor.kidsabcsjigsawpuzzles.connectdots.SoundManager;

import java.util.List;

// SKELETON: compile-level only, to be implemented (issue 5)
public class MainActivity extends Activity {
	static final String TAG = "MainActivity";
	SharedPreferences preferences;
	SoundManager taskController;
	Handler handler = new Handler();
	View splashScreen;
	List<PuzzleTask> tasks;
	int taskIndex;

	void adjustDrawViewSize() {
	}

	void showCurrentTask() {
	}

	void showButtons() {
	}

	void showTaskDelayed(int index) {
	}

	void nextTask() {
	}

	void previousTask() {
	}
}

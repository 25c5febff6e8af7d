package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Activity;

// SKELETON: compile-level only, to be implemented (issue 5)
public class PatternScreenActivity extends Activity {
}

/*
 * Connect-the-dots letter-writing screen built around a DrawView_Write. onCreate sets a
 * full-screen landscape window, measures the ad area's height into a static field, resets
 * DrawView_Write's static letter and dot indices, loads a banner ad and attaches listener classes
 * to the next and previous buttons. The sound button and the teardown in onDestroy both go through
 * drawView, and home returns to WriteScreenActivity.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class WriteLetterActivity extends Activity {

	ImageButton nextButton, prevButton;
	private DrawView_Write drawView;
	int letterIndex = 0;
	public static boolean ready = false,paused=false;
	AdView adView;
	public static int adHeight;
	RelativeLayout adLayout;
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature has to come before setContentView, which it does here even though
		// the fullscreen flags are set first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		setContentView(R.layout.write_letter_screen);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		adLayout=(RelativeLayout)findViewById(R.id.ad_lyt);
		// Not laid out yet in onCreate, so the ad layout is measured for its height.
		adLayout.measure(0, 0);
		// measure(0, 0) passes an unspecified spec for both sides, so this is the layout's natural
		// wrapped height; the field is public and static so other classes can read it.
		adHeight=adLayout.getMeasuredHeight();   
		System.out.println("HEIGHT       :   "+adHeight);
		
		drawView = (DrawView_Write) findViewById(R.id.drawview1);
		nextButton = (ImageButton) findViewById(R.id.btnNext);
		prevButton = (ImageButton) findViewById(R.id.btnPrevious);
		// These indices are static and outlive the activity, so each visit is reset here to the
		// first letter and its first dot.
		DrawView_Write.dotIndex = DrawView_Write.letterIndex = 0;

		adView = (AdView) this.findViewById(R.id.adView_writeletter);
		adView.loadAd(new AdRequest.Builder().build());

		nextButton.setOnClickListener(new WriteNextClickListener(this));
		prevButton.setOnClickListener(new WritePrevClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// drawView is released here only, when the activity is destroyed, not by the back or home
		// handlers.
		drawView.release();
		System.gc();
	}

	public void onHomeButtonClick(View v) {
		Intent i = new Intent(this, com.miritor.kidsabcsjigsawpuzzles.WriteScreenActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(i);
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}

	public void onSoundButtonClick(View v) {
		drawView.playSound();
	}
}

/*
 * Runs a full-screen, landscape-locked screen built around a DrawView_FillColor view, with next
 * and previous image buttons, a home button and a banner ad. onCreate inflates the layout, loads
 * the ad, resets the static fillStep and pictureIndex fields of DrawView_FillColor to 0, and then
 * attaches listener objects that receive this activity. onDestroy calls release on the draw view.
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
import android.widget.Button;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FillColorActivity extends Activity 
{
	private DrawView_FillColor drawView;
	AdView adView;
	int currentIndex = 0;
	/**
	 * These two flags are static, so one value is shared by every instance of the activity and
	 * outlives any single instance.
	 */
	public static boolean colorModeEnabled = false;
	public static boolean colorFillEnabled = false;
	
	ImageButton nextButton;
	ImageButton previousButton;
	
	private Button homeButton;
	
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		finish();
		// Called after finish so the enter/exit animation plays as this screen closes.
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// Only a change to landscape re-requests sensor landscape; any other orientation is left
		// alone here.
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
	    {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
	    }
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
        // The window flags and title feature are set before setContentView, which
        // requestWindowFeature requires.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(R.layout.fill_color_screen);
        
        // drawView must be found in fill_color_screen, because onDestroy calls release on it
        // without a null check.
        drawView = (DrawView_FillColor)findViewById(R.id.drawview2);
        
        nextButton = (ImageButton)findViewById(R.id.btnNext_fill);
        previousButton = (ImageButton)findViewById(R.id.btnPrevious_fill);
        
        homeButton = (Button)findViewById(R.id.fill_pa_btn_HomeButton);
        
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        //Ad Mob
      	adView = (AdView) this.findViewById(R.id.adView_fill_color);
      	adView.loadAd(new AdRequest.Builder().build());

        // The statics are reset before the listeners are attached, so the first button press works
        // from index 0.
        DrawView_FillColor.fillStep = 0;
        DrawView_FillColor.pictureIndex = 0;
        
        nextButton.setOnClickListener(new NextColorListener(FillColorActivity.this));
        previousButton.setOnClickListener(new PreviousColorListener(FillColorActivity.this));
	}
    
    public void onHomeButtonClick(View v)
	{
		Intent intent=new Intent(this,WriteScreenActivity.class);
		// With CLEAR_TOP, an existing WriteScreenActivity in the task is brought forward and the
		// activities above it, this one included, are closed rather than stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}
    
    @Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// release runs after super.onDestroy, when the view is no longer in use.
		drawView.release();
		System.gc();
	}
}

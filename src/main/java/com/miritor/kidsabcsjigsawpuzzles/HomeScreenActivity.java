/*
 * Shows the home menu in full-screen landscape. onCreate checks network connectivity once and
 * records the result in AppState.isNetworkAvailable, then wires six menu buttons to listener
 * classes that each receive this activity. onResume may show a rate dialog whose rate and share
 * buttons get their own listener objects. The home button goes back to SplashScreenActivity.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.miritor.kidsabcsjigsawpuzzles.sharing.RandomSource;

public class HomeScreenActivity extends Activity 
{
	/**
	 * isConnected starts as false and is set to true only by the check in onCreate.
	 */
	ConnectivityManager connectivityManager;
	boolean isConnected = false;
	
	//Rate Dialog
	 public Dialog rateDialog;
	
	 private ImageButton readButton;
	 ImageButton writeButton, patternButton, findButton, puzzleButton,quizButton ;
	 
	 /**
	  * Each call builds a new Dialog and replaces whatever rateDialog held before.
	  */
	 protected void showRateDialog()
     {
			rateDialog = new Dialog(this, R.style.TransparentBackground);
			rateDialog.setContentView(R.layout.rate_dialog);
			Window dialogWindow = rateDialog.getWindow();
			dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);		
			dialogWindow.setLayout(LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						
			// A cancelable dialog can be closed with the back key without pressing either button.
			rateDialog.setCancelable(true);
			
			TextView proMsgLink = (TextView) rateDialog
					.findViewById(R.id.rate_dialog_lblProMsgLink);
			TextView proMsg = (TextView) rateDialog
					.findViewById(R.id.rate_dialog_lblProMsg);		

			Button rateButton = (Button) rateDialog
					.findViewById(R.id.rate_dialog_left);

			Button shareButton = (Button) rateDialog
					.findViewById(R.id.rate_dialog_right);			
			
			// The layout's right-button label and message are replaced in code, and the link label
			// is hidden.
			shareButton.setText("Share");
			proMsg.setText("Do you Like this app? To keep it FREE, please give us 5 STARS review!");
			
			proMsgLink.setVisibility(View.GONE);

			// Each listener gets both the activity and the button it is attached to.
			rateButton.setOnClickListener(new RateDialogRateClick(
					HomeScreenActivity.this, rateButton));
			shareButton.setOnClickListener(new RateDialogShareClick(
					HomeScreenActivity.this, shareButton));
			rateDialog.show();
}

	 
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		finish();
		System.gc();
		// Sets the animation for this screen's exit.
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}
	
   		// Only called by the system when the activity handles configuration changes itself
   		// (android:configChanges in the manifest).
   		@Override
   		public void onConfigurationChanged(Configuration newConfig) 
   		{
   			super.onConfigurationChanged(newConfig);

			    // Checks the orientation of the screen
			    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 
			    {
			    	// Keep the orientation locked to landscape
			    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			    } 
   		}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature is called before setContentView, which it requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//When the activity is created, lock the orientation for that activity to landscape.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		
		setContentView(R.layout.home_screen);
        // The second setVolumeControlStream call replaces this one, so the volume keys end up
        // controlling STREAM_MUSIC.
        setVolumeControlStream(AudioManager.STREAM_SYSTEM);
        
        //volume keys control the music stream
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        try 
  	 	{
	  		 // getActiveNetworkInfo returns null when there is no active network, and that case is
	  		 // checked below.
	  		 connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	  		 NetworkInfo netinfo = connectivityManager.getActiveNetworkInfo();
	  		 if (netinfo != null)
	  		 {
	  			 if (netinfo.isAvailable() && netinfo.isConnected())
	  			 {
	  				 
	  				 // Only WIFI and MOBILE count, so a connection of any other type, such as
	  				 // Ethernet, leaves isConnected false.
	  				 if ((netinfo.getType() == ConnectivityManager.TYPE_WIFI) && netinfo.isConnectedOrConnecting()) 
	  		             isConnected = true;
	  				 if ((netinfo.getType() == ConnectivityManager.TYPE_MOBILE) && netinfo.isConnectedOrConnecting()) 
	  	            	isConnected = true;    
	  			 }
	  		 }
  	 	} 
        
        	catch (Exception e) 
  	    {
        		System.out.println("CheckConnectivity Exception: " + e.getMessage());
        		Log.v("Internet Connection Not Present", e.toString());
        	}
 
  	    Log.i("Network Connection:-", String.valueOf(isConnected));
  	    
  	    // The static flag is rewritten on every onCreate, so it holds connectivity as of the last
  	    // creation and does not track later changes.
  	    if(isConnected == true)
  	    {
  	    	AppState.isNetworkAvailable = true;
  	    }
  	    else 
  	    {
  	    	AppState.isNetworkAvailable = false;
  	    }
        
		readButton = (ImageButton)findViewById(R.id.btnRead);
		writeButton = (ImageButton)findViewById(R.id.btnWrite);
		patternButton = (ImageButton)findViewById(R.id.btnPattern);
		findButton = (ImageButton)findViewById(R.id.btnFind);
		puzzleButton = (ImageButton)findViewById(R.id.btnPuzzle);
		
		quizButton = (ImageButton)findViewById(R.id.btnQuiz);
		
		readButton.setOnClickListener(new OpenReadScreenClick(HomeScreenActivity.this));
		writeButton.setOnClickListener(new OpenWriteScreenClick(HomeScreenActivity.this));
		patternButton.setOnClickListener(new OpenPatternScreenClick(HomeScreenActivity.this));
		findButton.setOnClickListener(new OpenFindImageScreenClick(HomeScreenActivity.this));
		puzzleButton.setOnClickListener(new OpenPuzzleScreenClick(HomeScreenActivity.this));
		
		quizButton.setOnClickListener(new OpenQuizScreenClick(HomeScreenActivity.this));
	}
	
	public void onHomeButtonClick(View v)
	{
		// CLEAR_TOP closes the activities above an existing SplashScreenActivity instead of
		// stacking a new copy.
		Intent intent=new Intent(this,SplashScreenActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}

	@Override
	public void onPause() 
	{
		 super.onPause();
	}
	@Override
	public void onResume() 
	{
		
		super.onResume();
		
		if (RandomSource.random.nextInt(100) < 0)
        {
			showRateDialog();
        }
	}
}

/*
 * Runs the full-screen start menu, whose eight star buttons toggle boolean preferences named by
 * each button's tag, with About and Settings panels that slide in above the main layout. Touch
 * sounds are loaded into SoundManager once and played only while the "shapesounds" preference is
 * true. The showing flag stops Play, About and Options while a panel is open. The animating flag
 * stops Back, star toggles and the two link buttons while a panel fades out. Both flags are
 * cleared by the al_fadeout listener. Play runs a pinch-out animation whose listener starts
 * MainActivity and closes this menu.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;

public class MenuActivity extends MetaActivity {
	
	/**
	 * Selects which panel Back fades out: true for About, false for Settings.
	 */
	boolean aboutshown=false;
	boolean animating=false;
	boolean showing=false;
	int al_fadeout_counter=0;
	int al_pinchout_counter=0;
	SharedPreferences sets;
	SharedPreferences.Editor editsettings;
	
	RelativeLayout rlAbout;
	RelativeLayout rlMain;
	RelativeLayout rlOptions;
	Button[] settings=new Button[8]; 
	Button about;
	Button options;
	Button play;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		sets = PreferenceManager.getDefaultSharedPreferences(this);
		editsettings = sets.edit();
		settings[0]=(Button)findViewById(R.id.btn1);
		settings[1]=(Button)findViewById(R.id.btn2);
		settings[2]=(Button)findViewById(R.id.btn3);
		settings[3]=(Button)findViewById(R.id.btn4);
		settings[4]=(Button)findViewById(R.id.btn5);
		settings[5]=(Button)findViewById(R.id.btn6);
		settings[6]=(Button)findViewById(R.id.btn7);
		settings[7]=(Button)findViewById(R.id.btn8);
		
		about=(Button)findViewById(R.id.btnAbout);
		options=(Button)findViewById(R.id.btnSettings);
		play=(Button)findViewById(R.id.btnPlay);
		 
		rlMain=(RelativeLayout)findViewById(R.id.ltMain);
		rlAbout=(RelativeLayout)findViewById(R.id.ltAbout);
		rlOptions=(RelativeLayout)findViewById(R.id.ltSettings);
		
		// Runs after the findViewById calls because SetSettings reads the tags of the buttons in
		// the settings array.
		SetSettings();
		rlAbout.setVisibility(View.INVISIBLE);
		rlOptions.setVisibility(View.INVISIBLE);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		SoundManager.getInstance();
		// initSounds creates the pool and the name map, so it must come before addSound, which
		// reads that map.
		SoundManager.initSounds(this);
		
		// A missing asset only prints a stack trace; the menu still opens, and a later PlaySound
		// of that name fails inside its own catch.
		try {
			SoundManager.addSound("sfx/buttonsets.ogg", getAssets().
					openFd("sfx/buttonsets.ogg"));
			SoundManager.addSound("sfx/buttontick.ogg", getAssets().
					openFd("sfx/buttontick.ogg"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		AnimUtils.setLayoutAnim_slidedn_fadein(rlMain, null);
	}

	private void SetSettings() {
		
		for (int i=0;i<8;i++){
			String parameter = (String)settings[i].getTag();
			Log.e("PARAM",String.valueOf(sets.getBoolean(parameter, true)));
			// A key that was never stored reads as true, so a fresh install shows every star on.
			if (sets.getBoolean(parameter,true)){
				settings[i].setBackgroundDrawable(getResources().getDrawable(getResources().getIdentifier("star_on_selector", "drawable", "com.miritor.kidsabcsjigsawpuzzles")));
			}
			else
			{
				settings[i].setBackgroundDrawable(getResources().getDrawable(getResources().getIdentifier("star_off_selector", "drawable", "com.miritor.kidsabcsjigsawpuzzles")));
			}
		}
	}
	
	public void onClickSetting(View view){
		if (!animating){
			PlaySound("sfx/buttonsets.ogg");
			Button touched=(Button)view;
			
			String parameter = (String)touched.getTag();
			// Reads the stored value, not the drawable, to decide the flip, e.g. an absent key
			// reads true, so the star turns off and false is stored; commit writes at once, so the
			// next tap reads false.
			if (sets.getBoolean(parameter,true)){
				touched.setBackgroundDrawable(getResources().getDrawable(getResources().getIdentifier("star_off_selector", "drawable", "com.miritor.kidsabcsjigsawpuzzles")));
				editsettings.putBoolean(parameter, false);
			}
			else
			{
				touched.setBackgroundDrawable(getResources().getDrawable(getResources().getIdentifier("star_on_selector", "drawable", "com.miritor.kidsabcsjigsawpuzzles")));
				editsettings.putBoolean(parameter, true);
			}
			editsettings.commit();
		}	
	}
	
	
	public void onClickOptions(View view){
		if (!showing)
		{
			PlaySound("sfx/buttontick.ogg");
			// Brings the panel in front of rlMain so it covers the menu.
			rlOptions.bringToFront();
			rlOptions.setVisibility(View.VISIBLE);
			AnimUtils.setLayoutAnim_slidedn_fadein(rlOptions, null);
			showing=true;
			// Makes a later Back fade out the Settings panel rather than About.
			aboutshown=false;
		}
	}
	
	
	
	
	public void onClickAbout(View view){
		if (!showing)
		{

			PlaySound("sfx/buttontick.ogg");
			rlAbout.bringToFront();
			rlAbout.setVisibility(View.VISIBLE);
			AnimUtils.setLayoutAnim_slidedn_fadein(rlAbout, null);
			showing=true;
			aboutshown=true;
		}
	}
	
	public void onClickPlay(View view){
		if (!showing)
		{
			PlaySound("sfx/buttontick.ogg");
			// The game starts from al_pinchout once the animation ends, not here.
			AnimUtils.setLayoutAnim_pinchout(rlMain, al_pinchout);
		}
	}
	

	
	
	// hides both overlays once all layout animations have ended
	private Animation.AnimationListener al_fadeout=new Animation.AnimationListener() {
		@Override
		public void onAnimationEnd(Animation animation) {
    		al_fadeout_counter++;
    		// Acts on the fourth end callback (the count goes above 3); the count then returns to
    		// 0 so the next fade-out needs four again. Both panels are hidden whichever one faded.
    		if (al_fadeout_counter>3){
    			rlAbout.setVisibility(View.GONE);
    			rlOptions.setVisibility(View.GONE);
    			al_fadeout_counter=0;
    			animating=false;
    			// Clearing showing here, not in onClickBack, keeps Play, About and Options blocked
    			// until the fade-out has finished.
    			showing=false;
    		}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}

		@Override
		public void onAnimationStart(Animation animation) {
			
		}
	};
	
	// starts the game once all layout animations have ended
	private Animation.AnimationListener al_pinchout=new Animation.AnimationListener() {
		@Override
		public void onAnimationEnd(Animation animation) {
    		al_pinchout_counter++;
    		// Launches on the fourth end callback. launchSubActivity gets no data and no callback,
    		// and finish removes the menu from the back stack.
    		if (al_pinchout_counter>3){
    			overridePendingTransition(R.anim.in, R.anim.out);
    			launchSubActivity(MainActivity.class, null, null);
    			finish();
    		}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}

		@Override
		public void onAnimationStart(Animation animation) {
			
		}
	};
	
	public void onClickBack(View view){
		if (!animating)
		{
			PlaySound("sfx/buttontick.ogg");
			// Set before the animation starts so repeated Back taps cannot start a second
			// fade-out; only al_fadeout resets it.
			animating=true;
			if (!aboutshown){
				AnimUtils.setLayoutAnim_slidedn_fadeout(rlOptions, al_fadeout);
			}
			else
			{
				AnimUtils.setLayoutAnim_slidedn_fadeout(rlAbout, al_fadeout);
			}
		}
	}
	
	public void onClickMore(View v){
		if (!animating){
			PlaySound("sfx/buttontick.ogg");
			Intent browserIntent=	new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/search?q=pub:ExamplePublisher"));
			startActivity(browserIntent);
		}
	}
	public void onClickWWW(View v){
		if (!animating){
			PlaySound("sfx/buttontick.ogg");
			Intent browserIntent =	new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.publisher.example/?kidsabcsjigsawpuzzles"));
			startActivity(browserIntent);
		}
	}
	
	private void PlaySound(String sound){
		// The same preference that the star buttons can toggle mutes every menu sound, and it
		// defaults to on.
		boolean shapesounds= sets.getBoolean("shapesounds", true);
		if (shapesounds){
		 	try {
				SoundManager.playSound(sound, 1);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
}

/*
 * Shows one letter with an object and its word, in a colour of its own. showLetter records the
 * index, disables navigation and hides the letter, then posts ShowLetterViewsRunnable for 500 ms
 * later. initViews fills the views from the parallel arrays and starts two animations. When the
 * letter's fade-in ends, its listener turns navigation back on, so Next and Previous cannot be
 * pressed while a letter is coming in. The tap listeners get this activity to reach currentIndex,
 * the sound lists and mediaPlayer, which onDestroy frees with the handler's pending posts.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Read > Phonics: the letter as "Aa", a picture of an object and the object's word in the letter's
 * colour. The letter plays the letter sound, the word plays the word and the picture plays the
 * spelling. letters, words, colors, pictures and the three sound lists are parallel, 26 each.
 */
public class LettersWithObjectActivity extends Activity {
	static final String TAG = "LettersWithObjectActivity";
	/**
	 * Static and set only by showLetter; initViews reads it, so it must be set before the posted
	 * runnable runs.
	 */
	static int currentIndex;
	String[] letters = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T",
						"U","V","W","X","Y","Z"};
	/**
	 * words and pictures share one order; "X-ray" pairs with words_xray and "Yo-yo" with
	 * words_yo_yo.
	 */
	String[] words = {"Apple","Banana","Cat","Dog","Egg","Fish","Giraffe","House","Igloo","Jaguar","Kite",
					  "Lion","Monkey","Nail","Octopus","Pig","Queen","Rabbit","Sun","Tiger","Unicorn","Violin",
					  "Whale","X-ray","Yo-yo","Zebra"};
	// Color.parseColor form, one per letter
	String[] colors = {"#E53935","#FDD835","#FB8C00","#6D4C41","#F4511E","#1E88E5","#FFB300","#8E24AA",
					   "#039BE5","#7CB342","#D81B60","#F9A825","#5D4037","#546E7A","#00897B","#EC407A",
					   "#3949AB","#9E9D24","#FF7043","#EF6C00","#AB47BC","#C62828","#1565C0","#455A64",
					   "#43A047","#212121"};
	int[] pictures = {R.drawable.words_apple,R.drawable.words_banana,R.drawable.words_cat,R.drawable.words_dog,
					  R.drawable.words_egg,R.drawable.words_fish,R.drawable.words_giraffe,R.drawable.words_house,
					  R.drawable.words_igloo,R.drawable.words_jaguar,R.drawable.words_kite,R.drawable.words_lion,
					  R.drawable.words_monkey,R.drawable.words_nail,R.drawable.words_octopus,R.drawable.words_pig,
					  R.drawable.words_queen,R.drawable.words_rabbit,R.drawable.words_sun,R.drawable.words_tiger,
					  R.drawable.words_unicorn,R.drawable.words_violin,R.drawable.words_whale,R.drawable.words_xray,
					  R.drawable.words_yo_yo,R.drawable.words_zebra};
	int[] letterSoundIds = {R.raw.a,R.raw.b,R.raw.c,R.raw.d,R.raw.e,R.raw.f,R.raw.g,R.raw.h,R.raw.i,R.raw.j,R.raw.k,
							R.raw.l,R.raw.m,R.raw.n,R.raw.o,R.raw.p,R.raw.q,R.raw.r,R.raw.s,R.raw.t,R.raw.u,R.raw.v,
							R.raw.w,R.raw.x,R.raw.y,R.raw.z};
	int[] wordSoundIds = {R.raw.apple,R.raw.banana,R.raw.cat,R.raw.dog,R.raw.egg,R.raw.fish,R.raw.giraffe,
						  R.raw.house,R.raw.igloo,R.raw.jaguar,R.raw.kite,R.raw.lion,R.raw.monkey,R.raw.nail,
						  R.raw.octopus,R.raw.pig,R.raw.queen,R.raw.rabbit,R.raw.sun,R.raw.tiger,R.raw.unicorn,
						  R.raw.violin,R.raw.whale,R.raw.xray,R.raw.yo_yo,R.raw.zebra};
	int[] spellingSoundIds = {R.raw.phonics_spell_apple,R.raw.phonics_spell_banana,R.raw.phonics_spell_cat,
							  R.raw.phonics_spell_dog,R.raw.phonics_spell_egg,R.raw.phonics_spell_fish,
							  R.raw.phonics_spell_giraffe,R.raw.phonics_spell_house,R.raw.phonics_spell_igloo,
							  R.raw.phonics_spell_jaguar,R.raw.phonics_spell_kite,R.raw.phonics_spell_lion,
							  R.raw.phonics_spell_monkey,R.raw.phonics_spell_nail,R.raw.phonics_spell_octopus,
							  R.raw.phonics_spell_pig,R.raw.phonics_spell_queen,R.raw.phonics_spell_rabbit,
							  R.raw.phonics_spell_sun,R.raw.phonics_spell_tiger,R.raw.phonics_spell_unicorn,
							  R.raw.phonics_spell_violin,R.raw.phonics_spell_whale,R.raw.phonics_spell_xray,
							  R.raw.phonics_spell_yo_yo,R.raw.phonics_spell_zebra};
	MediaPlayer mediaPlayer;
	ImageButton imageButton, nextButton, prevButton;
	Button letterButton;
	TextView spellingText;
	/**
	 * jumpUpAnimation bounces the picture; textInAnimation fades text in and, when it ends,
	 * re-enables the navigation buttons (ButtonsEnableAnimationListener).
	 */
	Animation jumpUpAnimation, textInAnimation;
	Handler handler = new Handler();

	/**
	 * Hides the letter and keeps the navigation buttons disabled until ShowLetterViewsRunnable has
	 * brought the letter, picture and word for index back in.
	 */
	void showLetter(int index) {
		// Stored before the delay, since initViews later reads currentIndex rather than an
		// argument.
		currentIndex = index;
		// Stays disabled until textInAnimation ends; ButtonsEnableAnimationListener turns it back
		// on.
		nextButton.setEnabled(false);
		prevButton.setEnabled(false);
		letterButton.setVisibility(View.INVISIBLE);
		// The hidden letter waits 500 ms before the runnable fills and animates it again.
		handler.postDelayed(new ShowLetterViewsRunnable(this), 500);
	}

	/**
	 * Fills the letter button, picture and word for currentIndex and starts their animations.
	 */
	void initViews() {
		// The capital followed by its lower case: "A" gives "Aa".
		letterButton.setText(letters[currentIndex] + letters[currentIndex].toLowerCase());
		// parseColor needs the #RRGGBB form that every entry uses; a bad entry would throw here.
		letterButton.setTextColor(Color.parseColor(colors[currentIndex]));
		imageButton.setImageResource(pictures[currentIndex]);
		spellingText.setText(words[currentIndex]);
		spellingText.setTextColor(Color.parseColor(colors[currentIndex]));
		// The same two Animation objects are reused for every letter, so their listeners fire on
		// each run.
		imageButton.startAnimation(jumpUpAnimation);
		letterButton.startAnimation(textInAnimation);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Back goes to a fresh Read menu, whose onCreate makes the player its buttons release.
		Intent i = new Intent(this, com.miritor.kidsabcsjigsawpuzzles.ReadScreenActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(i);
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		setContentView(R.layout.letters_with_object_screen);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		letterButton = (Button) findViewById(R.id.phonics_letter);
		imageButton = (ImageButton) findViewById(R.id.phonics_picture);
		spellingText = (TextView) findViewById(R.id.phonics_word);
		nextButton = (ImageButton) findViewById(R.id.phonics_next);
		prevButton = (ImageButton) findViewById(R.id.phonics_prev);

		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/LondrinaSolidRegular.otf");
		letterButton.setTypeface(tf);
		spellingText.setTypeface(tf);

		// The picture's animation is loaded from a drawable resource id, as the other Read screens
		// do.
		jumpUpAnimation = AnimationUtils.loadAnimation(this, R.drawable.letters_anim);
		textInAnimation = AnimationUtils.loadAnimation(this, R.anim.in);
		// Attached once, so every later run of textInAnimation re-enables navigation when it ends.
		textInAnimation.setAnimationListener(new ButtonsEnableAnimationListener(this));

		nextButton.setOnClickListener(new NextLetterClickListener(this));
		prevButton.setOnClickListener(new PreviousLetterClickListener(this));
		letterButton.setOnClickListener(new PlayLetterWithObjectClick(this));
		spellingText.setOnClickListener(new PlayLetterSoundClick(this));
		imageButton.setOnClickListener(new LetterSoundClickListener(this));

		// The static index survives earlier visits, so every visit starts again at A.
		showLetter(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears a pending ShowLetterViewsRunnable, so initViews never runs on destroyed views.
		handler.removeCallbacksAndMessages(null);
		// Nulled after release so no later code sees a freed player.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Same target as Back, without finishing this activity first; CLEAR_TOP finishes it if it lies
	 * above the Read menu.
	 */
	public void onHomeButtonClick(View v) {
		Intent i = new Intent(this, com.miritor.kidsabcsjigsawpuzzles.ReadScreenActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(i);
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}
}

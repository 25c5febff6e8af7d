/*
 * Steps through 26 animals, one per letter, on a full-screen landscape page. onCreate binds the
 * views and shows A's name and letter over the forest. It gives each tappable view a listener that
 * holds this activity, then posts a loader that plays the first animal after 500 ms. playAnimal
 * swaps the picture and replaces secondaryPlayer, so this activity never plays two slow sounds at
 * once. The handler and both players belong to this activity and are freed in onDestroy; Back and
 * Home both lead to the Read menu.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Read > Animals: one animal for each letter, in its scene, with its name, its letter and its
 * picture. animalNames, letters, animalPictures and the three sound lists are parallel, 26 each.
 */
public class AnimalsActivity extends Activity {
	/**
	 * Static, so it outlives any one instance; it must stay within 0 to 25, since every array is
	 * read with it.
	 */
	static int currentIndex;
	/**
	 * All six lists must keep the same length and order: index 2 is Camel in each.
	 */
	String[] animalNames = {"Ant","Bird","Camel","Dog","Elephant","Frog","Giraffe","Hippo","Iguana","Jaguar",
							"Kangaroo","Lion","Monkey","Narwhal","Octopus","Pig","Quail","Rabbit","Snake","Tiger",
							"Unicorn","Vulture","Walrus","X-ray Fish","Yak","Zebra"};
	String[] letters = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T",
						"U","V","W","X","Y","Z"};
	int[] animalPictures = {R.drawable.words_ant,R.drawable.words_bird,R.drawable.animals_camel,
							R.drawable.words_dog,R.drawable.words_elephant,R.drawable.words_frog,
							R.drawable.words_giraffe,R.drawable.words_hippo,R.drawable.words_iguana,
							R.drawable.words_jaguar,R.drawable.words_kangaroo,R.drawable.words_lion,
							R.drawable.words_monkey,R.drawable.words_narwhal,R.drawable.words_octopus,
							R.drawable.words_pig,R.drawable.words_quail,R.drawable.words_rabbit,
							R.drawable.words_snake,R.drawable.words_tiger,R.drawable.words_unicorn,
							R.drawable.words_vulture,R.drawable.words_walrus,R.drawable.words_x_ray_fish,
							R.drawable.words_yak,R.drawable.words_zebra};
	// the animal's name, played from the name
	int[] animalSounds = {R.raw.words_a_ant,R.raw.words_b_bird,R.raw.animals_camel,R.raw.words_d_dog,
						  R.raw.words_e_elephant,R.raw.words_f_frog,R.raw.words_g_giraffe,R.raw.words_h_hippo,
						  R.raw.words_i_iguana,R.raw.words_j_jaguar,R.raw.words_k_kangaroo,R.raw.words_l_lion,
						  R.raw.words_m_monkey,R.raw.words_n_narwhal,R.raw.words_o_octopus,R.raw.words_p_pig,
						  R.raw.words_q_quail,R.raw.words_r_rabbit,R.raw.words_s_snake,R.raw.words_t_tiger,
						  R.raw.words_u_unicorn,R.raw.words_v_vulture,R.raw.words_w_walrus,
						  R.raw.words_x_xray_fish,R.raw.words_y_yak,R.raw.words_z_zebra};
	// played from the picture and whenever an animal comes up
	int[] animalSlowSounds = {R.raw.animals_slow_ant,R.raw.animals_slow_bird,R.raw.animals_slow_camel,
							  R.raw.animals_slow_dog,R.raw.animals_slow_elephant,R.raw.animals_slow_frog,
							  R.raw.animals_slow_giraffe,R.raw.animals_slow_hippo,R.raw.animals_slow_iguana,
							  R.raw.animals_slow_jaguar,R.raw.animals_slow_kangaroo,R.raw.animals_slow_lion,
							  R.raw.animals_slow_monkey,R.raw.animals_slow_narwhal,R.raw.animals_slow_octopus,
							  R.raw.animals_slow_pig,R.raw.animals_slow_quail,R.raw.animals_slow_rabbit,
							  R.raw.animals_slow_snake,R.raw.animals_slow_tiger,R.raw.animals_slow_unicorn,
							  R.raw.animals_slow_vulture,R.raw.animals_slow_walrus,R.raw.animals_slow_x_ray_fish,
							  R.raw.animals_slow_yak,R.raw.animals_slow_zebra};
	int[] letterSounds = {R.raw.a,R.raw.b,R.raw.c,R.raw.d,R.raw.e,R.raw.f,R.raw.g,R.raw.h,R.raw.i,R.raw.j,R.raw.k,
						  R.raw.l,R.raw.m,R.raw.n,R.raw.o,R.raw.p,R.raw.q,R.raw.r,R.raw.s,R.raw.t,R.raw.u,R.raw.v,
						  R.raw.w,R.raw.x,R.raw.y,R.raw.z};
	/**
	 * mediaPlayer plays the name and the letter; secondaryPlayer plays the slow sound.
	 */
	MediaPlayer mediaPlayer, secondaryPlayer;
	View animalLayout;
	TextView animalText, letterImage;
	ImageView animalImage;
	ImageButton nextButton, prevButton;
	/**
	 * One Animation object, restarted on the picture for every animal.
	 */
	Animation textAnimation;
	/**
	 * Made with the activity, so it posts to the main thread; onDestroy clears it.
	 */
	Handler handler = new Handler();

	/**
	 * Shows the picture of the animal at index and plays its slow sound.
	 */
	void playAnimal(int index) {
		// index must be 0 to 25, or the array read throws before anything is shown.
		animalImage.setImageResource(animalPictures[index]);
		animalImage.startAnimation(textAnimation);
		// The earlier slow sound is freed before the next is created, so two never overlap and the
		// old native player does not linger.
		if (secondaryPlayer != null) {
			secondaryPlayer.release();
		}
		secondaryPlayer = MediaPlayer.create(getBaseContext(), animalSlowSounds[index]);
		secondaryPlayer.start();
	}

	@Override
	public void onBackPressed() {
		// The default Back finishes this activity first; the Read menu is then started over it.
		super.onBackPressed();
		// Back goes to a fresh Read menu, whose onCreate makes the player its buttons release.
		Intent i = new Intent(this, com.miritor.kidsabcsjigsawpuzzles.ReadScreenActivity.class);
		// CLEAR_TOP finishes whatever sits above an existing Read menu in the task, so returning
		// does not stack screens.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(i);
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only a landscape change is acted on, and it asks for sensor landscape again, so the page
		// may turn between the two landscape sides; other changes are ignored.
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
		setContentView(R.layout.animals_screen);
		// The volume keys then set the music stream even while nothing plays.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		animalLayout = findViewById(R.id.animals_layout);
		animalText = (TextView) findViewById(R.id.animals_name);
		letterImage = (TextView) findViewById(R.id.animals_letter);
		animalImage = (ImageView) findViewById(R.id.animals_picture);
		nextButton = (ImageButton) findViewById(R.id.animals_next);
		prevButton = (ImageButton) findViewById(R.id.animals_prev);

		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/LondrinaSolidRegular.otf");
		animalText.setTypeface(tf);
		letterImage.setTypeface(tf);
		textAnimation = AnimationUtils.loadAnimation(this, R.drawable.letters_anim);

		// The static index survives earlier visits, so every visit starts again at A, in the forest.
		currentIndex = 0;
		animalLayout.setBackgroundResource(R.drawable.forest);
		animalText.setText(animalNames[currentIndex]);
		letterImage.setText(letters[currentIndex]);

		nextButton.setOnClickListener(new AnimalsNextClickListener(this));
		prevButton.setOnClickListener(new AnimalsPrevClickListener(this));
		animalText.setOnClickListener(new AnimalSoundClickListener(this));
		letterImage.setOnClickListener(new PlayAnimalSoundClick(this));
		animalImage.setOnClickListener(new AnimalsSoundClickListener(this));

		// The first animal is played once the screen is up.
		handler.postDelayed(new AnimalsLoader(this), 500);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passing null drops every pending message, including the AnimalsLoader, so it cannot
		// create a player after the ones below are freed.
		handler.removeCallbacksAndMessages(null);
		// Set to null after release, so a later null check sees no player rather than a freed one.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (secondaryPlayer != null) {
			secondaryPlayer.release();
			secondaryPlayer = null;
		}
	}

	/**
	 * Same target as Back, but without finishing this activity first; CLEAR_TOP finishes it if it
	 * lies above the Read menu.
	 */
	public void onHomeButtonClick(View v) {
		Intent i = new Intent(this, com.miritor.kidsabcsjigsawpuzzles.ReadScreenActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(i);
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}
}

/*
 * Runs a full-screen, landscape finger-painting practice screen. onCreate inflates the layout,
 * starts an ad banner load, looks up the drawing view and buttons, and then attaches click
 * listeners; that order matters because setListeners uses the buttons that findViews fills in. Pen
 * size and color choices come back through the PenSizeCallback and OnColorSelectedListener methods
 * and go straight to the FingerPaint view. What each button does is handled by listener objects
 * that are given this activity, and onDestroy releases any player still held in mediaPlayer.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Implements both callback interfaces, so any object holding this activity as one of those types
 * can push pen size and color into the drawing view.
 */
public class PracticeActivity extends Activity implements PenSizeCallback, OnColorSelectedListener {

    private static final String TAG = PracticeActivity.class.getSimpleName();

    private Button eraserButton;
    private Button thicknessButton;
    private Button chooseColorButton;
    private Button nextButton;
    private Button previousButton;
    private Button homeButton;
    private Button playSoundButton;

    /**
     * Stays null until something assigns a player, and onDestroy releases it only when it is
     * non-null.
     */
    MediaPlayer mediaPlayer = null;

    FingerPaint fingerPaint;
    AdView adView;
    /**
     * initContext sets this to the activity during onCreate, and onHomeButtonClick builds its
     * intent from it, so that handler must not run before onCreate.
     */
    Context context;

    int soundIndex = 0;

    // practice word sound resource ids
    int[] soundResIds = {
            R.raw.prac_airplane,
            R.raw.prac_alligator,
            R.raw.prac_ant,
            R.raw.prac_apple,
            R.raw.prac_banana,
            R.raw.prac_bird,
            R.raw.prac_butterfly,
            R.raw.prac_cake,
            R.raw.prac_cat,
            R.raw.prac_caterpillar,
            R.raw.prac_dinosaur,
            R.raw.prac_dog,
            R.raw.prac_donut,
            R.raw.prac_egg,
            R.raw.prac_eggplant,
            R.raw.prac_elephant,
            R.raw.prac_fish,
            R.raw.prac_fork,
            R.raw.prac_frog,
            R.raw.prac_giraffe,
            R.raw.prac_grape,
            R.raw.prac_guitar,
            R.raw.prac_helicopter,
            R.raw.prac_hippo,
            R.raw.prac_house,
            R.raw.prac_ice_cream,
            R.raw.prac_igloo,
            R.raw.prac_iguana,
            R.raw.prac_jaguar,
            R.raw.prac_jellyfish,
            R.raw.prac_joker,
            R.raw.prac_kangaroo,
            R.raw.prac_kite,
            R.raw.prac_knife,
            R.raw.prac_lemon,
            R.raw.prac_lion,
            R.raw.prac_lollipop,
            R.raw.prac_monkey,
            R.raw.prac_mouse,
            R.raw.prac_mushroom,
            R.raw.prac_nail,
            R.raw.prac_narwhal,
            R.raw.prac_notebook,
            R.raw.prac_octopus,
            R.raw.prac_orange,
            R.raw.prac_owl,
            R.raw.prac_pear,
            R.raw.prac_pig,
            R.raw.prac_pizza,
            R.raw.prac_quail,
            R.raw.prac_queen,
            R.raw.prac_quill,
            R.raw.prac_rabbit,
            R.raw.prac_raccoon,
            R.raw.prac_rocket,
            R.raw.prac_snake,
            R.raw.prac_sponge,
            R.raw.prac_sun,
            R.raw.prac_tiger,
            R.raw.prac_tire,
            R.raw.prac_toothbrush,
            R.raw.prac_ukulele,
            R.raw.prac_umbrella,
            R.raw.prac_unicorn,
            R.raw.prac_violin,
            R.raw.prac_volcano,
            R.raw.prac_vulture,
            R.raw.prac_walrus,
            R.raw.prac_whale,
            R.raw.prac_windmill,
            R.raw.prac_x_ray,
            R.raw.prac_x_ray_fish,
            R.raw.prac_xylophone,
            R.raw.prac_yak,
            R.raw.prac_yam,
            R.raw.prac_yo_yo,
            R.raw.prac_zebra,
            R.raw.prac_zipper,
            R.raw.prac_zucchini,
    };

    private void initContext() {
        context = this;
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout and returns
     * null for any id it lacks. homeButton is looked up here but gets no listener in setListeners.
     * onHomeButtonClick has the public single-View signature that an XML onClick attribute
     * requires.
     */
    private void findViews() {
        fingerPaint = findViewById(R.id.act_pa_view_FingerPaint);

        previousButton = findViewById(R.id.act_pa_btn_Previous);
        nextButton = findViewById(R.id.act_pa_btn_Next);
        homeButton = findViewById(R.id.act_pa_btn_HomeButton);
        eraserButton = findViewById(R.id.act_pa_btn_Eraser);
        thicknessButton = findViewById(R.id.act_pa_btn_Thickness);
        playSoundButton = findViewById(R.id.act_pa_btn_PlaySound);
        chooseColorButton = findViewById(R.id.act_pa_btn_ChooseColor);
    }

    /**
     * findViews must fill every button first, or setOnClickListener throws NullPointerException.
     * Each listener is built with this activity, so the behaviour of each button lives in those
     * classes.
     */
    private void setListeners() {
        chooseColorButton.setOnClickListener(new ColorPickerClickListener(this));
        thicknessButton.setOnClickListener(new PenSettingsClickListener(this));
        eraserButton.setOnClickListener(new RefreshItemClickListener(this));
        previousButton.setOnClickListener(new PrevItemClickListener(this));
        nextButton.setOnClickListener(new NextItemClickListener(this));
        playSoundButton.setOnClickListener(new PracticeSoundClickListener(this));
    }

    // pen size and color callbacks
    @Override
    public void onPenSizeChanged(float size) {
        // Passes the size on unchanged. fingerPaint is only set in findViews, so this callback
        // must not fire before onCreate has run.
        fingerPaint.setPencilSize(size);
    }

    @Override
    public void onColorSelected(int color) {
        fingerPaint.setPenColor(color);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes the activity by default. overridePendingTransition
        // is called after finish so the enter/exit animations replace the default closing
        // transition.
        finish();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a change into landscape re-requests sensor landscape. Other orientation values go
        // to super and are otherwise ignored.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window flags and requestWindowFeature must both come before setContentView, because
        // requesting a window feature after the content is set throws AndroidRuntimeException.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(R.layout.practice_activity);
        // Makes the hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        adView = (AdView) this.findViewById(R.id.adView_practice);
        // loadAd returns at once and the banner fills in asynchronously, so the rest of setup does
        // not wait on it.
        adView.loadAd(new AdRequest.Builder().build());

        // initiate objects
        initContext();

        findViews();
        setListeners();

        // setLayerType exists only from API 11, so the version check keeps it off older releases,
        // which is why NewApi is suppressed on onCreate. From API 11 on, the drawing view is
        // rendered in software.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            fingerPaint.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the field to null after release keeps a later pass from calling methods on a
        // player that has already been released.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // This is only a hint, and the runtime is free to ignore it.
        System.gc();
    }

    public void onHomeButtonClick(View view) {
        Intent homeIntent = new Intent(context, WriteScreenActivity.class);
        // With CLEAR_TOP, if WriteScreenActivity is already in the task, every activity above it,
        // this screen included, is cleared, and it is shown again instead of a second copy being
        // stacked on top.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}

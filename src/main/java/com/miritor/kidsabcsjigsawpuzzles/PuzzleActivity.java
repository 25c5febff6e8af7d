/*
 * Runs the jigsaw screen. onCreate fills two parallel lists indexed by currentPuzzle: the part
 * drawables for each letter from a to z, and one outline drawable per letter. showPuzzle then
 * passes the current pair to the DrawView_Puzzle view. The next and previous listeners are given
 * this activity, and through it they can reach currentPuzzle and the public showPuzzle. An intro
 * voice clip plays once at creation. The back and home paths both release the puzzle view's
 * resources and the player before finishing, and an apple frame animation runs only while the
 * window has focus.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Neither layout ids nor state are saved across recreation, so currentPuzzle restarts at 0
 * whenever onCreate runs again.
 */
public class PuzzleActivity extends Activity {

    /**
     * Its background is set to the apple animation in onCreate, and onWindowFocusChanged reads
     * that background back as an AnimationDrawable.
     */
    ImageView appleImage;
    ImageButton nextButton;
    ImageButton previousButton;
    DrawView_Puzzle puzzleView;
    /**
     * Fetched again from appleImage on every focus change instead of being cached once in
     * onCreate.
     */
    AnimationDrawable appleAnimation;
    AdView adView;

    // index to current puzzle
    int currentPuzzle = 0;

    // array list of part pictures drawable resIds
    ArrayList<ArrayList<Integer>> partPictures = new ArrayList<ArrayList<Integer>>();

    // array list of outline drawable resIds
    ArrayList<Integer> outlinePictures = new ArrayList<Integer>();

    /**
     * Assigned once in onCreate by MediaPlayer.create. The back and home paths stop and release it
     * but leave the reference in place.
     */
    MediaPlayer mediaPlayer = null;

    // load part pictures resIds
    private void loadPartPictures() {
        // A new list is created for each letter before it is added. Clearing and reusing one list
        // would leave every entry of partPictures pointing at the same final set.
        ArrayList<Integer> partImages = new ArrayList<Integer>();

        // Most letters have three parts, in order part_1 to part_3, and they are passed to the
        // view in that same order.
        partImages.add(R.drawable.puz_a_part_1);
        partImages.add(R.drawable.puz_a_part_2);
        partImages.add(R.drawable.puz_a_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_b_part_1);
        partImages.add(R.drawable.puz_b_part_2);
        partImages.add(R.drawable.puz_b_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_c_part_1);
        partImages.add(R.drawable.puz_c_part_2);
        partImages.add(R.drawable.puz_c_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_d_part_1);
        partImages.add(R.drawable.puz_d_part_2);
        partImages.add(R.drawable.puz_d_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_e_part_1);
        partImages.add(R.drawable.puz_e_part_2);
        partImages.add(R.drawable.puz_e_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_f_part_1);
        partImages.add(R.drawable.puz_f_part_2);
        partImages.add(R.drawable.puz_f_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_g_part_1);
        partImages.add(R.drawable.puz_g_part_2);
        partImages.add(R.drawable.puz_g_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_h_part_1);
        partImages.add(R.drawable.puz_h_part_2);
        partImages.add(R.drawable.puz_h_part_3);

        partPictures.add(partImages);

        // Letter i has only two parts. showPuzzle sizes its array from each list's size, so a
        // shorter set needs no special case there.
        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_i_part_1);
        partImages.add(R.drawable.puz_i_part_2);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_j_part_1);
        partImages.add(R.drawable.puz_j_part_2);
        partImages.add(R.drawable.puz_j_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_k_part_1);
        partImages.add(R.drawable.puz_k_part_2);
        partImages.add(R.drawable.puz_k_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_l_part_1);
        partImages.add(R.drawable.puz_l_part_2);
        partImages.add(R.drawable.puz_l_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_m_part_1);
        partImages.add(R.drawable.puz_m_part_2);
        partImages.add(R.drawable.puz_m_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_n_part_1);
        partImages.add(R.drawable.puz_n_part_2);
        partImages.add(R.drawable.puz_n_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_o_part_1);
        partImages.add(R.drawable.puz_o_part_2);
        partImages.add(R.drawable.puz_o_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_p_part_1);
        partImages.add(R.drawable.puz_p_part_2);
        partImages.add(R.drawable.puz_p_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_q_part_1);
        partImages.add(R.drawable.puz_q_part_2);
        partImages.add(R.drawable.puz_q_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_r_part_1);
        partImages.add(R.drawable.puz_r_part_2);
        partImages.add(R.drawable.puz_r_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_s_part_1);
        partImages.add(R.drawable.puz_s_part_2);
        partImages.add(R.drawable.puz_s_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_t_part_1);
        partImages.add(R.drawable.puz_t_part_2);
        partImages.add(R.drawable.puz_t_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_u_part_1);
        partImages.add(R.drawable.puz_u_part_2);
        partImages.add(R.drawable.puz_u_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_v_part_1);
        partImages.add(R.drawable.puz_v_part_2);
        partImages.add(R.drawable.puz_v_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_w_part_1);
        partImages.add(R.drawable.puz_w_part_2);
        partImages.add(R.drawable.puz_w_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_x_part_1);
        partImages.add(R.drawable.puz_x_part_2);
        partImages.add(R.drawable.puz_x_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_y_part_1);
        partImages.add(R.drawable.puz_y_part_2);
        partImages.add(R.drawable.puz_y_part_3);

        partPictures.add(partImages);

        partImages = new ArrayList<Integer>();
        partImages.add(R.drawable.puz_z_part_1);
        partImages.add(R.drawable.puz_z_part_2);
        partImages.add(R.drawable.puz_z_part_3);

        // partPictures now holds 26 lists, with index 0 for a through index 25 for z. That
        // indexing must match outlinePictures, because both are read with the same currentPuzzle.
        partPictures.add(partImages);
    }

    // load outline pictures resId for puzzle background
    private void loadOutlinePictures() {
        // The order here must mirror loadPartPictures exactly, since showPuzzle pairs entry n of
        // each list.
        outlinePictures.add(R.drawable.puz_a_outline);
        outlinePictures.add(R.drawable.puz_b_outline);
        outlinePictures.add(R.drawable.puz_c_outline);
        outlinePictures.add(R.drawable.puz_d_outline);
        outlinePictures.add(R.drawable.puz_e_outline);
        outlinePictures.add(R.drawable.puz_f_outline);
        outlinePictures.add(R.drawable.puz_g_outline);
        outlinePictures.add(R.drawable.puz_h_outline);
        outlinePictures.add(R.drawable.puz_i_outline);
        outlinePictures.add(R.drawable.puz_j_outline);
        outlinePictures.add(R.drawable.puz_k_outline);
        outlinePictures.add(R.drawable.puz_l_outline);
        outlinePictures.add(R.drawable.puz_m_outline);
        outlinePictures.add(R.drawable.puz_n_outline);
        outlinePictures.add(R.drawable.puz_o_outline);
        outlinePictures.add(R.drawable.puz_p_outline);
        outlinePictures.add(R.drawable.puz_q_outline);
        outlinePictures.add(R.drawable.puz_r_outline);
        outlinePictures.add(R.drawable.puz_s_outline);
        outlinePictures.add(R.drawable.puz_t_outline);
        outlinePictures.add(R.drawable.puz_u_outline);
        outlinePictures.add(R.drawable.puz_v_outline);
        outlinePictures.add(R.drawable.puz_w_outline);
        outlinePictures.add(R.drawable.puz_x_outline);
        outlinePictures.add(R.drawable.puz_y_outline);
        outlinePictures.add(R.drawable.puz_z_outline);
    }

    // set up puzzle
    public void showPuzzle() {
        // Copies the Integer list into an int[] for setPartPicture. For example, currentPuzzle 8
        // (letter i) yields an array of length 2. currentPuzzle must lie from 0 to 25, or get
        // throws IndexOutOfBoundsException.
        int[] parts = new int[partPictures.get(currentPuzzle).size()];

        int i = 0;
        for (i = 0; i < parts.length; i++) {
            parts[i] = partPictures.get(currentPuzzle).get(i);
        }
        // currentSet is a static field, so the value is shared by every DrawView_Puzzle instance.
        // It is written before the parts and the background are handed over.
        DrawView_Puzzle.currentSet = currentPuzzle;
        puzzleView.setPartPicture(parts);
        // The outline is passed as a resource id, and the view turns it into its background
        // bitmap.
        puzzleView.setBackgroundBitmap(outlinePictures.get(currentPuzzle));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first. After that, the view's resources and the player are
        // released before finish and the exit transition.
        super.onBackPressed();

        puzzleView.releaseResources();
        if (mediaPlayer != null) {
            // stop is called before release. stop is a legal call both while playing and after
            // playback has completed.
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        finish();
        // Only a request; the runtime decides whether to collect.
        System.gc();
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

        // requestWindowFeature must come before setContentView, or it throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(R.layout.puzzle_screen);
        // Makes the volume keys control the music stream, which the intro clip plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The cast assumes the layout declares a DrawView_Puzzle under this id; any other view
        // type throws ClassCastException.
        puzzleView = (DrawView_Puzzle) findViewById(R.id.drawview5);

        adView = (AdView) this.findViewById(R.id.adView_puzzle);
        // The banner loads asynchronously, so setup continues without waiting for it.
        adView.loadAd(new AdRequest.Builder().build());

        appleImage = (ImageView) findViewById(R.id.anim_apple);
        // apple_anim is loaded as the background so it can later be read back as an
        // AnimationDrawable. Setting it as the image instead would make getBackground return
        // something else.
        appleImage.setBackgroundResource(R.drawable.apple_anim);

        nextButton = (ImageButton) findViewById(R.id.btnNext_find);
        previousButton = (ImageButton) findViewById(R.id.btnPrevious_find);

        // Runs before the first showPuzzle, so the view's target sets exist before any parts are
        // assigned.
        puzzleView.initTargetSets();

        // Both lists must be filled before showPuzzle, which reads them at currentPuzzle. Since
        // they are fields, calling these loaders again would append a second set of 26 entries.
        loadPartPictures();
        loadOutlinePictures();
        // set up puzzle
        showPuzzle();

        // set listeners
        nextButton.setOnClickListener(new PuzzleNextClickListener(PuzzleActivity.this));
        // Both navigation listeners are given this activity, so they work on its currentPuzzle and
        // its view.
        previousButton.setOnClickListener(new PuzzlePrevClickListener(PuzzleActivity.this));

        // play voice comments
        // create returns an already prepared player, so start can follow directly. create returns
        // null when the resource cannot be opened, and start would then throw
        // NullPointerException.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.intro_src_lets_build_puzzles);
        mediaPlayer.start();
    }

    public void onHomeButtonClick(View view) {
        // With CLEAR_TOP, an existing HomeScreenActivity further down the task is brought forward,
        // and everything above it is cleared.
        Intent homeIntent = new Intent(PuzzleActivity.this, HomeScreenActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);

        // release resources
        puzzleView.releaseResources();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        finish();
        System.gc();

        // Comes after finish so the custom enter/exit animations replace the default transition.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Delegates only; no audio or animation state is paused here, and the apple animation is
     * governed by window focus instead.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Starting from the focus callback instead of onCreate means the view is attached to its
        // window when the animation begins. Losing focus stops the animation, and gaining focus
        // starts it again.
        appleAnimation = (AnimationDrawable) appleImage.getBackground();
        if (hasFocus) {
            appleAnimation.start();
        } else {
            appleAnimation.stop();
        }
    }
}

/*
 * Drives a spelling quiz. words and soundIds are parallel arrays of 61 entries in matching order,
 * and currentIndex picks one word. loadWord sets up that word's letter, slot and position arrays
 * on the DrawView_Quiz view and looks up its picture by name. Next and previous reset the view and
 * then step currentIndex with wrap-around. The listeners are given this activity and can reach
 * those methods and the index. Because currentIndex is static, the position carries over between
 * instances of this activity within the same process.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class QuizActivity extends Activity {

    DrawView_Quiz quizView;
    RelativeLayout imageLayout;
    ImageButton nextButton;
    ImageButton previousButton;
    public ImageView imageView;
    AdView adView;
    /**
     * It is static, so a new QuizActivity starts from the word the previous instance last showed,
     * not from 0.
     */
    static int currentIndex = 0;
    Animation animation;
    MediaPlayer mediaPlayer = null;
    int randomIndex = 0;

    /**
     * Each entry must line up with soundIds at the same index, and it also names the picture
     * words_<word>. Both arrays hold 61 entries, and snake appears twice in each.
     */
    String[] words = {
            "apple", "ant", "banana", "bird", "cake",
            "cat", "dog", "donut", "egg", "elephant", "fish", "fork", "frog", "giraffe", "grape",
            "guitar", "hippo", "house", "igloo", "iguana", "jaguar", "joker", "kite", "knife", "lemon",
            "lion", "monkey", "mouse", "nail", "narwhal", "octopus", "orange", "owl", "pear", "pig",
            "pizza", "quail", "queen", "quill", "rabbit", "raccoon", "rocket", "snake", "snake",
            "sponge", "sun", "tiger", "tire", "ukulele", "unicorn", "violin", "volcano", "vulture",
            "walrus", "whale", "xray", "yak", "yam", "yoyo", "zebra", "zipper"
    };

    // audio array for word sound
    int[] soundIds = {
            R.raw.apple,
            R.raw.ant,
            R.raw.banana,
            R.raw.bird,
            R.raw.cake,
            R.raw.cat,
            R.raw.dog,
            R.raw.donut,
            R.raw.egg,
            R.raw.elephant,
            R.raw.fish,
            R.raw.fork,
            R.raw.frog,
            R.raw.giraffe,
            R.raw.grape,
            R.raw.guitar,
            R.raw.hippo,
            R.raw.house,
            R.raw.igloo,
            R.raw.iguana,
            R.raw.jaguar,
            R.raw.joker,
            R.raw.kite,
            R.raw.knife,
            R.raw.lemon,
            R.raw.lion,
            R.raw.monkey,
            R.raw.mouse,
            R.raw.nail,
            R.raw.narwhal,
            R.raw.octopus,
            R.raw.orange,
            R.raw.owl,
            R.raw.pear,
            R.raw.pig,
            R.raw.pizza,
            R.raw.quail,
            R.raw.queen,
            R.raw.quill,
            R.raw.rabbit,
            R.raw.raccoon,
            R.raw.rocket,
            R.raw.snake,
            R.raw.snake,
            R.raw.sponge,
            R.raw.sun,
            R.raw.tiger,
            R.raw.tire,
            R.raw.ukulele,
            R.raw.unicorn,
            R.raw.violin,
            R.raw.volcano,
            R.raw.vulture,
            R.raw.walrus,
            R.raw.whale,
            R.raw.xray,
            R.raw.yak,
            R.raw.yam,
            R.raw.yo_yo,
            R.raw.zebra,
            R.raw.zipper,
    };

    public void loadWord() {
        // Math.random() returns a value in [0, 1), so the cast gives 0 to words.length - 1. For
        // example, 0.999 * 61 = 60.9 gives 60.
        randomIndex = (int) (Math.random() * (words.length));

        quizView.word = words[currentIndex];
        quizView.letterCount = words[currentIndex].length();
        // All three point arrays are sized by the letter count. For example, "apple" gives three
        // arrays of five Points, each null until the view fills them.
        quizView.slotPoints = new Point[quizView.letterCount];
        quizView.letterTargets = new Point[quizView.letterCount];
        quizView.letterPositions = new Point[quizView.letterCount];

        // Runs only after word, letterCount and the arrays are set, because shuffling works on the
        // current word.
        quizView.shuffleLetters();

        String packageName = this.getPackageName();
        // For example, "xray" becomes "drawable/words_xray". getIdentifier returns 0 when no
        // drawable of that name exists in the package.
        String uri = "drawable/words_" + words[currentIndex];
        int imageResource = this.getResources().getIdentifier(uri, "drawable", packageName);

        imageView.setImageResource(imageResource);
    }

    public void showNextWord() {
        quizView.reset();
        quizView.invalidate();

        // The index advances until the last word and then wraps. At index 60 with 61 words, the
        // next index is 0.
        if (currentIndex < (words.length - 1)) {
            currentIndex++;
        } else {
            currentIndex = 0;
        }
        loadWord();
    }

    public void showPreviousWord() {
        quizView.reset();
        quizView.invalidate();

        // The mirror of showNextWord: from index 0, previous goes to 60.
        if (currentIndex > 0) {
            currentIndex--;
        } else {
            // wrap around to the last word
            currentIndex = words.length - 1;
        }
        loadWord();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // words is set to null after the view is released, so no word method may run on this
        // instance afterwards. The static currentIndex is kept.
        quizView.release();
        words = null;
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

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(R.layout.quiz_screen);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        imageLayout = (RelativeLayout) findViewById(R.id.set_images);

        // The cast assumes a DrawView_Quiz under this id; another view type throws
        // ClassCastException.
        quizView = (DrawView_Quiz) findViewById(R.id.drawview6);
        nextButton = (ImageButton) findViewById(R.id.btnNext_quiz);
        previousButton = (ImageButton) findViewById(R.id.btnPrev_quiz);

        imageView = (ImageView) findViewById(R.id.image_quiz);

        adView = (AdView) this.findViewById(R.id.adView_quiz);
        adView.loadAd(new AdRequest.Builder().build());

        animation = AnimationUtils.loadAnimation(this, R.drawable.letters_anim);

        // Runs before the listeners are attached, so the view and picture already hold a word
        // before the first tap.
        loadWord();

        nextButton.setOnClickListener(new QuizNextClickListener(this));
        previousButton.setOnClickListener(new QuizPrevClickListener(this));
        // Tapping the picture goes through this listener, which is handed the activity and so can
        // reach soundIds and currentIndex.
        imageView.setOnClickListener(new QuizSoundClickListener(this));
    }

    /**
     * Unlike onBackPressed, this handler does not call finish(). With CLEAR_TOP, this activity is
     * removed only if HomeScreenActivity already sits beneath it in the task.
     */
    public void onHomeButtonClick(View view) {
        Intent homeIntent = new Intent(QuizActivity.this, HomeScreenActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
        quizView.release();
        words = null;
        System.gc();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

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
    }

}

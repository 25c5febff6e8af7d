/*
 * Runs a letter-and-picture matching round: for the current letter it fills three picture slots,
 * one with a word for that letter and two with words from other letters, and plays clips and
 * fading marks around the choice. onCreate loads three parallel tables (pictures, names and word
 * clips), indexed first by letter and then by word number, and pickRound fills the slots from
 * them. The fields are package-private shared state, and separate listener and runnable objects
 * are each constructed with this activity. Helper methods fade check and cross marks over a slot
 * index 0..2, reveal the answer picture and play a random praise clip. wordPlayer and praisePlayer
 * are released before being replaced, and onDestroy releases all five players that are set.
 */
package com.miritor.kidsabcsjigsawpuzzles;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class FindImageActivity extends Activity {

	AdView adView;
	ImageButton nextButton, previousButton;
	TextView letterText, imageNameText;
	ImageView oysterImage, findImage;
	AnimationDrawable oysterAnimation;
	/**
	 * Replaced with a newly loaded animation from letters_anim each time showRightMark or
	 * hideRightMark runs; neither method starts it.
	 */
	Animation letterAnimation;
	/**
	 * Holds the most recent mark fade; each show or hide method overwrites it, so only the last
	 * one started is reachable through this field.
	 */
	Animation alphaAnimation;
	/**
	 * Letter index, 0 for A through 25 for Z; it selects the entry in letters, letterSounds and
	 * all three word tables, and pickRound never picks it as a decoy.
	 */
	int currentIndex = 0;
	/**
	 * Slot 0..2 whose picture belongs to the current letter, set by pickRound; the other two slots
	 * hold decoys.
	 */
	int correctChoice = 0;
	/**
	 * Key of the current word within its letter's maps: 0..2, or 0..3 for A. The key must exist in
	 * all three tables, because a HashMap lookup with a missing key returns null, and unboxing
	 * that null into setImageResource throws.
	 */
	int currentItem = 0;
	/**
	 * Key used for both decoy pictures. pickRound resets it to 0 when it is not below the decoy
	 * letter's word count, and that reset carries over into the next slot and the next round.
	 */
	int wordCursor = 0;
	/**
	 * Letter indexes of the two decoys, used in order by the non-correct slots in pickRound.
	 */
	int[] choiceIndexes = new int[2];
	/**
	 * The three slot arrays are parallel: the same index 0..2 addresses a choice picture, its
	 * cross mark and its check mark.
	 */
	ImageView[] choiceImages;
	ImageView[] wrongMarks;
	ImageView[] rightMarks;
	/**
	 * Each player stays null until it is first created; onDestroy releases only the ones that are
	 * set.
	 */
	MediaPlayer introPlayer = null;
	MediaPlayer cheerPlayer = null;
	MediaPlayer praisePlayer = null;
	MediaPlayer tryAgainPlayer = null;
	MediaPlayer wordPlayer = null;
	/**
	 * Twenty-six letters in alphabet order, aligned with letterSounds and with the list positions
	 * of the word tables.
	 */
	String[] letters = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T",
						"U","V","W","X","Y","Z"};
	int[] letterSounds = {R.raw.a,R.raw.b,R.raw.c,R.raw.d,R.raw.e,R.raw.f,R.raw.g,R.raw.h,R.raw.i,R.raw.j,R.raw.k,
						  R.raw.l,R.raw.m,R.raw.n,R.raw.o,R.raw.p,R.raw.q,R.raw.r,R.raw.s,R.raw.t,R.raw.u,R.raw.v,
						  R.raw.w,R.raw.x,R.raw.y,R.raw.z};
	/**
	 * Fifteen praise clips; playRandomPraise picks one uniformly.
	 */
	private int[] praiseSounds = new int[]
			{
				R.raw.intro_src_pos_alright,
				R.raw.intro_src_pos_amazing,
				R.raw.intro_src_pos_awesome,
				R.raw.intro_src_pos_bravo,
				R.raw.intro_src_pos_brilliant,
				R.raw.intro_src_pos_excellent,
				R.raw.intro_src_pos_fabulous,
				R.raw.intro_src_pos_fantastic,
				R.raw.intro_src_pos_good_for_you,
				R.raw.intro_src_pos_good_job,
				R.raw.intro_src_pos_good_thinking,
				R.raw.intro_src_pos_keep_it_up,
				R.raw.intro_src_pos_keep_up_the_good_work,
				R.raw.intro_src_pos_nice_job,
				R.raw.intro_src_pos_way_to_go
			};
	/**
	 * List position is the letter index and the map key is the word number, so get(2).get(1) in
	 * the three tables gives R.drawable.words_cat, "Cat" and R.raw.words_c_cat.
	 */
	ArrayList<HashMap<Integer,Integer>> wordImages = new ArrayList<HashMap<Integer,Integer>>();
	ArrayList<HashMap<Integer,String>> wordNames = new ArrayList<HashMap<Integer,String>>();
	ArrayList<SparseIntArray> wordSounds = new ArrayList<SparseIntArray>();
	
	// Find Image Activity Functions ----------------------------------------------------------------
	
	final void hideRightMark(int index) {
		rightMarks[index].setVisibility(View.INVISIBLE);
		alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setDuration(0);
		alphaAnimation.setRepeatMode(Animation.REVERSE);
		alphaAnimation.setRepeatCount(3);
		rightMarks[index].startAnimation(alphaAnimation);
		letterAnimation = AnimationUtils.loadAnimation(FindImageActivity.this, R.drawable.letters_anim);
    	alphaAnimation.setAnimationListener(new SwapAnimationEndListener(FindImageActivity.this,index));
	}
	
	/**
	 * Shows the cross mark over a slot and blinks it: alpha runs from 0 to 1, and REVERSE with 3
	 * repeats gives four 300 ms passes (in, out, in, out), about 1200 ms, before
	 * HideImageOnAnimationEnd, built with the slot index, gets the end callback. fillAfter is left
	 * unset, so the mark is drawn at full alpha again once the fade ends.
	 */
	final void showWrongMark(int index) {
		wrongMarks[index].setVisibility(View.VISIBLE);
		alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setDuration(300);
		alphaAnimation.setRepeatMode(Animation.REVERSE);
		alphaAnimation.setRepeatCount(3);
		wrongMarks[index].startAnimation(alphaAnimation);
    	alphaAnimation.setAnimationListener(new HideImageOnAnimationEnd(FindImageActivity.this,index));
	}
	
	/**
	 * Appends one map per letter in A..Z order, so each list position equals the letter index, and
	 * each map links word numbers to picture resources. It appends rather than resets, so it must
	 * run once, before pickRound reads the list.
	 */
	private void loadWordImages() {
		// A has four words, so its map is the only one with key 3; a wordCursor of 3 picks Apple
		// here but wraps to 0 for any other letter.
		HashMap<Integer,Integer> a = new HashMap<Integer,Integer>();
		a.put(0, R.drawable.words_airplane);
		a.put(1, R.drawable.words_alligator);
		a.put(2, R.drawable.words_ant);
		a.put(3, R.drawable.words_apple);
		wordImages.add(a);
		HashMap<Integer,Integer> b = new HashMap<Integer,Integer>();
		b.put(0, R.drawable.words_banana);
		b.put(1, R.drawable.words_bird);
		b.put(2, R.drawable.words_butterfly);
		wordImages.add(b);
		HashMap<Integer,Integer> c = new HashMap<Integer,Integer>();
		c.put(0, R.drawable.words_cake);
		c.put(1, R.drawable.words_cat);
		c.put(2, R.drawable.words_caterpillar);
		wordImages.add(c);
		HashMap<Integer,Integer> d = new HashMap<Integer,Integer>();
		d.put(0, R.drawable.words_dinosaur);
		d.put(1, R.drawable.words_dog);
		d.put(2, R.drawable.words_donut);
		wordImages.add(d);
		HashMap<Integer,Integer> e = new HashMap<Integer,Integer>();
		e.put(0, R.drawable.words_egg);
		e.put(1, R.drawable.words_eggplant);
		e.put(2, R.drawable.words_elephant);
		wordImages.add(e);
		HashMap<Integer,Integer> f = new HashMap<Integer,Integer>();
		f.put(0, R.drawable.words_fish);
		f.put(1, R.drawable.words_fork);
		f.put(2, R.drawable.words_frog);
		wordImages.add(f);
		HashMap<Integer,Integer> g = new HashMap<Integer,Integer>();
		g.put(0, R.drawable.words_giraffe);
		g.put(1, R.drawable.words_grape);
		g.put(2, R.drawable.words_guitar);
		wordImages.add(g);
		HashMap<Integer,Integer> h = new HashMap<Integer,Integer>();
		h.put(0, R.drawable.words_helicopter);
		h.put(1, R.drawable.words_hippo);
		h.put(2, R.drawable.words_house);
		wordImages.add(h);
		HashMap<Integer,Integer> i = new HashMap<Integer,Integer>();
		i.put(0, R.drawable.words_ice_cream);
		i.put(1, R.drawable.words_igloo);
		i.put(2, R.drawable.words_iguana);
		wordImages.add(i);
		HashMap<Integer,Integer> j = new HashMap<Integer,Integer>();
		j.put(0, R.drawable.words_jaguar);
		j.put(1, R.drawable.words_jellyfish);
		j.put(2, R.drawable.words_joker);
		wordImages.add(j);
		HashMap<Integer,Integer> k = new HashMap<Integer,Integer>();
		k.put(0, R.drawable.words_kangaroo);
		k.put(1, R.drawable.words_kite);
		k.put(2, R.drawable.words_knife);
		wordImages.add(k);
		HashMap<Integer,Integer> l = new HashMap<Integer,Integer>();
		l.put(0, R.drawable.words_lemon);
		l.put(1, R.drawable.words_lion);
		l.put(2, R.drawable.words_lollipop);
		wordImages.add(l);
		HashMap<Integer,Integer> m = new HashMap<Integer,Integer>();
		m.put(0, R.drawable.words_monkey);
		m.put(1, R.drawable.words_mouse);
		m.put(2, R.drawable.words_mushroom);
		wordImages.add(m);
		HashMap<Integer,Integer> n = new HashMap<Integer,Integer>();
		n.put(0, R.drawable.words_nail);
		n.put(1, R.drawable.words_narwhal);
		n.put(2, R.drawable.words_notebook);
		wordImages.add(n);
		HashMap<Integer,Integer> o = new HashMap<Integer,Integer>();
		o.put(0, R.drawable.words_octopus);
		o.put(1, R.drawable.words_orange);
		o.put(2, R.drawable.words_owl);
		wordImages.add(o);
		HashMap<Integer,Integer> p = new HashMap<Integer,Integer>();
		p.put(0, R.drawable.words_pear);
		p.put(1, R.drawable.words_pig);
		p.put(2, R.drawable.words_pizza);
		wordImages.add(p);
		HashMap<Integer,Integer> q = new HashMap<Integer,Integer>();
		q.put(0, R.drawable.words_quail);
		q.put(1, R.drawable.words_queen);
		q.put(2, R.drawable.words_quill);
		wordImages.add(q);
		HashMap<Integer,Integer> r = new HashMap<Integer,Integer>();
		r.put(0, R.drawable.words_rabbit);
		r.put(1, R.drawable.words_raccoon);
		r.put(2, R.drawable.words_rocket);
		wordImages.add(r);
		HashMap<Integer,Integer> s = new HashMap<Integer,Integer>();
		s.put(0, R.drawable.words_snake);
		s.put(1, R.drawable.words_sponge);
		s.put(2, R.drawable.words_sun);
		wordImages.add(s);
		HashMap<Integer,Integer> t = new HashMap<Integer,Integer>();
		t.put(0, R.drawable.words_tiger);
		t.put(1, R.drawable.words_tire);
		t.put(2, R.drawable.words_toothbrush);
		wordImages.add(t);
		HashMap<Integer,Integer> u = new HashMap<Integer,Integer>();
		u.put(0, R.drawable.words_ukulele);
		u.put(1, R.drawable.words_umbrella);
		u.put(2, R.drawable.words_unicorn);
		wordImages.add(u);
		HashMap<Integer,Integer> v = new HashMap<Integer,Integer>();
		v.put(0, R.drawable.words_violin);
		v.put(1, R.drawable.words_volcano);
		v.put(2, R.drawable.words_vulture);
		wordImages.add(v);
		HashMap<Integer,Integer> w = new HashMap<Integer,Integer>();
		w.put(0, R.drawable.words_walrus);
		w.put(1, R.drawable.words_whale);
		w.put(2, R.drawable.words_windmill);
		wordImages.add(w);
		HashMap<Integer,Integer> x = new HashMap<Integer,Integer>();
		x.put(0, R.drawable.words_x_ray);
		x.put(1, R.drawable.words_x_ray_fish);
		x.put(2, R.drawable.words_xylophone);
		wordImages.add(x);
		HashMap<Integer,Integer> y = new HashMap<Integer,Integer>();
		y.put(0, R.drawable.words_yak);
		y.put(1, R.drawable.words_yam);
		y.put(2, R.drawable.words_yo_yo);
		wordImages.add(y);
		HashMap<Integer,Integer> z = new HashMap<Integer,Integer>();
		z.put(0, R.drawable.words_zebra);
		z.put(1, R.drawable.words_zipper);
		z.put(2, R.drawable.words_zucchini);
		wordImages.add(z);
	}
	
	/**
	 * Fills the display names in the same letter order and with the same keys as loadWordImages,
	 * and pickRound shows the entry that matches the current picture. A word added here needs the
	 * same letter position and key in all three loaders.
	 */
	private void loadWordNames() {
		HashMap<Integer,String> a = new HashMap<Integer,String>();
		a.put(0, "Airplane");
		a.put(1, "Alligator");
		a.put(2, "Ant");
		a.put(3, "Apple");
		wordNames.add(a);
		HashMap<Integer,String> b = new HashMap<Integer,String>();
		b.put(0, "Banana");
		b.put(1, "Bird");
		b.put(2, "Butterfly");
		wordNames.add(b);
		HashMap<Integer,String> c = new HashMap<Integer,String>();
		c.put(0, "Cake");
		c.put(1, "Cat");
		c.put(2, "Caterpillar");
		wordNames.add(c);
		HashMap<Integer,String> d = new HashMap<Integer,String>();
		d.put(0, "Dinosaur");
		d.put(1, "Dog");
		d.put(2, "Donut");
		wordNames.add(d);
		HashMap<Integer,String> e = new HashMap<Integer,String>();
		e.put(0, "Egg");
		e.put(1, "Eggplant");
		e.put(2, "Elephant");
		wordNames.add(e);
		HashMap<Integer,String> f = new HashMap<Integer,String>();
		f.put(0, "Fish");
		f.put(1, "Fork");
		f.put(2, "Frog");
		wordNames.add(f);
		HashMap<Integer,String> g = new HashMap<Integer,String>();
		g.put(0, "Giraffe");
		g.put(1, "Grape");
		g.put(2, "Guitar");
		wordNames.add(g);
		HashMap<Integer,String> h = new HashMap<Integer,String>();
		h.put(0, "Helicopter");
		h.put(1, "Hippo");
		h.put(2, "House");
		wordNames.add(h);
		HashMap<Integer,String> i = new HashMap<Integer,String>();
		i.put(0, "Ice Cream");
		i.put(1, "Igloo");
		i.put(2, "Iguana");
		wordNames.add(i);
		HashMap<Integer,String> j = new HashMap<Integer,String>();
		j.put(0, "Jaguar");
		j.put(1, "Jellyfish");
		j.put(2, "Joker");
		wordNames.add(j);
		HashMap<Integer,String> k = new HashMap<Integer,String>();
		k.put(0, "Kangaroo");
		k.put(1, "Kite");
		k.put(2, "Knife");
		wordNames.add(k);
		HashMap<Integer,String> l = new HashMap<Integer,String>();
		l.put(0, "Lemon");
		l.put(1, "Lion");
		l.put(2, "Lollipop");
		wordNames.add(l);
		HashMap<Integer,String> m = new HashMap<Integer,String>();
		m.put(0, "Monkey");
		m.put(1, "Mouse");
		m.put(2, "Mushroom");
		wordNames.add(m);
		HashMap<Integer,String> n = new HashMap<Integer,String>();
		n.put(0, "Nail");
		n.put(1, "Narwhal");
		n.put(2, "Notebook");
		wordNames.add(n);
		HashMap<Integer,String> o = new HashMap<Integer,String>();
		o.put(0, "Octopus");
		o.put(1, "Orange");
		o.put(2, "Owl");
		wordNames.add(o);
		HashMap<Integer,String> p = new HashMap<Integer,String>();
		p.put(0, "Pear");
		p.put(1, "Pig");
		p.put(2, "Pizza");
		wordNames.add(p);
		HashMap<Integer,String> q = new HashMap<Integer,String>();
		q.put(0, "Quail");
		q.put(1, "Queen");
		q.put(2, "Quill");
		wordNames.add(q);
		HashMap<Integer,String> r = new HashMap<Integer,String>();
		r.put(0, "Rabbit");
		r.put(1, "Raccoon");
		r.put(2, "Rocket");
		wordNames.add(r);
		HashMap<Integer,String> s = new HashMap<Integer,String>();
		s.put(0, "Snake");
		s.put(1, "Sponge");
		s.put(2, "Sun");
		wordNames.add(s);
		HashMap<Integer,String> t = new HashMap<Integer,String>();
		t.put(0, "Tiger");
		t.put(1, "Tire");
		t.put(2, "Toothbrush");
		wordNames.add(t);
		HashMap<Integer,String> u = new HashMap<Integer,String>();
		u.put(0, "Ukulele");
		u.put(1, "Umbrella");
		u.put(2, "Unicorn");
		wordNames.add(u);
		HashMap<Integer,String> v = new HashMap<Integer,String>();
		v.put(0, "Violin");
		v.put(1, "Volcano");
		v.put(2, "Vulture");
		wordNames.add(v);
		HashMap<Integer,String> w = new HashMap<Integer,String>();
		w.put(0, "Walrus");
		w.put(1, "Whale");
		w.put(2, "Windmill");
		wordNames.add(w);
		HashMap<Integer,String> x = new HashMap<Integer,String>();
		x.put(0, "X-Ray");
		x.put(1, "X-Ray Fish");
		x.put(2, "Xylophone");
		wordNames.add(x);
		HashMap<Integer,String> y = new HashMap<Integer,String>();
		y.put(0, "Yak");
		y.put(1, "Yam");
		y.put(2, "Yo_Yo");
		wordNames.add(y);
		HashMap<Integer,String> z = new HashMap<Integer,String>();
		z.put(0, "Zebra");
		z.put(1, "Zipper");
		z.put(2, "Zucchini");
		wordNames.add(z);
	}
	
	/**
	 * Fills the word clips in the same layout, using SparseIntArray, whose get returns 0 rather
	 * than null for a key it lacks.
	 */
	private void loadWordSounds() {
		SparseIntArray a = new SparseIntArray();
		a.put(0, R.raw.words_a_airplane);
		a.put(1, R.raw.words_a_alligator);
		a.put(2, R.raw.words_a_ant);
		a.put(3, R.raw.words_a_apple);
		wordSounds.add(a);
		SparseIntArray b = new SparseIntArray();
		b.put(0, R.raw.words_b_banana);
		b.put(1, R.raw.words_b_bird);
		b.put(2, R.raw.words_b_butterfly);
		wordSounds.add(b);
		SparseIntArray c = new SparseIntArray();
		c.put(0, R.raw.words_c_cake);
		c.put(1, R.raw.words_c_cat);
		c.put(2, R.raw.words_c_caterpillar);
		wordSounds.add(c);
		SparseIntArray d = new SparseIntArray();
		d.put(0, R.raw.words_d_dinosaur);
		d.put(1, R.raw.words_d_dog);
		d.put(2, R.raw.words_d_donut);
		wordSounds.add(d);
		SparseIntArray e = new SparseIntArray();
		e.put(0, R.raw.words_e_egg);
		e.put(1, R.raw.words_e_eggplant);
		e.put(2, R.raw.words_e_elephant);
		wordSounds.add(e);
		SparseIntArray f = new SparseIntArray();
		f.put(0, R.raw.words_f_fish);
		f.put(1, R.raw.words_f_fork);
		f.put(2, R.raw.words_f_frog);
		wordSounds.add(f);
		SparseIntArray g = new SparseIntArray();
		g.put(0, R.raw.words_g_giraffe);
		g.put(1, R.raw.words_g_grape);
		g.put(2, R.raw.words_g_guitar);
		wordSounds.add(g);
		SparseIntArray h = new SparseIntArray();
		h.put(0, R.raw.words_h_helicopter);
		h.put(1, R.raw.words_h_hippo);
		h.put(2, R.raw.words_h_house);
		wordSounds.add(h);
		SparseIntArray i = new SparseIntArray();
		i.put(0, R.raw.words_i_ice_cream);
		i.put(1, R.raw.words_i_igloo);
		i.put(2, R.raw.words_i_iguana);
		wordSounds.add(i);
		SparseIntArray j = new SparseIntArray();
		j.put(0, R.raw.words_j_jaguar);
		j.put(1, R.raw.words_j_jellyfish);
		j.put(2, R.raw.words_j_joker);
		wordSounds.add(j);
		SparseIntArray k = new SparseIntArray();
		k.put(0, R.raw.words_k_kangaroo);
		k.put(1, R.raw.words_k_kite);
		k.put(2, R.raw.words_k_knife);
		wordSounds.add(k);
		SparseIntArray l = new SparseIntArray();
		l.put(0, R.raw.words_l_lemon);
		l.put(1, R.raw.words_l_lion);
		l.put(2, R.raw.words_l_lollipop);
		wordSounds.add(l);
		SparseIntArray m = new SparseIntArray();
		m.put(0, R.raw.words_m_monkey);
		m.put(1, R.raw.words_m_mouse);
		m.put(2, R.raw.words_m_mushroom);
		wordSounds.add(m);
		SparseIntArray n = new SparseIntArray();
		n.put(0, R.raw.words_n_nail);
		n.put(1, R.raw.words_n_narwhal);
		n.put(2, R.raw.words_n_notebook);
		wordSounds.add(n);
		SparseIntArray o = new SparseIntArray();
		o.put(0, R.raw.words_o_octopus);
		o.put(1, R.raw.words_o_orange);
		o.put(2, R.raw.words_o_owl);
		wordSounds.add(o);
		SparseIntArray p = new SparseIntArray();
		p.put(0, R.raw.words_p_pear);
		p.put(1, R.raw.words_p_pig);
		p.put(2, R.raw.words_p_pizza);
		wordSounds.add(p);
		SparseIntArray q = new SparseIntArray();
		q.put(0, R.raw.words_q_quail);
		q.put(1, R.raw.words_q_queen);
		q.put(2, R.raw.words_q_quill);
		wordSounds.add(q);
		SparseIntArray r = new SparseIntArray();
		r.put(0, R.raw.words_r_rabbit);
		r.put(1, R.raw.words_r_racoon);
		r.put(2, R.raw.words_r_rocket);
		wordSounds.add(r);
		SparseIntArray s = new SparseIntArray();
		s.put(0, R.raw.words_s_snake);
		s.put(1, R.raw.words_s_sponge);
		s.put(2, R.raw.words_s_sun);
		wordSounds.add(s);
		SparseIntArray t = new SparseIntArray();
		t.put(0, R.raw.words_t_tiger);
		t.put(1, R.raw.words_t_tire);
		t.put(2, R.raw.words_t_toothbrush);
		wordSounds.add(t);
		SparseIntArray u = new SparseIntArray();
		u.put(0, R.raw.words_u_ukulele);
		u.put(1, R.raw.words_u_umbrella);
		u.put(2, R.raw.words_u_unicorn);
		wordSounds.add(u);
		SparseIntArray v = new SparseIntArray();
		v.put(0, R.raw.words_v_violin);
		v.put(1, R.raw.words_v_volcano);
		v.put(2, R.raw.words_v_vulture);
		wordSounds.add(v);
		SparseIntArray w = new SparseIntArray();
		w.put(0, R.raw.words_w_walrus);
		w.put(1, R.raw.words_w_whale);
		w.put(2, R.raw.words_w_windmill);
		wordSounds.add(w);
		SparseIntArray x = new SparseIntArray();
		x.put(0, R.raw.words_x_xray);
		x.put(1, R.raw.words_x_xray_fish);
		x.put(2, R.raw.words_x_xylophone);
		wordSounds.add(x);
		SparseIntArray y = new SparseIntArray();
		y.put(0, R.raw.words_y_yak);
		y.put(1, R.raw.words_y_yam);
		y.put(2, R.raw.words_y_yo_yo);
		wordSounds.add(y);
		SparseIntArray z = new SparseIntArray();
		z.put(0, R.raw.words_z_zebra);
		z.put(1, R.raw.words_z_zipper);
		z.put(2, R.raw.words_z_zucchini);
		wordSounds.add(z);
	}
	
	/**
	 * Shows the check mark over a slot and blinks it with the same four 300 ms fade passes as
	 * showWrongMark, about 1200 ms in all, then hands the end callback to a
	 * FlipAnimationEndListener built with the slot index. letterAnimation is reloaded before the
	 * listener is attached, so the field holds a new, unstarted instance when the callbacks
	 * arrive.
	 */
	final void showRightMark(int index) {
		rightMarks[index].setVisibility(View.VISIBLE);
		alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setDuration(300);
		alphaAnimation.setRepeatMode(Animation.REVERSE);
		alphaAnimation.setRepeatCount(3);
		rightMarks[index].startAnimation(alphaAnimation);
		letterAnimation = AnimationUtils.loadAnimation(FindImageActivity.this, R.drawable.letters_anim);
    	alphaAnimation.setAnimationListener(new FlipAnimationEndListener(FindImageActivity.this,index));
	}
	
	/**
	 * Lays out one round: the current letter's word goes into slot correctChoice, and two decoys
	 * from other letters fill the remaining slots in order. It also sets imageNameText and
	 * findImage to the correct word and prepares wordPlayer with its clip without starting it. It
	 * reads currentIndex, currentItem and wordCursor, so callers set those first, and the three
	 * tables must already be loaded.
	 */
	final void pickRound() {
		// Random × 3 floors to 0, 1 or 2, one value per picture slot, each equally likely.
		correctChoice = (int)(Math.random() * 3);
		// Drawn again until the first decoy letter differs from the current one; each draw
		// succeeds with chance 25/26, so it takes about 1.04 draws on average.
		do {
			// Random × 26 floors to 0..25 with the full alphabet loaded.
			choiceIndexes[0] = (int)(Math.random() * wordImages.size());
		} while (choiceIndexes[0] == currentIndex);
		// Drawn again until the second decoy differs from both the current letter and the first
		// decoy; each draw succeeds with chance 24/26, so it takes about 1.08 draws on average.
		do {
			choiceIndexes[1] = (int)(Math.random() * 26);
		} while (choiceIndexes[0] == currentIndex || choiceIndexes[1] == currentIndex || choiceIndexes[0] == choiceIndexes[1]);
		// index walks choiceIndexes in slot order: with correctChoice 1, slot 0 gets decoy
		// choiceIndexes[0], slot 1 the correct word and slot 2 decoy choiceIndexes[1].
		int index = 0;
		for (int i = 0; i < 3; i++) {
			if (i == correctChoice) {
				// The previous word clip is released before the new player is assigned, so only
				// one word player is held at a time.
				if (wordPlayer != null) {
					wordPlayer.release();
				}
				choiceImages[i].setImageResource(wordImages.get(currentIndex).get(currentItem));
				imageNameText.setText(wordNames.get(currentIndex).get(currentItem));
				findImage.setImageResource(wordImages.get(currentIndex).get(currentItem));
				// MediaPlayer.create returns an already prepared player, or null if creation
				// fails; nothing in this method starts it.
				wordPlayer = MediaPlayer.create(getBaseContext(), wordSounds.get(currentIndex).get(currentItem));
			} else {
				// Wraps the shared cursor when the decoy letter has fewer words. With wordCursor 3
				// and decoy letter B (3 words), 3 >= 3 resets it to 0 and Banana is shown, and the
				// later decoy then also uses key 0.
				if (wordCursor >= wordImages.get(choiceIndexes[index]).size()) {
					wordCursor = 0;
				}
				choiceImages[i].setImageResource(wordImages.get(choiceIndexes[index]).get(wordCursor));
				index++;
			}
		}
	}
	
	/**
	 * Scaling the random value by 15 and flooring gives an index from 0 to 14. The method releases
	 * the previous praise player, starts the new clip and registers a FindImageCompletionListener
	 * for the moment it finishes.
	 */
	final void playRandomPraise() {
		int index = (int) (Math.random() * praiseSounds.length);
		if (praisePlayer != null) {
			praisePlayer.release();
		}
		praisePlayer = MediaPlayer.create(getBaseContext(), praiseSounds[index]);
		praisePlayer.start();
		praisePlayer.setOnCompletionListener(new FindImageCompletionListener(FindImageActivity.this));
	}
	
	/**
	 * Switches to the answer view: findImage and its name are shown, while the letter, all three
	 * choice pictures and every mark are hidden. The loop bound 3 matches the three slot arrays
	 * built in onCreate.
	 */
	final void revealAnswer() {
		findImage.setVisibility(View.VISIBLE);
		for (int x = 0; x < 3; x++) {
			choiceImages[x].setVisibility(View.INVISIBLE);
			wrongMarks[x].setVisibility(View.INVISIBLE);
			rightMarks[x].setVisibility(View.INVISIBLE);
		}
		letterText.setVisibility(View.INVISIBLE);
		imageNameText.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Default back handling finishes the activity, the explicit finish follows it, and the enter
	 * and exit animations replace the default transition for this exit.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
		overridePendingTransition(R.anim.enter,R.anim.exit);
	}
	
	/**
	 * A landscape change re-requests sensor landscape, so either landscape rotation stays allowed;
	 * a portrait configuration leaves the request as it is.
	 */
	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
	}
	
	/**
	 * Builds the screen and the first round in this order: a full-screen, title-less,
	 * sensor-landscape window, the ad, the views and their typeface, the three tables, the round
	 * layout, and then the click listeners and a one-second intro timer.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, because Android throws if window
		// features are requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		setContentView(R.layout.find_image_screen);
		
		// The second call replaces the first, so the hardware volume keys control the music
		// stream, which MediaPlayer uses by default.
		setVolumeControlStream(AudioManager.STREAM_SYSTEM);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
    	// Ad banner
		adView = (AdView) this.findViewById(R.id.adView_find_image);
		adView.loadAd(new AdRequest.Builder().build());
	
		// Get reference to the buttons.
		nextButton = (ImageButton)this.findViewById(R.id.btnNext_find);
		previousButton = (ImageButton)this.findViewById(R.id.btnPrevious_find);
		
		// Get reference to the text view.
		letterText = (TextView) this.findViewById(R.id.txtFind);
		// One typeface, loaded from the bundled font asset, is shared by the letter and the word
		// name.
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/LondrinaSolidRegular.otf");
		letterText.setTypeface(tf, Typeface.NORMAL);
		// currentIndex starts at 0, so the first screen shows A.
		letterText.setText(letters[currentIndex]);
		
		imageNameText = (TextView) this.findViewById(R.id.txtFindImageName);
		imageNameText.setTypeface(tf, Typeface.NORMAL);
		// Placeholder only: pickRound below overwrites it with wordNames.get(0).get(0), which is
		// Airplane for the starting letter and word.
		imageNameText.setText("Apple");

		oysterImage = (ImageView) findViewById(R.id.anim_oyster);
		// The oyster frames are set as the background here and started in onWindowFocusChanged
		// once the window has focus.
		oysterImage.setBackgroundResource(R.drawable.oyster_anim);
		
		findImage = (ImageView) findViewById(R.id.image_find);
		choiceImages = new ImageView[3];
		choiceImages[0] = (ImageView) findViewById(R.id.image1_find);
		choiceImages[1] = (ImageView) findViewById(R.id.image2_find);
		choiceImages[2] = (ImageView) findViewById(R.id.image3_find);
		wrongMarks = new ImageView[3];
		wrongMarks[0] = (ImageView) findViewById(R.id.wrong1_find);
		wrongMarks[1] = (ImageView) findViewById(R.id.wrong2_find);
		wrongMarks[2] = (ImageView) findViewById(R.id.wrong3_find);
		rightMarks = new ImageView[3];
		rightMarks[0] = (ImageView) findViewById(R.id.right1_find);
		rightMarks[1] = (ImageView) findViewById(R.id.right2_find);
		rightMarks[2] = (ImageView) findViewById(R.id.right3_find);
		
		// Clear right and wrong answer marks
		for (int i = 0; i < 3; i++) {
			wrongMarks[i].setVisibility(View.INVISIBLE);
			rightMarks[i].setVisibility(View.INVISIBLE);
		}
		
		// The tables must be filled before pickRound, which looks up all three by currentIndex and
		// currentItem.
		loadWordImages();
		loadWordNames();
		loadWordSounds();
		pickRound();

		// Prepare try again sound
		tryAgainPlayer = MediaPlayer.create(getBaseContext(), R.raw.intro_src_neg_try_again);
		
		// The answer picture and its name stay hidden until revealAnswer shows them.
		findImage.setVisibility(View.INVISIBLE);
		imageNameText.setVisibility(View.INVISIBLE);
		// A Handler created with no arguments posts to the current thread's looper, so the intro
		// runnable runs on the UI thread about 1000 ms after onCreate.
		Handler handler = new Handler();
		
		handler.postDelayed(new FindImageIntroRunnable(FindImageActivity.this),1000);
		
		// The letter, the name, the answer picture, both arrows and the three slots each get their
		// own listener object, and every one is constructed with this activity.
		letterText.setOnClickListener(new PlayWordClick(FindImageActivity.this));
		
		imageNameText.setOnClickListener(new DelayedStartClick(FindImageActivity.this));
		findImage.setOnClickListener(new PlayPraiseClick(FindImageActivity.this));
		
		nextButton.setOnClickListener(new NextImageClick(FindImageActivity.this));
		previousButton.setOnClickListener(new PreviousImageClick(FindImageActivity.this));
		// Slot order here matches the choiceImages indexes 0..2 that correctChoice and the mark
		// arrays use.
		choiceImages[0].setOnClickListener(new SectionZeroClick(FindImageActivity.this));
		choiceImages[1].setOnClickListener(new SectionOneClick(FindImageActivity.this));
		choiceImages[2].setOnClickListener(new SectionTwoClick(FindImageActivity.this));
	}
	
	/**
	 * Releases each media player that was created, drops the view arrays and empties the three
	 * tables. The player fields are not reset to null after release, so the players must not be
	 * used once this has run.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (introPlayer != null) {
			introPlayer.release();
		}
		if (cheerPlayer != null) {
			cheerPlayer.release();
		}
		if (praisePlayer != null) {
			praisePlayer.release();
		}
		if (tryAgainPlayer != null) {
			tryAgainPlayer.release();
		}
		if (wordPlayer != null) {
			wordPlayer.release();
		}
		
		choiceImages = null;
		findImage = null;
		wrongMarks = null;
		
		if (wordImages.size() > 0) {
			wordImages.clear();
		}
		if (wordNames.size() > 0) {
			wordNames.clear();
		}
		if (wordSounds.size() > 0) {
			wordSounds.clear();
		}
		
		this.finish();
	}
	
	/**
	 * Public with a single View parameter, which is the form a layout onClick attribute needs.
	 * With FLAG_ACTIVITY_CLEAR_TOP, if HomeScreenActivity is already in the task, the activities
	 * above it, this one included, are finished rather than a new copy being stacked on top.
	 */
	public void onHomeButtonClick(View view) {
		Intent homeIntent = new Intent(this, HomeScreenActivity.class);
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(homeIntent);
		overridePendingTransition(R.anim.enter,R.anim.exit);
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
    public void onResume() {
        super.onResume();
    }
	
	/**
	 * The background is read and cast on every call, so it must still be the AnimationDrawable set
	 * in onCreate. Gaining focus starts the oyster frames and losing it stops them, so they run
	 * only while this window has focus.
	 */
	@Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        
        oysterAnimation = (AnimationDrawable) oysterImage.getBackground();
    	
        if(hasFocus) {
            oysterAnimation.start();
        }
        else {
            oysterAnimation.stop();
        }        
    }
}

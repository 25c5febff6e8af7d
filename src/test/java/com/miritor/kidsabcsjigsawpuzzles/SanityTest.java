package com.miritor.kidsabcsjigsawpuzzles;

import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SanityTest {
	@Test
	public void starts() {
		SplashScreenActivity a = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		assertNotNull(a.getWindow());
		assertTrue(a.getResources().getIdentifier("words_xray", "drawable", a.getPackageName()) != 0);
	}
}

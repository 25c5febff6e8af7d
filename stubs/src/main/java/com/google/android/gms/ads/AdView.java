/*
 * Stand-in for the ad SDK's banner view (the ad service is not rebuilt here). It is a plain View
 * that can stand as a layout tag; loadAd shows nothing and requests nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View, while the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}

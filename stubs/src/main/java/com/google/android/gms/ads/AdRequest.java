/*
 * Stand-in for the ad SDK's request (the ad service is not rebuilt here): built by its Builder and
 * handed to AdView.loadAd, which does nothing with it.
 */
package com.google.android.gms.ads;

public class AdRequest {

	/**
	 * Only build exists here, unlike the SDK Builder.
	 */
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

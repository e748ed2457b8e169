package com.zenleza.picprogapp;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Template list of group 4: one entry per collage screen, a tap opens it. Its interstitial is
 * read by every screen of the group when it opens.
 */
public class squarekolaspagecercevelist4 extends Activity {

	public static InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		interstitial = squarekolaspagecercevelist.reklamcagirici(this);
		squarekolaspagecercevelist.listeyikur(this);
	}
}

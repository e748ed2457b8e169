package com.zenleza.picprogapp;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;
import com.zenleza.picprogapp.kmodeller.ksmodel1;
import com.zenleza.picprogapp.kmodeller.ksmodel2;
import com.zenleza.picprogapp.kmodeller.ksmodel3;
import com.zenleza.picprogapp.kmodeller.ksmodel4;
import com.zenleza.picprogapp.kmodeller.ksmodel5;
import com.zenleza.picprogapp.kmodeller.ksmodel6;
import com.zenleza.picprogapp.kmodeller.ksmodel7;
import com.zenleza.picprogapp.kmodeller.ksmodel8;
import com.zenleza.picprogapp.kmodeller.ksmodel9;

/**
 * Template list of group 3: one entry per collage screen, a tap opens it. Its interstitial is
 * read by every screen of the group when it opens.
 */
public class squarekolaspagecercevelist3 extends Activity {

	public static InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		interstitial = squarekolaspagecercevelist.reklamcagirici(this);
		squarekolaspagecercevelist.listeyikur(this, ksmodel1.class, ksmodel2.class, ksmodel3.class, ksmodel4.class,
				ksmodel5.class, ksmodel6.class, ksmodel7.class, ksmodel8.class, ksmodel9.class);
	}
}

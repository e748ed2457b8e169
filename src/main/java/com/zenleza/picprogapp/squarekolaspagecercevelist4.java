package com.zenleza.picprogapp;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;
import com.zenleza.picprogapp.tmodeller.tmodel1;
import com.zenleza.picprogapp.tmodeller.tmodel2;
import com.zenleza.picprogapp.tmodeller.tmodel3;
import com.zenleza.picprogapp.tmodeller.tmodel4;
import com.zenleza.picprogapp.tmodeller.tmodel5;
import com.zenleza.picprogapp.tmodeller.tmodel6;
import com.zenleza.picprogapp.tmodeller.tmodel7;
import com.zenleza.picprogapp.tmodeller.tmodel8;
import com.zenleza.picprogapp.tmodeller.tmodel9;
import com.zenleza.picprogapp.tmodeller.tmodel10;
import com.zenleza.picprogapp.tmodeller.tmodel11;
import com.zenleza.picprogapp.tmodeller.tmodel12;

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
		squarekolaspagecercevelist.listeyikur(this, tmodel1.class, tmodel2.class, tmodel3.class, tmodel4.class,
				tmodel5.class, tmodel6.class, tmodel7.class, tmodel8.class, tmodel9.class, tmodel10.class, tmodel11.class,
				tmodel12.class);
	}
}

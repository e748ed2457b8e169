package com.zenleza.picprogapp;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;
import com.zenleza.picprogapp.kmodeller.ktmodel1;
import com.zenleza.picprogapp.kmodeller.ktmodel2;
import com.zenleza.picprogapp.kmodeller.ktmodel3;
import com.zenleza.picprogapp.kmodeller.ktmodel4;
import com.zenleza.picprogapp.kmodeller.ktmodel5;
import com.zenleza.picprogapp.kmodeller.ktmodel6;
import com.zenleza.picprogapp.kmodeller.ktmodel7;
import com.zenleza.picprogapp.kmodeller.ktmodel8;
import com.zenleza.picprogapp.kmodeller.ktmodel9;
import com.zenleza.picprogapp.kmodeller.ktmodel10;
import com.zenleza.picprogapp.kmodeller.ktmodel11;
import com.zenleza.picprogapp.kmodeller.ktmodel12;

/**
 * Template list of group 2: one entry per collage screen, a tap opens it. Its interstitial is
 * read by every screen of the group when it opens.
 */
public class squarekolaspagecercevelist2 extends Activity {

	public static InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		interstitial = squarekolaspagecercevelist.reklamcagirici(this);
		squarekolaspagecercevelist.listeyikur(this, ktmodel1.class, ktmodel2.class, ktmodel3.class, ktmodel4.class,
				ktmodel5.class, ktmodel6.class, ktmodel7.class, ktmodel8.class, ktmodel9.class, ktmodel10.class, ktmodel11.class,
				ktmodel12.class);
	}
}

package com.zenleza.picprogapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zenleza.picprogapp.kmodeller.k1model;
import com.zenleza.picprogapp.kmodeller.k2model;
import com.zenleza.picprogapp.kmodeller.k3model;
import com.zenleza.picprogapp.kmodeller.k4model;
import com.zenleza.picprogapp.kmodeller.k8model;

/**
 * Template list of the first group: one entry per collage screen, a tap opens it. Its
 * interstitial is read by every screen of the group when it opens.
 */
public class squarekolaspagecercevelist extends Activity {

	public static InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		interstitial = reklamcagirici(this);
		listeyikur(this, k1model.class, k2model.class, k3model.class, k4model.class, k8model.class);
	}

	/** Creates an interstitial and starts loading it, as the collage screens' reklamcagirici() does. */
	static InterstitialAd reklamcagirici(Activity liste) {
		InterstitialAd reklam = new InterstitialAd(liste);
		reklam.setAdUnitId("YOUR_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
		.build();
		reklam.loadAd(adRequest);
		return reklam;
	}

	/** Shows one button per screen, named after it; a tap opens that screen. */
	static void listeyikur(final Activity liste, Class<?>... ekranlar) {
		liste.setContentView(R.layout.liste);
		LinearLayout girisler = (LinearLayout) liste.findViewById(R.id.liste);
		for (final Class<?> ekran : ekranlar) {
			Button giris = new Button(liste);
			giris.setText(ekran.getSimpleName());
			giris.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					liste.startActivity(new Intent(liste, ekran));
				}
			});
			girisler.addView(giris);
		}
	}
}

package com.zenleza.picprogapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen and launcher: one button for each of the four template lists. The collage screens'
 * back returns here.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.anasayfa);
		listeac(R.id.button1, squarekolaspagecercevelist.class);
		listeac(R.id.button2, squarekolaspagecercevelist2.class);
		listeac(R.id.button3, squarekolaspagecercevelist3.class);
		listeac(R.id.button4, squarekolaspagecercevelist4.class);
	}

	private void listeac(int dugme, final Class<?> liste) {
		findViewById(dugme).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, liste));
			}
		});
	}
}

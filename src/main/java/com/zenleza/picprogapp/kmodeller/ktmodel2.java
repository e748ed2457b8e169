/*
 * Builds a collage screen where the user fills three photo slots from the gallery, then decorates
 * a shared canvas with frames, background textures or colors, stickers and colored text. onCreate
 * wires every button, and the frame, texture and sticker buttons each rebuild one horizontal
 * thumbnail strip through cerceveler, zmlerr or stcerseklemeler. A photo slot records itself in
 * the static kim before it opens the gallery, and onActivityResult reads kim to decide which
 * ImageView receives the scaled bitmap. Share and save both capture iczemnbacground through
 * scrtkfto.screenshot, so anything added to that layout or its children ends up in the image.
 */
package com.zenleza.picprogapp.kmodeller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenleza.picprogapp.R;
import com.zenleza.picprogapp.scrtkfto;
import com.zenleza.picprogapp.squarekolaspagecercevelist2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

import java.io.File;

@SuppressWarnings("deprecation")
public class ktmodel2 extends Activity {

	/**
	 * Held as a field so the anonymous listeners below can reach the Activity, because inside them
	 * `this` is the listener itself.
	 */
	Context context = this;
	ImageView resim, resim1, resim2;
	/**
	 * Set by a photo slot's click handler just before the gallery opens, and read in
	 * onActivityResult to route the picked image; it stays null until a slot is tapped.
	 */
	public static String kim;

	RelativeLayout cercevekismi, iczemnbacground, imagerela, imagerela1,
			imagerela2;
	HorizontalScrollView esasscrol;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any findViewById call, since those look up views in this layout.
		setContentView(R.layout.ktmodel2);
		
		// The interstitial is shown only when it already exists and has finished loading, so this
		// screen never waits for an ad.
		if (squarekolaspagecercevelist2.interstitial != null && squarekolaspagecercevelist2.interstitial.isLoaded()) {

			squarekolaspagecercevelist2.interstitial.show();

		}
		AdView mAdView1 = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView1.loadAd(adRequest);

		WindowManager wm = (WindowManager) getWindowManager();
		Display display = ((WindowManager) wm).getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		// The canvas height is five eighths of the screen height, using integer division: a 1920
		// px display gives 960 + 240 = 1200 px.
		int yari = height / 2;
		int sekizde = height / 8;
		int yuk = yari + sekizde;

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, yuk);


		iczemnbacground = (RelativeLayout) findViewById(R.id.iczeminrengii);
		imagerela = (RelativeLayout) findViewById(R.id.dscercevefototake);
		imagerela1 = (RelativeLayout) findViewById(R.id.dscercevefototake1);
		imagerela2 = (RelativeLayout) findViewById(R.id.dscercevefototake2);

		cercevekismi = (RelativeLayout) findViewById(R.id.cerceveust);
		Button btncerceve = (Button) findViewById(R.id.button1);
		Button btnzemin = (Button) findViewById(R.id.button3);
		Button adtxt = (Button) findViewById(R.id.adtextekle);
		Button btnarkaplan = (Button) findViewById(R.id.button2);
		Button btnpaylas = (Button) findViewById(R.id.button6);
		Button btnkaydet = (Button) findViewById(R.id.button7);
		Button stckre = (Button) findViewById(R.id.adstcker);

		resim = (ImageView) findViewById(R.id.imageView1);
		resim1 = (ImageView) findViewById(R.id.imageView2);
		resim2 = (ImageView) findViewById(R.id.imageView3);

		
		esasscrol = (HorizontalScrollView) findViewById(R.id.horizontalScrollView2);
		
		// These params replace the ones the canvas had from XML and place it directly under the
		// share button.
		layoutParams.addRule(RelativeLayout.BELOW, R.id.button6);
		iczemnbacground.setLayoutParams(layoutParams);
		
		btnpaylas.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// The capture has to come first, because the share intent uses the path that yol()
				// returns afterwards; when that path is null, no chooser opens.
				scrtkfto.screenshot(iczemnbacground);
				String yol = scrtkfto.yol();
				if (yol != null) {
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("image/*");
					shareIntent.putExtra(Intent.EXTRA_STREAM,
							Uri.fromFile(new File(yol)));
					startActivity(Intent.createChooser(shareIntent,
							"Resim Kolajınız.."));

				}

			}
		});
		btnkaydet.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("static-access")
			public void onClick(View v) {

				// Saving is only the capture, and the user is told the outcome through the message
				// scrtkfto provides.
				scrtkfto.screenshot(iczemnbacground);
				String mesaj= scrtkfto.msg();
			
				Toast.makeText(ktmodel2.this, mesaj, Toast.LENGTH_LONG).show();
			}
		});

		stckre.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				stcerseklemeler();
			}
		});

		// ZEMİN SEÇİMİ
		btnzemin.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				zmlerr();
			}
		});

		adtxt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				
				// A HorizontalScrollView accepts a single direct child, so each strip-building
				// path clears it first; otherwise adding the next strip would fail.
				esasscrol.removeAllViews();
				final Dialog yazieklemedialog = new Dialog(context);

				yazieklemedialog.setContentView(R.layout.txtekle);
				yazieklemedialog.setTitle("YAZI EKLE");
				final Button iptal1 = (Button) yazieklemedialog
						.findViewById(R.id.button1iptalet);
				final Button ayarla = (Button) yazieklemedialog
						.findViewById(R.id.button2ayarla);

				final EditText txt = (EditText) yazieklemedialog
						.findViewById(R.id.editText1);
				Button bitirim = (Button) yazieklemedialog
						.findViewById(R.id.button1);

				final ColorPicker picker = (ColorPicker) yazieklemedialog
						.findViewById(R.id.picker);

				SVBar svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
				OpacityBar opacityBar = (OpacityBar) yazieklemedialog
						.findViewById(R.id.opacitybar);
				SaturationBar saturationBar = (SaturationBar) yazieklemedialog
						.findViewById(R.id.saturationbar);
				ValueBar valueBar = (ValueBar) yazieklemedialog
						.findViewById(R.id.valuebar);

				picker.addSVBar(svBar);
				picker.addOpacityBar(opacityBar);
				picker.addSaturationBar(saturationBar);
				picker.addValueBar(valueBar);

				// To get the color
				picker.getColor();

				// The starting color becomes the old center color, and hiding that half shows only
				// the live selection.
				picker.setOldCenterColor(picker.getColor());
				picker.setShowOldCenterColor(false);

				ayarla.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// Each confirm adds a new TextView on top of the frame layer, so earlier
						// texts remain and can be moved on their own through their own
						// MultiTouchListener.
						TextView tv = new TextView(context);
						tv.setOnTouchListener(new MultiTouchListener());
						tv.setText(txt.getText().toString());
						tv.setTextColor(picker.getColor());
						tv.setTextSize(25);
						cercevekismi.addView(tv);
						yazieklemedialog.dismiss();
					}
				});

				// if button is clicked, close the custom dialog
				iptal1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						yazieklemedialog.dismiss();
					}
				});

				yazieklemedialog.show();

			}
		});

		// RENK SEÇİMİ
		btnarkaplan.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				// Clears the thumbnail strip so that no frame, texture or sticker row stays
				// visible behind the dialog.
				esasscrol.removeAllViews();

				final Dialog cercevearkaplanrengi = new Dialog(context);
				cercevearkaplanrengi.setContentView(R.layout.colorrenk);
				cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
				Button iptal = (Button) cercevearkaplanrengi
						.findViewById(R.id.button1);

				final ColorPicker picker = (ColorPicker) cercevearkaplanrengi
						.findViewById(R.id.picker);

				SVBar svBar = (SVBar) cercevearkaplanrengi
						.findViewById(R.id.svbar);
				OpacityBar opacityBar = (OpacityBar) cercevearkaplanrengi
						.findViewById(R.id.opacitybar);
				SaturationBar saturationBar = (SaturationBar) cercevearkaplanrengi
						.findViewById(R.id.saturationbar);
				ValueBar valueBar = (ValueBar) cercevearkaplanrengi
						.findViewById(R.id.valuebar);

				picker.addSVBar(svBar);
				picker.addOpacityBar(opacityBar);
				picker.addSaturationBar(saturationBar);
				picker.addValueBar(valueBar);

				// To get the color
				picker.getColor();

				picker.setOldCenterColor(picker.getColor());
				picker.setShowOldCenterColor(false);
				// This button is the only listener in the dialog, and it applies the chosen color
				// to the canvas and to all three photo containers before closing.
				iptal.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						iczemnbacground.setBackgroundColor(picker.getColor());

						imagerela.setBackgroundColor(picker.getColor());
						imagerela1.setBackgroundColor(picker.getColor());
						imagerela2.setBackgroundColor(picker.getColor());
						cercevearkaplanrengi.dismiss();
					}
				});

				cercevearkaplanrengi.show();

			}

		});

		// FOTO İLK
		resim.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				// Every slot uses request code 1, so this marker is the only thing that tells
				// onActivityResult which ImageView gets the picked photo.
				kim = "res1";
				Intent intent = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 1);
				// The touch listener is attached only on a tap, so a slot becomes touch-movable
				// after its first tap, and each further tap installs a new listener.
				resim.setOnTouchListener(new MultiTouchListener());

			}
		});

		// FOTO 2
		resim1.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				kim = "res2";
				Intent intent1 = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent1, 1);
				resim1.setOnTouchListener(new MultiTouchListener());

			}
		});
		// FOTO 3
		resim2.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				kim = "res3";
				Intent intent2 = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent2, 1);
			
				resim2.setOnTouchListener(new MultiTouchListener());

			}
		});

		// ÇERÇEVE SEÇİMİ
		btncerceve.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				cerceveler();
			}
		});

	}

	// //// --------ÇERÇEVE------//////////////////////
	public void cerceveler() {
		// Fills the strip with 40 frame thumbnails whose ids are their indices; frame.cerceve must
		// hold at least 40 resource ids, or the loop throws.
		esasscrol.removeAllViews();
		LinearLayout.LayoutParams linearmli = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 130);
		LinearLayout lin = new LinearLayout(this);
		lin.setLayoutParams(linearmli);
		lin.setOrientation(LinearLayout.HORIZONTAL);
		lin.setGravity(android.view.Gravity.CENTER_VERTICAL);

		LinearLayout.LayoutParams imageliii = new LinearLayout.LayoutParams(130,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < 40; i++) {

			ImageView Imageviw = new ImageView(this);
			Imageviw.setLayoutParams(imageliii);
			// The view id doubles as the array index that the click handler reads back, so the
			// loop bound must not exceed the length of frame.cerceve.
			Imageviw.setId(i);
			Imageviw.setImageResource(frame.cerceve[i]);
			// Add image view to Linear Layout
			lin.addView(Imageviw);
			Imageviw.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					int f = v.getId();
					// The frame is the background of the frame layer, so picking another frame
					// replaces it instead of stacking a second one.
					cercevekismi.setBackgroundResource(frame.cerceve[f]);
				}
			});

		}
		esasscrol.addView(lin);

	}

	/**
	 * Builds 39 texture thumbnails the same way from frame.zemin, which must hold at least 39
	 * entries.
	 */
	public void zmlerr() {
		esasscrol.removeAllViews();
		LinearLayout.LayoutParams linearparam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 130);
		LinearLayout lin = new LinearLayout(this);
		lin.setLayoutParams(linearparam);
		lin.setOrientation(LinearLayout.HORIZONTAL);
		lin.setGravity(android.view.Gravity.CENTER_VERTICAL);

		LinearLayout.LayoutParams imageliii = new LinearLayout.LayoutParams(130,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		for (int i = 0; i < 39; i++) {
			ImageView Imageviw = new ImageView(this);
			Imageviw.setLayoutParams(imageliii);
			Imageviw.setId(i);
			Imageviw.setImageResource(frame.zemin[i]);
			// Add image view to Linear Layout
			lin.addView(Imageviw);

			Imageviw.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

					int h = v.getId();
					iczemnbacground.setBackgroundResource(frame.zemin[h]);
					// The photo containers turn transparent so that the chosen texture shows
					// behind the photos; a color picked earlier would otherwise cover it.
					imagerela.setBackgroundColor(Color.TRANSPARENT);
					imagerela1.setBackgroundColor(Color.TRANSPARENT);
					imagerela2.setBackgroundColor(Color.TRANSPARENT);
				}
			});

		}

		esasscrol.addView(lin);
	}

	// ---------ÇERÇEVEUSTSTİCKER------///////////////////////////////
	public void stcerseklemeler() {
		esasscrol.removeAllViews();
		LinearLayout.LayoutParams linearmli1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 130);
		LinearLayout lin = new LinearLayout(this);
		lin.setLayoutParams(linearmli1);
		lin.setOrientation(LinearLayout.HORIZONTAL);
		lin.setGravity(android.view.Gravity.CENTER_VERTICAL);

		LinearLayout.LayoutParams imageliii = new LinearLayout.LayoutParams(130,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < 55; i++) {

			ImageView Imageviw = new ImageView(this);
			Imageviw.setLayoutParams(imageliii);
			Imageviw.setId(i);
			Imageviw.setImageResource(frame.sticker[i]);
			// Add image view to Linear Layout
			lin.addView(Imageviw);
			Imageviw.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					int o = v.getId();
					// Unlike the frame pick, every tap adds a new ImageView to the frame layer, so
					// tapping the same thumbnail twice gives two separate, independently touchable
					// stickers.
					ImageView imgv = new ImageView(context);
					imgv.setImageResource(frame.sticker[o]);
					imgv.setOnTouchListener(new MultiTouchListener());
					cercevekismi.addView(imgv);

				}
			});

		}
		esasscrol.addView(lin);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {

			// A null intent, as when the gallery is left without a pick, leaves every slot
			// unchanged.
			if (data != null) {
				Display display = getWindowManager().getDefaultDisplay();
				int ekrangenislik = display.getWidth();

				Uri selectedImage = data.getData();
				// The content URI is resolved to a file path through the MediaStore DATA column,
				// because scrtkfto.oku takes a path.
				String[] filePath = { MediaStore.Images.Media.DATA };
				Cursor c = getContentResolver().query(selectedImage, filePath,
						null, null, null);
				if (c == null) return;
				// Returns early on an empty cursor or a missing column, and still closes the
				// cursor in both cases.
				if (!c.moveToFirst() || c.getColumnIndex(filePath[0]) < 0) { c.close(); return; }
				int columnIndex = c.getColumnIndex(filePath[0]);
				String picturePath = c.getString(columnIndex);
				c.close();
				Bitmap decodedByte = scrtkfto.oku(picturePath, ekrangenislik);
				if (decodedByte == null) return;

				int resimgenislik = decodedByte.getWidth();
				// The image is scaled to the screen width while keeping its aspect ratio, and the
				// multiplication comes before the division to keep precision: an 800x600 bitmap on
				// a 1080 px screen gives 600 * 1080 / 800 = 810 px.
				int myHeight = decodedByte.getHeight() * ekrangenislik / resimgenislik;
				Bitmap olcekli = Bitmap.createScaledBitmap(decodedByte, ekrangenislik,
						myHeight, true);

				// When kim holds none of the three markers, the scaled bitmap is not shown
				// anywhere.
				if (kim != null) {

					if (kim == "res1") {

						resim.setImageBitmap(olcekli);

					} else if (kim == "res2") {

						resim1.setImageBitmap(olcekli);

					} else if (kim == "res3") {
						resim2.setImageBitmap(olcekli);
					}
				}

			}

		}
	}

	

	@Override
	public void onBackPressed() {
		// Back opens the frame list screen and finishes this one, so it always leads to that list
		// rather than to whatever screen was below.
		Intent y = new Intent(this, squarekolaspagecercevelist2.class);
		startActivity(y);
		finish();
	}
}

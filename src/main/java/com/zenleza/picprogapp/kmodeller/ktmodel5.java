/*
 * Builds a four-photo collage screen: a canvas of four photo slots, a frame layer that takes the
 * chosen frame, added text and stickers, and a background behind it all. Each toolbar button
 * either opens a dialog or refills one shared horizontal strip with tappable thumbnails of frames,
 * backgrounds or stickers, so only one palette is shown at a time. Tapping a photo slot records
 * which slot in the static kim, opens the gallery, and onActivityResult scales the chosen picture
 * into that slot. The share and message buttons first take a screenshot of the canvas through
 * scrtkfto and then read back its saved path or its message.
 */
package com.zenleza.picprogapp.kmodeller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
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

/**
 * Collage editor activity; iczemnbacground is the whole canvas that screenshots capture, and
 * cercevekismi is the layer on top that receives the frame background, added text and stickers.
 */
public class ktmodel5 extends Activity {
	
	/**
	 * Kept so the anonymous listeners below can build dialogs and views without naming the outer
	 * class.
	 */
	Context context =this;
	RelativeLayout iczemnbacground, imagerela, imagerela1, imagerela2,
			imagerela3, cercevekismi;

	ImageView resim, resim1, resim2, resim3;

	HorizontalScrollView esasscrol;
	
	
	View.OnClickListener klick;

	/**
	 * Set by a photo-slot click just before the gallery opens and read in onActivityResult to
	 * decide which ImageView gets the picked bitmap; it keeps its last value, so a result with no
	 * new click goes to the previous slot.
	 */
	public static String kim;

	@Override
	protected void onCreate(Bundle onceki) {
		super.onCreate(onceki);
		this.setContentView(R.layout.ktmodel5);

		// Shows the interstitial that the list activity holds, but only if it has already loaded;
		// otherwise the screen opens with no interstitial.
		if (squarekolaspagecercevelist2.interstitial != null && squarekolaspagecercevelist2.interstitial.isLoaded()) {
			squarekolaspagecercevelist2.interstitial.show();
		}

		AdView mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		Display ekranbilgim = getWindowManager().getDefaultDisplay();
		// Canvas height is half plus an eighth of the screen height, each part rounded down
		// separately; for example 1920 gives 960 + 240 = 1200 pixels.
		int ekranboy = ekranbilgim.getHeight()/2+ekranbilgim.getHeight()/8;

		RelativeLayout.LayoutParams parametreler1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, ekranboy);

		iczemnbacground = (RelativeLayout) findViewById(R.id.iczeminrengii);

		imagerela = (RelativeLayout) findViewById(R.id.dscercevefototake);
		imagerela1 = (RelativeLayout) findViewById(R.id.dscercevefototake1);
		imagerela2 = (RelativeLayout) findViewById(R.id.dscercevefototake2);
		imagerela3 = (RelativeLayout) findViewById(R.id.dscercevefototake3);
		 cercevekismi = (RelativeLayout)findViewById(R.id.cerceveust);
		Button rengsec = (Button) findViewById(R.id.button1);
		Button cercvlerr = (Button) findViewById(R.id.button3);
		// add text
		Button adtextekle = (Button) findViewById(R.id.adtextekle);
		// ZEMİN
		Button zmnn = (Button) findViewById(R.id.button2);

		// paylas

		Button btnshre = (Button) findViewById(R.id.button6);

		Button btmesj = (Button) findViewById(R.id.button7);

		// stiker ekle
		Button adstcker = (Button) findViewById(R.id.adstcker);

		resim = (ImageView) findViewById(R.id.imageView1);
		resim1 = (ImageView) findViewById(R.id.imageView2);
		resim2 = (ImageView) findViewById(R.id.imageView3);
		resim3 = (ImageView) findViewById(R.id.imageView4);

		esasscrol = (HorizontalScrollView) findViewById(R.id.horizontalScrollView2);

		// Puts the canvas below the share button, at full width and the height computed above.
		parametreler1.addRule(RelativeLayout.BELOW, R.id.button6);

		iczemnbacground.setLayoutParams(parametreler1);

		btnshre.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				String dosyayol = null;

				// The screenshot has to be taken first because yol() returns the path of the file
				// it wrote; if that path is null nothing is shared.
				scrtkfto.screenshot(iczemnbacground);

				dosyayol = scrtkfto.yol();

				if (dosyayol != null) {

					Intent paylas = new Intent(Intent.ACTION_SEND);
					paylas.setType("image/*");

					File imageFileToShare = new File(dosyayol);
					Uri uri = Uri.fromFile(imageFileToShare);
					paylas.putExtra(Intent.EXTRA_STREAM, uri);

					startActivity(Intent.createChooser(paylas, "Resim Kolajınız.."));

				}

			}
		});

		btmesj.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Takes a screenshot of the canvas, then shows the text that scrtkfto.msg()
				// returns as a long toast.
				scrtkfto.screenshot(iczemnbacground);

				String mesjlar = null;

				mesjlar = scrtkfto.msg();

				Toast.makeText(ktmodel5.this, mesjlar, Toast.LENGTH_LONG).show();
			}

		});

		adstcker.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				stcerseklemeler();
			}
		});

		zmnn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				zmlerr();

			}
		});

		adtextekle.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				// Empties the thumbnail strip so no palette stays visible while the text dialog is
				// open.
				esasscrol.removeAllViews();
				final Dialog yazieklemedialog = new Dialog(context);
				yazieklemedialog.setContentView(R.layout.txtekle);
				yazieklemedialog.setTitle("YAZI EKLE");
				Button kapat = (Button) yazieklemedialog
						.findViewById(R.id.button1iptalet);
				Button tmm = (Button) yazieklemedialog.findViewById(R.id.button2ayarla);

				final EditText yazgiris = (EditText) yazieklemedialog
						.findViewById(R.id.editText1);

				Button btnayarla = (Button) yazieklemedialog
						.findViewById(R.id.button1);

				final ColorPicker picker = (ColorPicker) yazieklemedialog.findViewById(R.id.picker);
				SVBar svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
				OpacityBar opacityBar = (OpacityBar) yazieklemedialog.findViewById(R.id.opacitybar);
				SaturationBar saturationBar = (SaturationBar) yazieklemedialog.findViewById(R.id.saturationbar);
				ValueBar valueBar = (ValueBar) yazieklemedialog.findViewById(R.id.valuebar);

				picker.addSVBar(svBar);
				picker.addOpacityBar(opacityBar);
				picker.addSaturationBar(saturationBar);
				picker.addValueBar(valueBar);

				picker.getColor();

				// The picker's starting color becomes its "old" center color, and that center is
				// then hidden, so only the live selection is shown.
				picker.setOldCenterColor(picker.getColor());
				picker.setShowOldCenterColor(false);

				tmm.setOnClickListener( new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Each confirm adds a new, separate TextView that can be moved by touch;
						// earlier texts stay on the frame layer.
						TextView textview1TV = new TextView(context);
						textview1TV.setOnTouchListener(new MultiTouchListener());
						textview1TV.setText(yazgiris.getText().toString());
						textview1TV.setTextColor(picker.getColor());
						textview1TV.setTextSize(25);

						// Text goes into the frame layer, so it appears above the photos and is
						// part of the canvas screenshot.
						cercevekismi.addView(textview1TV);

						yazieklemedialog.dismiss();

					}

				});

				kapat.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						yazieklemedialog.dismiss();
					}
				});

				yazieklemedialog.show();

			}
		});

		rengsec.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				esasscrol.removeAllViews();

				final Dialog cercevearkaplanrengi = new Dialog(context);
				cercevearkaplanrengi.setContentView(R.layout.colorrenk);
				cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");

				Button btnayarla = (Button) cercevearkaplanrengi
						.findViewById(R.id.button1);

				final ColorPicker picker = (ColorPicker) cercevearkaplanrengi
						.findViewById(R.id.picker);
				SVBar svBar = (SVBar) cercevearkaplanrengi.findViewById(R.id.svbar);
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

				picker.getColor();

				picker.setOldCenterColor(picker.getColor());
				picker.setShowOldCenterColor(false);

				btnayarla.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// The chosen color goes on the canvas and on all four photo containers so
						// the background looks even behind the photos; choosing a background image
						// later resets the containers to transparent.
						iczemnbacground.setBackgroundColor(picker.getColor());

						imagerela.setBackgroundColor(picker.getColor());
						imagerela1.setBackgroundColor(picker.getColor());
						imagerela2.setBackgroundColor(picker.getColor());
						imagerela3.setBackgroundColor(picker.getColor());

						cercevearkaplanrengi.dismiss();

					}
				});

				cercevearkaplanrengi.show();

			}
		});

		resim.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Records slot 1 before launching the gallery with request code 1, which is the
				// only code onActivityResult handles.
				kim = "res1";
				Intent al = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

				startActivityForResult(al, 1);

				// Makes the slot draggable by touch once it has been tapped; each tap installs a
				// new listener in place of the old one.
				resim.setOnTouchListener(new MultiTouchListener());

			}
		});

		resim1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				kim = "res2";
				Intent al = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

				startActivityForResult(al, 1);

				resim1.setOnTouchListener(new MultiTouchListener());

			}
		});

		resim2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				kim = "res3";
				Intent al = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

				startActivityForResult(al, 1);

				resim2.setOnTouchListener(new MultiTouchListener());

			}
		});
		resim3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				kim = "res4";
				Intent al = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(al, 1);
				resim3.setOnTouchListener(new MultiTouchListener());
			}
		});

		cercvlerr.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				cerceveler();

			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only gallery results with data are handled; any other request code, or a null intent,
		// changes nothing.
		if (requestCode == 1 && data != null) {

			int ekranen = getWindowManager().getDefaultDisplay().getWidth();

			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			if (cursor == null) return;
			// Stops if the query returns no row or no file-path column, closing the cursor before
			// leaving.
			if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String filePath = cursor.getString(columnIndex);
			cursor.close();

			Bitmap myBitmap = scrtkfto.oku(filePath, ekranen);
			if (myBitmap == null) return;

			// scale the picked image to the screen width, keeping its aspect ratio
			int w = myBitmap.getWidth();
			int h = myBitmap.getHeight();
			// Height keeps the aspect ratio at screen width; for example a 2000x1500 bitmap on a
			// 1080-pixel-wide screen gives 1080*1500/2000 = 810.
			int newH =ekranen*h/w;
			Bitmap olcekli = Bitmap.createScaledBitmap(myBitmap, ekranen, newH, true);

			if (kim != null) {

				// Sends the scaled bitmap to the slot whose tag the click handler stored in kim;
				// if kim matches none of the four tags, no slot changes.
				if (kim == "res1") {

					resim.setImageBitmap(olcekli);
				} else if (kim == "res2") {
					resim1.setImageBitmap(olcekli);

				} else if (kim == "res3") {

					resim2.setImageBitmap(olcekli);

				} else if (kim == "res4") {

					resim3.setImageBitmap(olcekli);
				}
			}

		}

	}

	/**
	 * Fills the strip with frame thumbnails; tapping one sets that frame as the background of the
	 * frame layer and replaces any earlier frame.
	 */
	public void cerceveler() {

		 esasscrol.removeAllViews();
		 
		 LinearLayout.LayoutParams layparametres1 = new
		 LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);
		 
		 LinearLayout layoutll = new LinearLayout(this);
		 layoutll.setLayoutParams(layparametres1);
		 layoutll.setOrientation(LinearLayout.HORIZONTAL);
		 layoutll.setGravity(Gravity.CENTER_VERTICAL);
		
		 LinearLayout.LayoutParams laypar1 = new
		 LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);
		 
		 // The count must not exceed frame.cerceve.length, since i indexes the array directly.
		 int cercevesayisi =40;
		 for (int i = 0; i < cercevesayisi; i++) {
		 
		 final ImageView kucukresim = new ImageView(this);
		 kucukresim.setLayoutParams(laypar1);
		 // The loop index is stored as the view id so the shared click handler can find its array
		 // entry again through v.getId().
		 kucukresim.setId(i);
		 kucukresim.setImageResource(frame.cerceve[i]);
		 layoutll.addView(kucukresim);
		
		 kucukresim.setOnClickListener(new View.OnClickListener() {
		 @Override
		 public void onClick(View v) {
		
				cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);
		 }
		 });
		 }
		
		 esasscrol.addView(layoutll);
		
	}

	/**
	 * Fills the strip with 39 background thumbnails taken from frame.zemin, which needs at least
	 * that many entries.
	 */
	public void zmlerr() {

		 esasscrol.removeAllViews();
		 
		 LinearLayout.LayoutParams layparametres1 = new
		 LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);
		 
		 LinearLayout layoutll = new LinearLayout(this);
		 layoutll.setLayoutParams(layparametres1);
		 layoutll.setOrientation(LinearLayout.HORIZONTAL);
		 layoutll.setGravity(Gravity.CENTER_VERTICAL);
		
		 LinearLayout.LayoutParams laypar1 = new
		 LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);
		 
		 int cercevesayisi =39;
		 for (int i = 0; i < cercevesayisi; i++) {
		 
		 final ImageView kucukresim = new ImageView(this);
		 kucukresim.setLayoutParams(laypar1);
		 kucukresim.setId(i);
		 kucukresim.setImageResource(frame.zemin[i]);
		 layoutll.addView(kucukresim);
		
		 kucukresim.setOnClickListener(new View.OnClickListener() {
		 @SuppressWarnings("deprecation")
		 @Override
		 public void onClick(View v) {
		
		 // A background image goes on the canvas, and the photo containers are made transparent so
		 // any color set earlier does not cover it.
		 iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);
		
		 imagerela.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		 imagerela1.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		 imagerela2.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		 imagerela3.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		 }
		 });
		 }
		
		 esasscrol.addView(layoutll);
		
	}
	
	/**
	 * Fills the strip with 55 sticker thumbnails taken from frame.sticker, which needs at least
	 * that many entries; unlike frames, each tap adds another sticker.
	 */
	public void stcerseklemeler() {

		esasscrol.removeAllViews();

		LinearLayout.LayoutParams layparametres1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 130);

		LinearLayout layoutll = new LinearLayout(this);
		layoutll.setLayoutParams(layparametres1);
		layoutll.setOrientation(LinearLayout.HORIZONTAL);
		layoutll.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout.LayoutParams laypar1 = new LinearLayout.LayoutParams(
				130, LinearLayout.LayoutParams.WRAP_CONTENT);

		int cercevesayisi = 55;
		for (int i = 0; i < cercevesayisi; i++) {

			final ImageView kucukresim = new ImageView(this);
			kucukresim.setLayoutParams(laypar1);
			kucukresim.setId(i);
			kucukresim.setImageResource(frame.sticker[i]);
			layoutll.addView(kucukresim);

			kucukresim.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Creates a new ImageView on every tap, so the same sticker can be placed
					// several times, each copy moved on its own by touch.
					final ImageView yenisticker = new ImageView(context);
					yenisticker.setImageResource(frame.sticker[v.getId()]);

					yenisticker.setOnTouchListener(new MultiTouchListener());
					
					
					cercevekismi.addView(yenisticker);

				}
			});
		}

		esasscrol.addView(layoutll);

	}

	@Override
	public void onBackPressed() {

		// Opens the list activity and finishes this one, so back always goes to that list instead
		// of the previous screen on the stack.
		Intent azgeridon = new Intent(ktmodel5.this, squarekolaspagecercevelist2.class);

		startActivity(azgeridon);

		finish();

	}

}

/*
 * Builds a collage editing screen with three image slots filled from the gallery, a content area
 * whose background, frame and overlays the user changes, and a banner ad. Each tool button empties
 * the shared horizontal strip esasscrol, then fills it with its own row of thumbnails or opens a
 * color dialog, so only one tool's choices show at a time. Tapping an image slot stores its tag in
 * the static kim before launching the gallery picker, and onActivityResult reads kim to decide
 * which slot gets the scaled bitmap. Share and save both capture iczemnbacground through scrtkfto
 * before using its result.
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

public class ktmodel1 extends Activity {
	RelativeLayout iczemnbacground;
	RelativeLayout cercevekismi;
	RelativeLayout imagerela;
	RelativeLayout imagerela1;
	RelativeLayout imagerela2;
	ImageView resim;
	ImageView resim1;
	ImageView resim2;
	/**
	 * Tag of the image slot that started the last gallery pick, shared by all instances because it
	 * is static; onActivityResult compares it against res1, res2 and res3.
	 */
	public static String kim;
	/**
	 * Held so the anonymous listeners below can build dialogs and views without naming
	 * ktmodel1.this.
	 */
	Context context = this;
	/**
	 * Single strip shared by the frame, background, sticker, text and color tools; each of them
	 * empties it before adding anything.
	 */
	HorizontalScrollView esasscrol;
	View.OnClickListener klick;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ktmodel1);
		// The interstitial belongs to squarekolaspagecercevelist2 and is shown here only when it
		// exists and has finished loading; otherwise nothing is shown.
		if (squarekolaspagecercevelist2.interstitial != null && squarekolaspagecercevelist2.interstitial.isLoaded()) {
			squarekolaspagecercevelist2.interstitial.show();
		}

		AdView mAdView1 = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		mAdView1.loadAd(adRequest1);
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		// The content area takes five eighths of the screen height at full width, e.g. a 1920 px
		// tall display gives 960 + 240 = 1200 px.
		int yuk = (height / 2) + (height / 8);
		RelativeLayout.LayoutParams relpara =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, yuk);
		iczemnbacground = (RelativeLayout) findViewById(R.id.iczeminrengii);
		imagerela = (RelativeLayout) findViewById(R.id.dscercevefototake);
		imagerela1 = (RelativeLayout) findViewById(R.id.dscercevefototake1);
		imagerela2 = (RelativeLayout) findViewById(R.id.dscercevefototake2);
		cercevekismi  = (RelativeLayout) findViewById(R.id.cerceveust);
		Button arkaplanrenk = (Button) findViewById(R.id.button1);
		Button cerceve = (Button) findViewById(R.id.button3);
		Button yaziekle = (Button) findViewById(R.id.adtextekle);
		Button zeminbtn = (Button) findViewById(R.id.button2);
		Button paylas = (Button) findViewById(R.id.button6);
		Button kaydet = (Button) findViewById(R.id.button7);
		Button stikeremek = (Button) findViewById(R.id.adstcker);
		resim = (ImageView) findViewById(R.id.imageView1);
		resim1 = (ImageView) findViewById(R.id.imageView2);
		resim2 = (ImageView) findViewById(R.id.imageView3);
		esasscrol = (HorizontalScrollView) findViewById(R.id.horizontalScrollView2);
		// The rule places the content area under button6 in the RelativeLayout; it only takes
		// effect once the params are set on iczemnbacground on the next line.
		relpara.addRule(RelativeLayout.BELOW,R.id.button6);
		iczemnbacground.setLayoutParams(relpara);
		paylas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The content area is captured before yol() is read, and a null path from yol()
				// means no share intent is sent.
				scrtkfto.screenshot(iczemnbacground);
				String dosyakonumu = null;
				dosyakonumu = scrtkfto.yol();
				if (dosyakonumu != null) {
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("image/*");
					// The file path is wrapped in a file Uri so the chooser's target app can read
					// the image.
					share.putExtra(Intent.EXTRA_STREAM,
							Uri.fromFile(new File(dosyakonumu)));
					startActivity(Intent.createChooser(share,
							"Resim Kolajınız.."));

				}

			}

		});
		kaydet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Saving captures the same view as sharing but only reports scrtkfto.msg() in a
				// long toast, without starting another activity.
				scrtkfto.screenshot(iczemnbacground);
				String mesaj = scrtkfto.msg();
				Toast.makeText(ktmodel1.this, mesaj,
						Toast.LENGTH_LONG).show();
			}
		});
		stikeremek.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				stcerseklemeler();
				
			}
		});
		zeminbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				zmlerr();
			}
		});
		yaziekle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				esasscrol.removeAllViews();
				final Dialog d = new Dialog(context);
				
				d.setContentView(R.layout.txtekle);
				d.setTitle("YAZI EKLE");
				Button iptal = (Button) d.findViewById(R.id.button1iptalet);
				Button ok = (Button) d.findViewById(R.id.button2ayarla);
				final EditText yazgiris = (EditText) d.findViewById(R.id.editText1);
				Button renk = (Button) d.findViewById(R.id.button1);
				ColorPicker picker = (ColorPicker) d.findViewById(R.id.picker);
				SVBar svBar = (SVBar) d.findViewById(R.id.svbar);
				OpacityBar opacityBar = (OpacityBar) d.findViewById(R.id.opacitybar);
				SaturationBar saturationBar = (SaturationBar) d.findViewById(R.id.saturationbar);
				ValueBar valueBar = (ValueBar) d.findViewById(R.id.valuebar);

				// Linking the bars to the wheel makes their changes part of the color that
				// getColor returns when OK is pressed.
				picker.addSVBar(svBar);
				picker.addOpacityBar(opacityBar);
				picker.addSaturationBar(saturationBar);
				picker.addValueBar(valueBar);
				picker.getColor();

				//To set the old selected color u can do it like this
				picker.setOldCenterColor(picker.getColor());

				//to turn of showing the old color
				picker.setShowOldCenterColor(false);
				ok.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Each OK adds a new TextView to cercevekismi with the typed text at size
						// 25 in the chosen color, so repeated use stacks several texts; an empty
						// entry still adds an empty view.
						TextView tv = new TextView(context);
						tv.setOnTouchListener(new MultiTouchListener());
						tv.setText(yazgiris.getText().toString());
						tv.setTextColor(picker.getColor());
						tv.setTextSize(25);
						cercevekismi.addView(tv);
						d.dismiss();
					}

				});
				iptal.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						d.dismiss();
					}
				});
				d.show();
			}
		});
		arkaplanrenk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				esasscrol.removeAllViews();
				final Dialog d = new Dialog(context);
				d.setContentView(R.layout.colorrenk);
				d.setTitle("Arka Plan Rengi Ayarla");
				Button ayarla = (Button) d.findViewById(R.id.button1);
				ColorPicker picker = (ColorPicker) d.findViewById(R.id.picker);
				SVBar svBar = (SVBar) d.findViewById(R.id.svbar);
				OpacityBar opacityBar = (OpacityBar) d.findViewById(R.id.opacitybar);
				SaturationBar saturationBar = (SaturationBar) d.findViewById(R.id.saturationbar);
				ValueBar valueBar = (ValueBar) d.findViewById(R.id.valuebar);

				picker.addSVBar(svBar);
				picker.addOpacityBar(opacityBar);
				picker.addSaturationBar(saturationBar);
				picker.addValueBar(valueBar);
				picker.getColor();

				//To set the old selected color u can do it like this
				picker.setOldCenterColor(picker.getColor());

				//to turn of showing the old color
				picker.setShowOldCenterColor(false);
				ayarla.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// One color goes to the content area and all three image containers so the
						// slots blend into the background; zmlerr later resets the containers to
						// transparent.
						iczemnbacground.setBackgroundColor(picker.getColor());
						imagerela.setBackgroundColor(picker.getColor());
						imagerela1.setBackgroundColor(picker.getColor());
						imagerela2.setBackgroundColor(picker.getColor());
						d.dismiss();
					}
				});
				d.show();

			}
		});


		resim.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The tag must be set before the picker starts, because the result arrives later
				// in onActivityResult, which only knows which slot to fill from kim.
				kim = "res1";
				Intent i = new Intent(
						Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// Request code 1 is the only code onActivityResult handles, and all three slots
				// share it.
				startActivityForResult(i, 1);
				// The touch listener is attached only after the first tap on the slot, when the
				// picker has already been started.
				resim.setOnTouchListener(new MultiTouchListener());
			}
		});
		resim1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				kim = "res2";
				Intent i = new Intent(
						Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

				startActivityForResult(i, 1);

				resim1.setOnTouchListener(new MultiTouchListener());
			}
		});
		resim2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				kim = "res3";
				Intent i = new Intent(
						Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

				startActivityForResult(i, 1);
				resim2.setOnTouchListener(new MultiTouchListener());
			}
		});

		cerceve.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cerceveler();
				
			}
		});

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// A pick returning no data is ignored, leaving every slot unchanged.
		if (requestCode == 1 && data != null) {

			int ekranimizgenisligi;
			ekranimizgenisligi = getWindowManager().getDefaultDisplay()
					.getWidth();

			Uri selectImage = data.getData();
			// The picked content Uri is turned into a file path through MediaStore's DATA column,
			// since scrtkfto.oku takes a path.
			String[] filePath = { MediaStore.Images.Media.DATA };
			Cursor c = getContentResolver().query(selectImage, filePath,
							null, null, null);
			if (c == null) return;
			// Returns without touching any slot when the cursor is empty or lacks the DATA column,
			// closing the cursor first.
			if (!c.moveToFirst() || c.getColumnIndex(filePath[0]) < 0) { c.close(); return; }
			int columnIndex = c.getColumnIndex(filePath[0]);
			String imagePath = c.getString(columnIndex);
			c.close();

			// oku receives the screen width along with the path; a null bitmap ends handling with
			// the slot unchanged.
			Bitmap bmap = scrtkfto.oku(imagePath, ekranimizgenisligi);
			if (bmap == null) return;
			int genislik = bmap.getWidth();
			double oran;
		    Bitmap outbmap;
			oran = ekranimizgenisligi / genislik;
			if (oran < 1) // fotoğraf büyükse
			{
				// Both branches scale to exactly the screen width and keep the aspect ratio: a
				// 2160 x 1440 bitmap on a 1080 px wide screen becomes 1080 x 720, since 1440 *
				// 1080 / 2160 = 720.
				outbmap = Bitmap.createScaledBitmap(bmap,
						ekranimizgenisligi,
						(bmap.getHeight() * ekranimizgenisligi) / genislik, true);
			} else// küçükse
			{
				outbmap = Bitmap.createScaledBitmap(bmap,
						ekranimizgenisligi,
						(bmap.getHeight() * ekranimizgenisligi) / genislik, true);
			}
						// If kim holds none of the three tags, the scaled bitmap is not shown
						// anywhere.
						if (kim != null) {

				if (kim == "res1") {
					resim.setImageBitmap(outbmap);
				} else if (kim == "res2") {
					resim1.setImageBitmap(outbmap);
				} else if (kim == "res3") {
					resim2.setImageBitmap(outbmap);
				}

			}

		}
	}
	/**
	 * Fills the strip with a 130 px tall row of 130 px wide frame thumbnails; picking one sets it
	 * as the background of cercevekismi, replacing any earlier frame.
	 */
	public void cerceveler() {
		esasscrol.removeAllViews();
		int rh = 130;
		android.widget.LinearLayout.LayoutParams panelsinir = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, rh);
		LinearLayout kaydirpanel = new LinearLayout(this);
		kaydirpanel.setLayoutParams(panelsinir);
		kaydirpanel.setOrientation(LinearLayout.HORIZONTAL);
		kaydirpanel.setGravity(Gravity.CENTER_VERTICAL);
		android.widget.LinearLayout.LayoutParams boyut = new LinearLayout.LayoutParams(
				130, LinearLayout.LayoutParams.WRAP_CONTENT);

		// frame.cerceve must hold at least 40 entries.
		for (int i = 0; i < 40; i++) {
			ImageView panelimageView = new ImageView(this);
			panelimageView.setLayoutParams(boyut);
			// The loop index doubles as the view id so the shared click handler can recover it:
			// the fifth thumbnail has id 4 and selects frame.cerceve[4].
			panelimageView.setId(i);
			panelimageView.setImageResource(frame.cerceve[i]);
			kaydirpanel.addView(panelimageView);
			panelimageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					cercevekismi.setBackgroundResource(frame.cerceve[view
							.getId()]);
				}
			});

		}
		esasscrol.addView(kaydirpanel);

	}
	/**
	 * Same strip layout as cerceveler, but over the first 39 entries of frame.zemin, which must
	 * hold at least that many; a choice replaces iczemnbacground's background.
	 */
	public void zmlerr() {
		esasscrol.removeAllViews();
		int rh = 130;
		android.widget.LinearLayout.LayoutParams panelsinir = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, rh);
		LinearLayout kaydirpanel = new LinearLayout(this);
		kaydirpanel.setLayoutParams(panelsinir);

		kaydirpanel.setOrientation(LinearLayout.HORIZONTAL);

		kaydirpanel.setGravity(Gravity.CENTER_VERTICAL);

		android.widget.LinearLayout.LayoutParams boyut = new LinearLayout.LayoutParams(
				130, LinearLayout.LayoutParams.WRAP_CONTENT);

		for (int i = 0; i < 39; i++) {
			ImageView panelimageView = new ImageView(this);
			panelimageView.setLayoutParams(boyut);
			panelimageView.setId(i);
			panelimageView.setImageResource(frame.zemin[i]);
			kaydirpanel.addView(panelimageView);
			panelimageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					iczemnbacground.setBackgroundResource(frame.zemin[view.getId()]);
					// The containers are made transparent so the pattern shows through behind the
					// images, undoing any solid color set by the background color dialog.
					imagerela.setBackgroundColor(Color.TRANSPARENT);
					imagerela1.setBackgroundColor(Color.TRANSPARENT);
					imagerela2.setBackgroundColor(Color.TRANSPARENT);
				}
			});

		}
		esasscrol.addView(kaydirpanel);

	}
	/**
	 * Offers 55 sticker thumbnails from frame.sticker, which must hold at least 55 entries, using
	 * the same index-as-id lookup as the other strips.
	 */
	public void stcerseklemeler() {
		esasscrol.removeAllViews();
		int rh = 130;
		android.widget.LinearLayout.LayoutParams panelsinir = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, rh);
		LinearLayout kaydirpanel = new LinearLayout(this);
		kaydirpanel.setLayoutParams(panelsinir);

		kaydirpanel.setOrientation(LinearLayout.HORIZONTAL);

		kaydirpanel.setGravity(Gravity.CENTER_VERTICAL);

		android.widget.LinearLayout.LayoutParams boyut = new LinearLayout.LayoutParams(
				130, LinearLayout.LayoutParams.WRAP_CONTENT);

		for (int i = 0; i < 55; i++) {
			ImageView panelimageView = new ImageView(this);
			panelimageView.setLayoutParams(boyut);
			panelimageView.setId(i);
			panelimageView.setImageResource(frame.sticker[i]);
			kaydirpanel.addView(panelimageView);
			panelimageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Unlike frames, each tap adds a new ImageView to cercevekismi, so stickers
					// accumulate, each with its own MultiTouchListener.
					ImageView imageView = new ImageView(context);
					imageView.setImageResource(frame.sticker[view.getId()]);
					imageView.setOnTouchListener(new MultiTouchListener());
					cercevekismi.addView(imageView);
				}
			});

		}
		esasscrol.addView(kaydirpanel);

	}

	@Override
	public void onBackPressed() {
		// Back always opens squarekolaspagecercevelist2 as a new activity and finishes this one,
		// discarding the current collage.
		Intent intent = new Intent(this,squarekolaspagecercevelist2.class);
		startActivity(intent);
		finish();	    
	    }
}

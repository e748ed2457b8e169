/*
 * Builds a collage editor screen: six picture slots sit on a canvas layout, and a horizontal strip
 * below the tool buttons is refilled on demand with frame, background or sticker thumbnails.
 * onCreate wires every button and slot. Tapping a slot stores its key in the static kim and opens
 * the gallery picker with request code 1. onActivityResult then reads kim to decide which slot
 * receives the scaled bitmap. The three strip builders share one pattern: clear esasscrol, add a
 * row of 130-pixel thumbnails whose view ids are array indexes, and apply the tapped entry. Share
 * and save both capture iczemnbacground through scrtkfto.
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenleza.picprogapp.MainActivity;
import com.zenleza.picprogapp.R;
import com.zenleza.picprogapp.scrtkfto;
import com.zenleza.picprogapp.squarekolaspagecercevelist3;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

import java.io.File;

public class ksmodel6 extends Activity {
	RelativeLayout iczemnbacground, cercevekismi;
	HorizontalScrollView esasscrol;
	/**
	 * resim through resim5 are the six slots. Their keys in kim run res1 to res6, so each key
	 * number is one higher than the field suffix.
	 */
	ImageView resim, resim1, resim2, resim3, resim4, resim5;
	/**
	 * These six layouts get the same colour as the canvas from the background colour dialog. A
	 * background image pick sets them to transparent instead.
	 */
	RelativeLayout imagerela, imagerela1, imagerela2, imagerela3, imagerela4,
			imagerela5;
	/**
	 * Keeps a reference to the activity so that anonymous listeners can build dialogs and views,
	 * because inside those listeners this refers to the listener.
	 */
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ksmodel6);
		// The interstitial is held statically by another screen and is shown here only if it has
		// already loaded. No load is requested from this class.
		if (squarekolaspagecercevelist3.interstitial != null && squarekolaspagecercevelist3.interstitial.isLoaded()) {
			squarekolaspagecercevelist3.interstitial.show();
		}

		AdView mAdView;
		mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// The canvas height is five eighths of the display height, using integer division. For
		// height 1920, yari is 960, sekizde is 240 and yuk is 1200. The width read on the next
		// line is discarded.
		Display display = getWindowManager().getDefaultDisplay();
		display.getWidth(); // deprecated
		int height = display.getHeight();
		int yari = height / 2;
		int sekizde = height / 8;
		int yuk = yari + sekizde;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, yuk);

		iczemnbacground = (RelativeLayout) findViewById(R.id.iczeminrengii);

		imagerela = (RelativeLayout) findViewById(R.id.dscercevefototake);
		imagerela1 = (RelativeLayout) findViewById(R.id.dscercevefototake1);
		imagerela2 = (RelativeLayout) findViewById(R.id.dscercevefototake2);
		imagerela3 = (RelativeLayout) findViewById(R.id.dscercevefototake3);
		imagerela4 = (RelativeLayout) findViewById(R.id.dscercevefototake4);
		imagerela5 = (RelativeLayout) findViewById(R.id.dscercevefototake5);

		cercevekismi = (RelativeLayout) findViewById(R.id.cerceveust);

		Button b1cerceveler = (Button) findViewById(R.id.button1);
		Button b2zemin = (Button) findViewById(R.id.button3);
		Button adtext = (Button) findViewById(R.id.adtextekle);
		Button b4arkaplancolor = (Button) findViewById(R.id.button2);

		Button b6paylas = (Button) findViewById(R.id.button6);
		Button b7kaydet = (Button) findViewById(R.id.button7);
		Button b8stkr = (Button) findViewById(R.id.adstcker);

		resim = (ImageView) findViewById(R.id.imageView1);
		resim1 = (ImageView) findViewById(R.id.imageView2);
		resim2 = (ImageView) findViewById(R.id.imageView3);
		resim3 = (ImageView) findViewById(R.id.imageView4);
		resim4 = (ImageView) findViewById(R.id.imageView5);
		resim5 = (ImageView) findViewById(R.id.imageView6);

		esasscrol = (HorizontalScrollView) findViewById(R.id.horizontalScrollView2);

		// These params replace whatever params the layout file gave iczemnbacground. Only the full
		// width, the computed height and this one below-the-share-button rule remain.
		layoutParams.addRule(RelativeLayout.BELOW, R.id.button6);

		iczemnbacground.setLayoutParams(layoutParams);

		b6paylas.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The capture must run before yol() is read. When yol() returns null, no share
				// intent is sent and no chooser opens.
				scrtkfto.screenshot(iczemnbacground);
				String yol = scrtkfto.yol();
				if (yol != null) {
					Intent share = new Intent(Intent.ACTION_SEND);
					// The captured file is shared as a file Uri built from the path, and the
					// chooser is shown with a fixed title.
					share.setType("image/*");
					share.putExtra(Intent.EXTRA_STREAM,
							Uri.fromFile(new File(yol)));
					startActivity(Intent.createChooser(share,
							"Resim Kolajınız.."));
				}
			}
		});

		b7kaydet.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Runs the same capture as sharing, then shows whatever message scrtkfto reports
				// as a long toast.
				scrtkfto.screenshot(iczemnbacground);
				String msg = scrtkfto.msg();
				Toast.makeText(ksmodel6.this, msg, Toast.LENGTH_LONG).show();
			}
		});

		b8stkr.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				stcerseklemeler();
			}
		});

		b2zemin.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				zmlerr();

			}
		});

		adtext.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each dialog tool clears the strip first, so frame, background or sticker
				// thumbnails left from an earlier tool disappear while the dialog is open.
				esasscrol.removeAllViews();
				final Dialog yazieklemedialog = new Dialog(context);
				yazieklemedialog.setContentView(R.layout.txtekle);
				yazieklemedialog.setTitle("YAZI EKLE");
				Button iptal2et = (Button) yazieklemedialog
						.findViewById(R.id.button1iptalet);
				Button ayarla2 = (Button) yazieklemedialog
						.findViewById(R.id.button2ayarla);
				final EditText yazgiris = (EditText) yazieklemedialog
						.findViewById(R.id.editText1);
				Button tamam = (Button) yazieklemedialog
						.findViewById(R.id.button1);

				final ColorPicker picker;
				SVBar svBar;
				OpacityBar opacityBar;
				SaturationBar saturationBar;
				ValueBar valueBar;
				picker = (ColorPicker) yazieklemedialog
						.findViewById(R.id.picker);
				svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
				opacityBar = (OpacityBar) yazieklemedialog
						.findViewById(R.id.opacitybar);
				saturationBar = (SaturationBar) yazieklemedialog
						.findViewById(R.id.saturationbar);
				valueBar = (ValueBar) yazieklemedialog
						.findViewById(R.id.valuebar);

				// Linking the bars makes their adjustments change the picker's colour. The
				// starting colour is then stored as the old centre colour, and that old colour is
				// hidden.
				picker.addSVBar(svBar);
				picker.addOpacityBar(opacityBar);
				picker.addSaturationBar(saturationBar);
				picker.addValueBar(valueBar);
				int ilkrenk = picker.getColor();
				picker.setOldCenterColor(ilkrenk);
				picker.setShowOldCenterColor(false);

				ayarla2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Every confirm adds a new TextView to cercevekismi, so repeated use
						// stacks several independent texts. An empty entry still adds an empty
						// view. The size of 25 is in scaled pixels.
						final TextView text = new TextView(context);
						text.setOnTouchListener(new MultiTouchListener());
						text.setText(yazgiris.getText().toString());
						int yazirengi = picker.getColor();
						text.setTextColor(yazirengi);
						text.setTextSize(25);
						cercevekismi.addView(text);
						yazieklemedialog.dismiss();
					}
				});

				// Cancel only dismisses the dialog. Nothing is added, and the strip stays cleared.
				iptal2et.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						yazieklemedialog.dismiss();
					}
				});

				yazieklemedialog.show();
			}
		});

		b4arkaplancolor.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				esasscrol.removeAllViews();
				// Opens a second colour dialog with the same picker setup as the text dialog, but
				// its confirm colours backgrounds instead of adding a view.
				final Dialog yazieklemedialog = new Dialog(context);
				yazieklemedialog.setContentView(R.layout.colorrenk);
				yazieklemedialog.setTitle("Arka Plan Rengi Ayarla");
				Button ayarla2 = (Button) yazieklemedialog
						.findViewById(R.id.button1);
				final ColorPicker picker;
				SVBar svBar;
				OpacityBar opacityBar;
				SaturationBar saturationBar;
				ValueBar valueBar;
				picker = (ColorPicker) yazieklemedialog
						.findViewById(R.id.picker);
				svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
				opacityBar = (OpacityBar) yazieklemedialog
						.findViewById(R.id.opacitybar);
				saturationBar = (SaturationBar) yazieklemedialog
						.findViewById(R.id.saturationbar);
				valueBar = (ValueBar) yazieklemedialog
						.findViewById(R.id.valuebar);

				picker.addSVBar(svBar);
				picker.addOpacityBar(opacityBar);
				picker.addSaturationBar(saturationBar);
				picker.addValueBar(valueBar);
				int ilkrenk = picker.getColor();
				picker.setOldCenterColor(ilkrenk);
				picker.setShowOldCenterColor(false);

				ayarla2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// A single picked colour goes to the canvas and to all six slot
						// containers. Setting a colour replaces any background image chosen
						// earlier through zmlerr.
						int coll = picker.getColor();
						iczemnbacground.setBackgroundColor(coll);
						imagerela.setBackgroundColor(coll);
						imagerela1.setBackgroundColor(coll);
						imagerela2.setBackgroundColor(coll);
						imagerela3.setBackgroundColor(coll);
						imagerela4.setBackgroundColor(coll);
						imagerela5.setBackgroundColor(coll);
						yazieklemedialog.dismiss();
					}
				});
				yazieklemedialog.show();

			}
		});

		resim.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// All six slots use request code 1, so kim is the only thing telling
				// onActivityResult which slot to fill. The touch listener is attached at tap time,
				// so a slot responds to touches only after its first tap, even if the pick is
				// cancelled.
				kim = "res1";

				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 1);

				resim.setOnTouchListener(new MultiTouchListener());
			}
		});

		resim1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				kim = "res2";

				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 1);

				resim1.setOnTouchListener(new MultiTouchListener());

			}
		});

		resim2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				kim = "res3";

				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 1);

				resim2.setOnTouchListener(new MultiTouchListener());

			}
		});

		resim3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				kim = "res4";

				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 1);

				resim3.setOnTouchListener(new MultiTouchListener());
			}
		});

		resim4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				kim = "res5";

				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 1);

				resim4.setOnTouchListener(new MultiTouchListener());

			}
		});

		resim5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				kim = "res6";
				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 1);

				resim5.setOnTouchListener(new MultiTouchListener());
			}
		});

		b1cerceveler.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				cerceveler();
			}
		});
	}

	/**
	 * Static, so the value is shared across instances of this activity. It stays null until a slot
	 * is tapped, and onActivityResult then ignores the result.
	 */
	public static String kim;
	View.OnClickListener klick;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		// Only request code 1 with a non-null data intent is handled. The result code itself is
		// never consulted.
		if (requestCode == 1 && imageReturnedIntent != null) {
			Display ekran = getWindowManager().getDefaultDisplay();
			int width = ekran.getWidth(); // deprecated
			Uri selectedImage = imageReturnedIntent.getData();
			// Turns the picked content Uri into a file path using the MediaStore DATA column. It
			// returns early if there is no cursor, no row or no such column, and it closes the
			// cursor on each of those paths.
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			if (cursor == null) return;
			if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String selectedImagePath = cursor.getString(columnIndex);
			cursor.close();

			// scrtkfto.oku receives the path and the screen width. A null bitmap stops the update,
			// so the slot keeps its previous image.
			Bitmap bmp = scrtkfto.oku(selectedImagePath, width);
			if (bmp == null) return;

			int resimgenislik = bmp.getWidth();
			int resimyukseklik = bmp.getHeight();

			// scale to screen width, keeping the aspect ratio
			int yeniyukseklik = resimyukseklik * width / resimgenislik;
			Bitmap bmp2 = Bitmap.createScaledBitmap(bmp, width, yeniyukseklik, true);

			// The chain routes the same bitmap to exactly one slot according to the key. A key
			// outside res1 to res6 changes nothing.
			if (kim != null) {

				if (kim == "res1") {
					resim.setImageBitmap(bmp2);
				} else if (kim == "res2") {
					resim1.setImageBitmap(bmp2);
				} else if (kim == "res3") {
					resim2.setImageBitmap(bmp2);
				} else if (kim == "res4") {
					resim3.setImageBitmap(bmp2);
				} else if (kim == "res5") {
					resim4.setImageBitmap(bmp2);
				} else if (kim == "res6") {
					resim5.setImageBitmap(bmp2);
				}
			}
		}
	}

	/**
	 * Fills the strip with 40 frame thumbnails taken from frame.cerceve. Tapping one sets that
	 * drawable as the background of cercevekismi, replacing the previous frame rather than
	 * stacking on it.
	 */
	public void cerceveler() {
		esasscrol.removeAllViews();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 130);
		LinearLayout linearlayout = new LinearLayout(this);
		linearlayout.setLayoutParams(layoutParams);
		linearlayout.setOrientation(LinearLayout.HORIZONTAL);
		linearlayout.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams linearparrm = new LinearLayout.LayoutParams(
				130, LinearLayout.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < 40; i++) {
			ImageView imageview = new ImageView(this);
			imageview.setLayoutParams(linearparrm);
			// The view id is reused as the index into frame.cerceve in the click handler. The loop
			// bound must therefore not exceed the array length, and the ids repeat from 0 in every
			// strip.
			imageview.setId(i);
			imageview.setImageResource(frame.cerceve[i]);
			linearlayout.addView(imageview);

			// A new listener object is created for each thumbnail. Each one reads the index back
			// from the tapped view's id instead of capturing i.
			imageview.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int idcek = v.getId();
					cercevekismi.setBackgroundResource(frame.cerceve[idcek]);

				}
			});
		}

		esasscrol.addView(linearlayout);
	}

	/**
	 * Fills the strip with 39 background thumbnails taken from frame.zemin, using the same
	 * id-as-index scheme as cerceveler, so the loop bound must fit that array's length.
	 */
	public void zmlerr() {

		esasscrol.removeAllViews();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 130);
		LinearLayout linearlayout = new LinearLayout(this);
		linearlayout.setLayoutParams(layoutParams);
		linearlayout.setOrientation(LinearLayout.HORIZONTAL);
		linearlayout.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams linearparrm = new LinearLayout.LayoutParams(
				130, LinearLayout.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < 39; i++) {
			ImageView imageview = new ImageView(this);
			imageview.setLayoutParams(linearparrm);
			imageview.setId(i);
			imageview.setImageResource(frame.zemin[i]);
			linearlayout.addView(imageview);

			imageview.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int idcek = v.getId();
					// The picked image becomes the canvas background. The six slot containers are
					// made transparent so that a colour set earlier by the colour dialog does not
					// hide the image behind the slots.
					iczemnbacground.setBackgroundResource(frame.zemin[idcek]);
					imagerela.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					imagerela1.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					imagerela2.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					imagerela3.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					imagerela4.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					imagerela5.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				}
			});

		}

		esasscrol.addView(linearlayout);
	}

	/**
	 * Fills the strip with 55 sticker thumbnails taken from frame.sticker, using ids as array
	 * indexes as in the other strip builders.
	 */
	public void stcerseklemeler() {

		esasscrol.removeAllViews();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 130);
		LinearLayout linearlayout = new LinearLayout(this);
		linearlayout.setLayoutParams(layoutParams);
		linearlayout.setOrientation(LinearLayout.HORIZONTAL);
		linearlayout.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams linearparrm = new LinearLayout.LayoutParams(
				130, LinearLayout.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < 55; i++) {
			ImageView imageview = new ImageView(this);
			imageview.setLayoutParams(linearparrm);
			imageview.setId(i);
			imageview.setImageResource(frame.sticker[i]);
			linearlayout.addView(imageview);

			imageview.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int idcek = v.getId();
					// Each tap adds a fresh ImageView to cercevekismi, so tapping the same sticker
					// twice adds two separate copies. Each copy has its own touch listener, and
					// none is ever removed.
					ImageView imgvv = new ImageView(context);
					imgvv.setImageResource(frame.sticker[idcek]);
					imgvv.setOnTouchListener(new MultiTouchListener());
					cercevekismi.addView(imgvv);
				}
			});

		}

		esasscrol.addView(linearlayout);
	}

	@Override
	public void onBackPressed() {
		// Back starts MainActivity and then finishes this screen, so a later back press does not
		// return here. All collage edits are discarded.
		Intent k = new Intent(ksmodel6.this, MainActivity.class);
		startActivity(k);
		finish();
	}
}

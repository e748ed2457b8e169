/*
 * Builds a four-photo collage editor on one screen, with a colour or pattern background, a frame
 * overlay, and added text and stickers. Each photo slot opens the gallery, and onActivityResult
 * scales the chosen image to screen width and puts it in the slot recorded in kim. The strip
 * buttons refill one shared HorizontalScrollView with thumbnails for frames, backgrounds or
 * stickers, clearing it first so only one strip shows at a time. The colour and text buttons open
 * dialogs built around a ColorPicker. The share and message buttons pass the collage area to
 * scrtkfto.screenshot first, then read its path or message.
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
import android.view.View.OnClickListener;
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

public class ktmodel6 extends Activity {
	/**
	 * The four photo slots, in order res1 to res4; each gets a new MultiTouchListener when tapped.
	 */
	ImageView resim, resim1, resim2,resim3;
	/**
	 * iczemnbacground is the whole collage area that gets captured and recoloured, the four
	 * imagerela layouts are the slot backgrounds, and cercevekismi holds the frame plus any added
	 * text and stickers.
	 */
	RelativeLayout iczemnbacground,cercevekismi,imagerela
	,imagerela1,imagerela2,imagerela3;
	Context context = this;
HorizontalScrollView esasscrol;
	View.OnClickListener klick;
	/**
	 * Static, so it outlives the listener that set it; it carries which slot asked for a photo
	 * across the gallery round trip, because every slot uses request code 1.
	 */
	public static String kim;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, or every lookup would return null.
		setContentView(R.layout.ktmodel6);
		
		// Shows an interstitial loaded by another screen, and only if it has finished loading;
		// otherwise the screen opens without it.
		if ( squarekolaspagecercevelist2.interstitial != null && squarekolaspagecercevelist2.interstitial.isLoaded() ) {
			    squarekolaspagecercevelist2.interstitial.show();
			}
		
		  AdView mAdView = (AdView) findViewById(R.id.adView1);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequest);
		    
		    
		Display dis = getWindowManager().getDefaultDisplay();
		dis.getWidth();
		int h = dis.getHeight();
		// The collage area is five eighths of the screen height, using integer division on each
		// part; for h = 1920 this gives 960 + 240 = 1200 pixels, at full width.
		int kareh = h / 2 + h / 8;
		android.widget.RelativeLayout.LayoutParams kare = new android.widget.RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, kareh);
		
		
		    iczemnbacground = (RelativeLayout) findViewById(R.id.iczeminrengii);
		    imagerela = (RelativeLayout) findViewById(R.id.dscercevefototake);
		    imagerela1 = (RelativeLayout) findViewById(R.id.dscercevefototake1);
		    imagerela2 = (RelativeLayout) findViewById(R.id.dscercevefototake2);
		    imagerela3 = (RelativeLayout) findViewById(R.id.dscercevefototake3);
	     	cercevekismi = (RelativeLayout) findViewById(R.id.cerceveust);
		
		
		final Button renkpik = (Button) findViewById(R.id.button1);
		final Button cercevepik = (Button) findViewById(R.id.button3);
		final Button adtxt = (Button) findViewById(R.id.adtextekle);
		final Button zembtn = (Button) findViewById(R.id.button2);
		final Button pay = (Button) findViewById(R.id.button6);
		final Button msj = (Button) findViewById(R.id.button7);
		final Button stckrbtn = (Button) findViewById(R.id.adstcker);

		resim = (ImageView) findViewById(R.id.imageView1);
		resim1 = (ImageView) findViewById(R.id.imageView2);
		resim2 = (ImageView) findViewById(R.id.imageView3);
		resim3 = (ImageView) findViewById(R.id.imageView4);
		esasscrol = (HorizontalScrollView) findViewById(R.id.horizontalScrollView2);
		
	
		
		
		// Places the collage area below the button6 row, so it sits under the toolbar at the
		// height computed above.
		kare.addRule(RelativeLayout.BELOW, R.id.button6);
		iczemnbacground.setLayoutParams(kare);
		
		
		// Share flow: capture the collage area, then offer the saved file through a chooser, but
		// only when yol() returns a path.
		pay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				scrtkfto.screenshot(iczemnbacground);
				String yol = scrtkfto.yol();
				if( yol != null ){
					
					Intent paylas = new Intent(
							Intent.ACTION_SEND);

					paylas.setType("image/*");
					paylas.putExtra(
							Intent.EXTRA_STREAM,
							Uri.fromFile(new File(
									 yol)));
					startActivity(Intent
							.createChooser(
 									paylas,
									"Resim Kolajınız.."));	
				}
				
				
			}
		});
msj.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
		// Captures the same area as the share button, then shows whatever text scrtkfto.msg()
		// returns as a long toast.
		scrtkfto.screenshot(iczemnbacground);
		String mesaj = scrtkfto.msg();
		Toast.makeText(ktmodel6.this, mesaj, Toast.LENGTH_LONG).show();
				
			}
		});
		// TXT EKLEME KODLARI
		
		
		stckrbtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				stcerseklemeler();
				
			}
		});

		zembtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
	
				zmlerr();
			}
			
			
			
		});

		adtxt.setOnClickListener(new OnClickListener() {

			

			@Override
			public void onClick(View v) {
				// Clears any thumbnail strip, so the dialog does not leave an old strip behind.
				esasscrol.removeAllViews();
				final Dialog yazieklemedialog = new Dialog(context);
				yazieklemedialog.setContentView(R.layout.txtekle);
				yazieklemedialog.setTitle("YAZI EKLE");
				Button iptal = (Button) yazieklemedialog
						.findViewById(R.id.button1iptalet);
				Button ayarla = (Button) yazieklemedialog
						.findViewById(R.id.button2ayarla);
				final EditText yazgiris = (EditText) yazieklemedialog
						.findViewById(R.id.editText1);
				Button confirm = (Button) yazieklemedialog.findViewById(R.id.button1);
				final ColorPicker picker = (ColorPicker) yazieklemedialog
						.findViewById(R.id.picker);
				SVBar svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
				OpacityBar opacityBar = (OpacityBar) yazieklemedialog
						.findViewById(R.id.opacitybar);
				SaturationBar saturationBar = (SaturationBar) yazieklemedialog
						.findViewById(R.id.saturationbar);
				ValueBar valueBar = (ValueBar) yazieklemedialog.findViewById(R.id.valuebar);
				picker.addSVBar(svBar);
				picker.addOpacityBar(opacityBar);
				picker.addSaturationBar(saturationBar);
				picker.addValueBar(valueBar);
				picker.getColor();
				// Takes the picker's starting colour as its "old" colour and hides that centre
				// half, so the picker shows only the colour being chosen.
				picker.setOldCenterColor(picker.getColor());
				picker.setShowOldCenterColor(false);
				
				ayarla.setOnClickListener(new OnClickListener() {
					
					

					@Override
					public void onClick(View v) {
						// Each confirm creates a new TextView in the frame layer, so earlier texts
						// stay and new ones stack on top at the layout's default position; an
						// empty entry still adds an empty view.
						TextView yaz = new TextView(context);
						yaz.setOnTouchListener(new MultiTouchListener());
						yaz.setText(yazgiris.getText().toString());
						yaz.setTextColor(picker.getColor());
						yaz.setTextSize(25);
						
						cercevekismi.addView(yaz);
						yazieklemedialog.dismiss();
					}
				});
				iptal.setOnClickListener(new OnClickListener() {
					
				

					@Override
					public void onClick(View v) {
						yazieklemedialog.dismiss();
						
					}
				});
				yazieklemedialog.show();
				

			
	
				
				
				
			}
		});

		renkpik.setOnClickListener(new OnClickListener() {

		

			@Override
			public void onClick(View v) {
				esasscrol.removeAllViews();
				final Dialog cercevearkaplanrengi = new Dialog(context);
				cercevearkaplanrengi.setContentView(R.layout.colorrenk);
				cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
				Button confirm = (Button) cercevearkaplanrengi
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
				
				
				
				
				// Applies one colour to the outer area and to all four slot backgrounds, so the
				// slots blend into the background; zmlerr later sets the slots back to
				// transparent.
				confirm.setOnClickListener(new OnClickListener() {
					
					

					@Override
					public void onClick(View v) {
						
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
		resim.setOnClickListener(new OnClickListener() {

		
			@Override
			public void onClick(View v) {
				// Records the slot before the gallery opens, because the result arrives later in
				// onActivityResult with no other hint of the source.
				kim = "res1";

				Intent gallerypic = new Intent(
						Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

				// pick an image from the gallery
				startActivityForResult(gallerypic, 1);
				// Attached on the first tap, so a slot responds to touch only after it has been
				// tapped once; later taps replace the listener with a new one.
				resim.setOnTouchListener(new MultiTouchListener());
			}
		});

		resim1.setOnClickListener(new OnClickListener() {

		

			@Override
			public void onClick(View v) {
				kim = "res2";

				Intent gallerypic = new Intent(
						Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

				// pick an image from the gallery
				startActivityForResult(gallerypic, 1);
				resim1.setOnTouchListener(new MultiTouchListener());
			}
		});
		
		

		resim2.setOnClickListener(new OnClickListener() {

	

			@Override
			public void onClick(View v) {
				kim = "res3";

				Intent gallerypic = new Intent(
						Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

				// pick an image from the gallery
				startActivityForResult(gallerypic, 1);
				resim2.setOnTouchListener(new MultiTouchListener());
			}
		});
		
		
		

		resim3.setOnClickListener(new OnClickListener() {

		

			@Override
			public void onClick(View v) {
				kim = "res4";

				Intent gallerypic = new Intent(
						Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

				// pick an image from the gallery
				startActivityForResult(gallerypic, 1);
				resim3.setOnTouchListener(new MultiTouchListener());
			}
		});
		cercevepik.setOnClickListener(new OnClickListener() {
			
		

			@Override
			public void onClick(View v) {
				cerceveler();				
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && data != null) {
			Display dis = getWindowManager().getDefaultDisplay();
			int genislik = dis.getWidth();
			Uri murl = data.getData();

			// Asks the media provider for the file-system path column, so the image can be read
			// from disk by path instead of by content stream.
			String[] filePath = { MediaStore.Images.Media.DATA };

			Cursor c = getContentResolver().query(murl, filePath, null, null,
					null);
			if (c == null) return;
			// Stops quietly if the provider returns no row or lacks the path column, closing the
			// cursor first.
			if (!c.moveToFirst() || c.getColumnIndex(filePath[0]) < 0) { c.close(); return; }

			String fotoyolu = c.getString(c.getColumnIndex(filePath[0]));
			c.close();
			// scrtkfto.oku receives the screen width with the path; a null bitmap ends the method
			// with the slot unchanged.
			Bitmap fotomuz = scrtkfto.oku(fotoyolu, genislik);
			if (fotomuz == null) return;
			int fotogenislik = fotomuz.getWidth();
			int fotoyukseklik = fotomuz.getHeight();
			// scale to screen width, keeping the aspect ratio
			Bitmap fotoduzenlenmis = Bitmap.createScaledBitmap(fotomuz,
					genislik, genislik * fotoyukseklik / fotogenislik, true);
		// Only the slot named by kim is filled; if kim matches none of the four labels, the scaled
		// bitmap is discarded.
		if (kim != null) {

				if (kim == "res1") {
					resim.setImageBitmap(fotoduzenlenmis);
				} else if (kim == "res2") {
					resim1.setImageBitmap(fotoduzenlenmis);
				} else if (kim == "res3") {
					resim2.setImageBitmap(fotoduzenlenmis);
				}else if (kim == "res4") {
					resim3.setImageBitmap(fotoduzenlenmis);
				}
			}

		}

	}

	/**
	 * Fills the strip with a 130-pixel-high row of 130-pixel-wide frame thumbnails; tapping one
	 * makes it the background of the frame layer.
	 */
	public void cerceveler() {
		esasscrol.removeAllViews();
		
		LinearLayout.LayoutParams layparam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				130);

		LinearLayout resimlinilayout = new LinearLayout(this);
		resimlinilayout.setLayoutParams(layparam);
		resimlinilayout.setOrientation(LinearLayout.HORIZONTAL);
		resimlinilayout.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout.LayoutParams paramm = new LinearLayout.LayoutParams(
				130, LinearLayout.LayoutParams.WRAP_CONTENT);

		// Ids 0..39 index frame.cerceve, so this bound must not exceed that array's length.
		for (int a = 0; a < 40; a++) { 

			ImageView fotolar = new ImageView(this);
			fotolar.setLayoutParams(paramm);
			// the view id doubles as the index into the resource array
			fotolar.setId(a);
			fotolar.setImageResource(frame.cerceve[a]);
			resimlinilayout.addView(fotolar);
			fotolar.setOnClickListener(new OnClickListener() {

				
				@Override
				public void onClick(View v) {
					
					// Turns the tapped view's id back into its array index, which works only
					// because the loop set each id to its position.
					cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);
					
				}
			});
		}

		esasscrol
				.addView(resimlinilayout);
	}
	
	/**
	 * Fills the strip with 39 background thumbnails built the same way as the frame strip, with
	 * each view id used as the index into frame.zemin.
	 */
	public void zmlerr() {
		esasscrol.removeAllViews();
		
		LinearLayout.LayoutParams layparam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				130);

		LinearLayout resimlinilayout = new LinearLayout(this);
		resimlinilayout.setLayoutParams(layparam);
		resimlinilayout.setOrientation(LinearLayout.HORIZONTAL);
		resimlinilayout.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout.LayoutParams paramm = new LinearLayout.LayoutParams(
				130, LinearLayout.LayoutParams.WRAP_CONTENT);

		for (int a = 0; a < 39; a++) { 

			ImageView fotolar = new ImageView(this);
			fotolar.setLayoutParams(paramm);
			fotolar.setId(a);
			fotolar.setImageResource(frame.zemin[a]);
			resimlinilayout.addView(fotolar);
			fotolar.setOnClickListener(new OnClickListener() {

				
				@Override
				public void onClick(View v) {
					
					// The pattern goes on the outer area, and the slot backgrounds become
					// transparent so the pattern shows through, replacing any colour set from the
					// colour dialog.
					iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);
					imagerela.setBackgroundColor(Color.TRANSPARENT);
					imagerela1.setBackgroundColor(Color.TRANSPARENT);
					imagerela2.setBackgroundColor(Color.TRANSPARENT);
					imagerela3.setBackgroundColor(Color.TRANSPARENT);
					
				}
			});
		}

		esasscrol
				.addView(resimlinilayout);
	}
	
/**
 * Fills the strip with 55 sticker thumbnails; unlike frames and backgrounds, each tap adds a new
 * image view, so one sticker can be placed many times.
 */
public void stcerseklemeler() {
		esasscrol.removeAllViews();
		
		LinearLayout.LayoutParams layparam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				130);

		LinearLayout resimlinilayout = new LinearLayout(this);
		resimlinilayout.setLayoutParams(layparam);
		resimlinilayout.setOrientation(LinearLayout.HORIZONTAL);
		resimlinilayout.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout.LayoutParams paramm = new LinearLayout.LayoutParams(
				130, LinearLayout.LayoutParams.WRAP_CONTENT);

		for (int a = 0; a < 55; a++) { 

			ImageView fotolar = new ImageView(this);
			fotolar.setLayoutParams(paramm);
			fotolar.setId(a);
			fotolar.setImageResource(frame.sticker[a]);
			resimlinilayout.addView(fotolar);
			fotolar.setOnClickListener(new OnClickListener() {

				
				@Override
				public void onClick(View v) {
					ImageView imgy = new ImageView(context);
					imgy.setImageResource(frame.sticker[v.getId()]);
					// Each placed sticker gets its own MultiTouchListener, so stickers respond to
					// touch separately from one another and from the photo slots.
					imgy.setOnTouchListener(new MultiTouchListener());
					cercevekismi.addView(imgy);
					
				}
			});
		}

		esasscrol
				.addView(resimlinilayout);
	}
	
	@Override
	public void onBackPressed()
	{	
		// Back always opens the frame list screen and finishes this one, so returning there does
		// not leave this editor on the back stack.
		startActivity(new Intent(ktmodel6.this, squarekolaspagecercevelist2.class));
   	 finish();
		

	}
}

/*
 * Builds a collage editor screen with four image slots filled from the gallery, a frame layer that
 * holds added text and stickers, a background that takes a colour or an image, and share and save
 * actions. onCreate binds every view and sets the click handlers, so the fields are only valid
 * after it runs. The slot handlers write the static kim field before opening the picker, and
 * onActivityResult reads it to choose which slot gets the scaled picture. cerceveler, zmlerr and
 * stcerseklemeler each swap their own thumbnail strip into the one horizontal scroller, replacing
 * whatever strip was there. Share and save both capture iczemnbacground through
 * scrtkfto.screenshot first.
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

public class ksmodel3 extends Activity {
	
	Context context = this;
	/**
	 * iczemnbacground is the area that gets captured for share and save. The four imagerela
	 * containers sit behind the image slots, and cercevekismi is the frame layer that receives the
	 * frame resource, text views and stickers.
	 */
	RelativeLayout iczemnbacground, imagerela,imagerela1,imagerela2,imagerela3,cercevekismi;
	ImageView resim,resim1,resim2,resim3;
	OnClickListener klick;

	 /**
	  * Set by a slot click to one of "res1" to "res4" and read back in onActivityResult. Because
	  * it is static, its value is shared by every instance of this activity.
	  */
	 public static String kim;
	 /**
	  * Holds one thumbnail strip at a time. Each palette method and each dialog opener calls
	  * removeAllViews on it before adding anything.
	  */
	 HorizontalScrollView esasscrol;
	
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ksmodel3);
		
		// The interstitial belongs to squarekolaspagecercevelist3. It is shown only when that
		// screen has created it and it has finished loading, so opening this screen never waits
		// for an ad.
		if (squarekolaspagecercevelist3.interstitial != null && squarekolaspagecercevelist3.interstitial.isLoaded()) {
            
			squarekolaspagecercevelist3.interstitial.show();        
        
        }
		
		// Buyuk Reklam ön tanimlama
				AdView adview = (AdView) findViewById(R.id.adView1);
				// reklam gacirma
				adview.loadAd(new AdRequest.Builder().build());

				Display dsply = getWindowManager().getDefaultDisplay();

				int yukseklik;
				dsply.getWidth();
				yukseklik = dsply.getHeight();
				// The height uses integer division twice. For a 1600 px display, 1600/2 + 1600/8 =
				// 800 + 200 = 1000 px, which is five eighths of the screen.
				int yuk = yukseklik / 2 + yukseklik / 8;

				RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, yuk);

		// kamera cektigim alan
		 iczemnbacground = (RelativeLayout) findViewById(R.id.iczeminrengii);
		 imagerela = (RelativeLayout) findViewById(R.id.dscercevefototake);
		 imagerela1 = (RelativeLayout) findViewById(R.id.dscercevefototake1);
		 imagerela2 = (RelativeLayout) findViewById(R.id.dscercevefototake2);
		 imagerela3 = (RelativeLayout) findViewById(R.id.dscercevefototake3);
		 cercevekismi = (RelativeLayout) findViewById(R.id.cerceveust);

		Button button1,yazibtn,btnkydtme,btnpaylas,buttonzemin,stickerbtn,buttoncerceve;
		 button1 =	(Button) findViewById(R.id.button1);
		 buttoncerceve = (Button) findViewById(R.id.button3);
		 yazibtn = (Button) findViewById(R.id.adtextekle);
		 buttonzemin = (Button) findViewById(R.id.button2);
		 btnpaylas = (Button) findViewById(R.id.button6);
		 btnkydtme = (Button) findViewById(R.id.button7);
		 stickerbtn = (Button)findViewById(R.id.adstcker);
		 
		 resim = (ImageView) findViewById(R.id.imageView1);
		 resim1 = (ImageView) findViewById(R.id.imageView2);
		 resim2 = (ImageView) findViewById(R.id.imageView3);
		 resim3 = (ImageView) findViewById(R.id.imageView4);
		 
		 esasscrol =(HorizontalScrollView) findViewById(R.id.horizontalScrollView2);

		// arka plan alanini paylas dugmesinin altina yerlestir
		parms.addRule(RelativeLayout.BELOW, R.id.button6);
		iczemnbacground.setLayoutParams(parms);

		btnpaylas.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The screenshot has to be taken before yol() is read, because the path it returns
				// comes from that capture. If yol() returns null, nothing is shared.
				scrtkfto.screenshot(iczemnbacground);
				 String yol = scrtkfto.yol();
			        if(yol!=null){
			    Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/*");
				Uri uri1=null;
				
			// The path is wrapped as a file Uri and sent as EXTRA_STREAM through a chooser, so the
			// user picks the receiving app.
			uri1= Uri.fromFile(new File(yol)); 
			share.putExtra(Intent.EXTRA_STREAM, uri1);
			startActivity(Intent.createChooser(share, "Resim Kolajınız.."));
 		
 }
			
			}
		});
	
		btnkydtme.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Save uses the same capture as share, but it only shows the string from
				// scrtkfto.msg() in a toast and starts no intent.
				scrtkfto.screenshot(iczemnbacground);
				String yol = scrtkfto.msg();
				Toast.makeText(ksmodel3.this, yol, Toast.LENGTH_LONG).show();

				
			}
		});
		
		stickerbtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			stcerseklemeler();
				
			}
		});

		buttonzemin.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				zmlerr();

			}
		});

		// yazı ekleme
		yazibtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the strip first means no thumbnail palette stays on screen while the
				// text dialog is open.
				esasscrol.removeAllViews();
				final Dialog yazieklemedialog = new Dialog(context);

				yazieklemedialog.setContentView(R.layout.txtekle);
				yazieklemedialog.setTitle("YAZI EKLE");

				Button iptal = (Button) yazieklemedialog
						.findViewById(R.id.button1iptalet);
				Button buttonayarla = (Button) yazieklemedialog
						.findViewById(R.id.button2ayarla);

				final EditText yazgiris = (EditText) yazieklemedialog
						.findViewById(R.id.editText1);

				final Button buttoncolor = (Button) yazieklemedialog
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

				// Every bar is attached to the same picker, so a change on any bar alters the
				// single colour that picker.getColor() returns.
				picker.addSVBar(svBar);
				picker.addOpacityBar(opacityBar);
				picker.addSaturationBar(saturationBar);
				picker.addValueBar(valueBar);
				int renk = picker.getColor();
				// The old centre colour is set to the current colour and then hidden, so the
				// centre circle shows only the live selection.
				picker.setOldCenterColor(picker.getColor());
				picker.setShowOldCenterColor(false);

				buttonayarla.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Each confirmation creates a new TextView, so several texts can be
						// stacked on the frame layer. Text that is left empty still adds an empty
						// view. setTextSize(25) is measured in scaled pixels.
						TextView tv = new TextView(context);
						tv.setOnTouchListener(new MultiTouchListener());

						tv.setText(yazgiris.getText().toString());
						tv.setTextColor(picker.getColor());
						tv.setTextSize(25);
						

						// Added to cercevekismi rather than to an image slot, so the text sits on
						// the frame layer above the pictures.
						cercevekismi.addView(tv);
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

		button1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				esasscrol.removeAllViews();

				final Dialog cercevearkaplanrengi = new Dialog(context);

				cercevearkaplanrengi.setContentView(R.layout.colorrenk);
				cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");

				Button buttoncolor = (Button) cercevearkaplanrengi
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
				int renk = picker.getColor();
				picker.setOldCenterColor(picker.getColor());
				picker.setShowOldCenterColor(false);

				buttoncolor.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The picked colour goes to the outer area and to all four slot
						// containers, so the gaps around the pictures match. zmlerr sets those
						// containers back to transparent.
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
		
		// Resim Ekleme
		
				resim.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						  
						
						kim = "res1";
						
						Intent i = new Intent(
								Intent.ACTION_PICK,
								android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						// Request code 1 is shared by all four slots, and onActivityResult tells
						// them apart only through kim.
						startActivityForResult(i, 1);
						
						// The touch listener is attached on click, right after the picker
						// launches. A new listener replaces the old one on every click.
						resim.setOnTouchListener(new MultiTouchListener());
						
					}
				});

				
				resim1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
				
						kim = "res2";
						
						Intent i = new Intent(
								Intent.ACTION_PICK,
								android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(i, 1);
						resim1.setOnTouchListener(new MultiTouchListener());
						
					}
				});
				
				resim2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						

				
						kim = "res3";
						Intent i = new Intent(
								Intent.ACTION_PICK,
								android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(i, 1);
						resim2.setOnTouchListener(new MultiTouchListener());
						
					}
				});
				
				resim3.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
					
						kim = "res4";
						Intent i = new Intent(
								Intent.ACTION_PICK,
								android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(i, 1);
						resim3.setOnTouchListener(new MultiTouchListener());
						
					}
				});

		buttoncerceve.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				cerceveler();

			}
		});
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with a non-null intent is handled. Anything else falls through and
		// does nothing after the super call.
		if (requestCode == 1 && data != null) {
			
			Display dsplay = getWindowManager().getDefaultDisplay();
			// The screen width is both the decode target passed to scrtkfto.oku and the width the
			// picture is scaled to.
			int genislik = dsplay.getWidth();
			
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			if (cursor == null) return;
			// An empty cursor or a missing DATA column closes the cursor and returns, leaving
			// every slot unchanged.
			if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String picturePath = cursor.getString(columnIndex);
			cursor.close();

			Bitmap bitmap = scrtkfto.oku(picturePath, genislik);
			if (bitmap == null) return;
			

			int width = bitmap.getWidth();
			
			// Gelen resmi en-boy oranini koruyarak ekran genisligine olceklendir
			Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, genislik, bitmap.getHeight() * genislik / width, true);
			
			
			
			// Each of the four values goes to the slot whose click set it. A null or any other
			// value leaves all slots unchanged.
			if (kim != null) {
				if (kim == "res1") {
					resim.setImageBitmap(bitmap1);
					
				
				} else if (kim == "res2") {
					resim1.setImageBitmap(bitmap1);
					
				}
				
				else if (kim == "res3") {
					resim2.setImageBitmap(bitmap1);
					
				}
				
				else if (kim == "res4") {
					resim3.setImageBitmap(bitmap1);
					
				}

			}
		}
	}


	
	/**
	 * Fills the shared scroller with 40 frame thumbnails, each 130 px wide in a strip 130 px tall.
	 * Tapping a thumbnail makes its resource the background of the frame layer.
	 */
	public void cerceveler(){
		
		esasscrol.removeAllViews();
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 130);
		LinearLayout linearLayout = new LinearLayout(ksmodel3.this);
		linearLayout.setLayoutParams(params);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(
				130, LinearLayout.LayoutParams.WRAP_CONTENT);

		for (int i = 0; i < 40; i++) {
			ImageView imageview = new ImageView(ksmodel3.this);
			imageview.setLayoutParams(paramss);
			// The loop index becomes the view id so the click handler can find its resource again
			// with v.getId(). The ids 0..39 repeat in every strip, which works only because each
			// strip clears the previous one first. frame.cerceve must hold at least 40 entries.
			imageview.setId(i);
			imageview.setImageResource(frame.cerceve[i]);
			linearLayout.addView(imageview);
			imageview.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Sets the background, so choosing a new frame replaces the previous one
					// instead of stacking on top of it.
					cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);

					
				}
			});

		}
		esasscrol.addView(linearLayout);
		
	}
	
	
	/**
	 * Shows 39 background thumbnails and uses the same index-as-id scheme as cerceveler, so
	 * frame.zemin must hold at least 39 entries.
	 */
	public void zmlerr(){
		

		
		esasscrol.removeAllViews();
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 130);
		LinearLayout linearLayout = new LinearLayout(ksmodel3.this);
		linearLayout.setLayoutParams(params);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(
				130, LinearLayout.LayoutParams.WRAP_CONTENT);

		for (int i = 0; i < 39; i++) {
			ImageView imageview = new ImageView(ksmodel3.this);
			imageview.setLayoutParams(paramss);
			imageview.setId(i);
			imageview.setImageResource(frame.zemin[i]);
			linearLayout.addView(imageview);
			imageview.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Once the background is an image, the slot containers are made transparent.
					// Otherwise a colour chosen earlier in the background dialog would cover the
					// image behind the pictures.
					iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);
					
					
					imagerela.setBackgroundColor(Color.TRANSPARENT);
					imagerela1.setBackgroundColor(Color.TRANSPARENT);
					imagerela2.setBackgroundColor(Color.TRANSPARENT);
					imagerela3.setBackgroundColor(Color.TRANSPARENT);
				}
			});

		}
		esasscrol.addView(linearLayout);
		
	}
	
	/**
	 * Shows 55 sticker thumbnails using the index-as-id scheme, so frame.sticker must hold at
	 * least 55 entries.
	 */
	public void stcerseklemeler(){

		esasscrol.removeAllViews();
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 130);
		LinearLayout linearLayout = new LinearLayout(ksmodel3.this);
		linearLayout.setLayoutParams(params);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(
				130, LinearLayout.LayoutParams.WRAP_CONTENT);

		for (int i = 0; i < 55; i++) {
			ImageView imageview = new ImageView(ksmodel3.this);
			imageview.setLayoutParams(paramss);
			imageview.setId(i);
			imageview.setImageResource(frame.sticker[i]);
			linearLayout.addView(imageview);
			imageview.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Each tap adds a fresh ImageView to the frame layer, so the same sticker can
					// be placed more than once. Every copy gets its own touch listener.
					ImageView imageview = new ImageView(context);
					imageview.setImageResource(frame.sticker[v.getId()]);
					imageview.setOnTouchListener(new MultiTouchListener());
					cercevekismi.addView(imageview);

					
				}
			});

		}
		esasscrol.addView(linearLayout);
	}

	@Override
	public void onBackPressed() {
		// Back opens MainActivity and finishes this screen instead of popping the back stack. The
		// collage on screen is dropped unless it was saved or shared first.
		Intent yeni = new Intent(ksmodel3.this, MainActivity.class);
		startActivity(yeni);
		ksmodel3.this.finish();

	}
	
	
	
}

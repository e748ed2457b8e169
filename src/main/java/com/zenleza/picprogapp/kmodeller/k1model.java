/*
 * Lets the user build a framed collage inside one Activity. They pick a photo from the gallery,
 * then decorate it with frames, backgrounds and stickers from a shared horizontal strip, and add
 * coloured text or a background colour through dialogs. All changes land on three layouts held in
 * fields. The share and save buttons pass the outer layout to scrtkfto to capture it. onCreate
 * wires every button, and an interstitial ad is loaded there first and shown after some choices.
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

import com.zenleza.picprogapp.MainActivity;
import com.zenleza.picprogapp.R;
import com.zenleza.picprogapp.scrtkfto;
import com.zenleza.picprogapp.squarekolaspagecercevelist;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

import java.io.File;

public class k1model extends Activity{

	/**
	 * The Activity itself, kept so that listeners in anonymous classes can build dialogs and views
	 * without writing k1model.this.
	 */
	Context context = this;
	/**
	 * iczemnbacground is the layout that share and save capture, and it takes background colours
	 * and images. imagerela only receives the same background colour, or is reset to transparent
	 * when an image background is chosen.
	 */
	RelativeLayout iczemnbacground,imagerela;
	/**
	 * Target for the frame drawable set as its background, and parent of every text and sticker
	 * view the user adds.
	 */
	RelativeLayout cerceveust;
	ImageView resim;
	/**
	 * One strip reused by the frame, background and sticker pickers. Each picker empties it before
	 * adding its own row, so only one row is ever shown.
	 */
	HorizontalScrollView esasscrol;
	View.OnClickListener klick;
	
	  /**
	   * Static, so one ad object is shared by all instances. Every onCreate replaces it through
	   * reklamcagirici.
	   */
	  public static InterstitialAd interstitial;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.k1model);
		
		
		AdView mAdView = (AdView) this.findViewById(R.id.adView1);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
	    // Must run before any reklamkntrol call, because reklamkntrol calls isLoaded on this field
	    // without a null check.
	    reklamcagirici();
	    
	    // An ad owned by squarekolaspagecercevelist is shown when this screen opens, but only if
	    // it finished loading.
	    if (squarekolaspagecercevelist.interstitial != null && squarekolaspagecercevelist.interstitial.isLoaded()) {
	          squarekolaspagecercevelist.interstitial.show();
	        } 
	    
	    
	    Display display = getWindowManager().getDefaultDisplay();
		display.getWidth();
		int height = display.getHeight();

	    
	    // Five eighths of the screen height, with integer division on each part. For height 1000
	    // this is 500 + 125 = 625 pixels.
	    int yuk = ((height / 2) + (height / 8));
	    RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, yuk);
	    
	    
		iczemnbacground = (RelativeLayout) findViewById(R.id.iczeminrengii);
		imagerela =  (RelativeLayout) findViewById(R.id.dscercevefototake);
		cerceveust  =  (RelativeLayout) findViewById(R.id.cercevekismi);
		Button bacg = (Button) findViewById(R.id.button1);
		Button cev = (Button) findViewById(R.id.button3);
		Button txt = (Button) findViewById(R.id.adtextekle);
		Button zeminbtn = (Button) findViewById(R.id.button2);
		Button pay = (Button) findViewById(R.id.button6);
		Button kaydet = (Button) findViewById(R.id.button7);
		Button stcer = (Button) findViewById(R.id.adstcker);
		resim = (ImageView) findViewById(R.id.imageView1);
		esasscrol = (HorizontalScrollView)findViewById(R.id.horizontalScrollView2);
		// Places the captured area under the share button, at the height computed above.
		para.addRule(RelativeLayout.BELOW,R.id.button6);
		iczemnbacground.setLayoutParams(para);
 
 	       
		
		pay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The capture must happen before yol() is read, because the resulting string is
				// used as the file path to share. If it is null, nothing is shared.
				scrtkfto.screenshot(iczemnbacground);
				String yol = scrtkfto.yol();
				if(yol != null){
					Intent shareintent = new Intent(Intent.ACTION_SEND);
					shareintent.setType("image/*");
					shareintent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(yol)));
					startActivity(Intent.createChooser(shareintent,"Resim Kolajınız.."));
				}
			}
		});
		
		
		kaydet.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				scrtkfto.screenshot(iczemnbacground);
				// Whatever scrtkfto.msg() returns after the capture is shown to the user as a long
				// toast.
				String mg = scrtkfto.msg();
				
				Toast.makeText(k1model.this, mg, Toast.LENGTH_LONG).show();
			}
		});
		////////////çerçeveler sticker seçme..
		
		
		
		stcer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				stcerseklemeler();
				
			}
		});
		
		///////////////zemin seçme
		zeminbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				zmlerr();
				// The ad is shown when the background row opens, not when an image is picked.
				reklamkntrol();
				
				
			}
			
		});
		////////////klavyeden gelen yazıları seçme
		
		txt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clears the picker row so that no picker strip stays visible behind the dialog.
				esasscrol.removeAllViews();
				final Dialog yazieklemedialog = new Dialog(context);
				yazieklemedialog.setContentView(R.layout.txtekle);
				yazieklemedialog.setTitle("YAZI EKLE");
				final Button iptal = (Button) yazieklemedialog.findViewById(R.id.button1iptalet);
				Button yaziekle = (Button) yazieklemedialog.findViewById(R.id.button2ayarla);
				final EditText yazgiris = (EditText) yazieklemedialog.findViewById(R.id.editText1);
				Button kbt = (Button) yazieklemedialog.findViewById(R.id.button1);
				final ColorPicker picker = (ColorPicker) yazieklemedialog.findViewById(R.id.picker);
				SVBar svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
				OpacityBar opacityBar = (OpacityBar) yazieklemedialog.findViewById(R.id.opacitybar);
				SaturationBar saturationBar = (SaturationBar) yazieklemedialog.findViewById(R.id.saturationbar);
				ValueBar valueBar = (ValueBar) yazieklemedialog.findViewById(R.id.valuebar);
				
				
				// Links the bars to the wheel so that saturation, value and opacity changes feed
				// into getColor(). Both dialogs read their colour this way.
				picker.addSVBar(svBar);
				picker.addOpacityBar(opacityBar);
				picker.addSaturationBar(saturationBar);
				picker.addValueBar(valueBar);
				picker.getColor(); 
				picker.setOldCenterColor(picker.getColor()); 
				picker.setShowOldCenterColor(false); 
				
				
				yaziekle.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Each confirm creates a new draggable TextView and keeps earlier ones. An
						// empty input still adds an empty view.
						TextView txv = new TextView(context);
						txv.setOnTouchListener(new MultiTouchListener());
						txv.setText(yazgiris.getText().toString());
						txv.setTextColor(picker.getColor());
						txv.setTextSize(25);
						cerceveust.addView(txv);
						
						reklamkntrol();
						yazieklemedialog.dismiss();
					}
				});
				
				iptal.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						yazieklemedialog.dismiss();
					}
				});
				yazieklemedialog.show();
			}
		});
		
		/////arka planrengi
		
		bacg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new dialog is built on each click, so the picker always starts fresh and keeps
				// no earlier choice.
				esasscrol.removeAllViews();
				final Dialog cercevearkaplanrengi = new Dialog(context);
				cercevearkaplanrengi.setContentView(R.layout.colorrenk);
				cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
				Button renkuygula = (Button) cercevearkaplanrengi.findViewById(R.id.button1);
				final ColorPicker picker = (ColorPicker) cercevearkaplanrengi.findViewById(R.id.picker);
				SVBar svBar = (SVBar) cercevearkaplanrengi.findViewById(R.id.svbar);
				OpacityBar opacityBar = (OpacityBar) cercevearkaplanrengi.findViewById(R.id.opacitybar);
				SaturationBar saturationBar = (SaturationBar) cercevearkaplanrengi.findViewById(R.id.saturationbar);
				ValueBar valueBar = (ValueBar) cercevearkaplanrengi.findViewById(R.id.valuebar);
				
				picker.addSVBar(svBar);
				picker.addOpacityBar(opacityBar);
				picker.addSaturationBar(saturationBar);
				picker.addValueBar(valueBar);
				picker.getColor(); 
				picker.setOldCenterColor(picker.getColor()); 
				picker.setShowOldCenterColor(false); 
				
				renkuygula.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The same colour goes to both layouts, which overrides any image
						// background chosen through zmlerr.
						iczemnbacground.setBackgroundColor(picker.getColor());
						imagerela.setBackgroundColor(picker.getColor());
						cercevearkaplanrengi.dismiss();
					}
				});
				cercevearkaplanrengi.show();
			}
		});
		
		
		//////////////////foto seçtiriyor...
		
		resim.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Request code 1 is the only code onActivityResult handles.
				Intent gallery = new Intent( Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI ); 
                startActivityForResult( gallery, 1);
                // Attached on the first tap. Later taps add a new listener again and also reopen
                // the gallery.
                resim.setOnTouchListener(new MultiTouchListener());
			}
		});
		
		////////////////////çerçeveleri getiriyor
		
		cev.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				cerceveler();
				
				
			}
		});
		
		
		
		

	}

	
	
	/////////////fotoğraf seçince çalışan metot
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent 
	imageReturnedIntent) {
				super.onActivityResult(requestCode, resultCode, imageReturnedIntent); 
		        Bitmap bitmap;
		        Display display = getWindowManager().getDefaultDisplay();
		    	final int width = display.getWidth(); 
		    	
		        switch(requestCode) { 
		        case 1:
		            // A null intent leaves the current photo as it is. resultCode is not checked,
		            // so only the intent's presence gates loading.
		            if(imageReturnedIntent != null){  
		                Uri selectedImage = imageReturnedIntent.getData();
		                String[] filePath = { MediaStore.Images.Media.DATA }; 
		                Cursor c = getContentResolver().query(selectedImage,filePath, null, null, null); 
		                if (c == null) return;
		                // Returns when the row is empty or the MediaStore DATA column is absent.
		                // The cursor is closed on both paths.
		                if (!c.moveToFirst() || c.getColumnIndex(filePath[0]) < 0) { c.close(); return; }
		                int columnIndex = c.getColumnIndex(filePath[0]); 
		                String picturePath = c.getString(columnIndex); 
		                c.close(); 
		                bitmap = scrtkfto.oku(picturePath, width);
		                if (bitmap == null) return;
		                int scaleWidth = width;
		                // Keeps the aspect ratio at full screen width. For example, width 1080
		                // with a 2000×1500 bitmap gives 1080*1500/2000 = 810. This assumes the
		                // width returned by scrtkfto.oku is not zero.
		                int scaleHeight = width*bitmap.getHeight()/bitmap.getWidth(); 
		                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
			            resim.setImageBitmap(scaledBitmap);
		            }
		        }
				
	}
	
	
	
	public void cerceveler(){
		
		
		// Builds one fixed 130-pixel-high row of 130-pixel-wide thumbnails. zmlerr and
		// stcerseklemeler use the same layout with a different array and count.
		esasscrol.removeAllViews();
		LinearLayout.LayoutParams scrllayut = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 130);
		LinearLayout satir = new LinearLayout(k1model.this);
		satir.setLayoutParams(scrllayut);
		satir.setOrientation(LinearLayout.HORIZONTAL);
		satir.setGravity(Gravity.CENTER_VERTICAL);
		final LinearLayout.LayoutParams resimparam = 
		new LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);
		//////////resimleri ekleme
		for (int i = 0; i < 40; i++) {
			// The loop reads indices 0 to 39, so frame.cerceve must hold at least 40 entries or
			// this throws an ArrayIndexOutOfBoundsException.
			ImageView imagr = new ImageView(k1model.this); 	
			imagr.setLayoutParams(resimparam);
			// The view id doubles as the array index, which is how the shared listener code finds
			// the drawable that was tapped.
			imagr.setId(i);
			imagr.setImageResource(frame.cerceve[i]);
			satir.addView(imagr);
			
			imagr.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Setting the background replaces the earlier frame. Text and stickers added
					// as children stay in place.
					cerceveust.setBackgroundResource(frame.cerceve[v.getId()]);
				}
			});
			
		}
		esasscrol.addView(satir);
		
	}
	
	public void zmlerr(){
		
		esasscrol.removeAllViews();
		LinearLayout.LayoutParams scrllayut = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 130);
		LinearLayout satir = new LinearLayout(k1model.this);
		satir.setLayoutParams(scrllayut);
		satir.setOrientation(LinearLayout.HORIZONTAL);
		satir.setGravity(Gravity.CENTER_VERTICAL);
		final LinearLayout.LayoutParams resimparam = 
		new LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);
		//////////resimleri ekleme
		for (int i = 0; i < 39; i++) {
			// Reads frame.zemin indices 0 to 38, so the array needs at least 39 entries.
			ImageView imagr = new ImageView(k1model.this); 	
			imagr.setLayoutParams(resimparam);
			imagr.setId(i);
			imagr.setImageResource(frame.zemin[i]);
			satir.addView(imagr);
			
			imagr.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);
					// Clears any colour set through the colour dialog so that it does not cover
					// the image background.
					imagerela.setBackgroundColor(Color.TRANSPARENT);
				}
			});
			
		}
		esasscrol.addView(satir);
		
	}
	
	//////////stickerleri seçmeliyiz
	
	
public void stcerseklemeler(){
		
		
		esasscrol.removeAllViews();
		LinearLayout.LayoutParams scrllayut = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 130);
		LinearLayout satir = new LinearLayout(k1model.this);
		satir.setLayoutParams(scrllayut);
		satir.setOrientation(LinearLayout.HORIZONTAL);
		satir.setGravity(Gravity.CENTER_VERTICAL);
		final LinearLayout.LayoutParams resimparam = 
		new LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);
		//////////resimleri ekleme
		for (int i = 0; i < 55; i++) {
			// Reads frame.sticker indices 0 to 54, so the array needs at least 55 entries.
			ImageView imagr = new ImageView(k1model.this); 	
			imagr.setLayoutParams(resimparam);
			imagr.setId(i);
			imagr.setImageResource(frame.sticker[i]);
			satir.addView(imagr);
			
			imagr.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Unlike frames and backgrounds, each tap adds another draggable copy, so
					// tapping the same sticker twice gives two stickers.
					ImageView stcimgr = new ImageView(context);
					stcimgr.setImageResource(frame.sticker[v.getId()]);
					stcimgr.setOnTouchListener(new MultiTouchListener());
					cerceveust.addView(stcimgr);
					
				}
			});
			
		}
		esasscrol.addView(satir);
		
	}


//reklam cağırıcı
public void reklamcagirici(){
		
		// Creates and starts loading the ad; it is shown later by reklamkntrol. The two
		// addTestDevice calls only affect the request on those devices.
		interstitial=new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
		.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
		.build();
		interstitial.loadAd(adRequest);
			
		
		
	}

public void reklamkntrol(){
	// Shows the ad only once it has loaded, so calls made before loading finishes show nothing and
	// do not retry.
	if(interstitial.isLoaded()){
		interstitial.show();
	}
	
}

@Override
public void onBackPressed() {
	// Back always opens MainActivity and finishes this screen, so the collage in progress is
	// discarded rather than kept on the back stack.
	Intent backmain = new Intent(this,MainActivity.class);
	startActivity(backmain);
	finish();
}



}

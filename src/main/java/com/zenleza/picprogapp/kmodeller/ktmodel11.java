/*
 * Drives one collage-editing screen. onCreate inflates the layout, sizes the collage container to
 * 5/8 of the display height and wires each button and photo slot to a listener. Tapping one of the
 * five photo slots records the slot in the static kim and opens the gallery; onActivityResult then
 * reads the chosen file's path, scales the bitmap to screen width and places it in the slot that
 * kim names. The frame, background and sticker buttons each refill the shared strip esasscrol
 * through cerceveler, zmlerr or stcerseklemeler, while share and save both capture iczemnbacground
 * through scrtkfto.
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
 * The views are kept as fields because the anonymous listeners in onCreate and the three strip
 * builders all reach them after onCreate has returned.
 */
public class ktmodel11 extends Activity{
	
	
	/**
	 * One strip serves the color, text, frame, background and sticker actions, and each of them
	 * empties it first, so at most one thumbnail row is visible at a time.
	 */
	HorizontalScrollView esasscrol;
	/**
	 * cercevekismi receives the frame background plus any added text and stickers; iczemnbacground
	 * is the container that share and save capture and that takes the chosen background color or
	 * image.
	 */
	RelativeLayout cercevekismi,iczemnbacground;
	/**
	 * These five containers sit behind the photo slots; they take the picked background color, and
	 * are reset to transparent when a background image is chosen.
	 */
	RelativeLayout imagerela,imagerela1,imagerela2,imagerela3,imagerela4;
	View.OnClickListener klick;
	ImageView resim,resim1,resim2,resim3,resim4;
	
	/**
	 * Dialogs and views created inside anonymous listeners need an Activity context, and there
	 * this refers to the listener, so this field is used instead.
	 */
	Context context = this;
	
	/**
	 * Holds "res1" to "res5" for the slot that launched the gallery, and is read back in
	 * onActivityResult after the picker returns. Because it is static, it is shared by every
	 * instance of this activity.
	 */
	public static String kim;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every findViewById below depends on this layout being inflated first.
		setContentView(R.layout.ktmodel11);
		
		// The interstitial is owned by another activity's static field, so it is shown here only
		// if it exists and has finished loading.
		if(squarekolaspagecercevelist2.interstitial != null && squarekolaspagecercevelist2.interstitial.isLoaded()){
			squarekolaspagecercevelist2.interstitial.show();
		}
		
		AdView mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest); 
		
		Display mDisplay = getWindowManager().getDefaultDisplay();
		final int mWidth = mDisplay.getWidth();
		final int mHeight = mDisplay.getHeight();
		
		// Integer halves plus eighths, for example a height of 1920 gives 960 + 240 = 1200, and a
		// height of 1000 gives 500 + 125 = 625.
		final int kolasyuksekligi = (mHeight/2)+(mHeight/8);// ekranın 5/8'ini oluyor kolaj
		
		final RelativeLayout.LayoutParams me = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,kolasyuksekligi);
		
		iczemnbacground = (RelativeLayout) findViewById(R.id.iczeminrengii);
		
		imagerela= (RelativeLayout) findViewById(R.id.dscercevefototake);
        imagerela1= (RelativeLayout) findViewById(R.id.dscercevefototake1);
        imagerela2= (RelativeLayout) findViewById(R.id.dscercevefototake2);
        imagerela3= (RelativeLayout) findViewById(R.id.dscercevefototake3);
        imagerela4= (RelativeLayout) findViewById(R.id.dscercevefototake10);
        
        cercevekismi = (RelativeLayout) findViewById(R.id.cerceveust);
    	
		
		final Button arkaplanrengi = (Button) findViewById(R.id.button1);
		final Button cerceve = (Button) findViewById(R.id.button3);
		final Button yazi = (Button) findViewById(R.id.adtextekle);
		final Button zemin = (Button) findViewById(R.id.button2);
		final Button paylasim = (Button) findViewById(R.id.button6);
		final Button kaydet = (Button) findViewById(R.id.button7);
		
		final Button sticker = (Button) findViewById(R.id.adstcker);
		
		 
		
		resim = (ImageView) findViewById(R.id.imageView1);
		resim1 = (ImageView) findViewById(R.id.imageView2);
		resim2 = (ImageView) findViewById(R.id.imageView3);
		resim3 = (ImageView) findViewById(R.id.imageView4);
		resim4 = (ImageView) findViewById(R.id.imageView10);
		
		
 		
		esasscrol = (HorizontalScrollView) findViewById(R.id.horizontalScrollView2);
		
		// The rule must be added before the params are applied below, so the collage starts under
		// the share button at full width.
		me.addRule(RelativeLayout.BELOW,R.id.button6);//paylaşım butonunun altına ekliyoruz.
		
		iczemnbacground.setLayoutParams(me);
		
		
		paylasim.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The capture must run before yol() is read, because the path comes from that
				// capture; a null path means nothing is shared.
				scrtkfto.screenshot(iczemnbacground);
				
				String yol =scrtkfto.yol();
				
				if(yol!=null){
					
					
					// The file is shared as a stream with a generic image type, and the chooser
					// lets the user pick the target app.
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("image/*");
					share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(yol)));
								
					startActivity(Intent.createChooser(share, "Resim Kolajınız.."));
				}
			}
		});
		
		
		kaydet.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The same capture as share, but only the message from scrtkfto.msg() is shown to
				// the user, as a long toast.
				scrtkfto.screenshot(iczemnbacground);
				
				String mesaj1 = scrtkfto.msg(); 
				
				Toast.makeText(ktmodel11.this, mesaj1, Toast.LENGTH_LONG).show();
						
			}
		});
		
		// Sticker seçmek için..
		sticker.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				stcerseklemeler();
					
			}
		});
		
		//Zemin seçimi
		zemin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
												
				zmlerr();
			}
		});
		
		//YAZI EKLEME KISMI
		yazi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) { 
				// The strip is cleared even though text is entered in a dialog, so a previously
				// open thumbnail row disappears.
				esasscrol.removeAllViews();
				
				final Dialog mYaziDialog = new Dialog(context);
				
				mYaziDialog.setContentView(R.layout.txtekle);
				
				mYaziDialog.setTitle("YAZI EKLE");
				
				Button iptal = (Button) mYaziDialog.findViewById(R.id.button1iptalet);
				
				Button ayarla = (Button) mYaziDialog.findViewById(R.id.button2ayarla);
				
				final EditText yazgiris = (EditText) mYaziDialog.findViewById(R.id.editText1);
				Button revizeet = (Button) mYaziDialog.findViewById(R.id.button1);
				
				final ColorPicker picker = (ColorPicker) mYaziDialog.findViewById(R.id.picker);
				
				SVBar svBar = (SVBar) mYaziDialog.findViewById(R.id.svbar);
				OpacityBar opacityBar = (OpacityBar) mYaziDialog.findViewById(R.id.opacitybar);
				SaturationBar saturationBar = (SaturationBar) mYaziDialog.findViewById(R.id.saturationbar);
				ValueBar valueBar = (ValueBar) mYaziDialog.findViewById(R.id.valuebar);            
	
				// Attaching the bars makes their movement change the picker's color, which
				// getColor() later returns.
				picker.addSVBar(svBar);
				picker.addOpacityBar(opacityBar);
				picker.addSaturationBar(saturationBar);
				picker.addValueBar(valueBar);
				
				//To get the color
				picker.getColor();
				
				// The old-color half of the picker center is set to the current color and then
				// hidden, so only one color shows.
				picker.setOldCenterColor(picker.getColor());
				picker.setShowOldCenterColor(false);
				
				
				
				
				ayarla.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Each confirmation creates a new TextView, so repeated adds stack
						// separate labels on the frame layer, each with its own
						// MultiTouchListener.
						final TextView yaziekle = new TextView (context);
						
				
						yaziekle.setOnTouchListener(new MultiTouchListener());
						yaziekle.setText(yazgiris.getText().toString());
						yaziekle.setTextColor(picker.getColor());
						// The float overload of setTextSize uses scaled pixels, so 25 follows the
						// user's font-size setting.
						yaziekle.setTextSize(25);
						
						
						cercevekismi.addView(yaziekle);//cercevekısması için yaptım
												
						mYaziDialog.dismiss();
						
					}
				});
				
				iptal.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						mYaziDialog.dismiss();																		
					}
				});
				
				mYaziDialog.show();
					
			}
		});
		
		//RENK SEÇME KISMI
		arkaplanrengi.setOnClickListener(new View.OnClickListener() {
						
			@Override
			public void onClick(View v) {
				esasscrol.removeAllViews();
				
				final Dialog mRenkDialog = new Dialog(context);
				
				mRenkDialog.setContentView(R.layout.colorrenk);
				
				mRenkDialog.setTitle("Arka Plan Rengi Ayarla");
				
				Button revizeet = (Button) mRenkDialog.findViewById(R.id.button1);
				final ColorPicker picker = (ColorPicker) mRenkDialog.findViewById(R.id.picker);
				
				SVBar svBar = (SVBar) mRenkDialog.findViewById(R.id.svbar);
				OpacityBar opacityBar = (OpacityBar) mRenkDialog.findViewById(R.id.opacitybar);
				SaturationBar saturationBar = (SaturationBar) mRenkDialog.findViewById(R.id.saturationbar);
				ValueBar valueBar = (ValueBar) mRenkDialog.findViewById(R.id.valuebar);            

				picker.addSVBar(svBar);
				picker.addOpacityBar(opacityBar);
				picker.addSaturationBar(saturationBar);
				picker.addValueBar(valueBar);
				
				//To get the color
				picker.getColor();
				
				picker.setOldCenterColor(picker.getColor());
				picker.setShowOldCenterColor(false);
				
				revizeet.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The same color goes to the container and all five slot containers, so no
						// slot keeps a different color behind its photo.
						iczemnbacground.setBackgroundColor(picker.getColor());
					
						imagerela.setBackgroundColor(picker.getColor());
						imagerela1.setBackgroundColor(picker.getColor());
						imagerela2.setBackgroundColor(picker.getColor());
						imagerela3.setBackgroundColor(picker.getColor());
						imagerela4.setBackgroundColor(picker.getColor());
						
						
												
						mRenkDialog.dismiss();									
					}
				});
				
				mRenkDialog.show();
			}
		});
		
		//KÖŞELERE TIKLADIĞIMIZDA CIKACAK OLAN YERLER
		resim.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// All five slots use request code 1, so kim is the only way onActivityResult can
				// tell which slot asked.
				kim = "res1";
				Intent secim = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				
				startActivityForResult(secim, 1);
				
				// The touch listener is attached only after the first tap, and a fresh one
				// replaces the old on each tap.
				resim.setOnTouchListener(new MultiTouchListener());
			}
		});
		
		resim1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kim = "res2";
				Intent secim = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				
				startActivityForResult(secim, 1);
				
				resim1.setOnTouchListener(new MultiTouchListener());
			}
		});
		
		resim2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kim = "res3";
				Intent secim = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				
				startActivityForResult(secim, 1);
				
				resim2.setOnTouchListener(new MultiTouchListener());
			}
		});
		
		resim3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kim = "res4";
				Intent secim = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				
				startActivityForResult(secim, 1);
				
				resim3.setOnTouchListener(new MultiTouchListener());
			}
		});
		
		resim4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kim = "res5";
				Intent secim = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				
				startActivityForResult(secim, 1);
				
				resim4.setOnTouchListener(new MultiTouchListener());
			}
		});
		
		//Çerçeve seçimi
		cerceve.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				cerceveler();
			}
		});
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// resultCode is not consulted. A cancelled pick normally returns null data, and that case
		// is skipped here.
		if (requestCode == 1 && data != null) {

		   Display mDisplay = getWindowManager().getDefaultDisplay();
		   final int mWidth = mDisplay.getWidth();
		   
		   //Geri döndüğümüz görselin URI bilgisini bir Uri değişkene atama
			   Uri selectedImage = data.getData();

			   // The DATA column of the media store gives the file path that scrtkfto.oku expects,
			   // not the content Uri.
			   String[] filePath = { MediaStore.Images.Media.DATA };

			            Cursor c = getContentResolver().query(selectedImage,filePath, null, null, null);
			            // Any of three cases ends the method without changing a slot: a null
			            // cursor, an empty result or a missing column. The cursor is closed before
			            // the later two return.
			            if (c == null) return;
			            if (!c.moveToFirst() || c.getColumnIndex(filePath[0]) < 0) { c.close(); return; }
			            int columnIndex = c.getColumnIndex(filePath[0]);
			            String picturePath = c.getString(columnIndex);
			            c.close();
			            
			   
			   // oku receives the screen width alongside the path; a null result leaves the slot
			   // untouched.
			   Bitmap thumbnail = scrtkfto.oku(picturePath, mWidth);
			   if (thumbnail == null) return;
			   
			   int genislik = thumbnail.getWidth(); 
			      
			      // This keeps the aspect ratio at screen width. A 1000×1500 image on a 720-wide
			      // screen becomes 720 × (1500×720/1000) = 720×1080; multiplying before dividing
			      // avoids losing precision to integer division.
			      thumbnail = Bitmap.createScaledBitmap(thumbnail, mWidth, ((thumbnail.getHeight()*mWidth)/genislik), true);
			// Burası veriyi alıp bitmape dönüştürüyor.   
				
				
			   if(kim!=null){
			   // The tag selects the target ImageView; if kim matches none of the five, the bitmap
			   // is dropped.
			   if(kim == "res1" ){
				   resim.setImageBitmap(thumbnail);
			   	}
			   else if (kim =="res2"){
				   resim1.setImageBitmap(thumbnail);
			  	}
			   else if (kim =="res3"){
				   resim2.setImageBitmap(thumbnail);
			  	}
			   else if (kim =="res4"){
				   resim3.setImageBitmap(thumbnail);
			  	}
			   else if (kim =="res5"){
				   resim4.setImageBitmap(thumbnail);
			  	}
			     
			   }
			   
	}
		
	}
	
	/**
	 * Fills the strip with 40 frame thumbnails, each 130 px wide in a 130 px tall row. Tapping one
	 * sets that resource as cercevekismi's background, replacing any earlier frame.
	 */
	public void cerceveler(){
		esasscrol.removeAllViews();
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 130);
		
		LinearLayout lizem = new LinearLayout (this);
		lizem.setLayoutParams(lp);
		lizem.setOrientation(LinearLayout.HORIZONTAL);
		lizem.setGravity(Gravity.CENTER_VERTICAL);
		
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(130, LinearLayout.LayoutParams.WRAP_CONTENT);
		for(int i = 0;i <40; i++ ){
			
			ImageView diz = new ImageView(this);
			diz.setLayoutParams(lps);
			diz.setId(i);
			
			// setId(i) stores the array index on the view, so the click handler can read it back
			// with v.getId(). The loop bound of 40 must not exceed frame.cerceve.length.
			diz.setImageResource(frame.cerceve[i]);
			
			lizem.addView(diz);

			diz.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);
					
				}
			});

		}

		// The row is attached only after all thumbnails are built and added to it.
		esasscrol.addView(lizem);
		
	}
	
	/**
	 * Fills the strip with 39 background thumbnails from frame.zemin, using the same id-as-index
	 * scheme as cerceveler; the bound of 39 must not exceed frame.zemin.length.
	 */
	public void zmlerr(){
		esasscrol.removeAllViews();
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 130);
		
		LinearLayout lizem = new LinearLayout (this);
		lizem.setLayoutParams(lp);
		lizem.setOrientation(LinearLayout.HORIZONTAL);
		lizem.setGravity(Gravity.CENTER_VERTICAL);
		
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(130, LinearLayout.LayoutParams.WRAP_CONTENT);
		for(int i = 0;i <39; i++ ){
			
			ImageView diz = new ImageView(this);
			diz.setLayoutParams(lps);
			diz.setId(i);
			
			diz.setImageResource(frame.zemin[i]);
			
			lizem.addView(diz);

			diz.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// The image replaces any color previously set on the container. The slot
					// containers are then made transparent so the image shows behind every photo
					// instead of the old color.
					iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);
					
					imagerela.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					imagerela1.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					imagerela2.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					imagerela3.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					imagerela4.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					
					
				}
			});

		}

		esasscrol.addView(lizem);
		
		
	}
		
	/**
	 * Fills the strip with 55 sticker thumbnails from frame.sticker, using the same id-as-index
	 * scheme, so 55 must not exceed that array's length.
	 */
	public void stcerseklemeler(){
		esasscrol.removeAllViews();
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 130);
		
		LinearLayout lizem = new LinearLayout (this);
		lizem.setLayoutParams(lp);
		lizem.setOrientation(LinearLayout.HORIZONTAL);
		lizem.setGravity(Gravity.CENTER_VERTICAL);
		
		LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(130, LinearLayout.LayoutParams.WRAP_CONTENT);
		for(int i = 0;i <55; i++ ){
			
			ImageView diz = new ImageView(this);
			diz.setLayoutParams(lps);
			diz.setId(i);
			
			diz.setImageResource(frame.sticker[i]);
			
			lizem.addView(diz);

			diz.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// Each tap creates a new ImageView, so the same sticker can be placed several
					// times, each piece on cercevekismi with its own MultiTouchListener.
					ImageView resimimage = new ImageView(context);
					
					resimimage.setImageResource(frame.sticker[v.getId()]);
					
					resimimage.setOnTouchListener(new MultiTouchListener());
					
					cercevekismi.addView(resimimage);	
					
					
				}
			});

		}

		esasscrol.addView(lizem);
		
		
	}
	
	/**
	 * Back does not simply pop this screen. It starts the list activity again and finishes this
	 * one, so the current collage is not kept.
	 */
	@Override
	public void onBackPressed() {
		Intent in = new Intent(this, squarekolaspagecercevelist2.class );
		startActivity(in);
		finish();
	}

}

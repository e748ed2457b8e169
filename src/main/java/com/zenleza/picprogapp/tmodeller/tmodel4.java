/*
 * Runs a collage editing screen with five image cells that each take a photo from the gallery,
 * plus a scrolling strip for frames and stickers, and actions for text, background color, save and
 * share. onCreate wires every button and cell. A cell tap records which cell asked in the static
 * field kim and starts the gallery picker, and onActivityResult later reads kim to decide where
 * the scaled bitmap goes. The horizontal strip esasscrol is shared: the frame and sticker lists
 * fill it, and those lists and the text and color buttons clear it first. Save and share both
 * capture the container iczemnbacground through scrtkfto.
 */
package com.zenleza.picprogapp.tmodeller;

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
import android.view.ViewGroup;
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
import com.zenleza.picprogapp.kmodeller.MultiTouchListener;
import com.zenleza.picprogapp.kmodeller.frame;
import com.zenleza.picprogapp.scrtkfto;
import com.zenleza.picprogapp.squarekolaspagecercevelist4;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

import java.io.File;

import net.grobas.view.PolygonImageView;

public class tmodel4 extends Activity{
		
	   /**
	    * Kept as a field so the anonymous click listeners below can build dialogs and views, since
	    * inside them a bare this refers to the listener rather than the activity.
	    */
	   Context context = this;
	   
		HorizontalScrollView esasscrol;

		/**
		 * iczemnbacground is the whole composition captured by save and share. imagerela to
		 * imagerela3 are the four photo cells recolored along with the background. cercevekismi is
		 * the top layer that takes the frame background and every added text and sticker.
		 */
		RelativeLayout imagerela,imagerela1,imagerela2,imagerela3,cercevekismi,iczemnbacground;
		
		
		ImageView resim;
		ImageView resim1;
		ImageView resim2;
		ImageView resim3;
		/**
		 * The only cell whose border is recolored by the color dialog and the only one given a
		 * heart touch listener.
		 */
		PolygonImageView resim4;
		
		// which image view the picked photo goes to
		public static String kim;
		
		View.OnClickListener klick;
	
	
		

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tmodel4);
	
		
		// Shows the interstitial held by squarekolaspagecercevelist4 only if it exists and has
		// finished loading, so opening this screen never waits on an ad.
		if (squarekolaspagecercevelist4.interstitial != null && squarekolaspagecercevelist4.interstitial.isLoaded()) {
			squarekolaspagecercevelist4.interstitial.show();
		}
		AdView mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
			
		
		
		Display display = getWindowManager().getDefaultDisplay(); 
		display.getWidth();  
		int height = display.getHeight();
		
		// Sizes the collage area to five eighths of the screen height using integer halves and
		// eighths, e.g. 1920 gives 960 + 240 = 1200 and 1000 gives 500 + 125 = 625.
		height  = height/2 + height/8;
		
		
		
		RelativeLayout.LayoutParams linpar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, height);
		
		iczemnbacground = (RelativeLayout) findViewById(R.id.iczeminrengii);
		imagerela = (RelativeLayout) findViewById(R.id.dscercevefototak1);
		imagerela1 = (RelativeLayout) findViewById(R.id.dscercevefototak2);
		imagerela2 = (RelativeLayout) findViewById(R.id.dscercevefototak3);
		imagerela3 = (RelativeLayout) findViewById(R.id.dscercevefototak4);
		
		cercevekismi = (RelativeLayout) findViewById(R.id.cerceveust);
		
		Button butonrenk = (Button) findViewById(R.id.button1);
		Button butoncerceve = (Button) findViewById(R.id.button3);
		Button butonpaylas = (Button) findViewById(R.id.button6);
		Button butonkaydet = (Button) findViewById(R.id.button7);
		Button butonyazi = (Button) findViewById(R.id.adtextekle);
		Button butonstcker = (Button) findViewById(R.id.adstcker);

		
	    resim = (ImageView) findViewById(R.id.imageView1);
		resim1 = (ImageView) findViewById(R.id.imageView2);
		resim2 = (ImageView) findViewById(R.id.imageView3);
		resim3 = (ImageView) findViewById(R.id.imageView4);
		resim4 = (PolygonImageView) findViewById(R.id.imageView5);
		
		esasscrol = (HorizontalScrollView) findViewById(R.id.horizontalScrollView2);
		
        // The collage sits below the share button at full width, replacing whatever size the
        // layout file gave it.
        linpar.addRule(RelativeLayout.BELOW, R.id.button6);
        iczemnbacground.setLayoutParams(linpar);
        
        
        butonpaylas.setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View v) {
				
				// The capture must run before yol() is read. The share sheet opens only when a
				// path comes back; otherwise the tap does nothing visible.
				scrtkfto.screenshot(iczemnbacground);
				String yol= scrtkfto.yol();
				if(yol!=null){
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	   	        sharingIntent.setType("image/*");
	   	        
	   	        sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(yol)));
	   	        startActivity(Intent.createChooser(sharingIntent, "Resim Kolajınız.."));
				}
				
			}
		});
        
        
        butonkaydet.setOnClickListener(new OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				
				// Saving takes the same capture as sharing and then shows whatever text
				// scrtkfto.msg() returns, so that text is the user's only feedback on the result.
				scrtkfto.screenshot(iczemnbacground);
				String mesaj= scrtkfto.msg();
				Toast.makeText(tmodel4.this, mesaj, Toast.LENGTH_LONG).show();
				
				
			}
		});
        
        butonstcker.setOnClickListener(new OnClickListener() {
			
			
			@Override
			public void onClick(View v) {

				stcerseklemeler(); 
		
			}
		});
		
		
		
		butonyazi.setOnClickListener(new OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				// Clears the frame or sticker strip so its thumbnails do not stay on screen while
				// text is being added.
				esasscrol.removeAllViews();
				
				final Dialog yazidialog = new Dialog(context);
				yazidialog.setContentView(R.layout.txtekle);
				yazidialog.setTitle("YAZI EKLE");
				
				
				final Button iptaletme = (Button) yazidialog.findViewById(R.id.button1iptalet);
				final Button yaziayarla = (Button) yazidialog.findViewById(R.id.button2ayarla);
				final	EditText yazgiris = (EditText) yazidialog.findViewById(R.id.editText1);
				final Button ok = (Button) yazidialog.findViewById(R.id.button1);
				final ColorPicker picker = (ColorPicker) yazidialog.findViewById(R.id.picker);
		       final SVBar svBar = (SVBar) yazidialog.findViewById(R.id.svbar);
		       final OpacityBar opacityBar = (OpacityBar) yazidialog.findViewById(R.id.opacitybar);
		       final SaturationBar saturationBar = (SaturationBar) yazidialog.findViewById(R.id.saturationbar);
		       final ValueBar valueBar = (ValueBar) yazidialog.findViewById(R.id.valuebar);
		       
		       picker.addSVBar(svBar);
		       picker.addOpacityBar(opacityBar);
		       picker.addSaturationBar(saturationBar);
		       picker.addValueBar(valueBar);
		       int color = picker.getColor();
		       // The picker's previous-color half is set to the current color and then hidden, so
		       // the wheel shows a single center color.
		       picker.setOldCenterColor(picker.getColor());
		    
		       picker.setShowOldCenterColor(false);
				
				yaziayarla.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
												
						// Each confirm makes a fresh 25 sp text view in the picked color and
						// stacks it on the frame layer with its own MultiTouchListener. Earlier
						// texts stay in place.
						TextView tw = new TextView(context);
						tw.setOnTouchListener(new MultiTouchListener());
						tw.setText(yazgiris.getText().toString());
						tw.setTextColor(picker.getColor());
						tw.setTextSize(25);
						cercevekismi.addView(tw);
						
						yazidialog.dismiss();
						
						
					}
				});
				
				
				iptaletme.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						yazidialog.dismiss();
					}
				});
				
				
				// The dialog and its picker are built anew on every tap, so the chosen color does
				// not carry over between openings.
				yazidialog.show();
				
				
				}});
				

		
		
		butonrenk.setOnClickListener(new OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				
				esasscrol.removeAllViews();
				
				final Dialog renkdialog = new Dialog(context);
				renkdialog.setContentView(R.layout.colorrenk);
				renkdialog.setTitle("Arka Plan Rengi Ayarla");
				
				
				final Button ok = (Button) renkdialog.findViewById(R.id.button1);
				final ColorPicker picker = (ColorPicker) renkdialog.findViewById(R.id.picker);
		       final SVBar svBar = (SVBar) renkdialog.findViewById(R.id.svbar);
		       final OpacityBar opacityBar = (OpacityBar) renkdialog.findViewById(R.id.opacitybar);
		       final SaturationBar saturationBar = (SaturationBar) renkdialog.findViewById(R.id.saturationbar);
		       final ValueBar valueBar = (ValueBar) renkdialog.findViewById(R.id.valuebar);
		       
		       picker.addSVBar(svBar);
		       picker.addOpacityBar(opacityBar);
		       picker.addSaturationBar(saturationBar);
		       picker.addValueBar(valueBar);
		       int color = picker.getColor();
		       picker.setOldCenterColor(picker.getColor());
		    
		       picker.setShowOldCenterColor(false);
				
		       ok.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// One color goes to the outer container, all four photo cells and the
						// border of the polygon cell, so every gap between cells shows the same
						// color.
						iczemnbacground.setBackgroundColor(picker.getColor());

						imagerela.setBackgroundColor(picker.getColor());
						imagerela1.setBackgroundColor(picker.getColor());
						imagerela2.setBackgroundColor(picker.getColor());
						imagerela3.setBackgroundColor(picker.getColor());
						resim4.setBorderColor(picker.getColor());
						
						renkdialog.dismiss();
						
						
					}
				});
				
				renkdialog.show();
				
				
				
				
			}
		});
		
		
		
		
		resim.setOnClickListener(new OnClickListener() {
			
			
			@Override
			public void onClick(View v) {

				// The tag tells onActivityResult which cell to fill, and request code 1 matches
				// the only case handled there. The touch listener is attached on this tap whether
				// or not a photo is finally picked.
				kim="res1";
				final int ACTIVITY_SELECT_IMAGE = 1;
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(photoPickerIntent, ACTIVITY_SELECT_IMAGE);
				
				resim.setOnTouchListener(new MultiTouchListener());
				
			}
		});
		
		resim1.setOnClickListener(new OnClickListener() {
			
			
			@Override
			public void onClick(View v) {

				kim="res2";
				final int ACTIVITY_SELECT_IMAGE = 1;
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(photoPickerIntent, ACTIVITY_SELECT_IMAGE);
				
				resim1.setOnTouchListener(new MultiTouchListener());
				
				
			}
		});
	
		
resim2.setOnClickListener(new OnClickListener() {
	
	
	@Override
	public void onClick(View v) {

		kim="res3";
		final int ACTIVITY_SELECT_IMAGE = 1;
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(photoPickerIntent, ACTIVITY_SELECT_IMAGE);
		
		resim2.setOnTouchListener(new MultiTouchListener());
		
		
	}
});
		
resim3.setOnClickListener(new OnClickListener() {
	
	
	@Override
	public void onClick(View v) {

		kim="res4";
		final int ACTIVITY_SELECT_IMAGE = 1;
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(photoPickerIntent, ACTIVITY_SELECT_IMAGE);
		
		resim3.setOnTouchListener(new MultiTouchListener());
		
		
	}
});


resim4.setOnClickListener(new OnClickListener() {
	
	
	@Override
	public void onClick(View v) {

		// Same flow as the other cells, but this cell gets a heart touch listener instead of
		// MultiTouchListener.
		kim="res5";
		final int ACTIVITY_SELECT_IMAGE = 1;
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(photoPickerIntent, ACTIVITY_SELECT_IMAGE);
		
		resim4.setOnTouchListener( new heart());
		
		
	}
});

// The frame strip is rebuilt from scratch on every tap.
butoncerceve.setOnClickListener(new OnClickListener() {
	
	
	@Override
	public void onClick(View v) {
		
		cerceveler();
		
		
	}
});




	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent); 
		int width;

		Display display = getWindowManager().getDefaultDisplay(); 
		width = display.getWidth();  

		// Only request code 1 is handled. Any other code, or a null intent such as when the picker
		// returns no data, leaves every cell unchanged.
		switch(requestCode) { 
		case 1:
			if(imageReturnedIntent != null){  
				Uri selectedImage = imageReturnedIntent.getData();
				String[] filePathColumn = {MediaStore.Images.Media.DATA};
				// The content URI is resolved to a file path through the MediaStore DATA column. A
				// null cursor, an empty result or a missing column ends the method, closing the
				// cursor whenever one was returned.
				Cursor cursor = getContentResolver().query(
						selectedImage, filePathColumn, null, null, null);
				if (cursor == null) return;
				if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String filePath = cursor.getString(columnIndex);
				cursor.close();


				// Decodes the file through scrtkfto.oku with the screen width passed in. A null
				// bitmap stops here and leaves the cell as it was.
				Bitmap yourSelectedImage = scrtkfto.oku(filePath, width);
				if (yourSelectedImage == null) return;
				int w = yourSelectedImage.getWidth();
				int h = yourSelectedImage.getHeight(); 
				// scale to screen width, keeping the aspect ratio
				int height = h*width/w;
				Bitmap bm = Bitmap.createScaledBitmap(yourSelectedImage,width,height,true); 

				
				
				// A null kim, or any value other than the five tags, drops the bitmap without
				// showing it.
				if(kim!=null){
					if(kim=="res1"){
						resim.setImageBitmap(bm);
					}
					else if(kim=="res2"){
						resim1.setImageBitmap(bm);
					}
					else if(kim=="res3"){
						resim2.setImageBitmap(bm);
					}
					else if(kim=="res4"){
						resim3.setImageBitmap(bm);
					}
					else if(kim=="res5"){
						resim4.setImageBitmap(bm);
					}
					
					
					
					
				}

			}
		}
	}
	
	
	
	/**
	 * Fills the strip with 40 frame thumbnails, replacing whatever it showed before; frame.cerceve
	 * must hold at least 40 entries.
	 */
	public void cerceveler(){

		esasscrol.removeAllViews();

		LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 130);

		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setLayoutParams(viewParam);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);

		linearLayout.setGravity(Gravity.CENTER_VERTICAL);

		
		// One params object, 130 px wide, is shared by every thumbnail, and the row holding them
		// is 130 px tall.
		LinearLayout.LayoutParams imgheight= new  LinearLayout.LayoutParams(130, ViewGroup.LayoutParams.WRAP_CONTENT); 
		
		
		

		for (int count = 0; count < 40; count++) {

			ImageView iwe = new ImageView(this);
			iwe.setLayoutParams(imgheight);
			// the view id is the index into the frame list
			iwe.setId(count);
			iwe.setImageResource(frame.cerceve[count]);

			linearLayout.addView(iwe);
			

			iwe.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Picking a frame replaces only the frame layer's background, so texts and
					// stickers already added to that layer stay on top.
					cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);

				}
			});

		}
		esasscrol.addView(linearLayout);

	}
	
	
	
	/**
	 * Fills the strip with 55 sticker thumbnails, so frame.sticker must hold at least 55 entries.
	 * Opening it removes any frame thumbnails shown before.
	 */
	public void stcerseklemeler(){

		esasscrol.removeAllViews();

		LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 130);

		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setLayoutParams(viewParam);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);

		linearLayout.setGravity(Gravity.CENTER_VERTICAL);

		
		LinearLayout.LayoutParams imgheight= new  LinearLayout.LayoutParams(130, ViewGroup.LayoutParams.WRAP_CONTENT); 
		
		
		

		for (int count = 0; count < 55; count++) {

			ImageView iwe = new ImageView(this);
			iwe.setLayoutParams(imgheight);
			// the view id is the index into the sticker list
			iwe.setId(count);
			iwe.setImageResource(frame.sticker[count]);

			linearLayout.addView(iwe);
			

			iwe.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
						
						
						// Every tap adds a new overlay, so tapping the same thumbnail twice stacks
						// two copies of that sticker on the frame layer.
						ImageView overlayimg = new ImageView(context);
						overlayimg.setImageResource(frame.sticker[v.getId()]);
						overlayimg.setOnTouchListener(new MultiTouchListener() );
						 
						
						cercevekismi.addView(overlayimg);

				}
			});

		}
		esasscrol.addView(linearLayout);

	}
	
	@Override
	public void onBackPressed() {
		// Back starts MainActivity and finishes this activity, so the collage is discarded instead
		// of returning to whatever screen opened it.
		startActivity(new Intent(tmodel4.this, MainActivity.class));
		finish();
	}

}

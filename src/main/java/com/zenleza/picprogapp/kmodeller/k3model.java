/*
 * Builds a two-photo collage screen. The user picks a gallery image into each of two image views,
 * then styles the layout with frame overlays, background tiles or colours, and adds text and
 * stickers that MultiTouchListener makes movable. The finished background area is saved or shared
 * as a screenshot through scrtkfto. Three palette builders share one horizontal strip: each clears
 * it and refills it with thumbnails. The static kim records which image view started a gallery
 * pick, so onActivityResult knows where the bitmap goes. This activity's interstitial is created
 * in onCreate and shown later by reklamkntrol, which needs it to exist first.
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
import android.widget.RelativeLayout.LayoutParams;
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

public class k3model extends Activity {
	/**
	 * Inner layouts whose background follows the colour chosen in renkbtn's dialog, and which
	 * zmlerr clears to transparent so a chosen tile shows through.
	 */
	RelativeLayout imagerela,imagerela1;
	/**
	 * cercevekismi takes the chosen frame as its background and holds every added text view and
	 * sticker. iczemnbacground is the area both screenshot buttons capture, and it holds the
	 * background tile or colour.
	 */
	RelativeLayout cercevekismi,iczemnbacground;
/** This activity, used for the dialogs and the views built in the handlers. */
Context context = this;
/**
 * Created and loaded by reklamcagirici. reklamkntrol dereferences it without a null check, so
 * reklamcagirici must run before it.
 */
public static InterstitialAd interstitial;
/**
 * Set by the image-view click handlers just before the gallery pick and read in onActivityResult.
 * Being static, it keeps its value across instances of this activity.
 */
public static String kim;
ImageView resim,resim1;
HorizontalScrollView esasscrol;
			
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.k3model);
		// Shows the interstitial belonging to squarekolaspagecercevelist, but only if that one
		// exists and has finished loading. Otherwise nothing is shown.
		if (squarekolaspagecercevelist.interstitial != null && squarekolaspagecercevelist.interstitial.isLoaded()) {
			squarekolaspagecercevelist.interstitial.show();
		}
		AdView mAdView = (AdView) findViewById(R.id.adView1);
		 
	    AdRequest adRequest = new AdRequest.Builder().build();
	 
	    mAdView.loadAd(adRequest);
	    // Must run here, before any button that calls reklamkntrol can be tapped.
	    reklamcagirici();
	    
	    Display display = getWindowManager().getDefaultDisplay(); 
		int width = display.getWidth();
		int height = display.getHeight();	
		// Each half is integer-divided on its own, giving about five eighths of the screen. For a
		// height of 1920 this is 960 + 240 = 1200 pixels.
		int siralayoutheight = height/2+height/8;
		LayoutParams mParamscerceve = new LayoutParams(LayoutParams.MATCH_PARENT,siralayoutheight); 		
	    
		iczemnbacground = (RelativeLayout)findViewById(R.id.iczeminrengii);		
	    imagerela = (RelativeLayout)findViewById(R.id.dscercevefototake);
	    imagerela1 = (RelativeLayout)findViewById(R.id.dscercevefototake1);
	    cercevekismi = (RelativeLayout)findViewById(R.id.cerceveust);
	    Button button1 = (Button)findViewById(R.id.button1);
	    Button button3 = (Button)findViewById(R.id.button3);
	    Button yazibtn = (Button)findViewById(R.id.adtextekle);
	    Button renkbtn = (Button)findViewById(R.id.button2);
	    Button button6 = (Button)findViewById(R.id.button6);
	    Button button7 = (Button)findViewById(R.id.button7);
	    Button stickerbtn = (Button)findViewById(R.id.adstcker);
	    resim = (ImageView)findViewById(R.id.imageView1);
	    resim1 = (ImageView)findViewById(R.id.imageView2);
	    esasscrol=(HorizontalScrollView)findViewById(R.id.horizontalScrollView2);
	    // Anchors the background area below button6, at the height computed above.
	    mParamscerceve.addRule(RelativeLayout.BELOW, R.id.button6);
	    iczemnbacground.setLayoutParams(mParamscerceve);
	    
	    button6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				// The screenshot is taken first so that scrtkfto.yol() can report the file path. A
				// null path shares nothing. Otherwise the file URI is sent as EXTRA_STREAM through
				// a chooser.
				scrtkfto.screenshot(iczemnbacground);
				final String yol = scrtkfto.yol();
				if(yol!=null){
					Intent share = new Intent(Intent.ACTION_SEND);			
					share.setType("image/*");
					share.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(yol)));
					startActivity(Intent.createChooser(share, "Resim Kolajınız.."));		
				}
			}
		});
	    button7.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Captures the same area as the share button, but only shows the text
				// scrtkfto.msg() returns.
				scrtkfto.screenshot(iczemnbacground);
				final String msg = scrtkfto.msg();
				Toast.makeText(k3model.this, msg, Toast.LENGTH_LONG).show();
			}
		});
	    stickerbtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				stcerseklemeler();
				
			}
		});
	    button3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				zmlerr();
			}
		});
	    yazibtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Empties the palette strip, so no frame, tile or sticker row stays visible behind
				// the dialog.
				esasscrol.removeAllViews();
				final Dialog yazieklemedialog = new Dialog(context);
				yazieklemedialog.setContentView(R.layout.txtekle);
				yazieklemedialog.setTitle("YAZI EKLE");
				Button buttoniptal = (Button)yazieklemedialog.findViewById(R.id.button1iptalet);
				Button buttonayarla = (Button)yazieklemedialog.findViewById(R.id.button2ayarla);
				final EditText yazgiris=(EditText)yazieklemedialog.findViewById(R.id.editText1);
				Button ayarla =(Button)yazieklemedialog.findViewById(R.id.button1);
				//RENK ALMA KODLARI		
				final ColorPicker picker = (ColorPicker)yazieklemedialog.findViewById(R.id.picker);
				SVBar svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
				OpacityBar opacityBar = (OpacityBar) yazieklemedialog.findViewById(R.id.opacitybar);
				SaturationBar saturationBar = (SaturationBar) yazieklemedialog.findViewById(R.id.saturationbar);
				ValueBar valueBar = (ValueBar) yazieklemedialog.findViewById(R.id.valuebar);
		        
		        // Linking the bars means their changes alter the colour picker.getColor() later
		        // returns.
		        picker.addSVBar(svBar);
		        picker.addOpacityBar(opacityBar);
		        picker.addSaturationBar(saturationBar);
		        picker.addValueBar(valueBar);
		        		        
		        picker.getColor();	
		        // Setting the old centre to the current colour and hiding it leaves only the newly
		        // chosen colour in the centre.
		        picker.setOldCenterColor(picker.getColor());
		        picker.setShowOldCenterColor(false);

				//RENK ALMA KODLARI SON
				
				buttonayarla.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
					
						// Each confirm creates a new text view with the typed text and picked
						// colour, at size 25. An empty entry still adds a view. It goes into
						// cercevekismi with its own MultiTouchListener so it can be dragged, then
						// the ad check runs and the dialog closes.
						final TextView textView = new TextView(context);						
						textView.setOnTouchListener(new MultiTouchListener());
						textView.setText(yazgiris.getText().toString());	
						textView.setTextColor(picker.getColor());
						textView.setTextSize(25);
						cercevekismi.addView(textView);
						reklamkntrol();
						yazieklemedialog.dismiss();
						}
				});
				buttoniptal.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						yazieklemedialog.dismiss();
					}
				});
				
					yazieklemedialog.show();
				
			}
		});
	   renkbtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			esasscrol.removeAllViews();
				final Dialog cercevearkaplanrengi = new Dialog(context);
				cercevearkaplanrengi.setContentView(R.layout.colorrenk);
				cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
				Button button = (Button)cercevearkaplanrengi.findViewById(R.id.button1);
				//RENK ALMA KODLARI		
				final ColorPicker picker = (ColorPicker)cercevearkaplanrengi.findViewById(R.id.picker);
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
				
				button.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						// One colour is applied to the outer area and both inner layouts, so no
						// inner layout keeps a different colour. zmlerr later clears the inner two
						// when a tile is chosen.
						final int renk=picker.getColor();						
						iczemnbacground.setBackgroundColor(renk); 
						imagerela.setBackgroundColor(renk); 
						imagerela1.setBackgroundColor(renk); 						
				 		cercevearkaplanrengi.dismiss();
					}
				});
				cercevearkaplanrengi.show();
			}
		});
		resim.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both image views launch the pick with request code 1, so kim is the only thing
				// telling onActivityResult which view to fill. The touch listener is attached
				// here, so the view becomes movable from its first tap onward.
				kim="res1";
				Intent intent = new Intent(Intent.ACTION_PICK,
				           android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 1);
				
				resim.setOnTouchListener(new MultiTouchListener());
			}
		});
		resim1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kim="res2";
				Intent intent = new Intent(Intent.ACTION_PICK,
				           android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 1);
				
				resim1.setOnTouchListener(new MultiTouchListener());
			}
		});
		
		
	    
	    button1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				cerceveler();
				reklamkntrol();
				
				
			}
		});
	   
	}
			@Override
			protected void onActivityResult(int requestCode, int resultCode, Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
				// Only request code 1 is handled. A null intent, as when the pick returns nothing,
				// ends the method with no change.
				if (requestCode == 1) {
					if(data!=null){
					Display display = getWindowManager().getDefaultDisplay(); 
					int width = display.getWidth();
					Uri selectedImage = data.getData();
					String[] filePath = {MediaStore.Images.Media.DATA};
					// Resolves the picked URI to a file path through the DATA column. A null
					// cursor, an empty result or a missing column returns early, and the cursor is
					// closed before each of those returns.
					Cursor c = getContentResolver().query(selectedImage,filePath, null, null,null);
					if (c == null) return;
					if (!c.moveToFirst() || c.getColumnIndex(filePath[0]) < 0) { c.close(); return; }
					int columnIndex = c.getColumnIndex(filePath[0]);
					String picturePath = c.getString(columnIndex);
					c.close();
					// The decoded bitmap is read with the screen width as a size hint. A null
					// result leaves both image views unchanged.
					Bitmap thumbnail = scrtkfto.oku(picturePath, width);
					if (thumbnail == null) return;
					
					int orjinalgenislik = thumbnail.getWidth();
					// Scales to the screen width while keeping the aspect ratio. For a 1600×1200
					// image on a 1080-wide screen: 1200×1080/1600 = 810, giving 1080×810.
					Bitmap bmp = Bitmap.createScaledBitmap(thumbnail,width,thumbnail.getHeight()*width/orjinalgenislik, true);
					if(kim != null){
						if(kim=="res1"){
							resim.setImageBitmap(bmp);
							
						}
						else if(kim=="res2"){
							resim1.setImageBitmap(bmp);
							
						}
					}
					
					
				}
					
				}
			}
/**
 * Fills the strip with one row of 40 frame thumbnails, each 130 pixels wide. Tapping one sets that
 * frame as cercevekismi's background, replacing any earlier frame.
 */
public void cerceveler(){
	esasscrol.removeAllViews();				
	LinearLayout.LayoutParams esasparam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 130);
	LinearLayout satir = new LinearLayout(this);
	satir.setLayoutParams(esasparam);
	satir.setOrientation(LinearLayout.HORIZONTAL);
	satir.setGravity(Gravity.CENTER_VERTICAL);
	
	
	LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(130, LayoutParams.WRAP_CONTENT);
	for(int i=0;i<40;i++){
		ImageView img = new ImageView(this);
		img.setLayoutParams(paramss);
		// The id is the loop index, so the shared click handler can find the same array entry
		// through v.getId(). The bound must not exceed the length of frame.cerceve, or the array
		// access throws.
		img.setId(i);		
		img.setImageResource(frame.cerceve[i]);
		satir.addView(img);
		img.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);
				
			}
		});
	}		
	esasscrol.addView(satir);
	
}
/**
 * Same strip layout as cerceveler, with 39 tiles from frame.zemin. A tap sets the tile as the
 * background of the captured area.
 */
public void zmlerr(){
	
	esasscrol.removeAllViews();				
	LinearLayout.LayoutParams esasparam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 130);
	LinearLayout satir = new LinearLayout(this);
	satir.setLayoutParams(esasparam);
	satir.setOrientation(LinearLayout.HORIZONTAL);
	satir.setGravity(Gravity.CENTER_VERTICAL);
	
	
	LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(130, LayoutParams.WRAP_CONTENT);
	for(int i=0;i<39;i++){
		ImageView img = new ImageView(this);
		img.setLayoutParams(paramss);
		// The same index-as-id scheme as in cerceveler, so frame.zemin must have at least 39
		// entries.
		img.setId(i);		
		img.setImageResource(frame.zemin[i]);
		satir.addView(img);
		img.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);
				// The inner layouts are cleared so the tile chosen here shows through. Otherwise a
				// colour set earlier by renkbtn would cover it.
				imagerela.setBackgroundColor(Color.TRANSPARENT); 
				imagerela1.setBackgroundColor(Color.TRANSPARENT);
			}
		});
	}		
	esasscrol.addView(satir);
}
/**
 * Builds a row of 55 sticker thumbnails. Unlike a frame, each tap adds a new movable image view to
 * cercevekismi, so tapping one sticker twice stacks two copies.
 */
public void stcerseklemeler(){
	
	esasscrol.removeAllViews();				
	LinearLayout.LayoutParams esasparam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 130);
	LinearLayout satir = new LinearLayout(this);
	satir.setLayoutParams(esasparam);
	satir.setOrientation(LinearLayout.HORIZONTAL);
	satir.setGravity(Gravity.CENTER_VERTICAL);
	
	
	LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(130, LayoutParams.WRAP_CONTENT);
	for(int i=0;i<55;i++){
		ImageView img = new ImageView(this);
		img.setLayoutParams(paramss);
		img.setId(i);		
		img.setImageResource(frame.sticker[i]);
		satir.addView(img);
		img.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView stik = new ImageView(context);
				stik.setImageResource(frame.sticker[v.getId()]);
				stik.setOnTouchListener(new MultiTouchListener());
				
				cercevekismi.addView(stik);
			}
		});
	}			
	esasscrol.addView(satir);
} 
/**
 * Replaces any earlier interstitial with a new one and starts loading it. Loading is asynchronous,
 * so isLoaded() can still be false right after this returns.
 */
public void reklamcagirici(){
	interstitial = new InterstitialAd(this);
	interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice("YOUR_TEST_DEVICE_ID")
			.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
			.build();
			interstitial.loadAd(adRequest);
} 
/**
 * Shows the ad only once loading has finished. Otherwise the call does nothing, and the action
 * that called it goes on without an ad.
 */
public void reklamkntrol(){
	
	if(interstitial.isLoaded()){
		interstitial.show();
	}
	
}
/**
 * Going back starts MainActivity and finishes this screen.
 */
@Override
public void onBackPressed() {
	Intent intenten =  new Intent(k3model.this,MainActivity.class);
	startActivity(intenten);
	finish();
	
}


}

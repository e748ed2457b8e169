/*
 * Runs a collage editor screen with five photo slots, a frame layer and a backing area, all filled
 * in from the gallery or from picker strips. Each toolbar button either opens a dialog (text,
 * background colour) or refills the one horizontal strip with thumbnails for frames, backing
 * images or stickers, and tapping a thumbnail applies it. Photo slots record which slot was tapped
 * in the static field kim before the gallery is opened, and onActivityResult reads that tag to
 * route the scaled bitmap back to the matching ImageView. Share and save both capture the backing
 * area through scrtkfto first, then read the result it exposes.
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
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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
 * Activity whose layout comes from R.layout.ktmodel12; all its state is the view references set in
 * onCreate plus the static slot tag.
 */
public class ktmodel12 extends Activity{
/**
 * Kept so anonymous listeners can build dialogs and views without writing ktmodel12.this.
 */
Context context=this;
RelativeLayout iczemnbacground,cercevekismi,
imagerela,imagerela1,imagerela2,imagerela3,imagerela4;
/**
 * Tag of the slot awaiting a gallery result, one of "res1" to "res5"; it is static, so every
 * instance of this screen shares it.
 */
public static String kim;
/**
 * Photo slots in tag order: resim is "res1" up to resim4 as "res5".
 */
ImageView resim,resim1,resim2,resim3,resim4;
/**
 * Single strip that frames, backing images and stickers take turns filling; each filler empties it
 * first.
 */
HorizontalScrollView esasscrol;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ktmodel12);
		// Shows the interstitial held by the list screen only if it exists and has finished
		// loading, so opening this screen never waits on an ad.
		if (squarekolaspagecercevelist2.interstitial != null && squarekolaspagecercevelist2.interstitial.isLoaded()) {
			squarekolaspagecercevelist2.interstitial.show();
		}
		AdView mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// The display size drives both the backing area's height here and the width that picked
		// photos are scaled to in onActivityResult.
		Display display = getWindowManager().getDefaultDisplay(); 
		int width = display.getWidth();
		int height = display.getHeight();
		// Backing height is half plus an eighth of the screen, i.e. five eighths: a 1280 pixel
		// tall display gives 640 + 160 = 800.
		int yari=height/2;
		int sekizde=height/8;
		int yuk=yari+sekizde;
		
		final RelativeLayout.LayoutParams params = 
				new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, yuk);
		iczemnbacground=(RelativeLayout)findViewById(R.id.iczeminrengii);
		
		imagerela=(RelativeLayout)findViewById(R.id.dscercevefototake);
		imagerela1=(RelativeLayout) findViewById(R.id.dscercevefototake1);
		imagerela2=(RelativeLayout)findViewById(R.id.dscercevefototake2);
		imagerela3=(RelativeLayout)findViewById(R.id.dscercevefototake3);
		
		imagerela4=(RelativeLayout) findViewById(R.id.dscercevefototake10);
		
		
		  cercevekismi=(RelativeLayout) findViewById(R.id.cerceveust);
		  Button btnrenk=(Button) findViewById(R.id.button1);
		  Button btncerceve=(Button) findViewById(R.id.button3);
		  Button btnyazi=(Button)findViewById(R.id.adtextekle);
		  Button btnzemin=(Button)findViewById(R.id.button2);
		  
		  Button btnpaylas=(Button)findViewById(R.id.button6);
		  Button btnkaydet=(Button)findViewById(R.id.button7);
		  
		  Button btnsticker=(Button)findViewById(R.id.adstcker);
		  
		  resim=(ImageView)findViewById(R.id.imageView1);
		  resim1=(ImageView)findViewById(R.id.imageView2);
		  resim2=(ImageView)findViewById(R.id.imageView3);
		  resim3=(ImageView)findViewById(R.id.imageView4);
		  resim4=(ImageView) findViewById(R.id.imageView10);
		  
		  esasscrol=(HorizontalScrollView)findViewById(R.id.horizontalScrollView2);
		  // Placing the backing area below the share button keeps it under the toolbar whatever
		  // height it takes.
		  params.addRule(RelativeLayout.BELOW, R.id.button6);
		  iczemnbacground.setLayoutParams(params);
		  btnpaylas.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The capture must run before scrtkfto.yol() is read, since the path shared is the
				// one taken right after this call.
				scrtkfto.screenshot(iczemnbacground);
				String path=scrtkfto.yol();
				// With no path the tap does nothing, so no share chooser opens with an empty
				// stream.
				if(path!=null)
				{
				Intent share = new Intent(Intent.ACTION_SEND);
				  share.setType("image/*");
				  Uri uri = Uri.fromFile(new File(path));
				  share.putExtra(Intent.EXTRA_STREAM, uri);
				  startActivity(Intent.createChooser(share, "Resim Kolajınız.."));
				}
			}
		});
		  // Save performs the same capture as share but only reports scrtkfto.msg() in a long
		  // toast instead of sending a file.
		  btnkaydet.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				scrtkfto.screenshot(iczemnbacground);
				String msg=scrtkfto.msg();
				Toast.makeText(ktmodel12.this, msg, Toast.LENGTH_LONG).show();
			}
		});
		  
		  btnsticker.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				stcerseklemeler();
			}
		});
		  
		  btnzemin.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				zmlerr() ;
			}
		});
		  
		  btnyazi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Empties the strip so no frame, backing or sticker thumbnails stay visible while
				// the text dialog is open.
				esasscrol.removeAllViews();
				final Dialog yazieklemedialog=new Dialog(context);
				yazieklemedialog.setContentView(R.layout.txtekle);
				yazieklemedialog.setTitle("YAZI EKLE");
				final Button iptal=(Button) yazieklemedialog.findViewById(R.id.button1iptalet);
				final Button ekle=(Button)yazieklemedialog.findViewById(R.id.button2ayarla);
				final EditText yazgiris=(EditText)yazieklemedialog.findViewById(R.id.editText1);
			 final Button uygula=(Button) yazieklemedialog.findViewById(R.id.button1);
			 final ColorPicker picker = 
					 (ColorPicker)yazieklemedialog. findViewById(R.id.picker);
				SVBar svBar = (SVBar)yazieklemedialog. findViewById(R.id.svbar);
				OpacityBar opacityBar = 
						(OpacityBar)yazieklemedialog. findViewById(R.id.opacitybar);
				SaturationBar saturationBar = (SaturationBar)yazieklemedialog. findViewById(R.id.saturationbar);
				ValueBar valueBar = (ValueBar) yazieklemedialog.findViewById(R.id.valuebar);

				// The bars must be attached to the picker before reading its colour so their
				// adjustments feed into getColor().
				picker.addSVBar(svBar);
				picker.addOpacityBar(opacityBar);
				picker.addSaturationBar(saturationBar);
				picker.addValueBar(valueBar);

				/*
				 * To get the color
				 */
				picker.getColor();
				// Old centre colour is set to the current one and then hidden, so the picker shows
				// only the live selection.
				picker.setOldCenterColor(picker.getColor());
				picker.setShowOldCenterColor(false);
				ekle.setOnClickListener(new OnClickListener() 
				{
					@Override
					public void onClick(View v)
					{
						// Each tap of the add button creates a new TextView, so repeated adds
						// stack separate captions on the frame layer.
						final TextView textView = new TextView(context);
						textView.setOnTouchListener(new MultiTouchListener());

						textView.setText(yazgiris.getText().toString());
						textView.setTextColor(picker.getColor());
						textView.setTextSize(25);
						// Captions go into the frame layer, cercevekismi, not the backing area.
						cercevekismi.addView(textView);
						yazieklemedialog.dismiss();
					}
				});
				// Cancel only closes the dialog; nothing was added to the layout before this
				// point.
				iptal.setOnClickListener(new android.view.View.OnClickListener() 
				{
					@Override
					public void onClick(View v)
					{
						yazieklemedialog.dismiss();
					}
				});
				yazieklemedialog.show();
			}
		});
		  btnrenk.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same strip clearing as the text dialog, so an open thumbnail list never sits
				// behind the colour dialog.
				esasscrol.removeAllViews();
				final Dialog cercevearkaplanrengi=new Dialog(context);
				cercevearkaplanrengi.setContentView(R.layout.colorrenk);
				cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
				 final Button cercbtnokey=(Button) cercevearkaplanrengi.findViewById(R.id.button1);
				 final ColorPicker picker = 
						 (ColorPicker) cercevearkaplanrengi.findViewById(R.id.picker);
					SVBar svBar = (SVBar) cercevearkaplanrengi.findViewById(R.id.svbar);
					OpacityBar opacityBar = 
							(OpacityBar) cercevearkaplanrengi.findViewById(R.id.opacitybar);
					SaturationBar saturationBar = (SaturationBar) 
							cercevearkaplanrengi.findViewById(R.id.saturationbar);
					ValueBar valueBar = (ValueBar) 
							cercevearkaplanrengi.findViewById(R.id.valuebar);

					picker.addSVBar(svBar);
					picker.addOpacityBar(opacityBar);
					picker.addSaturationBar(saturationBar);
					picker.addValueBar(valueBar);

					/*
					 * To get the color
					 */
					picker.getColor();
					picker.setOldCenterColor(picker.getColor());
					picker.setShowOldCenterColor(false);
					cercbtnokey.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// The same colour is applied to the backing area and all five slot
							// holders, which replaces any backing image chosen through zmlerr.
							iczemnbacground.setBackgroundColor(picker.getColor());
							imagerela.setBackgroundColor(picker.getColor());
							imagerela1.setBackgroundColor(picker.getColor());
							imagerela2.setBackgroundColor(picker.getColor());
							imagerela3.setBackgroundColor(picker.getColor());
							imagerela4.setBackgroundColor(picker.getColor());
							cercevearkaplanrengi.dismiss();
						}
					});
					cercevearkaplanrengi.show();
			}
		});
		  resim.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The tag must be set before the picker starts, because the result only comes back
				// later in onActivityResult with the shared request code 1.
				kim = "res1";
				 Intent i = new Intent(Intent.ACTION_PICK,
	                     MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	             startActivityForResult(i, 1);
	             // A new touch listener is attached on each tap, replacing the previous one on
	             // this slot.
	             resim.setOnTouchListener(new MultiTouchListener());
				
			}
		});
		  
		  // Same flow as the first slot with tag "res2"; the next three handlers repeat it for
		  // tags "res3" to "res5".
		  resim1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kim = "res2";
				 Intent i = new Intent(Intent.ACTION_PICK,
	                     MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	             startActivityForResult(i, 1);
	             resim1.setOnTouchListener(new MultiTouchListener());
				
			}
		});
		  resim2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					kim = "res3";
					 Intent i = new Intent(Intent.ACTION_PICK,
		                     MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		             startActivityForResult(i, 1);
		             resim2.setOnTouchListener(new MultiTouchListener());
					
				}
			});
		  resim3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					kim = "res4";
					 Intent i = new Intent(Intent.ACTION_PICK,
		                     MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		             startActivityForResult(i, 1);
		             resim3.setOnTouchListener(new MultiTouchListener());
					
				}
			});
		  
		  resim4.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					kim = "res5";
					 Intent i = new Intent(Intent.ACTION_PICK,
		                     MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		             startActivityForResult(i, 1);
		             resim4.setOnTouchListener(new MultiTouchListener());
					
				}
			});
		  
		  btncerceve.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					cerceveler();
				}
	});

	  
	  }
	
	
	  /**
	   * Loads the picked image, fits it to the screen width and places it in the slot named by
	   * kim.
	   */
	  @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);

	        // Every slot uses request code 1, so kim, not the request code, tells which slot the
	        // image is for.
	        if (requestCode == 1 && data != null) {
	        	Display display = getWindowManager().getDefaultDisplay(); 
	    		int width = display.getWidth();

	            Uri selectedImage = data.getData();
	            String[] filePathColumn = { MediaStore.Images.Media.DATA };
	            // Resolves the content URI to a file path through the MediaStore DATA column; no
	            // cursor, no first row or no such column each end the method with nothing placed.
	            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
	            if (cursor == null) return;
	            if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }
	            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
	            String picturePath = cursor.getString(columnIndex);
	            cursor.close();
	            
	          //COPY PICTURE TO BITMAPE
	            Bitmap bitmap = scrtkfto.oku(picturePath, width);
	            // A null bitmap from scrtkfto.oku leaves the slot unchanged.
	            if (bitmap == null) return;
               
	            int origWidth =bitmap.getWidth();
	            int origHeight =bitmap.getHeight();
	           

	            final int destWidth = width;

	            int destHeight=0;
	            // Height keeps the picture's aspect ratio at the screen width: a 1000 by 1500
	            // picture on a 720 pixel wide screen becomes 720 by 1500 * 720 / 1000 = 1080.
	            destHeight = origHeight*destWidth/origWidth;
	            
	          bitmap = Bitmap.createScaledBitmap(bitmap, destWidth,destHeight, true);
	            if (kim != null) {

	                // Compares references against the same literals assigned in the click
	                // handlers; string literals are interned, so each tag set above matches its
	                // own branch.
	                if (kim == "res1") {

	                	resim.setImageBitmap(bitmap);

	                } else if (kim == "res2") {

	                	resim1.setImageBitmap(bitmap);

	                } else if (kim == "res3") {

	                	resim2.setImageBitmap(bitmap);

	                }else if (kim == "res4") {

	                	resim3.setImageBitmap(bitmap);

	                }else if (kim == "res5") {

	                	resim4.setImageBitmap(bitmap);

	                }

	            }
	        }
	    }
	  
	   
	/**
	 * Fills the strip with 40 frame thumbnails from frame.cerceve, each 130 pixels wide in a row
	 * 130 pixels tall.
	 */
	public void cerceveler()
	{
		esasscrol.removeAllViews(); 
	     LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
	      LayoutParams.MATCH_PARENT, 130);
	        LinearLayout layoutInner= new LinearLayout(this);
	        layoutInner.setLayoutParams(params);
	        layoutInner.setOrientation(LinearLayout.HORIZONTAL);
	        layoutInner.setGravity(Gravity.CENTER_VERTICAL);
	      
	    LinearLayout.LayoutParams param =new LinearLayout.LayoutParams
	      (130, LayoutParams.WRAP_CONTENT);
	     
	// The loop bound requires frame.cerceve to hold at least 40 entries.
	for(int i=0; i<40; i++)
	{
	    ImageView ima=new  ImageView(this);
	    ima.setLayoutParams(param);
	    // The view id is reused as the index into frame.cerceve, so it must stay in 0..39 and match
	    // the array order.
	    ima.setId(i);
	    ima.setImageResource(frame.cerceve[i]);
	    layoutInner.addView(ima);
	    ima.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Applies the frame as the background of the frame layer, so captions and stickers
				// added to that layer sit over it.
				cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);
	
			}
		});
	}
	// The row is added only after every thumbnail is built, so the strip holds exactly one child.
	esasscrol.addView(layoutInner);
	}
	
	/**
	 * Fills the strip with 39 backing thumbnails from frame.zemin, using the view id as the array
	 * index.
	 */
	public void zmlerr()
	{
		esasscrol.removeAllViews(); 
	     LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
	      LayoutParams.MATCH_PARENT, 130);
	        LinearLayout layoutInner= new LinearLayout(this);
	        layoutInner.setLayoutParams(params);
	        layoutInner.setOrientation(LinearLayout.HORIZONTAL);
	        layoutInner.setGravity(Gravity.CENTER_VERTICAL);
	      
	    LinearLayout.LayoutParams params2 =new LinearLayout.LayoutParams
	      (130, LayoutParams.WRAP_CONTENT);
	     
	for(int i=0; i<39; i++)
	{
	    ImageView ima=new  ImageView(this);
	    ima.setLayoutParams(params2);
	    ima.setId(i);
	    ima.setImageResource(frame.zemin[i]);
	    layoutInner.addView(ima);
	    ima.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);
				// Clearing the slot holders to transparent lets the new backing image show behind
				// the photos, undoing a colour set by the colour dialog.
				imagerela.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				imagerela1.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				imagerela2.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				imagerela3.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				imagerela4.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		
			}
		});
	}
	esasscrol.addView(layoutInner);
	}
	
	/**
	 * Fills the strip with 55 sticker thumbnails from frame.sticker, indexed by view id like the
	 * other strips.
	 */
	public void stcerseklemeler()
	{
		esasscrol.removeAllViews(); 
	     LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
	      LayoutParams.MATCH_PARENT, 130);
	        LinearLayout layoutInner= new LinearLayout(this);
	        layoutInner.setLayoutParams(params);
	        layoutInner.setOrientation(LinearLayout.HORIZONTAL);
	        layoutInner.setGravity(Gravity.CENTER_VERTICAL);
	      
	    LinearLayout.LayoutParams params2 =new LinearLayout.LayoutParams
	      (130, LayoutParams.WRAP_CONTENT);
	     
	for(int i=0; i<55; i++)
	{
	    ImageView ima=new  ImageView(this);
	    ima.setLayoutParams(params2);
	    ima.setId(i);
	    ima.setImageResource(frame.sticker[i]);
	    layoutInner.addView(ima);
	    ima.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
	
				// Each tap creates a new ImageView, so one sticker can be added many times, each
				// copy with its own touch listener.
				final ImageView view = new ImageView(context);
				view.setImageResource(frame.sticker[v.getId()]);

				view.setOnTouchListener(new MultiTouchListener());
				cercevekismi.addView(view);
		
			}
		});
	}
	
	
	esasscrol.addView(layoutInner);
	}
	
	/**
	 * Back opens the frame list screen and finishes this one, instead of returning to whatever
	 * screen was below in the stack.
	 */
	@Override
	   public void onBackPressed() {
	
	Intent intent = new Intent(this, squarekolaspagecercevelist2.class);
	    startActivity(intent);
	    finish();
	
	      
	   }
	
}

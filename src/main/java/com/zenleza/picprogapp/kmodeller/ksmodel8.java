/*
 * Builds a six-photo collage screen. Each of six image slots opens the gallery picker, and
 * onActivityResult scales the chosen picture to screen width and puts it in the slot that the
 * static field kim names. Four buttons refill the shared horizontal strip esasscrol with frame,
 * background or sticker thumbnails, or clear the strip and open a text or color dialog. Frames
 * become cercevekismi's background, while backgrounds and colors go to iczemnbacground and the six
 * slot containers. Stickers and text are added as new children of cercevekismi. Saving and sharing
 * both pass iczemnbacground to scrtkfto.screenshot first, and sharing then reads a path from
 * scrtkfto.yol.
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

public class ksmodel8 extends Activity {
	
	ImageView resim,resim1,resim2,resim3,resim4,resim5;
	/**
	 * Slot tag, res1 to res6, set by each image's click handler just before the picker is
	 * launched; onActivityResult reads it to choose the ImageView. Being static, it is shared by
	 * every instance of this activity and keeps its last value after a cancelled pick.
	 */
	public static String kim;
	Context context=this;
	/**
	 * cercevekismi receives frame backgrounds, stickers and text. iczemnbacground is the area
	 * handed to the screenshot helper. imagerela to imagerela5 are recolored together with
	 * iczemnbacground.
	 */
	RelativeLayout cercevekismi,iczemnbacground,imagerela,imagerela1,imagerela2,imagerela3,imagerela4,imagerela5;
	/**
	 * Shared thumbnail strip; every chooser method and both dialog buttons empty it first, so only
	 * one set of thumbnails is shown at a time.
	 */
	HorizontalScrollView esasscrol;
	View.OnClickListener klick;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ksmodel8);
		// Shows the interstitial held by squarekolaspagecercevelist3 only when it exists and has
		// finished loading; otherwise the screen opens without it.
		if (squarekolaspagecercevelist3.interstitial != null && squarekolaspagecercevelist3.interstitial.isLoaded()) {
			squarekolaspagecercevelist3.interstitial.show();
			}
		
		AdView mAdView = (AdView) findViewById(R.id.adView1);	
		 AdRequest adRequest = new AdRequest.Builder().build();			 
		 mAdView.loadAd(adRequest);
		Display ekran=getWindowManager().getDefaultDisplay();
		int pixelwidth=ekran.getWidth();
		int ekranyukseklik=ekran.getHeight();
		// Working area height is half the screen plus an eighth, using integer division: a
		// 1600-pixel display gives 800 + 200 = 1000.
		int yuk=ekranyukseklik/2+ekranyukseklik/8;
		
		RelativeLayout.LayoutParams ayarlayici=new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, yuk);
		

		iczemnbacground=(RelativeLayout) findViewById(R.id.iczeminrengii);
		imagerela=(RelativeLayout) findViewById(R.id.dscercevefototake);
		imagerela1=(RelativeLayout) findViewById(R.id.dscercevefototake1);
		imagerela2=(RelativeLayout) findViewById(R.id.dscercevefototake2);
		imagerela3=(RelativeLayout) findViewById(R.id.dscercevefototake3);
		imagerela4=(RelativeLayout) findViewById(R.id.dscercevefototake4);
		imagerela5=(RelativeLayout) findViewById(R.id.dscercevefototake5);
		
		cercevekismi=(RelativeLayout) findViewById(R.id.cerceveust);
		
		Button cercevebtn=(Button) findViewById(R.id.button1);
		Button zeminbtn=(Button) findViewById(R.id.button3);
		Button yazibtn=(Button) findViewById(R.id.adtextekle);
		Button cercevearkplanrengi=(Button) findViewById(R.id.button2);
		Button paylas=(Button) findViewById(R.id.button6);
		Button kaydet=(Button) findViewById(R.id.button7);
		Button stickerbtn=(Button) findViewById(R.id.adstcker);
		
		resim=(ImageView) findViewById(R.id.imageView1);
		resim1=(ImageView) findViewById(R.id.imageView2);
		resim2=(ImageView) findViewById(R.id.imageView3);
		resim3=(ImageView) findViewById(R.id.imageView4);
		resim4=(ImageView) findViewById(R.id.imageView5);
		resim5=(ImageView) findViewById(R.id.imageView6);
		
		esasscrol=(HorizontalScrollView) findViewById(R.id.horizontalScrollView2);
		
		// Anchoring below button6 keeps the working area, full width and the height computed
		// above, under the button row.
		ayarlayici.addRule(RelativeLayout.BELOW, R.id.button6);
		iczemnbacground.setLayoutParams(ayarlayici);
		
		
		
		paylas.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// scrtkfto.screenshot runs on the working area before scrtkfto.yol is read; when
				// yol returns null, no share chooser is opened.
				scrtkfto.screenshot(iczemnbacground);
				String path=scrtkfto.yol();
				if(path!=null){
					Intent sharintent = new Intent(Intent.ACTION_SEND);
		   			sharintent.setType("image/*");
		   			// The path is wrapped as a file Uri and sent as the stream extra with a
		   			// generic image type; the chooser lets the user pick the receiving app.
		   			sharintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		   			startActivity(Intent.createChooser(sharintent,"Resim Kolajınız.."));
				}
				
				
			
			}
		});
		
		
		kaydet.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				scrtkfto.screenshot(iczemnbacground);
				// Save makes the same screenshot call as share but only shows scrtkfto.msg in a
				// long toast, so any success or failure text comes from that helper.
				String mg=scrtkfto.msg();
				Toast.makeText(ksmodel8.this, mg,Toast.LENGTH_LONG).show();
			
			}
		});
		
		
		stickerbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				stcerseklemeler();
				
			}
		});
		
		zeminbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				zmlerr();
				
			}
		});
		
		
		
		yazibtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clears any thumbnail row before the text dialog opens.
				esasscrol.removeAllViews();
				
				
				final Dialog yazieklemedialog=new Dialog(context);
				yazieklemedialog.setContentView(R.layout.txtekle);
				yazieklemedialog.setTitle("YAZI EKLE");
				Button iptalet=(Button) yazieklemedialog.findViewById(R.id.button1iptalet);
				Button ayarlayict=(Button) yazieklemedialog.findViewById(R.id.button2ayarla);
				final EditText yazgiris=(EditText) yazieklemedialog.findViewById(R.id.editText1);
				Button yazrengibtn=(Button) yazieklemedialog.findViewById(R.id.button1);
				final ColorPicker picker=(ColorPicker) yazieklemedialog.findViewById(R.id.picker);
				SVBar svbar=(SVBar) yazieklemedialog.findViewById(R.id.svbar);
				OpacityBar opacitybar=(OpacityBar) yazieklemedialog.findViewById(R.id.opacitybar);
				SaturationBar saturationBar=(SaturationBar) yazieklemedialog.findViewById(R.id.saturationbar);
				ValueBar valueBar=(ValueBar) yazieklemedialog.findViewById(R.id.valuebar);

				picker.addSVBar(svbar);
				picker.addOpacityBar(opacitybar);
				picker.addSaturationBar(saturationBar);
				picker.addValueBar(valueBar);
				picker.getColor();
				// The picker's current color is stored as its old center color and then hidden, so
				// the center shows only the color being chosen.
				picker.setOldCenterColor(picker.getColor());
				picker.setShowOldCenterColor(false);
				
				
				
				ayarlayict.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Each confirm creates a new TextView from the entered text at size 25 in
						// the picked color; opening the dialog again adds another view and never
						// edits an earlier one.
						TextView textview=new TextView(context);
						textview.setOnTouchListener(new MultiTouchListener());
						textview.setText(yazgiris.getText().toString());
						textview.setTextColor(picker.getColor());
						textview.setTextSize(25f);
						
						// Text goes onto cercevekismi, the same parent used for stickers, carrying
						// the MultiTouchListener attached above.
						cercevekismi.addView(textview);
						
						yazieklemedialog.dismiss();
						
						
						
					}
				});
				
				
				iptalet.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						yazieklemedialog.dismiss();
						
					}
				});
				
				yazieklemedialog.show();
				
			}
		});
		
		cercevearkplanrengi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				esasscrol.removeAllViews();
				final Dialog cercevearkaplanrengi=new Dialog(context);
				cercevearkaplanrengi.setContentView(R.layout.colorrenk);
				cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
				Button renkuygula=(Button) cercevearkaplanrengi.findViewById(R.id.button1);
				 final ColorPicker picker=(ColorPicker) cercevearkaplanrengi.findViewById(R.id.picker);
				 SVBar svbar=(SVBar) cercevearkaplanrengi.findViewById(R.id.svbar);
				 OpacityBar opacitybar=(OpacityBar) cercevearkaplanrengi.findViewById(R.id.opacitybar);
				 SaturationBar saturationBar=(SaturationBar) cercevearkaplanrengi.findViewById(R.id.saturationbar);
				 ValueBar valueBar=(ValueBar) cercevearkaplanrengi.findViewById(R.id.valuebar);

				picker.addSVBar(svbar);
				picker.addOpacityBar(opacitybar);
				picker.addSaturationBar(saturationBar);
				picker.addValueBar(valueBar);
				picker.getColor();
				picker.setOldCenterColor(picker.getColor());
				picker.setShowOldCenterColor(false);
				
				
				renkuygula.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// One color fills the working area and all six slot containers; zmlerr
						// later sets those six containers back to transparent.
						iczemnbacground.setBackgroundColor(picker.getColor());
						imagerela.setBackgroundColor(picker.getColor());
						imagerela1.setBackgroundColor(picker.getColor());
						imagerela2.setBackgroundColor(picker.getColor());
						imagerela3.setBackgroundColor(picker.getColor());
						imagerela4.setBackgroundColor(picker.getColor());
						imagerela5.setBackgroundColor(picker.getColor());
						
						
						cercevearkaplanrengi.dismiss();
						
					}
				});
				
				
				cercevearkaplanrengi.show();
				
				
				
				
			}
		});

		resim.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The tag must be set before startActivityForResult because the shared request
				// code 1 alone cannot tell the six slots apart. The MultiTouchListener is attached
				// at click time, so it stays on the view even if the pick is cancelled.
				kim="res1";
				Intent addphoto = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(addphoto, 1);
				resim.setOnTouchListener(new MultiTouchListener());
			}
		});
		
		resim1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same flow as the first slot, tagged res2 for imageView2.
				kim="res2";
				Intent addphoto = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(addphoto, 1);
				resim1.setOnTouchListener(new MultiTouchListener());

				
			}
		});


		
		resim2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kim="res3";
				Intent addphoto = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(addphoto, 1);
				resim2.setOnTouchListener(new MultiTouchListener());

				
			}
		});

		
		
		resim3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kim="res4";
				Intent addphoto = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(addphoto, 1);
				resim3.setOnTouchListener(new MultiTouchListener());

				
			}
		});

		
		
		
		resim4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kim="res5";
				Intent addphoto = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(addphoto, 1);
				resim4.setOnTouchListener(new MultiTouchListener());

				
			}
		});

		
		resim5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kim="res6";
				Intent addphoto = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(addphoto, 1);
				resim5.setOnTouchListener(new MultiTouchListener());

				
			}
		});

		
		
		cercevebtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cerceveler();
				
			}
		});



	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 1 is shared by all six slots; null data returns without changing any image.
		if (requestCode == 1) {
			if(data!=null){
				Display ekran=getWindowManager().getDefaultDisplay();
				int pixelwidth=ekran.getWidth();
				Uri secilenresim=data.getData();
				// The MediaStore DATA column is queried to turn the content Uri into a file path
				// for scrtkfto.oku, which also receives the screen width.
				String[] filePath={MediaStore.Images.Media.DATA};
				Cursor cursor=getContentResolver().query(secilenresim, filePath, null, null, null); 
				if (cursor == null) return;
				// An empty cursor or a missing DATA column ends the method, closing the cursor
				// first.
				if (!cursor.moveToFirst() || cursor.getColumnIndex(filePath[0]) < 0) { cursor.close(); return; }
				String imageyol=cursor.getString(cursor.getColumnIndex(filePath[0]));
				cursor.close();
				Bitmap secilen=scrtkfto.oku(imageyol, pixelwidth);			
				// A null bitmap from scrtkfto.oku ends the method before its size is read.
				if (secilen == null) return;
				int resimgenislik=secilen.getWidth();
				int resimyukseklik=secilen.getHeight();
				// scale to screen width, keeping the aspect ratio
				int yeniyukseklik=resimyukseklik*pixelwidth/resimgenislik;
				// For a 1200x900 bitmap on a 1080-pixel-wide screen, 900*1080/1200 gives a height
				// of 810; multiplying before dividing keeps integer precision.
				Bitmap olcekli=Bitmap.createScaledBitmap(secilen, pixelwidth, yeniyukseklik, true);
				// kim is compared with == against the same literals assigned in the click
				// handlers, which Java interns, so the match works by reference. A null or unknown
				// tag discards the scaled bitmap.
				if(kim!=null){
					
					if(kim=="res1"){
						resim.setImageBitmap(olcekli);
					}
					
					else if(kim=="res2"){
						resim1.setImageBitmap(olcekli);
					}
					else if(kim=="res3"){
						resim2.setImageBitmap(olcekli);
					}
					else if(kim=="res4"){
						resim3.setImageBitmap(olcekli);
					}
					else if(kim=="res5"){
						resim4.setImageBitmap(olcekli);
					}
					else if(kim=="res6"){
						resim5.setImageBitmap(olcekli);
					}
					
				}
				
			}

		}

	}

	
	
	/**
	 * Fills the strip with 40 frame thumbnails, each 130 pixels wide, in a 130-pixel-high
	 * horizontal row; tapping one sets that frame as cercevekismi's background.
	 */
	public void cerceveler(){
		esasscrol.removeAllViews();
		LinearLayout.LayoutParams satirparam=new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,130);
		LinearLayout satir=new LinearLayout(this);
		satir.setLayoutParams(satirparam);	
		satir.setOrientation(LinearLayout.HORIZONTAL);
		satir.setGravity(Gravity.CENTER_VERTICAL);

		
		
		
		LinearLayout.LayoutParams resimparam=new LinearLayout.LayoutParams(130, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		
		
		// The view id doubles as the array index read back in the click handler, so the count must
		// not exceed the length of frame.cerceve.
		for(int i=0;i<40;i++){
			ImageView img=new ImageView(this);
			img.setLayoutParams(resimparam);
			img.setId(i);
			img.setImageResource(frame.cerceve[i]);
			satir.addView(img);
			
			img.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// v.getId() recovers the loop index i set on the tapped thumbnail.
					cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);
				}
			});
			
		}
		
		
		// The row is attached only after all thumbnails are added; the strip was emptied at the
		// start, so it holds just this row.
		esasscrol.addView(satir);	
		
		
		
	}
	
	/**
	 * Same strip layout with 39 background thumbnails whose view ids index frame.zemin, so the
	 * count must not exceed that array's length.
	 */
	public void zmlerr(){
		esasscrol.removeAllViews();
		LinearLayout.LayoutParams satirparam=new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,130);
		LinearLayout satir=new LinearLayout(this);
		satir.setLayoutParams(satirparam);	
		satir.setOrientation(LinearLayout.HORIZONTAL);
		satir.setGravity(Gravity.CENTER_VERTICAL);
		
		
		LinearLayout.LayoutParams resimparam=new LinearLayout.LayoutParams(130, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		
		
		for(int i=0;i<39;i++){
			ImageView img=new ImageView(this);
			img.setLayoutParams(resimparam);
			img.setId(i);
			img.setImageResource(frame.zemin[i]);
			satir.addView(img);
			img.setOnClickListener(new View.OnClickListener() {
				
				@Override			
				public void onClick(View v) {
					// The pattern replaces iczemnbacground's background, and the six slot
					// containers are cleared to transparent, undoing any color the background
					// color dialog set on them.
					iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);
					
					imagerela.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					imagerela1.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					imagerela2.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					imagerela3.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					imagerela4.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					imagerela5.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				}
			});
			
		}
		
		
		esasscrol.addView(satir);	
		
		
		
	}
	
	
	
	
	
	/**
	 * Same strip layout with 55 sticker thumbnails indexed into frame.sticker by view id. Each tap
	 * adds a new ImageView to cercevekismi, so repeated taps stack copies rather than replace one.
	 */
	public void stcerseklemeler(){
		esasscrol.removeAllViews();
		LinearLayout.LayoutParams satirparam=new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,130);
		LinearLayout satir=new LinearLayout(this);
		satir.setLayoutParams(satirparam);	
		satir.setOrientation(LinearLayout.HORIZONTAL);
		satir.setGravity(Gravity.CENTER_VERTICAL);
		
		
		LinearLayout.LayoutParams resimparam=new LinearLayout.LayoutParams(130, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
				
		for(int i=0;i<55;i++){
			ImageView img=new ImageView(this);
			img.setLayoutParams(resimparam);
			img.setId(i);
			img.setImageResource(frame.sticker[i]);
			satir.addView(img);
			
			img.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ImageView imagessckr=new ImageView(context);
					imagessckr.setImageResource(frame.sticker[v.getId()]);
					// Each sticker copy gets its own MultiTouchListener instance.
					imagessckr.setOnTouchListener(new MultiTouchListener());
					
					cercevekismi.addView(imagessckr);
					
				}
			});
			
		}
		
		
		esasscrol.addView(satir);	
		
		
		
	}	
	@Override
	public void onBackPressed() {

		// Back opens MainActivity and finishes this activity instead of using the default back
		// behavior, so the in-memory collage is lost.
		Intent gidys = new Intent(this, MainActivity.class);
		startActivity(gidys);
		finish();

	}///arkaya basınca

}

/*
 * Builds a collage screen where five photo slots are filled from the gallery and the layout is
 * decorated, then shared or saved as a screenshot. Tapping a slot stores its key in the static kim
 * and starts a pick with request code 1. onActivityResult then resolves the picked file path,
 * scales the bitmap to the screen width and sets it on the slot that kim names, so kim must be set
 * before each pick. The frame and sticker pickers empty and refill a shared horizontal strip,
 * esasscrol. Text, stickers and frames land on cercevekismi, and colour dialogs recolour the
 * background containers.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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

public class tmodel2 extends Activity{

	/**
	 * The first four slots are plain ImageViews. The fifth is a PolygonImageView, whose border the
	 * background colour dialog also sets.
	 */
	ImageView resim,resim1,resim2,resim3;PolygonImageView resim4;
	HorizontalScrollView esasscrol;
	RelativeLayout imagerela,imagerela1,imagerela2,imagerela3;
	RelativeLayout iczemnbacground,cercevekismi;
	OnClickListener klick;
	/**
	 * The activity itself as a Context, used by the dialogs and by views built inside anonymous
	 * listeners, where this would mean the listener.
	 */
	Context context=this;
	// which image view receives the picked photo
    public static  String kim;
	/**
	 * Looks up every view, sizes the collage area and wires all button and slot listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tmodel2);	
		// Shows the interstitial held by squarekolaspagecercevelist4 only if one exists and has
		// loaded; otherwise the screen opens without it.
		if(squarekolaspagecercevelist4.interstitial != null && squarekolaspagecercevelist4.interstitial.isLoaded()){
	    	squarekolaspagecercevelist4.interstitial.show();	    	
	       } 
		AdView adView = (AdView) this.findViewById(R.id.adView1);
	 	AdRequest adRequest = new AdRequest.Builder()
	 	.build();
	 	adView.loadAd(adRequest);
		
		Display display = getWindowManager().getDefaultDisplay();
		display.getWidth();
		int ekranyukseklik=display.getHeight();
		// Collage height is half the screen plus an eighth. On a 1920 px tall display, sekizde is
		// 240 and yuk is 960 + 240 = 1200 px, and integer division drops any remainder.
		int sekizde=ekranyukseklik/8;
		int yuk=ekranyukseklik/2+sekizde;
		RelativeLayout.LayoutParams alanparam=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, yuk);
		
		
		iczemnbacground=(RelativeLayout) this.findViewById(R.id.iczeminrengii);
		imagerela=(RelativeLayout) findViewById(R.id.dscercevefototak1);			
		imagerela1=(RelativeLayout) findViewById(R.id.dscercevefototak2);
		imagerela2=(RelativeLayout) findViewById(R.id.dscercevefototak3);
		imagerela3=(RelativeLayout) findViewById(R.id.dscercevefototak4);
		cercevekismi=(RelativeLayout) findViewById(R.id.cerceveust);
		Button renk=(Button) findViewById(R.id.button1);
		Button cerceveler=(Button) findViewById(R.id.button3);
		Button paylas=(Button) findViewById(R.id.button6);
		Button kaydet=(Button) findViewById(R.id.button7);
		Button yazieklebutton=(Button) findViewById(R.id.adtextekle);
		Button sticker=(Button) findViewById(R.id.adstcker);
		resim=(ImageView) findViewById(R.id.imageView1);
		resim1=(ImageView) findViewById(R.id.imageView2);
		resim2=(ImageView) findViewById(R.id.imageView3);
		resim3=(ImageView) findViewById(R.id.imageView4);	
		resim4=(PolygonImageView) findViewById(R.id.imageView5);
		esasscrol=(HorizontalScrollView) findViewById(R.id.horizontalScrollView2);
		
		
		// Anchors the collage area below the share button inside the parent RelativeLayout.
		alanparam.addRule(RelativeLayout.BELOW, R.id.button6);
		iczemnbacground.setLayoutParams(alanparam);
		
		paylas.setOnClickListener(new OnClickListener() {
			
			@Override	
			public void onClick(View v) {
				// Captures iczemnbacground, the coloured collage area, through scrtkfto and then
				// reads back the saved file path. A null path skips sharing.
				scrtkfto.screenshot(iczemnbacground);
				String yol=scrtkfto.yol();
				if(yol!=null){
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/*");
				share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(yol)));
				startActivity(Intent.createChooser(share, "Resim Kolajınız.."));
				}
				
			}
		});
		kaydet.setOnClickListener(new OnClickListener() {
			
			@Override	
			public void onClick(View v) {
				// Takes the same screenshot as sharing does, but only reports scrtkfto.msg() in a
				// long toast.
				scrtkfto.screenshot(iczemnbacground);
				String amsg=scrtkfto.msg();
				Toast.makeText(tmodel2.this, amsg, Toast.LENGTH_LONG).show();
			}
		});
		sticker.setOnClickListener(new OnClickListener() {
			
			@Override	
			public void onClick(View v) {				
				stcerseklemeler();
			}
		});
		yazieklebutton.setOnClickListener(new OnClickListener() {
			
			@Override	
			public void onClick(View v) {
				// Clears any frame or sticker strip first, so the strip stays empty while the
				// dialog is open.
				esasscrol.removeAllViews();
				
				final Dialog yazieklemedialog=new Dialog(context);
				yazieklemedialog.setContentView(R.layout.txtekle);
				yazieklemedialog.setTitle("YAZI EKLE");															
			    
			    Button iptalbutton=(Button) yazieklemedialog.findViewById(R.id.button1iptalet);
	            Button okbutton=(Button) yazieklemedialog.findViewById(R.id.button2ayarla);
	            final EditText yazgiris=(EditText) yazieklemedialog.findViewById(R.id.editText1);
	            Button yazrengi=(Button) yazieklemedialog.findViewById(R.id.button1);
	            final ColorPicker picker =(ColorPicker) yazieklemedialog.findViewById(R.id.picker);
			    SVBar svBar = (SVBar)yazieklemedialog. findViewById(R.id.svbar);
			    OpacityBar opacityBar = (OpacityBar) yazieklemedialog.findViewById(R.id.opacitybar);
			    SaturationBar saturationBar = (SaturationBar) yazieklemedialog.findViewById(R.id.saturationbar);
			    ValueBar valueBar = (ValueBar) yazieklemedialog.findViewById(R.id.valuebar);

			    
			    // Links the four bars to the picker so they all edit one colour. The
			    // previous-colour half of the centre is set to the current colour and then hidden,
			    // so only the live colour shows.
			    picker.addSVBar(svBar);
			    picker.addOpacityBar(opacityBar);
			    picker.addSaturationBar(saturationBar);
			    picker.addValueBar(valueBar);
			    picker.getColor();
			    picker.setOldCenterColor(picker.getColor());

		      
				picker.setShowOldCenterColor(false);
				okbutton.setOnClickListener(new OnClickListener() {
					
					@Override	
					public void onClick(View v) {
						// Each OK builds a new TextView at size 25 with the picked colour, gives
						// it a MultiTouchListener and adds it on top of cercevekismi. Earlier
						// texts stay, and an empty entry still adds an empty view.
						TextView _tv = new TextView(context);
		                _tv.setOnTouchListener(new MultiTouchListener());
		                _tv.setText(yazgiris.getText().toString());
		                _tv.setTextColor(picker.getColor());                
		                _tv.setTextSize(25);
		                cercevekismi.addView(_tv);
						yazieklemedialog.dismiss();
						
					}
				});
				iptalbutton.setOnClickListener(new OnClickListener() {
					
					@Override	
					public void onClick(View v) {
						yazieklemedialog.dismiss();
						
					}
				});
								
				yazieklemedialog.show();
				
			}
		});
		renk.setOnClickListener(new OnClickListener() {
			
			@Override	
			public void onClick(View v) {
				// Same strip clearing and picker setup as the text dialog.
				esasscrol.removeAllViews();
				
				final Dialog cercevearkaplanrengi=new Dialog(context);
				cercevearkaplanrengi.setContentView(R.layout.colorrenk);
				cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");															

		        Button ok=(Button) cercevearkaplanrengi.findViewById(R.id.button1);
		       
		         final ColorPicker picker =(ColorPicker) cercevearkaplanrengi.findViewById(R.id.picker);
				    SVBar svBar = (SVBar)cercevearkaplanrengi. findViewById(R.id.svbar);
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
				    
		      
		        ok.setOnClickListener(new OnClickListener() {
					
					@Override	
					public void onClick(View v) {
						// One picked colour goes to the collage background, the four slot
						// containers and the polygon slot's border, so they all match.
						iczemnbacground.setBackgroundColor(picker.getColor());
						imagerela.setBackgroundColor(picker.getColor());	
						imagerela1.setBackgroundColor(picker.getColor());	
						imagerela2.setBackgroundColor(picker.getColor());
						imagerela3.setBackgroundColor(picker.getColor());
						resim4.setBorderColor(picker.getColor());
						cercevearkaplanrengi.dismiss();
					} 
				});
						
				cercevearkaplanrengi.show();
				
			}
		});
		
		
		resim.setOnClickListener(new OnClickListener() {			
			@Override	
			public void onClick(View v) {			
				// All five slots share request code 1, and onActivityResult tells them apart only
				// through kim, so the key is recorded before the gallery pick starts.
				kim="res1";
				Intent i = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);				
				startActivityForResult(i, 1);
				// Each tap replaces this slot's touch listener with a fresh MultiTouchListener, so
				// a slot gets one only after it has been tapped.
				resim.setOnTouchListener(new MultiTouchListener());

			}
		});

		resim1.setOnClickListener(new OnClickListener() {
			
			@Override	
			public void onClick(View v) {
				
				// Keys run one above the view index: res2 goes to resim1, res3 to resim2, res4 to
				// resim3 and res5 to resim4.
				kim="res2";
				Intent i = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);				
				startActivityForResult(i, 1);
				resim1.setOnTouchListener(new MultiTouchListener());

			}
		});
		resim2.setOnClickListener(new OnClickListener() {
			
			@Override	
			public void onClick(View v) {
				kim="res3";
				Intent i = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);				
				startActivityForResult(i, 1);
				resim2.setOnTouchListener(new MultiTouchListener());
				
			}
		});
		
		resim3.setOnClickListener(new OnClickListener() {
			
			@Override	
			public void onClick(View v) {
				kim="res4";
				Intent i = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);				
				startActivityForResult(i, 1);
				resim3.setOnTouchListener(new MultiTouchListener());

			}
		});
		resim4.setOnClickListener(new OnClickListener() {
			
			@Override	
			public void onClick(View v) {
				kim="res5";
				Intent i = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);				
				startActivityForResult(i, 1);
				// The polygon slot gets a heart listener instead of a MultiTouchListener.
				resim4.setOnTouchListener(new heart());
				
			}
		});
		cerceveler.setOnClickListener(new OnClickListener() {
			
			@Override	
			public void onClick(View v) {
				// Delegates to cerceveler, which refills the strip with frame thumbnails.
				cerceveler();
				
			}
		});
		

		
		

	}
    /**
     * Handles every pick with request code 1. A null Intent ends it without any change.
     */
    @Override    
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    	super.onActivityResult(requestCode, resultCode, data);
    	if (requestCode == 1 && data!=null){
    	Display display = getWindowManager().getDefaultDisplay();
		int ekrangenislik = display.getWidth();  
    	Uri imageUri = data.getData();
    	String[] filePathColumn = {MediaStore.Images.Media.DATA};
    	// Turns the content Uri into a filesystem path through the MediaStore DATA column. A null
    	// cursor, an empty result or a missing column returns early, and the cursor is closed
    	// whenever one was opened.
    	Cursor c = getContentResolver().query(imageUri, filePathColumn, null, null, null);
    	if (c == null) return;
    	if (!c.moveToFirst() || c.getColumnIndex(filePathColumn[0]) < 0) { c.close(); return; }
        int columnIndex = c.getColumnIndex(filePathColumn[0]);    	
    	String filePath = c.getString(columnIndex);
    	c.close();
    	float scaleSize = 0;
    	// scrtkfto.oku decodes the file with the screen width passed in. A null bitmap stops here
    	// and leaves the slot unchanged.
    	Bitmap bmp=scrtkfto.oku(filePath, ekrangenislik);
    	if (bmp == null) return;
		int scalewidth = bmp.getWidth();
		int scaleheight = bmp.getHeight();
		// Height keeps the aspect ratio at full screen width and is computed in int before
		// becoming a float. A 540×720 bitmap on a 1080 px wide screen gives 1080*720/540 = 1440,
		// so the result is 1080×1440.
		scaleSize = ekrangenislik*scaleheight / scalewidth;   
		Bitmap olcekli = Bitmap.createScaledBitmap(bmp,ekrangenislik, (int)scaleSize, true);
    	// If kim is null, or any value other than res1 to res5, the scaled bitmap is built but
    	// shown nowhere.
    	if(kim!=null){
    		if(kim=="res1"){
    			
    	            
				resim.setImageBitmap(olcekli);
    		}else if(kim=="res2"){
    			resim1.setImageBitmap(olcekli);
    		}else if(kim=="res3"){
    			resim2.setImageBitmap(olcekli);
    		}else if(kim=="res4"){
    			resim3.setImageBitmap(olcekli);
    		}
    		else if(kim=="res5"){
    			resim4.setImageBitmap(olcekli);
    		}
    	}
    	}
    }
    
/**
 * Fills the strip with 40 frame thumbnails of 130 px. frame.cerceve needs at least 40 entries.
 */
public void cerceveler(){
	// A HorizontalScrollView holds only one direct child, so the old strip is removed before the
	// new row is added at the end.
	esasscrol.removeAllViews();
	LayoutParams fparms = new LayoutParams(LayoutParams.MATCH_PARENT, 130);
    LinearLayout llscr=new LinearLayout(this);
    llscr.setLayoutParams(fparms);
    llscr.setOrientation(LinearLayout.HORIZONTAL);
    llscr.setGravity(Gravity.CENTER_VERTICAL);
    
   LayoutParams leyparm=new LinearLayout.LayoutParams(130, LayoutParams.WRAP_CONTENT); 
    for(int a=0;a<40;a++){
        ImageView imameyiz = new ImageView(this);        
        imameyiz.setLayoutParams(leyparm);        
        // The view id doubles as the index into frame.cerceve, which the click handler reads back.
        imameyiz.setId(a);
        imameyiz.setImageResource(frame.cerceve[a]);     
      llscr.addView(imameyiz);
      imameyiz.setOnClickListener(new OnClickListener() {
  		
  		@Override
  		public void onClick(View v) {
  		
  			// Tapping a thumbnail replaces cercevekismi's background with that frame. Texts and
  			// stickers already added as its children stay in place.
  			cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);
  			
  		}
  	});
    }
	esasscrol.addView(llscr);
	
	
	
}	
/**
 * Fills the strip with 55 sticker thumbnails, each 130 px wide, built the same way as the frames,
 * so frame.sticker needs at least 55 entries.
 */
public void stcerseklemeler(){
	esasscrol.removeAllViews();
	LayoutParams fparms = new LayoutParams(LayoutParams.MATCH_PARENT, 130);
    LinearLayout llscr=new LinearLayout(this);
    llscr.setLayoutParams(fparms);
    llscr.setOrientation(LinearLayout.HORIZONTAL);
    llscr.setGravity(Gravity.CENTER_VERTICAL);
    
   LayoutParams leyparm=new LinearLayout.LayoutParams(130,    LayoutParams.WRAP_CONTENT); 
    for(int a=0;a<55;a++){
        ImageView imameyiz = new ImageView(this);
       
        imameyiz.setLayoutParams(leyparm);
        
        // As with frames, the view id is the index into frame.sticker that the click handler reads
        // back.
        imameyiz.setId(a);
        imameyiz.setImageResource(frame.sticker[a]);     
      llscr.addView(imameyiz);
      imameyiz.setOnClickListener(new OnClickListener() {
  		
  		@Override
  		public void onClick(View v) {
  			// Every tap adds a new copy of the sticker with its own MultiTouchListener to
  			// cercevekismi, so tapping twice gives two stickers.
  			ImageView image = new ImageView(context);
  			image.setImageResource(frame.sticker[v.getId()]); 
    		image.setOnTouchListener(new MultiTouchListener());
            cercevekismi.addView(image);
  			
  		}
  	});
    }
	esasscrol.addView(llscr);
	
}

    /**
     * Starts MainActivity and finishes this screen instead of only popping back, so the collage is
     * discarded.
     */
    @Override
	public void onBackPressed() {
    	startActivity(new Intent(this,MainActivity.class));
		finish();
	}

	
}

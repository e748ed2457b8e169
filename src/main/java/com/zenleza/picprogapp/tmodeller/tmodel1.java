/*
 * Builds a photo collage screen. onCreate sizes the canvas, shows a loaded interstitial ad and
 * wires buttons for background color, text, frames, stickers, saving and sharing. Tapping one of
 * the five photo slots records that slot in the static kim and opens the gallery with request code
 * 1. onActivityResult then loads the picked file, scales it to the screen width and puts it into
 * the slot kim names. cerceveler and stcerseklemeler each refill the shared strip esasscrol with
 * thumbnails, and text or sticker choices add movable views onto cercevekismi.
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
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.zenleza.picprogapp.MainActivity;
import com.zenleza.picprogapp.R;
import com.zenleza.picprogapp.kmodeller.MultiTouchListener;
import com.zenleza.picprogapp.kmodeller.frame;
import com.zenleza.picprogapp.scrtkfto;
import com.zenleza.picprogapp.squarekolaspagecercevelist4;
import com.github.siyamed.shapeimageview.HeartImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

import java.io.File;

public class tmodel1 extends Activity {
/**
 * Used as the Context for dialogs and views built inside anonymous listeners, where this would
 * refer to the listener.
 */
Context context=this;
/**
 * Names the photo slot that launched the last gallery pick ("res1" to "res5"), so the shared
 * request code 1 can be routed to the right view; being static, it outlives this Activity
 * instance.
 */
public static String kim;
RelativeLayout imagerela,imagerela1,imagerela2,imagerela3,cercevekismi,iczemnbacground;
ImageView   resim,resim1,resim2,resim3;
HeartImageView resim4;
HorizontalScrollView esasscrol;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tmodel1);
		// The interstitial is owned by another screen and is shown here only if it exists and has
		// finished loading; otherwise this screen opens without an ad.
		if(squarekolaspagecercevelist4.interstitial != null && squarekolaspagecercevelist4.interstitial.isLoaded()){
			squarekolaspagecercevelist4.interstitial.show();
	        }
		AdView mAdView=(AdView)findViewById(R.id.adView1);
		 AdRequest adRequest=new AdRequest.Builder().build();
		 mAdView.loadAd(adRequest);
		 Display d=getWindowManager().getDefaultDisplay();
		   d.getWidth();
		   int h=d.getHeight();
		  // The canvas height is h/8 + h/2, about five eighths of the screen; for example, h =
		  // 1920 gives 240 + 960 = 1200 pixels.
		  int	   yuk=(h/8)+(h/2);
		  
		   LayoutParams layouparams=new LayoutParams(LayoutParams.FILL_PARENT,yuk);	
		   iczemnbacground=(RelativeLayout)findViewById(R.id.iczeminrengii);
  	       imagerela=(RelativeLayout)findViewById(R.id.dscercevefototak1);
  	       imagerela1=(RelativeLayout)findViewById(R.id.dscercevefototak2);
  	       imagerela2=(RelativeLayout)findViewById(R.id.dscercevefototak3);
  	       imagerela3=(RelativeLayout)findViewById(R.id.dscercevefototak4);
	       cercevekismi=(RelativeLayout)findViewById(R.id.cerceveust);
	       Button adarkaplan=(Button)findViewById(R.id.button1);
	     
	       Button adcerceveler=(Button)findViewById(R.id.button3);
		  Button adpayla=(Button)findViewById(R.id.button6);
		  Button adkaydet=(Button)findViewById(R.id.button7);
		  Button adtxekleme=(Button)findViewById(R.id.adtextekle);
		  Button adstkcer=(Button)findViewById(R.id.adstcker);
		  resim=(ImageView)findViewById(R.id.imageView1);
		  resim1=(ImageView)findViewById(R.id.imageView2);
		  resim2=(ImageView)findViewById(R.id.imageView3);
		  resim3=(ImageView)findViewById(R.id.imageView4);
		  resim4=(HeartImageView)findViewById(R.id.imageView5);
		  esasscrol=(HorizontalScrollView)findViewById(R.id.horizontalScrollView2);
		   // Places the canvas below the share button, so the layout must contain a view with id
		   // button6 in the same RelativeLayout for the rule to apply.
		   layouparams.addRule(RelativeLayout.BELOW,R.id.button6);
		   iczemnbacground.setLayoutParams(layouparams);
		 adpayla.setOnClickListener ( new OnClickListener() {		
				public void onClick(View v) {
					// Captures the canvas first; scrtkfto.yol() is read afterwards, and the
					// chooser opens only when it returns a non-null path.
					scrtkfto.screenshot(iczemnbacground);
					String yol= scrtkfto.yol();
				     if(yol!=null){
						 Intent sharingIntent1=new Intent(android.content.Intent.ACTION_SEND);
						 sharingIntent1.setType("image/*");
						 sharingIntent1.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(yol)));
						 startActivity(Intent.createChooser(sharingIntent1, "Resim Kolajınız.."));
					 }
				}
			});    
		 adkaydet.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Saving uses the same capture as sharing, but shows scrtkfto.msg() as a toast
				// instead of sending the file.
				scrtkfto.screenshot(iczemnbacground);
				String msj= scrtkfto.msg();
				Toast.makeText(tmodel1.this, msj,Toast.LENGTH_LONG).show();
			}
		});
		 adstkcer.setOnClickListener(new OnClickListener() {
			 public void onClick(View arg0) {
				stcerseklemeler();
			 }
		 });
		 adtxekleme.setOnClickListener(new OnClickListener() {
			     public void onClick(View v) { 
				 // Clears any frame or sticker strip so the strip is empty while the text dialog
				 // is open.
				 esasscrol.removeAllViews();
				 final Dialog  yazieklemedialog=new Dialog(context);
				 yazieklemedialog.setContentView(R.layout.txtekle);
				 yazieklemedialog.setTitle("YAZI EKLE");
				 Button iptalet=(Button)yazieklemedialog.findViewById(R.id.button1iptalet);
				 Button ayarla=(Button)yazieklemedialog.findViewById(R.id.button2ayarla);
				 final EditText yazgiris=(EditText)yazieklemedialog.findViewById(R.id.editText1);
				 Button uygula=(Button)yazieklemedialog.findViewById(R.id.button1);
				 final ColorPicker picker=(ColorPicker)yazieklemedialog.findViewById(R.id.picker);
				 final SVBar svBar=(SVBar)yazieklemedialog.findViewById(R.id.svbar);
				 final OpacityBar opacityBar=(OpacityBar)yazieklemedialog.findViewById(R.id.opacitybar);
				 final SaturationBar saturationBar=(SaturationBar)yazieklemedialog.findViewById(R.id.saturationbar);
				 final ValueBar valueBar=(ValueBar)yazieklemedialog.findViewById(R.id.valuebar);
				 picker.addSVBar(svBar);
				 picker. addOpacityBar(opacityBar);
				    picker. addSaturationBar(saturationBar);
				    picker. addValueBar(valueBar);
				  //aşağıdaki kod renk seçildikten sonra bileşenlere dağılan renk
				    picker.getColor();		
				    // Sets the picker's old center color to its current color and then hides it,
				    // so the picker shows only the color now chosen.
				    picker.setOldCenterColor(picker.getColor());
				    picker.setShowOldCenterColor(false);
				    ayarla.setOnClickListener(new OnClickListener() { 
					 public void onClick(View v) {
							// Each confirmation adds a new 25sp TextView in the picked color to
							// cercevekismi; pressing it again stacks another text rather than
							// editing the first.
							final TextView txt=new TextView(context );
							txt.setOnTouchListener(new MultiTouchListener());	 
							txt.setText(yazgiris.getText().toString());
							txt.setTextColor(picker.getColor());
							txt.setTextSize(25);
							cercevekismi.addView(txt);
							yazieklemedialog.dismiss();
						 					 }
				 });
				 iptalet.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						 yazieklemedialog.dismiss();		
					 }
				 });
				 yazieklemedialog.show();	 	 
			 }
		 });
	        adarkaplan.setOnClickListener(new OnClickListener() {

				public void onClick(View view) {
					esasscrol.removeAllViews();
					final Dialog  cercevearkaplanrengi=new Dialog(context);
	                cercevearkaplanrengi.setContentView(R.layout.colorrenk);
	                cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
	                Button uygula=(Button)cercevearkaplanrengi.findViewById(R.id.button1);
	                final ColorPicker picker=(ColorPicker)cercevearkaplanrengi.findViewById(R.id.picker);
	                final SVBar svBar=(SVBar)cercevearkaplanrengi.findViewById(R.id.svbar);
	                final OpacityBar opacityBar=(OpacityBar)cercevearkaplanrengi.findViewById(R.id.opacitybar);
	                final SaturationBar saturationBar=(SaturationBar)cercevearkaplanrengi.findViewById(R.id.saturationbar);
	                final ValueBar valueBar=(ValueBar)cercevearkaplanrengi.findViewById(R.id.valuebar);
	                  picker.addSVBar(svBar);
	                  picker. addOpacityBar(opacityBar);
	                  picker. addSaturationBar(saturationBar);
	                  picker. addValueBar(valueBar);
	                  //aşağıdaki kod renk seçildikten sonra bileşenlere dağılan renk
	                  picker.getColor();		
	                  picker.setOldCenterColor(picker.getColor());
	                  picker.setShowOldCenterColor(false);
	                 uygula.setOnClickListener(new OnClickListener() {	 
	                     public void onClick(View v) {
	                    	// One picked color is applied to the canvas, to all four photo
	                    	// containers and to the heart image border, so they all show the same
	                    	// color.
	                    	iczemnbacground.setBackgroundColor(picker.getColor()) ;
	                    	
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
	        // Each slot handler follows the same order: it sets kim, starts the picker, then
	        // attaches a touch listener. A slot can therefore only be moved after it has been
	        // tapped once.
	        resim.setOnClickListener(new OnClickListener() {		
				public void onClick(View v) {
					kim = "res1";
					   Intent intent = new Intent(
				                Intent.ACTION_PICK,
				                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				        startActivityForResult(intent, 1);
						  resim.setOnTouchListener(new MultiTouchListener()); 
				}
			});
	 
  	      resim1.setOnClickListener(new OnClickListener() {		
  				public void onClick(View v) {  
  					kim = "res2";
  					   Intent intent = new Intent(
  					   Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
  					        startActivityForResult(intent, 1);
  							  resim1.setOnTouchListener(new MultiTouchListener()); 
  				}
  			});
  	      resim2.setOnClickListener(new OnClickListener() {		
  				public void onClick(View v) { 
  					kim = "res3";
  					   Intent intent = new Intent(
  					   Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
  					        startActivityForResult(intent, 1);
  							  resim2.setOnTouchListener(new MultiTouchListener()); 
  				}
  			});
  	   resim3.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) { 
					kim = "res4";
					   Intent intent = new Intent(
					   Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					        startActivityForResult(intent, 1);
							  resim3.setOnTouchListener(new MultiTouchListener()); 
				}
			});
  	    resim4.setOnClickListener(new OnClickListener() {
  	    	
			public void onClick(View v) { 
				kim = "res5";
				   Intent intent = new Intent(
				                  Intent.ACTION_PICK,
				                  android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				        startActivityForResult(intent, 1);
						  // The heart slot gets a heart listener instead of MultiTouchListener.
						  resim4.setOnTouchListener(new heart()); 
			}
		});
        adcerceveler.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				cerceveler();
			}
		});
	}
protected void onActivityResult(int requestCode, int resultCode,
        Intent imageReturnedIntent) {

    super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
   // The current screen width is both the load hint passed to scrtkfto.oku and the target width
   // for scaling.
   int ekrangenislik=getWindowManager().getDefaultDisplay().getWidth();
    switch (requestCode) {
    case 1:
	    // A null intent, as when the gallery returns no result, leaves every slot unchanged.
	    if (imageReturnedIntent != null) {
	        Uri selectedImage = imageReturnedIntent.getData();

            String[] filePathColumn = { MediaStore.Images.Media.DATA };

            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            if (cursor == null) return;
            // Returns early, closing the cursor, if the query finds no row or has no DATA column,
            // so getString is never reached without a file path.
            if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String filePath = cursor.getString(columnIndex);
            cursor.close();
            Bitmap yourSelectedImage = scrtkfto.oku(filePath, ekrangenislik);
            if (yourSelectedImage == null) return;
            int    h=yourSelectedImage.getHeight();
            int   w=yourSelectedImage.getWidth();
            // scale the picked image to the screen width, keeping its aspect ratio
            int   yeniyukseklik=h*ekrangenislik/w;
            Bitmap olcekli=  Bitmap.createScaledBitmap(yourSelectedImage, ekrangenislik, yeniyukseklik, true);
    	   // kim only ever holds one of the five literals assigned in the slot handlers, so each
    	   // branch matches the slot tapped last.
    	   if (kim != null) {
   	    	if (kim == "res1") {
							resim.setImageBitmap(olcekli);
 	    	} else if (kim == "res2") {
				resim1.setImageBitmap(olcekli);	
    	    } else if (kim == "res3") {
				resim2.setImageBitmap(olcekli);
    	    } else if (kim == "res4") {  
				resim3.setImageBitmap(olcekli);
    	    } else if (kim=="res5"){
    	    	resim4.setImageBitmap(olcekli);
    	    }
    }
   }	    
}
    
}
public void cerceveler(){
	// Only one strip is shown at a time: building the frame row first removes whatever the
	// sticker, text or background actions left there.
	esasscrol.removeAllViews();
	   LinearLayout.LayoutParams params1= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				 130);
	    LinearLayout itemHolder=new LinearLayout(tmodel1.this);
	    itemHolder.setLayoutParams(params1);
	    itemHolder.setOrientation(LinearLayout.HORIZONTAL);
	    itemHolder.setGravity(Gravity.CENTER_VERTICAL);
	    LinearLayout.LayoutParams iconparam=new LinearLayout.LayoutParams(130,LayoutParams.WRAP_CONTENT);
	    for (  int i=0;i<40 ; ++i ) {
			ImageView iconview=new ImageView(tmodel1.this);
	        iconview.setLayoutParams( iconparam );
	        // The id doubles as the index into frame.cerceve, which the click handler reads back
	        // through view.getId(). Ids must stay 0 to 39, and cerceve needs at least 40 entries or
	        // setImageResource throws.
	        iconview.setId(i);
	        iconview.setImageResource(frame.cerceve[i]);
	        itemHolder.addView(iconview);
	        iconview.setOnClickListener( new OnClickListener(){
	        	@Override
	            public void onClick( View view ){
	        		// Tapping a frame replaces the background of cercevekismi, so only the most
	        		// recently chosen frame is shown.
	        		cercevekismi.setBackgroundResource(frame.cerceve[view.getId()]); 
	            }		
	        });	 
	      
	       }
	   esasscrol.addView(itemHolder);
}
public void stcerseklemeler(){
	esasscrol.removeAllViews();
	   LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				 130);
	    LinearLayout itemHolder=new LinearLayout(tmodel1.this);
	    itemHolder.setLayoutParams(params);
	    itemHolder.setOrientation(LinearLayout.HORIZONTAL);
	    itemHolder.setGravity(Gravity.CENTER_VERTICAL);
	    LinearLayout.LayoutParams iconparam=new LinearLayout.LayoutParams(130,LayoutParams.WRAP_CONTENT);
	    // Stickers use the same id-as-index scheme as frames, but over 55 entries, so
	    // frame.sticker needs at least 55 items.
	    for (  int i=0;i<55 ; ++i ) {
			final ImageView iconview=new ImageView(tmodel1.this);
			
	        iconview.setLayoutParams( iconparam );
	        iconview.setId(i);
	        iconview.setImageResource(frame.sticker[i]);
	        itemHolder.addView(iconview);
	        iconview.setOnClickListener( new OnClickListener(){
	        	@Override
	            public void onClick( View view ){
	        	// Each tap on a thumbnail adds a new movable ImageView to cercevekismi, so tapping
	        	// the same sticker twice places two copies.
	        	final ImageView resim=new ImageView(context);
	        	resim.setImageResource(frame.sticker[view.getId()]);
	        	resim.setOnTouchListener(new MultiTouchListener());
	        	cercevekismi.addView(resim);
	        }	
	        	
	       });	 					 
	    }
	   esasscrol.addView(itemHolder);
}
public void  onBackPressed() {
    // Back goes explicitly to MainActivity and finishes this screen instead of using the default
    // back behavior, so this collage and its views are discarded.
    Intent i= new Intent(tmodel1.this, MainActivity.class);
   startActivity(i);  
   finish();
 return;
}
}

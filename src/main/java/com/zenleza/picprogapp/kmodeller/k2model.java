/*
 * An Android activity for a two-photo collage screen. Tapping either image view opens the gallery,
 * and onActivityResult scales the chosen picture to the screen width before showing it in the
 * tapped view. Other buttons fill the horizontal scroll strip with frame, background or sticker
 * thumbnails, or open dialogs that add coloured text or set a background colour. The share and
 * message buttons capture iczemnbacground through scrtkfto. Interstitial ads are loaded at start
 * and shown after the frame and background buttons. The static field kim carries which image view
 * was tapped from its click handler to the later result callback.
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

public class k2model extends Activity{
	/**
	 * Held so the anonymous listeners below can build dialogs and views without naming the outer
	 * activity.
	 */
	Context context = this;
	ImageView resim,resim1;
	RelativeLayout imagerela,imagerela1,cercevekismi;
	RelativeLayout iczemnbacground;
	HorizontalScrollView  esasscrol;
	/**
	 * Set to "res1" or "res2" just before the gallery is launched; onActivityResult reads it to
	 * choose the target view, because both pickers use request code 1.
	 */
	public static String kim;
	OnClickListener klick;
	 /**
	  * Replaced on every onCreate by reklamcagirici and shown by reklamkntrol only once loaded.
	  */
	 public static InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.k2model);
//////reklamları çağır////////////
		reklamcagirici();
		if (squarekolaspagecercevelist.interstitial != null && squarekolaspagecercevelist.interstitial.isLoaded()) {
	    	squarekolaspagecercevelist.interstitial.show();
	    }
		AdView mAdView = (AdView) findViewById(R.id.adView1);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
		//////////ekran ölçüsünü al////////////
		 Display display = getWindowManager().getDefaultDisplay();
		        display.getWidth();
		        int    height      = display.getHeight();  // deprecated	
		
        
	////////////düğmeler//////////
	 	
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,(height/2)+(height/8) );
		
		   iczemnbacground = (RelativeLayout) findViewById(R.id.iczeminrengii);
		   imagerela = (RelativeLayout) findViewById(R.id.dscercevefototake);
		   imagerela1 = (RelativeLayout) findViewById(R.id.dscercevefototake1);
		   cercevekismi = (RelativeLayout) findViewById(R.id.cerceveust);
		   Button cercevebtn = (Button) findViewById(R.id.button1);
		   Button zeminbtn = (Button) findViewById(R.id.button3);
		   Button yazibtn = (Button) findViewById(R.id.adtextekle);
		   Button renkbtn = (Button) findViewById(R.id.button2);
		   Button paylas = (Button) findViewById(R.id.button6);
		   Button msj = (Button) findViewById(R.id.button7);
		   Button sticker = (Button) findViewById(R.id.adstcker);
		   resim = (ImageView) findViewById(R.id.imageView1);
		   resim1 = (ImageView) findViewById(R.id.imageView2);
		   esasscrol = (HorizontalScrollView) findViewById(R.id.horizontalScrollView2);

		   // The rule is added before the params are applied, so the collage area sits below the
		   // share button.
		   layoutParams.addRule(RelativeLayout.BELOW,R.id.button6);
		   iczemnbacground.setLayoutParams(layoutParams);
		   
		   paylas.setOnClickListener( new OnClickListener() {
			
			@Override
			public void onClick(View arg0) { 
				// The screenshot must be taken first, because yol() is read right after it and a
				// null result skips the share.
				scrtkfto.screenshot(iczemnbacground);
				String yol = scrtkfto.yol();
				if (yol != null){
					Intent i = new Intent(android.content.Intent.ACTION_SEND);
		            i.setType("image/*");
		            i.putExtra(android.content.Intent.EXTRA_STREAM, Uri
		                    .fromFile(new File(yol)));
		            startActivity(Intent.createChooser(i, "Resim Kolajınız.."));
				}
				
			}
		});
		   msj.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String yol = null;
				// Captures the collage first, then shows whatever string msg() returns as a long
				// toast.
				scrtkfto.screenshot(iczemnbacground);
				 yol = scrtkfto.msg();
				 Toast.makeText(k2model.this,yol, Toast.LENGTH_LONG).show();
			}
		});
		   sticker.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					stcerseklemeler();
				}
			});
		   
		   zeminbtn.setOnClickListener(new View.OnClickListener() { 
				@Override
				public void onClick(View arg0) {
					zmlerr();
					reklamkntrol();
				}
			});
		   yazibtn.setOnClickListener(new View.OnClickListener() { 
				@Override
				public void onClick(View arg0) {
					// HorizontalScrollView may hold only one direct child, so every button that
					// fills the strip clears it first, and this dialog button also clears whatever
					// strip was open.
					esasscrol.removeAllViews();
//                                YAZI EKLEME DİALOG LAYOUTU//////////
			   			final Dialog yazieklemedialog = new Dialog(context);
			   			yazieklemedialog.setContentView(R.layout.txtekle);
			   			yazieklemedialog.setTitle("YAZI EKLE");
			   			
			   			Button yaziyiptal = (Button) yazieklemedialog.findViewById(R.id.button1iptalet);
			   			Button  yaziyiekle = (Button) yazieklemedialog.findViewById(R.id.button2ayarla);
			   			final EditText yazgiris = (EditText) yazieklemedialog.findViewById(R.id.editText1);
			   			Button yazireng = (Button) yazieklemedialog.findViewById(R.id.button1);
			   			final ColorPicker picker = (ColorPicker) yazieklemedialog.findViewById(R.id.picker);
			   			SVBar svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
			   			OpacityBar opacityBar = (OpacityBar) yazieklemedialog.findViewById(R.id.opacitybar);
			   			SaturationBar saturationBar = (SaturationBar) yazieklemedialog.findViewById(R.id.saturationbar);
			   			ValueBar valueBar = (ValueBar) yazieklemedialog.findViewById(R.id.valuebar);
			   			
			   			picker.addSVBar(svBar);
			   			picker.addOpacityBar(opacityBar);
			   			picker.addSaturationBar(saturationBar);
			   			picker.addValueBar(valueBar);
			   		
			   			picker.getColor();
			   			// The old-colour half of the picker is hidden, so the wheel shows only the
			   			// colour being chosen.
			   			picker.setOldCenterColor(picker.getColor());
			   			picker.setShowOldCenterColor(false);
			   			

			   			yaziyiekle.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
					 			// Each confirm creates a new TextView inside cercevekismi, so
					 			// repeated confirms stack text items; none are removed here.
					 			// setTextSize(25) is in scaled pixels.
					 			TextView gelenyazi = new TextView(context);
					 			gelenyazi.setOnTouchListener(new MultiTouchListener());
	                       	    gelenyazi.setText(yazgiris.getText().toString());
	                       	    gelenyazi.setTextColor(picker.getColor());
	                       	    gelenyazi.setTextSize(25);
	                       	    
	                       	    cercevekismi.addView(gelenyazi);
	                                
	                                yazieklemedialog.dismiss();
							}
						});
			   			
			   			yaziyiptal.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								yazieklemedialog.dismiss();
							}
						});
			   			
			   		yazieklemedialog.show();
					
					
				}
			});
		   renkbtn.setOnClickListener(new View.OnClickListener() { 
				@Override
				public void onClick(View arg0) {
					esasscrol.removeAllViews();
//                ÇERÇEVE ARKA PLAN RENGİ DİYALOG/////////////
		   			final Dialog cercevearkaplanrengi = new Dialog(context);
		   			cercevearkaplanrengi.setContentView(R.layout.colorrenk);
		   			cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
		   			
		   			Button renkuygula =(Button) cercevearkaplanrengi.findViewById(R.id.button1);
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
		   			
		   			renkuygula.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {  
							// The same picked colour goes to the collage area and both image
							// containers, so the whole background shows one colour.
							iczemnbacground.setBackgroundColor(picker.getColor());
							imagerela.setBackgroundColor(picker.getColor());
							imagerela1.setBackgroundColor(picker.getColor());
							cercevearkaplanrengi.dismiss();
						}
					});
		   			cercevearkaplanrengi.show();
					
				}
			});
		   
		   resim.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				kim = "res1";
				// Request code 1 is shared by both image views; kim alone tells the result handler
				// which one to fill.
				Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	            startActivityForResult(i, 1);
				// The touch listener is attached on the first tap, before any picture arrives, and
				// a new one replaces it on every later tap.
				resim.setOnTouchListener(new MultiTouchListener()); 
			} 
		}); 
		   resim1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					kim = "res2";
					Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		            startActivityForResult(i, 1);
					resim1.setOnTouchListener(new MultiTouchListener()); 
				} 
			});  
		   cercevebtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					cerceveler();	
					reklamkntrol();
				}
			});
			   
		   
		   
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; the handler proceeds whenever request code 1 comes back with
        // a non-null intent.
        if (requestCode == 1 && data != null) {
        	 int    width       = getWindowManager().getDefaultDisplay().getWidth();  

            Uri pickedImage = data.getData();
             // The picked content URI is turned into a file path by querying its DATA column.
             String[] filePath = { MediaStore.Images.Media.DATA };
            Cursor cursor = getContentResolver().query(pickedImage, filePath, null, null, null);
            if (cursor == null) return;
            // Gives up, closing the cursor, when the result set is empty or lacks the DATA column,
            // so getString never receives index -1.
            if (!cursor.moveToFirst() || cursor.getColumnIndex(filePath[0]) < 0) { cursor.close(); return; }
            String imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
            cursor.close();
            // Decoding is delegated to scrtkfto.oku with the screen width; a null bitmap ends the
            // handler without changing either view.
            Bitmap bm = scrtkfto.oku(imagePath, width);
            if (bm == null) return;
            int naturalwidth=bm.getWidth();

            // scale to screen width, keeping the aspect ratio
            int aspectwidth = width;
            // The height keeps the aspect ratio by multiplying before dividing: a 540 x 720 bitmap
            // on a 1080-pixel-wide screen gives 1080 * 720 / 540 = 1440.
            int aspectHeight = (aspectwidth*bm.getHeight())/naturalwidth;


            Bitmap scaled = Bitmap.createScaledBitmap(bm, aspectwidth, aspectHeight, true);
       
            if (kim != null) {
				// The comparison is by reference; it matches because kim is only ever assigned
				// these same string literals, which Java interns.
				if (kim == "res1") {
					resim.setImageBitmap(scaled);
				}else if (kim == "res2") {
					resim1.setImageBitmap(scaled);
				}
			}
     
            
        }
		
	}
	
	   public void cerceveler(){   	   
		   // Builds the frame strip: one horizontal row 130 pixels tall, holding 40 thumbnails 130
		   // pixels wide, all sharing one params object.
		   esasscrol.removeAllViews();
		 //BİRKAC ÇERÇEVE KOYALIM//
			LinearLayout.LayoutParams satirparam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,130);
			
	          LinearLayout ll1 = new LinearLayout(this);
	          ll1.setLayoutParams(satirparam);
	          ll1.setOrientation(LinearLayout.HORIZONTAL);
	          ll1.setGravity(Gravity.CENTER_VERTICAL);
	
	          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
	          130,LinearLayout.LayoutParams.WRAP_CONTENT);  
	          for (int i = 0; i < 40; i++) {
	              ImageView imageView = new ImageView(this);
	              imageView.setLayoutParams(params);
	              // The view id doubles as the index into frame.cerceve, so the click handler can
	              // find its drawable again. The loop bound must not exceed that array's length.
	              imageView.setId(i); 
	              imageView.setImageResource(frame.cerceve[i]);
	              ll1.addView(imageView); 
	              imageView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Tapping a thumbnail puts that frame drawable behind the content of
					// cercevekismi, replacing any earlier frame.
					cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);
				} 
	              });
	          }
	          esasscrol.addView(ll1);
		   
	       
	   }
	   /**
	    * Builds the background strip the same way as cerceveler, with 39 thumbnails whose view ids
	    * index frame.zemin.
	    */
	   public void zmlerr(){
		   esasscrol.removeAllViews();
		    LinearLayout.LayoutParams satirparam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,130); 
		 
       LinearLayout ll1 = new LinearLayout(this); 
      ll1.setLayoutParams(satirparam);
      ll1.setOrientation(LinearLayout.HORIZONTAL);
      ll1.setGravity(Gravity.CENTER_VERTICAL);
       
       LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
       130,LinearLayout.LayoutParams.WRAP_CONTENT);  
       for (int i = 0; i < 39; i++) { 
           ImageView imageView = new ImageView(this); 
           imageView.setLayoutParams(params);
           imageView.setId(i); 
           imageView.setImageResource(frame.zemin[i]);
          ll1.addView(imageView); 
          imageView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);		
				// Both image containers are made transparent, clearing any colour set by the
				// colour dialog so the chosen background drawable shows behind them.
				imagerela.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				imagerela1.setBackgroundColor(android.graphics.Color.TRANSPARENT); 
			} 
          });  
       }
       esasscrol.addView(ll1);
	   }
	   /**
	    * Builds the sticker strip, with 55 thumbnails whose view ids index frame.sticker.
	    */
	   public void stcerseklemeler(){
		   
		   esasscrol.removeAllViews();
			LinearLayout.LayoutParams satirparam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,130);
			
	          LinearLayout ll1 = new LinearLayout(this);
	          ll1.setLayoutParams(satirparam);
	          ll1.setOrientation(LinearLayout.HORIZONTAL);
	          ll1.setGravity(Gravity.CENTER_VERTICAL);
	
	          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
	          130,LinearLayout.LayoutParams.WRAP_CONTENT);  
	          for (int i = 0; i < 55; i++) {
	              final ImageView imageView = new ImageView(this);
	              imageView.setLayoutParams(params);
	              imageView.setId(i); 
	              imageView.setImageResource(frame.sticker[i]);
	              ll1.addView(imageView); 
	              imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					
					// Each tap adds a new ImageView to cercevekismi, so the same sticker can be
					// placed many times; each copy gets its own touch listener.
					ImageView sttckr = new ImageView(context);
					sttckr.setImageResource(frame.sticker[v.getId()]);
					sttckr.setOnTouchListener(new MultiTouchListener()); 
					cercevekismi.addView(sttckr);	
				} 
	              });
	          }
	          esasscrol.addView(ll1);
	   }
	   public void reklamcagirici(){
		    // Overwrites the static interstitial with a fresh instance and starts its load;
		    // isLoaded stays false until that load completes.
		    interstitial = new InterstitialAd(this);
		    interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

		    AdRequest adRequest = new AdRequest.Builder()
		    .addTestDevice("YOUR_TEST_DEVICE_ID")
		            .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
		    .build();

		    // Load ads into Interstitial Ads
		    interstitial.loadAd(adRequest);

		   
		}
		public void reklamkntrol(){
			 // Shows the ad only if loading has finished; otherwise the call does nothing and no
			 // retry is scheduled.
			 if (interstitial.isLoaded()) {
			    	interstitial.show();
			    }
		}
	   
		@Override
		public void onBackPressed() {
			// Back always opens MainActivity and finishes this screen instead of returning to
			// whatever screen launched it.
			Intent geri = new Intent(k2model.this, MainActivity.class);
			startActivity(geri);
			finish();
		}
}

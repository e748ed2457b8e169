/*
 * Runs a collage editor screen with six picture slots. On create it shows a loaded interstitial
 * held by squarekolaspagecercevelist3, loads a banner, sizes the collage area and wires every
 * button. Tapping a slot stores a slot tag in the static kim and opens the gallery with request
 * code 1. onActivityResult then scales the chosen image to screen width and puts it in the slot
 * named by kim. The frame, background and sticker buttons each refill the single horizontal strip
 * esasscrol with thumbnails whose view IDs index an int array from frame, while the text and color
 * buttons open picker dialogs.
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
import com.zenleza.picprogapp.squarekolaspagecercevelist3;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

import java.io.File;

public class ksmodel7 extends Activity {
	/**
	 * The collage background and the six containers behind the picture slots; the color and
	 * background choices below repaint all seven together.
	 */
	RelativeLayout iczemnbacground,imagerela,imagerela1,imagerela2,imagerela3,imagerela4,imagerela5;
	ImageView resim,resim1,resim2,resim3,resim4,resim5;
	
    /**
     * Static, so the slot tag set before launching the gallery is still readable when the result
     * arrives. It is shared by every instance of this activity.
     */
    public static String kim ;
	
	/**
	 * A HorizontalScrollView takes only one direct child, which is why each picker method and
	 * dialog button calls removeAllViews before adding its own strip.
	 */
	HorizontalScrollView esasscrol;
	/**
	 * Frame drawables are set as this layout's background, and typed text and stickers are added
	 * to it as child views.
	 */
	RelativeLayout cercevekismi;
	Context context=this;
	View.OnClickListener klick;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ksmodel7);
		
    	// The interstitial is shown only when another screen has already created and loaded it;
    	// otherwise nothing is shown.
    	if (squarekolaspagecercevelist3.interstitial != null && squarekolaspagecercevelist3.interstitial.isLoaded()) {
    		squarekolaspagecercevelist3.interstitial.show();
    	}
		
		 AdView mAdView=(AdView)findViewById(R.id.adView1);
		 AdRequest adRequest = new AdRequest.Builder().build();
		 mAdView.loadAd(adRequest); 
		 
		
		 Display display = getWindowManager().getDefaultDisplay();
		 display.getWidth();
		 int height   = display.getHeight();
		 
		 // Gives the collage area five-eighths of the screen height using integer division; for
		 // example, a height of 1920 gives 960 + 240 = 1200 pixels.
		 int yuk = height/2+height/8;
		 
		 RelativeLayout.LayoutParams rlck=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, yuk);
		
		 iczemnbacground = (RelativeLayout)findViewById(R.id.iczeminrengii);
		 
		 imagerela = (RelativeLayout)findViewById(R.id.dscercevefototake);
		 imagerela1 = (RelativeLayout)findViewById(R.id.dscercevefototake1);
		 imagerela2 = (RelativeLayout)findViewById(R.id.dscercevefototake2);
		 imagerela3 = (RelativeLayout)findViewById(R.id.dscercevefototake3);
		 imagerela4 = (RelativeLayout)findViewById(R.id.dscercevefototake4);
		 imagerela5 = (RelativeLayout)findViewById(R.id.dscercevefototake5);
		 
		 cercevekismi = (RelativeLayout)findViewById(R.id.cerceveust);
		 
		 Button renkbtn = (Button)findViewById(R.id.button1);
		 Button cercevebtn = (Button)findViewById(R.id.button3);
		 
		 
		 Button yazibtn = (Button)findViewById(R.id.adtextekle);
		 
		 Button zeminbtn = (Button)findViewById(R.id.button2);
		 
		 Button paylas = (Button)findViewById(R.id.button6);
		 
		 Button kaydet= (Button)findViewById(R.id.button7);
		 
		 Button stickerbtn= (Button)findViewById(R.id.adstcker);
		 
		 resim = (ImageView)findViewById(R.id.imageView1);
		 resim1 = (ImageView)findViewById(R.id.imageView2);
		 resim2 = (ImageView)findViewById(R.id.imageView3);
		 resim3 = (ImageView)findViewById(R.id.imageView4);
		 resim4 = (ImageView)findViewById(R.id.imageView5);
		 resim5 = (ImageView)findViewById(R.id.imageView6);
		 
		 esasscrol = (HorizontalScrollView)findViewById(R.id.horizontalScrollView2);
		 
		 // Places the collage area below the share button; the rule is added to rlck before rlck
		 // is applied to iczemnbacground.
		 rlck.addRule(RelativeLayout.BELOW,R.id.button6);
			
         iczemnbacground.setLayoutParams(rlck);
         
         

     paylas.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The collage layout is passed to scrtkfto.screenshot first, so that
				// scrtkfto.yol() can return a path. When that path is null, nothing is shared.
				scrtkfto.screenshot(iczemnbacground);
			    
			    String kayityolu = scrtkfto.yol();

				if(kayityolu !=null)
				{
					 Intent share = new Intent(Intent.ACTION_SEND);
					 share.setType("image/*");
					 // The returned path is wrapped as a file Uri and attached as EXTRA_STREAM for
					 // whichever app the user picks in the chooser.
					 share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(kayityolu)));
					 startActivity(Intent.createChooser(share, "Resim Kolajınız.."));
				}
			}
		});
     
     kaydet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				scrtkfto.screenshot(iczemnbacground);
			    // Save does the same capture as share but shows only the message returned by
			    // scrtkfto.msg() as a long toast.
			    String mesaj = scrtkfto.msg();
			    
			    Toast tm = Toast.makeText(ksmodel7.this, mesaj, Toast.LENGTH_LONG);
			    tm.show();
			    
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
     
        yazibtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Empties the thumbnail strip so no frame, background or sticker choices stay
				// visible while the text dialog is open.
				esasscrol.removeAllViews();
				
				final Dialog yazidialog = new Dialog(context);
				
				yazidialog.setContentView(R.layout.txtekle);
      			yazidialog.setTitle("YAZI EKLE");

      		Button iptal = (Button)yazidialog.findViewById(R.id.button1iptalet);
      		
      		Button yaziekle = (Button)yazidialog.findViewById(R.id.button2ayarla);
      		
      		final EditText yazgiris = (EditText)yazidialog.findViewById(R.id.editText1);
      		
      		final Button uygula = (Button)yazidialog.findViewById(R.id.button1);
      		
      		 
      		  final ColorPicker picker = (ColorPicker)yazidialog.findViewById(R.id.picker);
  					SVBar svBar = (SVBar)yazidialog.findViewById(R.id.svbar);
  					OpacityBar opacityBar = (OpacityBar)yazidialog.findViewById(R.id.opacitybar);
  					SaturationBar saturationBar = (SaturationBar)yazidialog.findViewById(R.id.saturationbar);
  					ValueBar valueBar = (ValueBar)yazidialog.findViewById(R.id.valuebar);
      		

      				// Linking the bars makes their adjustments change the wheel's color, and
      				// picker.getColor() later reads the combined result.
      				picker.addSVBar(svBar);
      				picker.addOpacityBar(opacityBar);
      				picker.addSaturationBar(saturationBar);
      				picker.addValueBar(valueBar);
      				
      				picker.getColor();

      				picker.setOldCenterColor(picker.getColor());

      				//to turn of showing the old color
      				picker.setShowOldCenterColor(false);

      		
      		yaziekle.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Each confirm creates a new movable TextView, so repeated use stacks separate
					// text items on the frame layer.
					final TextView yazitv = new TextView(context);
			      	
		      		yazitv.setOnTouchListener(new MultiTouchListener());
		      		
		      		String yazi = yazgiris.getText().toString();
		      		
		      		yazitv.setText(yazi);
		      		
		      		// The text takes the wheel color at the moment of confirming. setTextSize(25)
		      		// uses the default scaled-pixel unit.
		      		yazitv.setTextColor(picker.getColor());
		      		
		      		yazitv.setTextSize(25);
		      		
		      		cercevekismi.addView(yazitv);
		      		
		      		yazidialog.dismiss();
				}
			});
      		
      		iptal.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					yazidialog.dismiss();
				}
			});
      		
				yazidialog.show();
				
				
			}
		});
        
        
       
        renkbtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				esasscrol.removeAllViews();
				
				
				
				 final Dialog renkdialog = new Dialog(context);
        			renkdialog.setContentView(R.layout.colorrenk);
        			renkdialog.setTitle("Arka Plan Rengi Ayarla");

        		Button renkuygula = (Button)renkdialog.findViewById(R.id.button1);
        		
        		 
        		  // A new dialog and picker are built on every tap, so the wheel does not remember
        		  // the previously chosen color.
        		  final ColorPicker picker = (ColorPicker)renkdialog.findViewById(R.id.picker);
    					SVBar svBar = (SVBar)renkdialog.findViewById(R.id.svbar);
    					OpacityBar opacityBar = (OpacityBar)renkdialog.findViewById(R.id.opacitybar);
    					SaturationBar saturationBar = (SaturationBar)renkdialog.findViewById(R.id.saturationbar);
    					ValueBar valueBar = (ValueBar)renkdialog.findViewById(R.id.valuebar);
        		

        				picker.addSVBar(svBar);
        				picker.addOpacityBar(opacityBar);
        				picker.addSaturationBar(saturationBar);
        				picker.addValueBar(valueBar);
        				
        				picker.getColor();

        				picker.setOldCenterColor(picker.getColor());

        				//to turn of showing the old color
        				picker.setShowOldCenterColor(false);
				
        		renkuygula.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Applies one color to the background and all six slot containers so the
					// collage looks uniform behind the pictures.
					iczemnbacground.setBackgroundColor(picker.getColor());
					
					imagerela.setBackgroundColor(picker.getColor());
					
					imagerela1.setBackgroundColor(picker.getColor());
					
					imagerela2.setBackgroundColor(picker.getColor());
					
					imagerela3.setBackgroundColor(picker.getColor());
					
	                imagerela4.setBackgroundColor(picker.getColor());
					
					imagerela5.setBackgroundColor(picker.getColor());
					
					
					renkdialog.dismiss();
				}
			});
        		
				renkdialog.show();
				
				
				
			}
		});
        
        
        resim.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The tag must be stored before startActivityForResult, since all six slots use
				// the same request code 1 and only kim tells them apart.
				kim= "res1";
				
				Intent galeriye=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(galeriye,1);
				// The touch listener is attached while the gallery is opening. A later tap on the
				// same slot attaches a new MultiTouchListener, which replaces the previous one.
				resim.setOnTouchListener(new MultiTouchListener());
											
			}
		});
        
        resim1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kim= "res2";
				
				Intent galeriye=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(galeriye,1);
				resim1.setOnTouchListener(new MultiTouchListener());
											
			}
		});
        
        resim2.setOnClickListener(new OnClickListener() {
			
 			@Override
 			public void onClick(View v) {
 				kim= "res3";
 				
 				Intent galeriye=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
 				startActivityForResult(galeriye,1);
 				resim2.setOnTouchListener(new MultiTouchListener());
 											
 			}
 		});
        
        resim3.setOnClickListener(new OnClickListener() {
			
 			@Override
 			public void onClick(View v) {
 				kim= "res4";
 				
 				Intent galeriye=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
 				startActivityForResult(galeriye,1);
 				resim3.setOnTouchListener(new MultiTouchListener());
 											
 			}
 		});
        
        resim4.setOnClickListener(new OnClickListener() {
			
 			@Override
 			public void onClick(View v) {
                kim= "res5";
 				
 				Intent galeriye=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
 				startActivityForResult(galeriye,1);
 				resim4.setOnTouchListener(new MultiTouchListener());
 											
 			}
 		});
        
        resim5.setOnClickListener(new OnClickListener() {
			
 			@Override
 			public void onClick(View v) {
                kim= "res6";
 				
 				Intent galeriye=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
 				startActivityForResult(galeriye,1);
 				resim5.setOnTouchListener(new MultiTouchListener());
 											
 			}
 		});
        
        cercevebtn.setOnClickListener(new OnClickListener() {
			
 			@Override
 			public void onClick(View v) {
                   cerceveler();		
 			}
 		});
        
       
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		  
		// The result is processed whenever the code is 1 and data is non-null; resultCode is not
		// checked.
		if(requestCode==1 && data !=null)
        {
			Display display = getWindowManager().getDefaultDisplay();
           		int width    = display.getWidth();
          
          		Uri secilenRsm = data.getData();
          
          		String[] yol ={MediaStore.Images.Media.DATA};
          
          		// Queries the MediaStore DATA column to turn the content Uri into a file path that
          		// scrtkfto.oku can read.
          		Cursor imlec = getContentResolver().query(secilenRsm, yol, null, null, null);
          
          		if (imlec == null) return;
          		// Returns quietly, closing the cursor first, when there is no row or the DATA
          		// column is absent, so getString never runs on a missing index.
          		if (!imlec.moveToFirst() || imlec.getColumnIndex(yol[0]) < 0) { imlec.close(); return; }
          
          		String resimyolu = imlec.getString(imlec.getColumnIndex(yol[0]));
          
          		imlec.close();
          
          		// scrtkfto.oku receives the screen width along with the path; a null bitmap ends
          		// the handling without changing any slot.
          		Bitmap secilen =scrtkfto.oku(resimyolu, width);
          		if (secilen == null) return;
          
           		int resimgenislik =secilen.getWidth();
           
           		int resimyukseklik =secilen.getHeight();
     
           		// scale the picked image to the screen width, keeping its aspect ratio
           		Bitmap olcekli = Bitmap.createScaledBitmap(secilen, width, resimyukseklik*width/resimgenislik, true);
          
           		
           // Matches the tag set by the tapped slot, from res1 through res6, to choose which
           // ImageView receives the scaled bitmap. A null or unmatched tag leaves every slot
           // unchanged.
           if(kim != null){
        	   
        	      if(kim == "res1"){
        	    	  
        	    	  resim.setImageBitmap(olcekli);
        	    	  
        	      }else if(kim == "res2"){
        	    	  
        	    	  resim1.setImageBitmap(olcekli);
        	    	  
        	      }else if(kim == "res3"){
        	    	  
        	    	  resim2.setImageBitmap(olcekli);
        	    	  
        	      }else if(kim == "res4"){
        	    	  
        	    	  resim3.setImageBitmap(olcekli);
        	    	  
        	      }else if(kim == "res5"){
        	    	  
        	    	  resim4.setImageBitmap(olcekli);
        	    	  
        	      }else if(kim == "res6"){
        	    	  
        	    	  resim5.setImageBitmap(olcekli);
        	    	  
        	      }
        	   
           }
		           

        }
	}
	
	 public void cerceveler() {

			esasscrol.removeAllViews();
			
			// Each thumbnail strip is one horizontal row 130 pixels tall, with every thumbnail 130
			// pixels wide.
			LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);

			LinearLayout linea1 = new LinearLayout(this);
			linea1.setLayoutParams(rl);

			linea1.setOrientation(LinearLayout.HORIZONTAL);
			linea1.setGravity(Gravity.CENTER_VERTICAL);

			LinearLayout.LayoutParams  rl21 = new LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);

			// The loop reads 40 entries, so frame.cerceve must hold at least 40 drawables or the
			// loop throws ArrayIndexOutOfBoundsException.
			int[] dizi = frame.cerceve;

			for (int i = 0; i < 40; i++) {

				ImageView im = new ImageView(this);
				im.setLayoutParams(rl21);
				// The loop index is stored as the view ID so the shared click handler can read
				// v.getId() and use it as the array index; for example, the thumbnail with ID 5
				// applies dizi[5].
				im.setId(i);
				im.setImageResource(dizi[i]);
				linea1.addView(im);

				im.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The chosen frame replaces the frame layer's background; any text and
						// stickers already added as children of that layer stay in place.
						cercevekismi.setBackgroundResource(dizi[v.getId()]);
						
					}
				});
			}
			esasscrol.addView(linea1);
		}
		
	 
	 public void zmlerr() {

			esasscrol.removeAllViews();
			
			LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);

			LinearLayout linea1 = new LinearLayout(this);
			linea1.setLayoutParams(rl);

			linea1.setOrientation(LinearLayout.HORIZONTAL);
			linea1.setGravity(Gravity.CENTER_VERTICAL);

			LinearLayout.LayoutParams  rl21 = new LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);

			// Reads 39 entries from frame.zemin, so that array must hold at least 39 drawables.
			int[] dizi = frame.zemin;

			for (int i = 0; i < 39; i++) {

				ImageView im = new ImageView(this);
				im.setLayoutParams(rl21);
				im.setId(i);
				im.setImageResource(dizi[i]);
				linea1.addView(im);

				im.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The chosen drawable becomes the collage background, and the six slot
						// containers are made transparent so the drawable shows behind the
						// pictures instead of a previously chosen solid color.
						iczemnbacground.setBackgroundResource(dizi[v.getId()]);
						
						imagerela.setBackgroundColor(android.graphics.Color.TRANSPARENT);
						
						imagerela1.setBackgroundColor(android.graphics.Color.TRANSPARENT);
						
						imagerela2.setBackgroundColor(android.graphics.Color.TRANSPARENT);
						
						imagerela3.setBackgroundColor(android.graphics.Color.TRANSPARENT);
						
		                imagerela4.setBackgroundColor(android.graphics.Color.TRANSPARENT);
						
						imagerela5.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					}
				});
			}
			esasscrol.addView(linea1);
		}
		
		
	public void stcerseklemeler() {

		esasscrol.removeAllViews();
		
		LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);

		LinearLayout linea1 = new LinearLayout(this);
		linea1.setLayoutParams(rl);

		linea1.setOrientation(LinearLayout.HORIZONTAL);
		linea1.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout.LayoutParams  rl21 = new LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);

		// Reads 55 entries from frame.sticker, so that array must hold at least 55 drawables.
		int[] dizi = frame.sticker;

		for (int i = 0; i < 55; i++) {

			ImageView im = new ImageView(this);
			im.setLayoutParams(rl21);
			im.setId(i);
			im.setImageResource(dizi[i]);
			linea1.addView(im);

			im.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Each tap adds a new movable ImageView, so the same sticker can be placed
					// more than once on the frame layer.
					ImageView yenisticker = new ImageView(context);
					
					yenisticker.setImageResource(dizi[v.getId()]);
					
					yenisticker.setOnTouchListener(new MultiTouchListener());
					
					cercevekismi.addView(yenisticker);
					
				}
			});
		}
		esasscrol.addView(linea1);

	}
	
	@Override
	public void onBackPressed() {
	    // Back does not pop to whatever screen was there before; it starts MainActivity and
	    // finishes this screen, discarding the current collage.
	    Intent intent = new Intent(this, MainActivity.class);
	    startActivity(intent);
	    finish();
	    return;
	}
	
}

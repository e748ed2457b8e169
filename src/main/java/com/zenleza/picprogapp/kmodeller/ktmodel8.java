/*
 * Runs a collage editor screen: a canvas of four photo slots under a frame layer, plus a
 * horizontal strip that one toolbar button at a time fills with frame, ground or sticker
 * thumbnails. Tapping a slot opens the gallery picker. The slot is recorded in the static kim
 * before the picker launches, and onActivityResult reads it back to choose which ImageView gets
 * the scaled bitmap. Text and stickers are added as new draggable views on the frame layer, and
 * colors come from dialogs built around a ColorPicker. Share and save both capture the canvas
 * through scrtkfto before reading its path or message.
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

public class ktmodel8 extends Activity {

	
	/**
	 * Names the slot waiting for a gallery result, one of "res1" to "res4". The slot click
	 * handlers set it and onActivityResult reads it. Being static, it is shared by every instance
	 * of this activity. onActivityResult compares it by reference, which matches because each
	 * assignment uses those same string literals, so any new value must also come from a literal.
	 */
	public static String kim=null;
	
	/**
	 * iczemnbacground is the canvas that share and save capture and that the ground and color
	 * actions restyle; cercevekismi is the frame layer, which also receives added text and
	 * stickers.
	 */
	RelativeLayout iczemnbacground,cercevekismi;
	/**
	 * Containers of the four photo slots; their backgrounds take the color dialog's color and are
	 * set transparent when a ground image is chosen, so the canvas background shows through.
	 */
	RelativeLayout imagerela,imagerela1,imagerela2,imagerela3;
	ImageView resim,resim1,resim2,resim3;
	/**
	 * Holds the single thumbnail strip; each toolbar action that uses it empties it first, so only
	 * one strip or nothing is shown at a time.
	 */
	HorizontalScrollView	esasscrol;
	 Context context = this;
	 View.OnClickListener klick;

	 
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.ktmodel8);
		
		// Shows the interstitial that squarekolaspagecercevelist2 holds, but only when it exists
		// and has finished loading; otherwise the screen opens without it.
		if(squarekolaspagecercevelist2.interstitial != null && squarekolaspagecercevelist2.interstitial.isLoaded()){
			 squarekolaspagecercevelist2.interstitial.show();
		}
		AdView mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
			Display display = getWindowManager().getDefaultDisplay();
		    int width = display.getWidth();
		    int height = display.getHeight();
		    
			
		    // The canvas height is five eighths of the screen height, built from integer halves
		    // and eighths; a 1920 px display gives 960 + 240 = 1200 px.
		    int yari = height / 2;
		    int sekizde = height / 8;
		    
		    int yuk=yari+sekizde;
		    

			 RelativeLayout.LayoutParams alanparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, yuk);
		
			
			
			 iczemnbacground = (RelativeLayout    )    findViewById(R.id.iczeminrengii);
			 imagerela = (RelativeLayout      ) findViewById(R.id.dscercevefototake);
			 imagerela1 = (RelativeLayout      ) findViewById(R.id.dscercevefototake1);
			 imagerela2 = (RelativeLayout      ) findViewById(R.id.dscercevefototake2);
			 imagerela3 = (RelativeLayout      ) findViewById(R.id.dscercevefototake3);

			 cercevekismi = (RelativeLayout      )findViewById(R.id.cerceveust);

				
		Button   cerceveekle =(Button)findViewById(R.id.button3);
		 Button   zeminbtn = (Button)  findViewById(R.id.button2)             ;
         Button   yaziekleme = (Button)findViewById(R.id.adtextekle);
		 Button   cercevearkarengi =(Button)findViewById(R.id.button1);
		 Button    paylasma=(Button)findViewById(R.id.button6);
		 Button    kaydetme=(Button)findViewById(R.id.button7);
		 Button    stcpastet=(Button)    findViewById(R.id.adstcker)  ;  
		  resim   = (ImageView) findViewById(R.id.imageView1);
		 resim1   = (ImageView) findViewById(R.id.imageView2);
		 resim2   = (ImageView) findViewById(R.id.imageView3);
		 resim3   = (ImageView) findViewById(R.id.imageView4);
		
		 esasscrol =  (HorizontalScrollView) findViewById(R.id.horizontalScrollView2);		
		
		// Anchors the canvas below the share button and replaces its layout parameters, so the
		// computed 5/8 height takes effect.
		alanparam.addRule(RelativeLayout.BELOW, R.id.button6);
		iczemnbacground.setLayoutParams(alanparam);
		
		
		
		
		
        paylasma.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				

				// The path is read only after screenshot has run on iczemnbacground, and the share
				// sheet opens only when that path is non-null.
				scrtkfto.screenshot(iczemnbacground);
				
				String yol = scrtkfto.yol();
	    		
	            if (yol != null) {
	                Intent shareIntent = new Intent(Intent.ACTION_SEND);
	                shareIntent.setType("image/*");          
	                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(yol)));
	                startActivity(Intent.createChooser(shareIntent,"Resim Kolajınız.."));
	            }
      	
	        
	            
				
				
			}
		});
		
		
		
		
        
        
// Save captures the canvas the same way as share, then reports whatever message scrtkfto gives for
// that capture.
kaydetme.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				scrtkfto.screenshot(iczemnbacground);
				
				String mesaj = scrtkfto.msg();
      	
	        
	            // The message is read right after screenshot, so it describes this capture rather
	            // than an earlier one.
	            Toast.makeText(ktmodel8.this, mesaj, Toast.LENGTH_LONG).show();
				
				
			}
		});
        
        
        
     // Each of these three buttons only rebuilds the thumbnail strip; the real change happens when
     // a thumbnail is tapped.
     stcpastet.setOnClickListener(new View.OnClickListener() {
          
         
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
           
		
		
		
        yaziekleme.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				// Clears any open thumbnail strip before the text dialog appears.
				esasscrol.removeAllViews();
				
				 final Dialog  yazieklemedialog  = new Dialog    (context); 
                 yazieklemedialog.setContentView(R.layout.txtekle);
                 yazieklemedialog.setTitle("YAZI EKLE");
                
                 
                 Button iptal=(Button) yazieklemedialog.findViewById(R.id.button1iptalet); 
                 final Button onay=(Button)yazieklemedialog.findViewById(R.id.button2ayarla); 
                 final EditText yazgiris = (EditText)yazieklemedialog.findViewById(R.id.editText1);       
                 Button coloracmây = (Button)yazieklemedialog.findViewById(R.id.button1); 
                 
                 final ColorPicker picker = (ColorPicker) yazieklemedialog.findViewById(R.id.picker);
                 SVBar svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
                 OpacityBar opacityBar = (OpacityBar)  yazieklemedialog.findViewById(R.id.opacitybar);
                 SaturationBar saturationBar = (SaturationBar)  yazieklemedialog.findViewById(R.id.saturationbar);
                 ValueBar valueBar = (ValueBar)  yazieklemedialog.findViewById(R.id.valuebar);
                 // Links the four bars to the picker so that moving any bar changes the color that
                 // getColor later returns.
                 picker.addSVBar(svBar);
                 picker.addOpacityBar(opacityBar);
                 picker.addSaturationBar(saturationBar);
                 picker.addValueBar(valueBar);

                 picker.getColor();
                 // Sets the old center color to the start color and hides it, so the picker shows
                 // a single color swatch.
                 picker.setOldCenterColor(picker.getColor());
                 picker.setShowOldCenterColor(false);
				
				
				
				
		          // Confirming creates a new TextView each time, so repeated confirms stack
		          // several independent texts on the frame layer.
		          onay.setOnClickListener(new    View.OnClickListener() {
		            	
		   			
		   			@Override
		   			public void onClick(View v) {
		   				 TextView yazi = new TextView    (context);
		   				 
		   				 // The touch listener lets the added text be moved on the frame layer like
		   				 // the photos and stickers.
		   				 yazi.setOnTouchListener(new MultiTouchListener());
		   				 yazi.setText(yazgiris.getText().toString());
		   			 
		   				 
		   				
		   				 
		   				 // The color is read when the user confirms, so the text uses the picker's
		   				 // final state rather than its start color.
		   				 yazi.setTextColor(picker.getColor());
		   				 yazi.setTextSize(25);
		   				 
		   				
		   				 
		   				 cercevekismi.addView(yazi);
		   				 yazieklemedialog.dismiss();;
		   			}
		   		              });	
		          
		          
		          
		          
		          
		          
		          
		          iptal.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						yazieklemedialog.dismiss();
						     
						
					}
				});
                 
				yazieklemedialog.show(); ;
			
			
			
			}
		});
		
		
		
		
		 cerceveekle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cerceveler();
				
			}
		});
		
		
		 // Opens a color dialog whose confirm button paints the canvas and all four slot
		 // containers in one color.
		 cercevearkarengi.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					esasscrol.removeAllViews();
					
					 final Dialog  cercevearkaplanrengi  = new Dialog    (context); 
					 cercevearkaplanrengi.setContentView(R.layout.colorrenk);
					 cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
	                
	                 
	                 Button coloracmây = (Button)cercevearkaplanrengi.findViewById(R.id.button1); 
	                 
	                 final ColorPicker picker = (ColorPicker) cercevearkaplanrengi.findViewById(R.id.picker);
	                 SVBar svBar = (SVBar) cercevearkaplanrengi.findViewById(R.id.svbar);
	                 OpacityBar opacityBar = (OpacityBar)  cercevearkaplanrengi.findViewById(R.id.opacitybar);
	                 SaturationBar saturationBar = (SaturationBar)  cercevearkaplanrengi.findViewById(R.id.saturationbar);
	                 ValueBar valueBar = (ValueBar)  cercevearkaplanrengi.findViewById(R.id.valuebar);
	                 
	                 picker.addSVBar(svBar);
	                 picker.addOpacityBar(opacityBar);
	                 picker.addSaturationBar(saturationBar);
	                 picker.addValueBar(valueBar);

	                 picker.getColor();
	                 picker.setOldCenterColor(picker.getColor());
	                 picker.setShowOldCenterColor(false);

                    coloracmây.setOnClickListener(new    View.OnClickListener() {    						

       					
					@Override
					public void onClick(View v) {

						// Giving every slot container the canvas color keeps them uniform; a
						// ground image chosen later resets the containers to transparent.
						iczemnbacground.setBackgroundColor (picker.getColor());
						imagerela.setBackgroundColor (picker.getColor());
						imagerela1.setBackgroundColor (picker.getColor());
						imagerela2.setBackgroundColor (picker.getColor());
						imagerela3.setBackgroundColor (picker.getColor());
						
						cercevearkaplanrengi.dismiss();
					}
				});

					cercevearkaplanrengi.show(); ;					}
			});
		
		
		
     
     
        // ilk resmin imageview e yerlestirilmesi
        resim.setOnClickListener(new View.OnClickListener() {

        	
            public void onClick(View v) {
            	
            	kim="res1";
            	
                // ACTION_PICK on the external image collection returns a content Uri;
                // onActivityResult resolves it to a file path.
                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                // All four slots use request code 1, so kim, set just before this call, is the
                // only thing that tells the result which slot it belongs to.
                startActivityForResult(i, 1);    
                // The touch listener is attached on each tap, before any image arrives; a later
                // tap replaces it with a new instance.
                resim.setOnTouchListener(new MultiTouchListener());
       
                    }
        });
        	
        		
      resim1.setOnClickListener(new View.OnClickListener() {
        	
        	
        	@Override
        	public void onClick(View v) {
        	
        		kim="res2";
        	
            Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            startActivityForResult(i, 1);                                         
            resim1.setOnTouchListener(new MultiTouchListener());
        	
        	}
        	
        });
        
        
        
      resim2.setOnClickListener(new View.OnClickListener() {
      	
      	
      	@Override
      	public void onClick(View v) {
      	
      		kim="res3";
      		   
      	
          Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

          startActivityForResult(i, 1);                                         
          resim2.setOnTouchListener(new MultiTouchListener());
      	
      	}
      	
      });
    
      
      
      resim3.setOnClickListener(new View.OnClickListener() {
      	
      	
      	@Override
      	public void onClick(View v) {
      	
      		

      		kim="res4";
      	
          Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

          startActivityForResult(i, 1);                                         
          resim3.setOnTouchListener(new MultiTouchListener());
      	
      	}
      	
      });
      
        
        
        
	}
	
	
	
	/**
	 * Turns the picked image into a bitmap as wide as the screen and places it in the slot named
	 * by kim.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Proceeds on request code 1 whenever a data intent came back; display width is read here
        // because it sets the target bitmap width.
        if (requestCode == 1 && data != null) {
        	
        	 Display display = getWindowManager().getDefaultDisplay();
 		    int width = display.getWidth(); 
        	
            Uri selectedImage = data.getData();
            // The MediaStore DATA column holds the file path that scrtkfto.oku reads.
            String[] filePathColumn = { MediaStore.Images.Media.DATA };

            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            if (cursor == null) return;
            // Stops when the query returns no row or lacks the DATA column, closing the cursor
            // first so it is not leaked.
            if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String filePath = cursor.getString(columnIndex);
            cursor.close();
            
            
            // scrtkfto.oku gets the screen width as a size hint; a null result ends the method
            // with no slot changed.
            Bitmap bitmap =scrtkfto.oku(filePath, width);
            if (bitmap == null) return;
	        
	        
	        int hsx = bitmap.getWidth();
 	        int hsy = bitmap.getHeight();
	        
	        // Keeps the aspect ratio in integer math: with width 1080 and a 540 x 720 bitmap, 1080
	        // * 720 / 540 = 1440 px high.
	        int yeniyukseklik = width * hsy / hsx;
	        
	        
            
	        
            
	        // Scales to exactly the screen width with filtering on, so every slot image spans the
	        // display width whatever its source size.
	        Bitmap olcekli = Bitmap.createScaledBitmap(bitmap, width, yeniyukseklik, true);

	        
	        
	        
	       
	    	 
	    	 // Only one slot receives the bitmap; if kim is null or holds another value, the
	    	 // scaled bitmap is dropped.
	    	 if (kim != null) {
	    		    if (kim=="res1")
	    		    	resim.setImageBitmap(olcekli);
	    		    else if (kim=="res2") 
	    		    	resim1.setImageBitmap(olcekli);
	    		    	else if (kim=="res3") 
	    		    		resim2.setImageBitmap(olcekli);
	    		    		else if (kim=="res4") 
	    		    			resim3.setImageBitmap(olcekli);
	    		}
	    	 
	        
	       
	        
        }

	}
	
	  /**
	   * Fills the strip with frame thumbnails; tapping one sets that frame as the frame layer's
	   * background.
	   */
	  public void cerceveler() {
		  
		   
		   
		   esasscrol.removeAllViews(); 
		   
		   // The strip row is 130 px tall and each thumbnail 130 px wide, so all thumbnails are
		   // the same size and scroll sideways.
		   LinearLayout.LayoutParams burasimatc = new LinearLayout.LayoutParams(
	                LinearLayout.LayoutParams.MATCH_PARENT,
	                130
	        );
	        LinearLayout layout = new LinearLayout(this);
	        layout.setLayoutParams(burasimatc);
	        layout.setOrientation(LinearLayout.HORIZONTAL); // 0 = horizontal, 1 = vertical
	        layout.setGravity(Gravity.CENTER_VERTICAL); // 16 = CENTER_VERTICAL
	   
		    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams  (130, LinearLayout.LayoutParams.WRAP_CONTENT);
	       

	        // The loop bound must not exceed the length of frame.cerceve. Otherwise the lookup
	        // throws ArrayIndexOutOfBoundsException while the strip is being built.
	        for (int i=0; i<40; i++)
	        {
	            ImageView resimler = new ImageView(this);
	            resimler.setLayoutParams(param);
	            // The view id is set to the array index, and the click handler turns it back into
	            // that index to find the resource.
	            resimler.setId(i);
	            resimler.setImageResource(frame.cerceve[i]);
	          
	           
	            layout.addView(resimler);
	         
	          
	        	resimler.setOnClickListener(new View.OnClickListener() {
	               public void onClick(View v) {
	            	   
		          
	            	   // Uses the tapped view's id as the index, so one listener class serves
	            	   // every thumbnail without capturing i.
	            	   cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);
	            	   

		                  }
		        });
	  
	        }
	esasscrol.addView (layout);
			
		}
	  
 
	  /**
	   * Fills the strip with ground thumbnails; tapping one sets that image as the canvas
	   * background.
	   */
	  public void zmlerr() {
		  
		   
		   
		   esasscrol.removeAllViews(); 
		   
		   LinearLayout.LayoutParams burasimatc = new LinearLayout.LayoutParams(
	                LinearLayout.LayoutParams.MATCH_PARENT,
	                130
	        );
	        LinearLayout layout = new LinearLayout(this);
	        layout.setLayoutParams(burasimatc);
	        layout.setOrientation(LinearLayout.HORIZONTAL); // 0 = horizontal, 1 = vertical
	        layout.setGravity(Gravity.CENTER_VERTICAL); // 16 = CENTER_VERTICAL
	   
		    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams  (130, LinearLayout.LayoutParams.WRAP_CONTENT);
	       

	        // This loop stops at 39, so the strip shows indexes 0 to 38 of frame.zemin.
	        for (int i=0; i<39; i++)
	        {
	            ImageView resimler = new ImageView(this);
	            resimler.setLayoutParams(param);
	            resimler.setId(i);
	            resimler.setImageResource(frame.zemin[i]);
	          
	           
	            layout.addView(resimler);
	         
	          
	        	resimler.setOnClickListener(new View.OnClickListener() {
	               public void onClick(View v) {
	            	   
		          
	            	   // The ground image goes on the canvas and the slot containers turn
	            	   // transparent, so any earlier color is removed from them.
	            	   iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);
		       	   	    imagerela.setBackgroundColor (android.graphics.Color.TRANSPARENT);
						imagerela1.setBackgroundColor (android.graphics.Color.TRANSPARENT);
						imagerela2.setBackgroundColor (android.graphics.Color.TRANSPARENT);
						imagerela3.setBackgroundColor (android.graphics.Color.TRANSPARENT);
						
	            	  
	            	   

		                  }
		        });
	  
	        }
	esasscrol.addView (layout);
			
		}
	  
	  
/**
 * Fills the strip with sticker thumbnails; each tap adds a new draggable copy of that sticker to
 * the frame layer.
 */
public void stcerseklemeler() {
		  
		 
		  
		   
		   esasscrol.removeAllViews(); 
		   
		   LinearLayout.LayoutParams burasimatc = new LinearLayout.LayoutParams(
	                LinearLayout.LayoutParams.MATCH_PARENT,
	                130
	        );
	        LinearLayout layout = new LinearLayout(this);
	        layout.setLayoutParams(burasimatc);
	        layout.setOrientation(LinearLayout.HORIZONTAL); // 0 = horizontal, 1 = vertical
	        layout.setGravity(Gravity.CENTER_VERTICAL); // 16 = CENTER_VERTICAL
	   
		    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams  (130, LinearLayout.LayoutParams.WRAP_CONTENT);
	       

	        for (int i=0; i<55; i++)
	        {
	            ImageView resimler = new ImageView(this);
	            resimler.setLayoutParams(param);
	            resimler.setId(i);
	            // Covers indexes 0 to 54 of frame.sticker, and each thumbnail id is its index for
	            // the lookup on tap.
	            resimler.setImageResource(frame.sticker[i]);
	          
	           
	            layout.addView(resimler);
	         
	          
	        	resimler.setOnClickListener(new View.OnClickListener() {
	               public void onClick(View v) {
	            	   
	            	   
	            	   // A fresh ImageView is created per tap, so tapping the same thumbnail twice
	            	   // gives two stickers that move independently.
	            	   ImageView yenisticker =new ImageView(context);
	            	   
	            	   
	            	   yenisticker.setImageResource(frame.sticker[v.getId()]);

	            	   yenisticker.setOnTouchListener(new MultiTouchListener());
	      	         

	            	   // Stickers join the frame layer together with added text, which places them
	            	   // inside the area that share and save capture.
	            	   cercevekismi.addView(yenisticker);
	            	   

		                  }
		        });
	  
	        }
	esasscrol.addView (layout);
			
		}




/**
 * Back opens the frame list screen and finishes this one, instead of just returning to whatever
 * screen came before.
 */
@Override
	  public void onBackPressed() {
		 Intent ks=new Intent(this,squarekolaspagecercevelist2.class);
		  startActivity(ks);
		  finish();
		  }
}

/*
 * Builds a three-photo collage screen: each of the three image views opens the gallery, and the
 * picked picture is scaled to screen width and shown in that view. Buttons fill one shared
 * horizontal strip with frame, pattern or sticker thumbnails, or open dialogs that set a
 * background colour or add a text. Frames, stickers and texts go onto the frame layer, and
 * patterns and colours go onto the collage background. Save and share both capture the collage
 * area through scrtkfto first. The static kim links each gallery request to onActivityResult,
 * which needs it to know which view gets the picture.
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

public class ktmodel3 extends Activity{
	Context context=this;
	HorizontalScrollView esasscrol;
	/**
	 * cercevekismi takes the chosen frame as its background and holds the added stickers and texts
	 * as children; iczemnbacground is the area passed to scrtkfto.screenshot and takes pattern and
	 * colour backgrounds.
	 */
	RelativeLayout cercevekismi,iczemnbacground;   
	/**
	 * Containers behind the three photos: a colour choice paints them with the same colour, and a
	 * pattern choice makes them transparent so the pattern shows through.
	 */
	RelativeLayout imagerela,imagerela1,imagerela2;
	/**
	 * Set to "res1", "res2" or "res3" just before the gallery opens and read in onActivityResult;
	 * being public static, it is one value shared by every instance of this class.
	 */
	public static String kim;
	ImageView resim,resim1,resim2;
	
	View.OnClickListener klick;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ktmodel3);
		// The interstitial is a static field of squarekolaspagecercevelist2; it is shown only if
		// it exists and has finished loading, otherwise the screen opens without it.
		if (squarekolaspagecercevelist2.interstitial != null && squarekolaspagecercevelist2.interstitial.isLoaded()) {	 
				squarekolaspagecercevelist2.interstitial.show();
		}
		
		//adviewg
		AdView mAdView;
		mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest); 
		
		Display display = getWindowManager().getDefaultDisplay();
	    
		 
	    int en=display.getWidth();
	    int boy=display.getHeight();
	 	
	    // Collage height is boy/2 + boy/8 in integer pixels, e.g. a 1600 px tall display gives 800
	    // + 200 = 1000 px, while the width fills the parent.
	    RelativeLayout.LayoutParams dizinenirengii =new RelativeLayout.LayoutParams(
	    		android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,((boy/2)+(boy/8)));
	    												   
	    iczemnbacground=(RelativeLayout)findViewById(R.id.iczeminrengii);
	    imagerela=(RelativeLayout)findViewById(R.id.dscercevefototake);
	    imagerela1=(RelativeLayout)findViewById(R.id.dscercevefototake1);
	    imagerela2=(RelativeLayout)findViewById(R.id.dscercevefototake2);
	    cercevekismi=(RelativeLayout)findViewById(R.id.cerceveust); 
	    //buttonlar
	    Button cerceveler=(Button)findViewById(R.id.button1);
	    Button cerzemnler=(Button)findViewById(R.id.button3);
	    Button ceryazi=(Button)findViewById(R.id.adtextekle);
	    Button cerarkaplan=(Button)findViewById(R.id.button2);
	    Button paylas=(Button)findViewById(R.id.button6);
	    Button kaydet=(Button)findViewById(R.id.button7);
	    Button cersticker=(Button)findViewById(R.id.adstcker);
	    resim=(ImageView)findViewById(R.id.imageView1);
	    resim1=(ImageView)findViewById(R.id.imageView2);
	    resim2=(ImageView)findViewById(R.id.imageView3);
	  
	    
	    esasscrol=(HorizontalScrollView)findViewById(R.id.horizontalScrollView2);
	    // The BELOW rule is put on the params before they are applied, so the collage area sits
	    // under the share button.
	    dizinenirengii.addRule(RelativeLayout.BELOW,R.id.button6);
	    iczemnbacground.setLayoutParams(dizinenirengii);
	    
	    
	    //paylaş
	    paylas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The capture comes first because yol() is read afterwards; when it returns null,
				// no share intent is built and the tap does nothing visible.
				scrtkfto.screenshot(iczemnbacground);
				 
				String path = scrtkfto.yol();
				 if (path != null) {
					  Intent shareIntent = new Intent(Intent.ACTION_SEND);
					  shareIntent.setType("image/*");
					  // The Uri points straight at the saved file, and the chooser lets the user
					  // pick the target app.
					  Uri uri = Uri.fromFile(new File(path));
					 
					  shareIntent.putExtra( Intent.EXTRA_STREAM, uri);
					  startActivity(Intent.createChooser(shareIntent, "Resim Kolaj\u0131n\u0131z.."));
					}
			}
		});
	   
	    //paylas
	    kaydet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Save only captures and then shows whatever text scrtkfto.msg() returns, so
				// success or failure reaches the user only through that message.
				scrtkfto.screenshot(iczemnbacground);
				String mesaj=scrtkfto.msg();
				Toast.makeText(ktmodel3.this,mesaj, Toast.LENGTH_LONG).show();
			}
		});
	    //sticker
	    cersticker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			   stcerseklemeler();
			}
		});
	    cerzemnler.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 zmlerr();
			}
		});
	    ceryazi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the strip removes the thumbnails of the previously used tool while the
				// dialog is open.
				esasscrol.removeAllViews();
				 final Dialog yazieklemedialog = new Dialog(context);
				 yazieklemedialog.setContentView(R.layout.txtekle);
				 yazieklemedialog.setTitle("YAZI EKLE");
				 
				 Button yazvazgec = (Button)yazieklemedialog.findViewById(R.id.button1iptalet); 
				 Button yaziekle = (Button)yazieklemedialog.findViewById(R.id.button2ayarla);
				 final EditText yazgiris = (EditText)yazieklemedialog.findViewById(R.id.editText1);
				 Button yazirenkler = (Button)yazieklemedialog.findViewById(R.id.button1);
				 final ColorPicker picker =(ColorPicker) yazieklemedialog.findViewById(R.id.picker);
				 final SVBar svBar =(SVBar)yazieklemedialog.findViewById(R.id.svbar);
				 final OpacityBar opacityBar=(OpacityBar)yazieklemedialog.findViewById(R.id.opacitybar);
				 final SaturationBar saturationBar=(SaturationBar)yazieklemedialog.findViewById(R.id.saturationbar);
				 final ValueBar valueBar=(ValueBar)yazieklemedialog.findViewById(R.id.valuebar);
				 
				 // Attaching the bars makes their changes feed into picker.getColor(); the old
				 // centre colour is set to the current one and hidden so the wheel shows a single
				 // colour.
				 picker.addSVBar(svBar);
				 picker.addOpacityBar(opacityBar);
				 picker.addSaturationBar(saturationBar);
				 picker.addValueBar(valueBar);
			     picker.getColor();
				 picker.setOldCenterColor(picker.getColor());
				 picker.setShowOldCenterColor(false);
				 
				 yaziekle.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						// Each confirm creates a new TextView, so repeated use stacks separate
						// texts, and an empty entry still adds an empty view; setTextSize(25) is
						// taken in scaled pixels.
						TextView yazzi = new TextView(context);   
			 			yazzi.setOnTouchListener(new MultiTouchListener());
				 		yazzi.setText(yazgiris.getText().toString()); 
				 		yazzi.setTextColor(picker.getColor());
				 		yazzi.setTextSize(25);
				 		cercevekismi.addView(yazzi);
				 		yazieklemedialog.dismiss();
					}
				});
				 
				 yazvazgec.setOnClickListener(new View.OnClickListener() {

				  	@Override
				  	public void onClick(View v) {

				  		yazieklemedialog.dismiss();
				  	}
				 });
				 
				 
				yazieklemedialog.show();
			}
		});
	    
	    cerarkaplan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				esasscrol.removeAllViews();
				final Dialog cercevearkaplanrengi = new Dialog(context);
				cercevearkaplanrengi.setContentView(R.layout.colorrenk);
				cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
				
			 	Button renkyap = (Button)cercevearkaplanrengi.findViewById(R.id.button1);
			 	final ColorPicker picker =(ColorPicker) cercevearkaplanrengi.findViewById(R.id.picker);
			 	final SVBar svBar =(SVBar)cercevearkaplanrengi.findViewById(R.id.svbar);
			 	final OpacityBar opacityBar=(OpacityBar)cercevearkaplanrengi.findViewById(R.id.opacitybar);
			 	final SaturationBar saturationBar=(SaturationBar)cercevearkaplanrengi.findViewById(R.id.saturationbar);
			 	final ValueBar valueBar=(ValueBar)cercevearkaplanrengi.findViewById(R.id.valuebar);
				 
			 	
			 	picker.addSVBar(svBar);
			 	picker.addOpacityBar(opacityBar);
			 	picker.addSaturationBar(saturationBar);
			 	picker.addValueBar(valueBar);
			    picker.getColor();
			 	picker.setOldCenterColor(picker.getColor());
			 	picker.setShowOldCenterColor(false);
				 
			 	renkyap.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						// One picked colour goes on the collage area and all three photo
						// containers so no differently coloured gap shows around the photos.
						iczemnbacground.setBackgroundColor(picker.getColor());
						imagerela.setBackgroundColor(picker.getColor());
						imagerela1.setBackgroundColor(picker.getColor());
						imagerela2.setBackgroundColor(picker.getColor());
				 		cercevearkaplanrengi.dismiss();
					}
					
				});
			 	
			 	
				cercevearkaplanrengi.show();
				
				 
			}
		});
	   
	    resim.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
								  // All three views use request code 1, so kim, set before the
								  // gallery opens, is the only thing that tells onActivityResult
								  // which view gets the result.
								  kim="res1";
								  Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
								  startActivityForResult(intent, 1);
								  // The touch listener is attached only when the view is tapped,
								  // so a photo reacts to MultiTouchListener after its first tap;
								  // each tap replaces the previous listener with a new one.
								  resim.setOnTouchListener(new MultiTouchListener());
				
			}
		});	 
	    resim1.setOnClickListener(new View.OnClickListener() {
	    	
			@Override
			public void onClick(View v) {
				
								  kim="res2";
								  Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
								  startActivityForResult(intent, 1);
								  resim1.setOnTouchListener(new MultiTouchListener());
				
			}
		});
	    resim2.setOnClickListener(new View.OnClickListener() {
	    	
			@Override
			public void onClick(View v) {
				
								  kim="res3";
								  Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
								  startActivityForResult(intent, 1);
								  resim2.setOnTouchListener(new MultiTouchListener());
				
			}
		});  
	   
	     
	 cerceveler.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cerceveler();
				}
			});	  
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	  super.onActivityResult(requestCode, resultCode, data);
	  // data is null when the user leaves the gallery without picking; resultCode is not checked,
	  // so only the null test stops that case.
	  if (requestCode == 1) {
	   if (data != null) {
	    int ekrangenislik=getWindowManager().getDefaultDisplay().getWidth();
		Uri selectedImage = data.getData();
	    // The path comes from the DATA column; a null cursor, an empty cursor or a missing column
	    // ends the handling and leaves the view unchanged.
	    String[] filePathColumn = { MediaStore.Images.Media.DATA };
	    Cursor cursor = getContentResolver().query(selectedImage,
	      filePathColumn, null, null, null);
	    if (cursor == null) return;
	    if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }
	    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
	    String filePath = cursor.getString(columnIndex);
	    cursor.close();
	    // The screen width is passed to scrtkfto.oku along with the path; a null bitmap ends the
	    // handling.
	    Bitmap secilen= scrtkfto.oku(filePath, ekrangenislik);
	    if (secilen == null) return;
	    int genislik= secilen.getWidth();
	    int yukseklik= secilen.getHeight();
	    // Keeps the aspect ratio at screen width, e.g. a 540x720 image on a 1080 px wide screen
	    // gets 720*1080/540 = 1440 px height.
	    int yeniyukseklik= (yukseklik*ekrangenislik) /genislik;
	    Bitmap olcekli=Bitmap.createScaledBitmap(secilen,ekrangenislik,yeniyukseklik,true);
	    
	    if (kim != null) {
			   // These == checks compare references; they match because the click handlers assign
			   // these same string literals, which Java interns.
			   if(kim=="res1"){  
	 			resim.setImageBitmap(olcekli);
			   }else if(kim=="res2"){  
				   resim1.setImageBitmap(olcekli);
			   }else if(kim=="res3"){
				   resim2.setImageBitmap(olcekli);
			   }
			  }
	   }
	  }
	  }
	public void cerceveler(){
	 	 // Each palette method clears the strip and builds a fresh row of 130 px wide thumbnails,
	 	 // so only one palette is shown at a time.
	 	 esasscrol.removeAllViews();
	 	  LinearLayout.LayoutParams linearscroll =new LinearLayout.LayoutParams(
	 			  LinearLayout.LayoutParams.MATCH_PARENT,130);
	 	  LinearLayout linear= new LinearLayout(ktmodel3.this);
	 	  linear.setLayoutParams(linearscroll);
	 	  linear.setOrientation(LinearLayout.HORIZONTAL);
	 	  linear.setGravity(Gravity.CENTER_VERTICAL);
	 	  
	 	  LinearLayout.LayoutParams param =new LinearLayout.LayoutParams(
	 	          130,
	 	          LinearLayout.LayoutParams.WRAP_CONTENT);
	 	  
			
			// The loop count must not exceed frame.cerceve's length, or setImageResource throws
			// ArrayIndexOutOfBoundsException.
			for(int i=0;i<40;i++) {   
						ImageView image=new ImageView(ktmodel3.this);
						image.setLayoutParams(param);
						// The id doubles as the index into frame.cerceve, so the click handler can
						// find the frame this thumbnail shows.
						image.setId(i);
			 			image.setImageResource(frame.cerceve[i]);
			 			
			 			linear.addView(image);
			 			image.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The tapped frame replaces the previous background of
								// cercevekismi and leaves its sticker and text children in place.
								cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);
							}
						});
				     }
			esasscrol.addView(linear);
	  }
	public void zmlerr(){
		 
		esasscrol.removeAllViews();

	 	  LinearLayout.LayoutParams linearscroll =new LinearLayout.LayoutParams(
	 			  LinearLayout.LayoutParams.MATCH_PARENT,130);
	 	  LinearLayout linear= new LinearLayout(ktmodel3.this);
	 	  linear.setLayoutParams(linearscroll);
	 	  linear.setOrientation(LinearLayout.HORIZONTAL);
	 	  linear.setGravity(Gravity.CENTER_VERTICAL);
	 	  
	 	  LinearLayout.LayoutParams param =new LinearLayout.LayoutParams(
	 	          130,
	 	          LinearLayout.LayoutParams.WRAP_CONTENT);
	 	  
			
			// Builds 39 pattern thumbnails from frame.zemin; the view id is again the array index
			// read back by the click handler.
			for(int i=0;i<39;i++) {
						ImageView image=new ImageView(ktmodel3.this);
						image.setLayoutParams(param);
						image.setId(i);
						image.setImageResource(frame.zemin[i]);
			 			
			 			linear.addView(image);
			 			image.setOnClickListener(new View.OnClickListener() {
							@Override 
							public void onClick(View v) {
								
								// A pattern replaces any earlier colour on the collage area, and
								// the photo containers are cleared to transparent so the pattern
								// is visible behind them.
								iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);
								imagerela.setBackgroundColor(android.graphics.Color.TRANSPARENT);
								imagerela1.setBackgroundColor(android.graphics.Color.TRANSPARENT);
								imagerela2.setBackgroundColor(android.graphics.Color.TRANSPARENT);
								
							}
						});
			
				     }
			esasscrol.addView(linear);
	  }
	public void stcerseklemeler(){
		
		esasscrol.removeAllViews();
	 	  LinearLayout.LayoutParams linearscroll =new LinearLayout.LayoutParams(
	 			  LinearLayout.LayoutParams.MATCH_PARENT,130);
	 	  LinearLayout linear= new LinearLayout(ktmodel3.this);
	 	  linear.setLayoutParams(linearscroll);
	 	  linear.setOrientation(LinearLayout.HORIZONTAL);
	 	  linear.setGravity(Gravity.CENTER_VERTICAL);
	 	  
	 	  LinearLayout.LayoutParams param =new LinearLayout.LayoutParams(
	 	          130,
	 	          LinearLayout.LayoutParams.WRAP_CONTENT);
	 	  
			
			// Builds 55 sticker thumbnails from frame.sticker, using the same id-as-index scheme
			// as the other palettes.
			for(int i=0;i<55;i++){
				
						ImageView image=new ImageView(ktmodel3.this);
						image.setLayoutParams(param);
						image.setId(i);
						image.setImageResource(frame.sticker[i]);
			 			linear.addView(image);
			 			image.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Each tap creates a new ImageView, so the same sticker can be
								// placed many times; it is added with default layout params.
								ImageView img=new ImageView(context); 
								img.setImageResource(frame.sticker[v.getId()]);
								img.setOnTouchListener(new MultiTouchListener());
								cercevekismi.addView(img);
								
							}
						});
								
				     }
				esasscrol.addView(linear); 
	  }
	 	@Override 
		public void onBackPressed() {

			// Back starts squarekolaspagecercevelist2 again and finishes this activity, so the
			// collage being edited is dropped instead of being kept on the back stack.
			Intent intentte = new Intent(ktmodel3.this,
					squarekolaspagecercevelist2.class);
			startActivity(intentte);
			finish();
		}
 	        
 	
}

/*
 * Builds a photo-collage screen with five picture slots that the user fills from the gallery,
 * recolors, and covers with frames, ground patterns, stickers and free text, then shares or saves.
 * onCreate wires every button to a handler. The frame, ground and sticker buttons refill one
 * shared horizontal strip with thumbnails taken from arrays in frame, while the text and color
 * buttons open dialogs built around a color picker. Every gallery pick uses request code 1, so
 * each slot's click stores a tag in the static field kim before launching the picker, and
 * onActivityResult reads that tag to send the scaled bitmap to the right slot. Sharing and saving
 * both pass the holder layout iczemnbacground to scrtkfto.screenshot first and then ask scrtkfto
 * for a path or a message.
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
import android.view.WindowManager;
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
 * Single-activity editor whose view references are fetched once in onCreate and kept in fields, so
 * the click handlers and the strip-building methods below can all reach them.
 */
public class ktmodel10 extends Activity {
	
	
	
	
	
	
	//################### 1.ADIM...DEGIKENLERI OLUSTUR
	
	
	/**************************************************************** 
	 * 
	 *               RESIM KULLANIM ALANI
	 * **************************************************************
	 */
	ImageView resim;
	/**
	 * The five picture slots, resim through resim4, map one to one onto the tags res1 to res5
	 * stored in kim and checked in onActivityResult.
	 */
	ImageView resim1;
	ImageView resim2;
	ImageView resim3;
	ImageView resim4;
	/**
	 * Holds the activity itself so the anonymous listeners can build dialogs and views without
	 * naming ktmodel10.this.
	 */
	Context context=this;
	/**************************************************************** 
	 * 
	 *               CEVRE SECMELER
	 * **************************************************************
	 */
	
	HorizontalScrollView esasscrol;
	
	/**************************************************************** 
	 * 
	 *               HOLDER LAYOUT
	 * **************************************************************
	 */
	RelativeLayout iczemnbacground;
	
	
	
	
	/**************************************************************** 
	 * 
	 *               CEVRE BACKGROUND(Resim alanı)
	 * **************************************************************
	 */
	
	RelativeLayout imagerela;
	/**
	 * The five slot backgrounds, imagerela through imagerela4, are always changed together: the
	 * color dialog paints all five with one color, and choosing a ground pattern makes all five
	 * transparent.
	 */
	RelativeLayout imagerela1;
	RelativeLayout imagerela2;
	RelativeLayout imagerela3;
	RelativeLayout imagerela4;

	/**************************************************************** 
	 * 
	 *               CEVRE(overlay)...ARKAPLAN RENGI SECIMLEDI
	 * **************************************************************
	 */
	
	RelativeLayout cercevekismi;
	
	/**************************************************************** 
	 * 
	 *               DEGISKEN TANIMLANAN KISIM
	 * **************************************************************
	 */
	
	public static String kim;
	View.OnClickListener klick;
	 
	
	//1.ADIM BUTTON
	
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate and setContentView must run before any findViewById call in this method,
		// since those lookups read from the inflated ktmodel10 layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ktmodel10);
		//   ********************************ADMOB    (REKLAM EKLE)
				if (squarekolaspagecercevelist2.interstitial != null && squarekolaspagecercevelist2.interstitial.isLoaded()) {
					squarekolaspagecercevelist2.interstitial.show();
				}
				
				// A new banner request, with default settings, is built and loaded into adView1
				// each time onCreate runs.
				AdView adView = (AdView) this.findViewById(R.id.adView1);
				AdRequest adRequest = new AdRequest.Builder().build();
				// Start loading the ad in the background.
				adView.loadAd(adRequest);
		
		//       ********************************  ASAGIDAN ODTO EKLE
		 WindowManager wm = getWindowManager();
		 Display display = wm.getDefaultDisplay();
		 int width = display.getWidth();
		 int height = display.getHeight();
		 int yari =height/2;
		 int sekizde=height/8;
		 // The holder height is five eighths of the screen height. For a 1920 px screen, yari is
		 // 960, sekizde is 240 and yuk is 1200 px. Each part is truncated separately: a 1000 px
		 // height gives 500 + 125 = 625.
		 int yuk=yari+sekizde;
		 
		 
		 
		 // Width fills the parent while the height is fixed to yuk. These params reach
		 // iczemnbacground only after the BELOW rule has been added further down.
		 RelativeLayout.LayoutParams ldsize = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, yuk);
		 
			//2.ADIM TANIMLAMA VE HATA ALMAMAK ADINA COK ONEMLI
		   /**************************************************************** 
			 * 
			 *               ICLAYOUT ZEMIN (ARKA PLAN RENK TAYIN ALANI)
			 * **************************************************************
			 */
					iczemnbacground=(RelativeLayout)findViewById(R.id.iczeminrengii);
		
			/**************************************************************** 
			 * 
			 *               CEVRE(overlay)...ARKAPLAN RENGI TAYIN ALANI(Relative Layout)
			 * **************************************************************
			 */
				
				imagerela=(RelativeLayout)findViewById(R.id.dscercevefototake); 
				imagerela1=(RelativeLayout)findViewById(R.id.dscercevefototake1);  
				imagerela2=(RelativeLayout)findViewById(R.id.dscercevefototake2);  
				imagerela3=(RelativeLayout)findViewById(R.id.dscercevefototake3);  
				imagerela4=(RelativeLayout)findViewById(R.id.dscercevefototake10);  
				
				
				
				
				 /**************************************************************** 
				 * 
				 *               CEVRE(overlay) ALANI
				 * **************************************************************
				 */
						
						cercevekismi=(RelativeLayout)findViewById(R.id.cerceveust);
						
					    /**************************************************************** 
						 * 
						 *               BUTONLAR (ARKAPLAN RENK SECMELERI)
						 * **************************************************************
						 */
						final Button bnarkaplan=(Button)findViewById(R.id.button1);
						
						/**************************************************************** 
						 * 
						 *               BUTONLAR (ZEMIN SECMELERI)
						 * **************************************************************
						 */
						final Button bnzemin=(Button)findViewById(R.id.button3);
						
	
						/****************************************************************   		
						 * 
						 *              YAZI EKLEME ALANLARI
						 * **************************************************************
						 */	
						final Button bntxt=(Button)findViewById(R.id.adtextekle);
						
						
						/**************************************************************** 
						 * 
						 *               BUTONLAR (ARKA PLAN CERCEVE SECMELERI)
						 * **************************************************************
						 */
						 final Button bncerceve=(Button)findViewById(R.id.button2);
						 
						/**************************************************************** 
						 * 
						 *               KAYDET VE PAYLAS ALANLARI
						 * **************************************************************
						 */
						 Button paylas=(Button)findViewById(R.id.button6);
						 
						/**************************************************************** 
						 * 
						 *               MESAJ OLARAK GONDER ALANI
						 * **************************************************************
						 */
						 Button kaydet=(Button)findViewById(R.id.button7);
						
						 
						/**************************************************************** 
						 * 
						 *               STCKER KULLANIM ALANI(ICON SEKLEME)
						 * **************************************************************
						 */
						 Button adstcker=(Button)findViewById(R.id.adstcker);
							
						 
						 /**************************************************************** 
						  * 
						  *               RESIM KULLANIM ALANI
						  * **************************************************************
						  */
						 
						  resim=(ImageView)findViewById(R.id.imageView1);
						  
						  resim1=(ImageView)findViewById(R.id.imageView2);
						  resim2=(ImageView)findViewById(R.id.imageView3);
						  resim3=(ImageView)findViewById(R.id.imageView4);
						  resim4=(ImageView)findViewById(R.id.imageView10);
						  /**************************************************************** 
						  * 
						  *               CEVRE SECMELER
						  * **************************************************************
						  */
						  esasscrol=(HorizontalScrollView)findViewById(R.id.horizontalScrollView2);  
						
						   // place the holder layout below the save button
						   ldsize.addRule(RelativeLayout.BELOW, R.id.button6);
						   // Assigning the params after addRule applies both the yuk height and
						   // the position below button6, the share button, in one step.
						   iczemnbacground.setLayoutParams(ldsize);
						  
					
						
			//3.ADIM KAYDET VE PAYLAS	

						  paylas.setOnClickListener(new View.OnClickListener() {
								
								// Share handler: captures the holder, then offers the resulting
								// file through a system chooser.
								public void onClick(View v) {
				
									// screenshot must run before yol() is read, because the path
									// comes from a separate call to scrtkfto rather than from this
									// one.
									scrtkfto.screenshot(iczemnbacground);
									
									String yol = scrtkfto.yol();
				                // A null path means there is no file to share, so the click then
				                // does nothing and shows the user no message.
				                if(yol!=null){
				                	Intent share_klj = new Intent(Intent.ACTION_SEND);
									share_klj.setType("image/*");
									share_klj.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(yol)));
									startActivity(Intent.createChooser(share_klj,"Resim Kolajınız.."));
				                }
									
								}
								
						});
			//4.ADIM MESAJ OLARAK GONDER
			  
                  kaydet.setOnClickListener(new View.OnClickListener() {
								
								public void onClick(View v) {
									// Save handler: makes the same capture call as sharing, but
									// instead of a path it reads a status text from scrtkfto.msg
									// and shows it as a long toast.
									scrtkfto.screenshot(iczemnbacground);
									String msg=scrtkfto.msg();
									
									Toast.makeText(ktmodel10.this, msg, Toast.LENGTH_LONG).show();
								}
								
						});
			//5.ADIM STICIKER EKLEME ALANI
		        		  
                            adstcker.setOnClickListener(new View.OnClickListener() {
                      			
                      			// Each strip button (stickers here, grounds and frames below)
                      			// hands off to a helper that rebuilds the shared scroll strip from
                      			// scratch.
                      			public void onClick(View v) {
                      				
                      				stcerseklemeler();
                      				
                      				
                      				
                      				
                      			}
                      			
                      		});
		         		    
                            
	//6.ADIM	        		  
		        		 
		        			bnzemin.setOnClickListener(new View.OnClickListener() {
								
								public void onClick(View v) {
									
								zmlerr();
									
									
								}
							});		  		    
                  
      
//7.ADIM YAZI EKLEME BUTONU
			    
                  bntxt.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						
						// The strip is emptied when the text dialog opens, so thumbnails left from
						// an earlier frame, ground or sticker choice disappear.
						esasscrol.removeAllViews();
						
						final Dialog yazidialog = new Dialog(context);
						yazidialog.setContentView(R.layout.txtekle);
						yazidialog.setTitle("YAZI EKLE");
						
						Button iptal = (Button) yazidialog.findViewById(R.id.button1iptalet);
						 Button ayarla = (Button) yazidialog.findViewById(R.id.button2ayarla);
						 // yazgiris is final because the ayarla listener reads its text only when
						 // the dialog is confirmed.
						 final EditText yazgiris=(EditText)yazidialog.findViewById(R.id.editText1);
						 
						 /**************************************************************** 
						  * 
						  *               RENK TAYIN BUTONU
						  * **************************************************************
						  */
						   Button button = (Button) yazidialog.findViewById(R.id.button1);
					        // Attaching the SV, opacity, saturation and value bars to the picker
					        // makes each of them change the color that picker.getColor later
					        // reports.
					        final ColorPicker picker = (ColorPicker) yazidialog.findViewById(R.id.picker);
					        SVBar svBar = (SVBar) yazidialog.findViewById(R.id.svbar);
					        OpacityBar opacityBar = (OpacityBar) yazidialog.findViewById(R.id.opacitybar);
					        final SaturationBar saturationBar = (SaturationBar) yazidialog.findViewById(R.id.saturationbar);
					        ValueBar valueBar = (ValueBar) yazidialog.findViewById(R.id.valuebar);
					        
					     	        picker.addSVBar(svBar);
					        picker.addOpacityBar(opacityBar);
					        picker.addSaturationBar(saturationBar);
					        picker.addValueBar(valueBar);
					        
					     	        picker.getColor();
					        // The old-center color is set to the current color and then hidden, so
					        // the wheel center shows only the color being chosen.
					        picker.setOldCenterColor(picker.getColor());
					        picker.setShowOldCenterColor(false);
					        

					       
					        /**************************************************************** 
							  * 
							  *               RENK TAYIN 
							  * **************************************************************
							  */
							  

					
						 ayarla.setOnClickListener(new View.OnClickListener() {
							
							public void onClick(View v) {
								// Each confirm creates a new TextView, so repeated confirms stack
								// independent labels on cercevekismi, each with its own
								// MultiTouchListener.
								TextView yazi=new TextView(context);
								yazi.setOnTouchListener(new MultiTouchListener());
								yazi.setText(yazgiris.getText().toString());
								// The color is read when ayarla is pressed, so the label takes
								// whatever the bars show at that moment, including the alpha set
								// on the opacity bar.
								yazi.setTextColor(picker.getColor());
								// setTextSize with a bare float uses scaled pixels, so a size of
								// 25 follows the user's font-size setting.
								yazi.setTextSize(25);
								
								
								// The label is added without layout params, so it starts at the
								// top-left of the RelativeLayout cercevekismi.
								cercevekismi.addView(yazi);
								
								yazidialog.dismiss();
								
							}
						});
						 
						
						 // Cancel only dismisses the dialog. Nothing is added to the layout before
						 // confirm, so there is nothing to undo.
						 iptal.setOnClickListener(new View.OnClickListener() {
								
								public void onClick(View v) {
									
									yazidialog.dismiss();
									
								}
							});
						yazidialog.show();
						
						
					}
                  });
			        
		        		    		  
			//8.ADIM        		  
		        		  
		        		  
		        		  bnarkaplan.setOnClickListener(new View.OnClickListener() {
		 				
		 				public void onClick(View v) {
		 					// Clearing the strip here as well keeps stale thumbnails from showing
		 					// while the color dialog is open.
		 					esasscrol.removeAllViews();
		 					
		 					final Dialog cercevearkaplanrengi = new Dialog(context);
		 					cercevearkaplanrengi.setContentView(R.layout.colorrenk);
		 					cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");

		 					/**************************************************************** 
		 					 * 
		 					 *               RENK TAYIN 
		 					 * **************************************************************
		 					 */
		 					   
		 					
		 					 Button renkuygula=(Button)cercevearkaplanrengi.findViewById(R.id.button1);

		 			        // Uses the same picker and bar wiring as the text dialog, with the ids
		 			        // looked up in the colorrenk layout instead.
		 			        final ColorPicker picker_crcvearka = (ColorPicker) cercevearkaplanrengi.findViewById(R.id.picker);
		 			        SVBar svBar_crcvearka = (SVBar) cercevearkaplanrengi.findViewById(R.id.svbar);
		 			        OpacityBar opacityBar_crcvearka = (OpacityBar) cercevearkaplanrengi.findViewById(R.id.opacitybar);
		 			        SaturationBar saturationBar_crcvearka = (SaturationBar) cercevearkaplanrengi.findViewById(R.id.saturationbar);
		 			        ValueBar valueBar_crcvearka = (ValueBar) cercevearkaplanrengi.findViewById(R.id.valuebar);
		 			        
		 			     	picker_crcvearka.addSVBar(svBar_crcvearka);
		 			        picker_crcvearka.addOpacityBar(opacityBar_crcvearka);
		 			        picker_crcvearka.addSaturationBar(saturationBar_crcvearka);
		 			        picker_crcvearka.addValueBar(valueBar_crcvearka);
		 			        
		 			     	picker_crcvearka.getColor();
		 			        picker_crcvearka.setOldCenterColor(picker_crcvearka.getColor());
		 			        picker_crcvearka.setShowOldCenterColor(false);
		 			        

		 			       
		 					   // On apply, the picker color goes to the holder and to all five
		 					   // slot backgrounds. getColor is called separately for each of them,
		 					   // but all six calls run in one click and so give the same color.
		 					   renkuygula.setOnClickListener(new View.OnClickListener() {
		 						
		 						public void onClick(View v) {
		 							/*
		 								*ZEMIN RENGI OLAYI
								       */
		 							iczemnbacground.setBackgroundColor(picker_crcvearka.getColor());
		 							/**************************************************************** 
		 							 * 
		 							 *               CEVRE(overlay)...ARKAPLAN RENGI TAYIN
		 							 * **************************************************************
		 							 */
									  
		 							
		 							imagerela.setBackgroundColor(picker_crcvearka.getColor());
									 
					 				 imagerela1.setBackgroundColor(picker_crcvearka.getColor());
					 				imagerela2.setBackgroundColor(picker_crcvearka.getColor());
					 				imagerela3.setBackgroundColor(picker_crcvearka.getColor());
					 				imagerela4.setBackgroundColor(picker_crcvearka.getColor());
									 
									 // The dialog is dismissed only after all six backgrounds have
									 // been set.
									 cercevearkaplanrengi.dismiss();
								
								    
								}
							});
		 					
		 					cercevearkaplanrengi.show();
		 				}
		 			});		  		  		    
			//9.ADIM              	
	                      			
					  
								resim.setOnClickListener(new View.OnClickListener() {
												
												// Slot click: stores the slot tag in kim, opens the
												// gallery with request code 1, then attaches a
												// MultiTouchListener to that slot.
												public void onClick(View v) {
													// kim is static and is set before
													// startActivityForResult, because every slot returns
													// the same request code 1 and onActivityResult tells
													// the slots apart only by kim.
													kim = "res1";
													  Intent intent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  
											           startActivityForResult(intent, 1);
											           // The touch listener is attached on the click rather
											           // than in onCreate, so a slot gets one only after it
											           // has been tapped once. Each later tap replaces it
											           // with a new instance.
											           resim.setOnTouchListener(new MultiTouchListener());
												}
							   });

	               resim1.setOnClickListener(new View.OnClickListener() {
												
												public void onClick(View v) {
													
													kim = "res2";
													Intent intent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  
											        startActivityForResult(intent, 1);   
											        resim1.setOnTouchListener(new MultiTouchListener());
											      
												}

											});

	               resim2.setOnClickListener(new View.OnClickListener() {
												
												public void onClick(View v) {
													kim = "res3";
													Intent intent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  
											        startActivityForResult(intent, 1);  
											        resim2.setOnTouchListener(new MultiTouchListener());
											      
												}

												
											});

	              resim3.setOnClickListener(new View.OnClickListener() {
												
												public void onClick(View v) {
                                                     kim = "res4";
                                                     Intent intent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  
											   	     startActivityForResult(intent, 1); 
											   	     resim3.setOnTouchListener(new MultiTouchListener());
											   	     
												}

												
											});

	              resim4.setOnClickListener(new View.OnClickListener() {
												
												public void onClick(View v) {
												// The fifth slot pairs tag res5 with the view
												// imageView10. The tag here and the matching branch
												// in onActivityResult must change together if slots
												// are added or renumbered.
												kim = "res5";
												Intent intent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  
									    		startActivityForResult(intent, 1);   
									    		resim4.setOnTouchListener(new MultiTouchListener()); 
									    		
									    		
												}
											});
			//10.ADIM CEVRE SEC kISMI

			    		                 bncerceve.setOnClickListener(new View.OnClickListener() {
												
												public void onClick(View v) {
													cerceveler();
												}
			    		                 });
			
			}	    		                 		
  /**************************************************************** 
	 *
	 *               RESIM ALMA METODU
	 * **************************************************************
	 */						    				
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) { 
	    // Only request code 1 is handled; any other code falls through the switch with no action.
	    super.onActivityResult(requestCode, resultCode, imageReturnedIntent); 
	 
	    switch(requestCode) { 
	    case 1:
	        // Only the returned intent is checked, not resultCode. A null intent ends handling and
	        // leaves the slot unchanged.
	        if (imageReturnedIntent != null) {
	            WindowManager wm = getWindowManager();
	        	Display display = wm.getDefaultDisplay();
	        	// The screen width in pixels is used twice: as the width hint passed to
	        	// scrtkfto.oku and as the target width of the scaled bitmap.
	        	int width = display.getWidth();
	            Uri selectedImage = imageReturnedIntent.getData();
	            // The media store DATA column gives a file-system path for the chosen image, and
	            // that path, not the Uri, is what scrtkfto.oku receives.
	            String[] filePathColumn = {MediaStore.Images.Media.DATA};
	 
	            Cursor cursor = getContentResolver().query(selectedImage,
	                    filePathColumn, null, null, null);
	            // A null cursor, an empty result or a missing DATA column each close whatever is
	            // open and return, leaving the slot unchanged.
	            if (cursor == null) return;
	            if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }
	 
	            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
	            String filePath = cursor.getString(columnIndex);
	            cursor.close();
	 
	            // A null result from scrtkfto.oku ends handling without touching any slot.
	            Bitmap yourSelectedImage = scrtkfto.oku(filePath, width);
	            if (yourSelectedImage == null) return;
	            // The scaled height keeps the aspect ratio in integer math by multiplying before
	            // dividing. A 2000 x 1500 image on a 1080 px wide screen becomes 1080 x 810,
	            // because 1080*1500 = 1620000 and 1620000 / 2000 = 810.
	            int w = yourSelectedImage .getWidth(); // width of bitmap picture
            int h = yourSelectedImage .getHeight(); 
            // height of bitmap picture
            Bitmap output = Bitmap.createScaledBitmap(yourSelectedImage,width,width*h/w,true);
            
                // If kim is null, no slot was tagged and the bitmap is dropped. Otherwise res1 to
                // res5 route to resim through resim4, and any other value also drops the bitmap.
                if(kim!=null){
                	
                	if(kim=="res1"){	resim.setImageBitmap(output);
	    	            
                }else if(kim=="res2"){
                	resim1.setImageBitmap(output);
                }else if(kim=="res3"){
                	resim2.setImageBitmap(output);
                }else if(kim=="res4"){
                	resim3.setImageBitmap(output);
                }else if(kim=="res5"){
                	resim4.setImageBitmap(output);
                }
			            
                }}}
			           
           		   
			                
		              
	                     
	                      
	                      
	    }

				
	/**
	 * Fills the shared strip with frame thumbnails. Tapping one sets that frame drawable as the
	 * background of the overlay cercevekismi and replaces any earlier frame.
	 */
	public void cerceveler(){
		
		// A HorizontalScrollView accepts only one direct child, so the previous row must be
		// removed before the new row is added at the end; otherwise addView throws.
		esasscrol.removeAllViews();
		 
		
		
		 
		   
		   // The row is full width and 130 px high. Each thumbnail is 130 px wide, so the row
		   // scrolls sideways once the thumbnails together are wider than the screen.
		   LinearLayout.LayoutParams zmerrlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 130);
		   LinearLayout ziminboyut=new LinearLayout(this);
		     
		   ziminboyut.setLayoutParams(zmerrlp);
		   ziminboyut.setOrientation(LinearLayout.HORIZONTAL);
		   ziminboyut.setGravity(Gravity.CENTER_VERTICAL);
		    
		    // One LayoutParams instance is shared by every thumbnail in the loop and is never
		    // changed after it is created.
		    LinearLayout.LayoutParams zimenad = new LinearLayout.LayoutParams(130, LinearLayout.LayoutParams.WRAP_CONTENT);
	                       
	    	for(int i=0;i<40;i++){
	    		ImageView im=new ImageView(this);
	    		   
	    		im.setLayoutParams(zimenad);
	    		// The view id doubles as the index into frame.cerceve and is read back in the click
	    		// handler, so the loop bound must stay within that array's length.
	    		im.setId(i);
	    		im.setImageResource(frame.cerceve[i]);
	    		   
	    		ziminboyut.addView(im);
	        	   
    
	    		im.setOnClickListener(new View.OnClickListener() {
					               
		               public void onClick(View v) {
							int idyed=v.getId();
						
							// Example: the eleventh thumbnail has id 10, so tapping it sets
							// frame.cerceve[10] as the overlay background.
							cercevekismi.setBackgroundResource(frame.cerceve[idyed]);	
						}
					});	
	    	
	    		
		       }	
	    	
	    	 esasscrol.addView(ziminboyut);
	    	 
	    	 
	    	 
	         
		                                                      
		                                          }
				             
	/**
	 * Builds the same kind of strip as cerceveler but from ground drawables. A tap puts the chosen
	 * drawable on the holder iczemnbacground.
	 */
	public void zmlerr(){
		esasscrol.removeAllViews();
		
		 LinearLayout.LayoutParams zmerrlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 130);
		   LinearLayout ziminboyut=new LinearLayout(this);
		     
		   ziminboyut.setLayoutParams(zmerrlp);
		   ziminboyut.setOrientation(LinearLayout.HORIZONTAL);
		   ziminboyut.setGravity(Gravity.CENTER_VERTICAL);
		    
		    LinearLayout.LayoutParams zimenad = new LinearLayout.LayoutParams(130, LinearLayout.LayoutParams.WRAP_CONTENT);
	                       
	    	// Ids 0 to 38 index frame.zemin, so this loop bound must also stay within that array's
	    	// length.
	    	for(int i=0;i<39;i++){
	    		ImageView im=new ImageView(this);
	    		   
	    		im.setLayoutParams(zimenad);
	    		im.setId(i);
	    		im.setImageResource(frame.zemin[i]);
	    		   
	    		ziminboyut.addView(im);
	        	   
    
	    		im.setOnClickListener(new View.OnClickListener() {
					               
		               public void onClick(View v) {
							int idyed=v.getId();
							
							iczemnbacground.setBackgroundResource(frame.zemin[idyed]);
	                        
							// The slot backgrounds are made transparent after the ground is
							// applied, so a color chosen earlier in the background dialog no
							// longer covers the ground pattern behind the photos.
							imagerela.setBackgroundColor(Color.TRANSPARENT);
							imagerela1.setBackgroundColor(Color.TRANSPARENT);
							imagerela2.setBackgroundColor(Color.TRANSPARENT);
							imagerela3.setBackgroundColor(Color.TRANSPARENT);
							imagerela4.setBackgroundColor(Color.TRANSPARENT);
							
						}
					});	
	    	
	    		
		       }	
	    	
	    	 esasscrol.addView(ziminboyut);
		
		
	}
	
	/**
	 * Builds the sticker strip from frame.sticker with ids 0 to 54. Unlike the frame and ground
	 * strips, a tap adds a new view instead of replacing a background.
	 */
	public void stcerseklemeler(){
		esasscrol.removeAllViews();


	 
		
		
		 
		   
		   LinearLayout.LayoutParams zmerrlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 130);
		   LinearLayout ziminboyut=new LinearLayout(this);
		     
		   ziminboyut.setLayoutParams(zmerrlp);
		   ziminboyut.setOrientation(LinearLayout.HORIZONTAL);
		   ziminboyut.setGravity(Gravity.CENTER_VERTICAL);
		    
		    LinearLayout.LayoutParams zimenad = new LinearLayout.LayoutParams(130, LinearLayout.LayoutParams.WRAP_CONTENT);
	                       
	    	for(int i=0;i<55;i++){
	    		ImageView im=new ImageView(this);
	    		   
	    		im.setLayoutParams(zimenad);
	    		im.setId(i);
	    		im.setImageResource(frame.sticker[i]);
	    		   
	    		ziminboyut.addView(im);
	        	   
    
	    		im.setOnClickListener(new View.OnClickListener() {
					               
		               public void onClick(View v) {
							// Each tap creates a new ImageView with its own MultiTouchListener, so
							// tapping one thumbnail twice adds two independent stickers to
							// cercevekismi.
							int idyed=v.getId();
							ImageView stcerekle=new ImageView(context);
							
							stcerekle.setImageResource(frame.sticker[idyed]);
							stcerekle.setOnTouchListener(new MultiTouchListener());
	                        // The sticker is added without layout params, so it starts at the
	                        // top-left of the overlay until it is moved.
	                        cercevekismi.addView(stcerekle);
							
							
							
						}
					});	
	    	
	    		
		       }	
	    	
	    	 esasscrol.addView(ziminboyut);
	}
	 /**
	  * Back explicitly starts squarekolaspagecercevelist2 and finishes this activity instead of
	  * calling super, so the default back behaviour never runs and this editor is removed from the
	  * back stack.
	  */
	 public void onBackPressed() {   
		    startActivity(new Intent(this,squarekolaspagecercevelist2.class));
		                finish();
		             
		  return;
		  }
}

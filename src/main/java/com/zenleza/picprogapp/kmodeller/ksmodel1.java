/*
 * Builds a four-photo collage screen where the user fills four image slots from the gallery and
 * decorates the result with a frame, a background image or colour, stickers and text. Buttons
 * either open a colour or text dialog or fill the shared horizontal strip `esasscrol` with
 * thumbnails whose clicks change the composition. The static `kim` carries the tapped slot's tag
 * from the gallery request to `onActivityResult`, which scales the chosen picture and places it in
 * that slot. Share and save both capture `iczemnbacground` through `scrtkfto.screenshot` first and
 * then read a path or a message from `scrtkfto`. Pressing back goes to `MainActivity` and finishes
 * this screen.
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

/**
 * Views are looked up once in onCreate and kept in fields so that the listeners, the picker-strip
 * builders and onActivityResult can all reach the same instances.
 */
public class ksmodel1 extends Activity {
	HorizontalScrollView esasscrol;
	/**
	 * Holds "res1" to "res4", set by the slot that launched the gallery pick and read in
	 * onActivityResult to decide which ImageView gets the picture; it stays null until a slot is
	 * first tapped.
	 */
	public static String kim;
	
	/**
	 * iczemnbacground is the whole composition that is captured for sharing and saving and that
	 * takes the background; the four imagerela containers hold the photo slots and follow the
	 * colour choice or turn transparent for a background image.
	 */
	RelativeLayout iczemnbacground,imagerela, imagerela1,imagerela2,imagerela3;
	/**
	 * Receives the chosen frame as its background, and every text label and sticker is added to it
	 * as a child.
	 */
	RelativeLayout cercevekismi;
	ImageView resim1,resim,resim2,resim3;
	View.OnClickListener klick;
	/**
	 * Refers to this activity; the dialogs and the views created inside anonymous listeners use it
	 * because `this` there is the listener.
	 */
	Context context=this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ksmodel1);
		//*************************adMOB ekran
				if (squarekolaspagecercevelist3.interstitial != null && squarekolaspagecercevelist3.interstitial.isLoaded()) {
				  squarekolaspagecercevelist3.interstitial.show();
				}
				//*************************adMOB ekran
				
				 
				AdView adView	= (AdView) this.findViewById(R.id.adView1);
				AdRequest adRequest = new AdRequest.Builder().build(); 
							adView.loadAd(adRequest);
								Display display = getWindowManager().getDefaultDisplay();
								int width = display.getWidth();
								int height = display.getHeight();// deprecated
								
								
								// The composition height is five eighths of the display height;
								// for example a 1920 px display gives 960 + 240 = 1200 px, with
								// each part rounded down separately.
								int yuk=(height/2)+(height/8);
								
								RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
												 RelativeLayout.LayoutParams.FILL_PARENT,
										       yuk);
						
													
								
		iczemnbacground=(RelativeLayout) this.findViewById(R.id.iczeminrengii);

		 imagerela=(RelativeLayout) this.findViewById(R.id.dscercevefototake);
		 imagerela1=(RelativeLayout) this.findViewById(R.id.dscercevefototake1);
		 imagerela2=(RelativeLayout) this.findViewById(R.id.dscercevefototake2); 
		 imagerela3=(RelativeLayout) this.findViewById(R.id.dscercevefototake3);			

		 cercevekismi=(RelativeLayout) this.findViewById(R.id.cerceveust);
		Button cerceveleri=(Button) this.findViewById(R.id.button3);
		Button zemin=(Button) this.findViewById(R.id.button2);
		Button yazibtn=(Button) this.findViewById(R.id.adtextekle);
		Button renkbtn=(Button) this.findViewById(R.id.button1);
		Button share=(Button) this.findViewById(R.id.button6);
		Button mesaj=(Button) this.findViewById(R.id.button7);
		Button stcer=(Button) this.findViewById(R.id.adstcker);
		 resim= (ImageView) this.findViewById(R.id.imageView1);
		
		 resim1=(ImageView) this.findViewById(R.id.imageView2);
		
		 resim2=(ImageView) this.findViewById(R.id.imageView3);
		
		 resim3=(ImageView) this.findViewById(R.id.imageView4);
		 
		 esasscrol=(HorizontalScrollView) this.findViewById(R.id.horizontalScrollView2);
		 
		 
		 // Places the composition area directly below the share button so it sits under the
		 // toolbar row.
		 layoutParams.addRule(RelativeLayout.BELOW, R.id.button6);
		 iczemnbacground.setLayoutParams(layoutParams);
		
		
		
		 //Paylaş
		 
		 	share.setOnClickListener(new View.OnClickListener() {
		 		@Override
		 		public void onClick(View arg0) {
		 			
		 			
		 			// The capture has to run before the path is read, since the path is read from
		 			// scrtkfto right after the capture and then attached to the share intent.
		 			scrtkfto.screenshot(iczemnbacground);
		 			//Yol şablonundan,elimizdeki mutlak yolu aldık
		 			String resimyolu=scrtkfto.yol();

		 			//Eğer yol boş değil ise
		 			if(resimyolu!=null){
		 								// Only reached when a path came back; a null path means
		 								// nothing is shared.
		 								Intent share = new Intent(Intent.ACTION_SEND);
		 								share.setType("image/*");
		 								File resimi = new File(resimyolu);
		 					            // The file is passed as a file-scheme Uri in EXTRA_STREAM,
		 					            // and the chooser lets the user pick the receiving app.
		 					            Uri uri = Uri.fromFile(resimi);
		 								share.putExtra(Intent.EXTRA_STREAM, uri);
		 								startActivity(Intent.createChooser(share, "Resim Kolajınız.."));
		 								
		 			}
	                
		 		}
		 	});
		 	
		 	
		 	//Kaydet ve mesaj göster
		 	
		 	mesaj.setOnClickListener(new View.OnClickListener() {
		 		@Override
		 		public void onClick(View arg0) {
		 			
		 			
		 			// Captures the composition the same way as sharing, but only the string
		 			// returned by scrtkfto.msg() is used, shown to the user as a long toast.
		 			scrtkfto.screenshot(iczemnbacground);
		 				 
		 				 String resimyolu=scrtkfto.msg();
		 				 Toast z=Toast.makeText(ksmodel1.this, resimyolu, Toast.LENGTH_LONG);
		 				                                     z.show();
		 			
	                 
		 		}
		 	});
		 	
		 	
   //STİCKER butonu
	stcer.setOnClickListener(new View.OnClickListener() {
		 		
		 		public void onClick(View arg0) {

		 			    // Replaces the thumbnail strip with the sticker choices.
		 			    stcerseklemeler();
		 			
		 			
		 		}
				});	
		
		//ZEMİN SEÇENEKLERİ
		zemin.setOnClickListener(new View.OnClickListener() {
		public void onClick(View arg0) {
				// Replaces the thumbnail strip with the background-image choices.
				zmlerr();	
			}
		});	
		
		yazibtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {


				
				// The strip is emptied while the text dialog is used, so no frame, background or
				// sticker thumbnails stay visible.
				esasscrol.removeAllViews();

				 final Dialog dialog = new Dialog(context);
				 dialog.setContentView(R.layout.txtekle);
				 dialog.setTitle("YAZI EKLE");
				Button iptaletyz=(Button) dialog.findViewById(R.id.button1iptalet);
				Button ayarlayazi=(Button) dialog.findViewById(R.id.button2ayarla);
				 final EditText yazgiris=(EditText) dialog.findViewById(R.id.editText1);
				 final Button uygula=(Button) dialog.findViewById(R.id.button1);
				 final ColorPicker picker = (ColorPicker) dialog.findViewById(R.id.picker);
				 SVBar svBar = (SVBar) dialog.findViewById(R.id.svbar);
			     OpacityBar opacityBar = (OpacityBar) dialog.findViewById(R.id.opacitybar);
			     SaturationBar saturationBar = (SaturationBar) dialog.findViewById(R.id.saturationbar);
			     ValueBar valueBar = (ValueBar) dialog.findViewById(R.id.valuebar);
			     
			     // All four bars are linked to the same picker, so picker.getColor() reflects
			     // whatever the user set with any of them.
			     picker.addSVBar(svBar);
			     picker.addOpacityBar(opacityBar);
			     picker.addSaturationBar(saturationBar);
			     picker.addValueBar(valueBar);
			      
			                 //To get the color
			     		     picker.getColor();
			                
			                 /*
			                 * To set the old selected color u can do it like this
			                 */
			                picker.setOldCenterColor(picker.getColor());
			                
			                //to turn of showing the old color
			                picker.setShowOldCenterColor(false);


				ayarlayazi.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Each confirm builds a new TextView, so repeated use stacks several
						// labels; the colour is read at click time, not when the dialog opened.
						TextView yznekle=new TextView(context);
						yznekle.setOnTouchListener(new MultiTouchListener());
						yznekle.setText(yazgiris.getText().toString());
						yznekle.setTextColor(picker.getColor());
						yznekle.setTextSize(25);
						
						// The label goes into the frame container, so it is drawn with the frame
						// and is part of any later capture of iczemnbacground.
						cercevekismi.addView(yznekle);
						
						
						
								 dialog.dismiss();
					}
				});
				iptaletyz.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					dialog.dismiss();
						
					}
				});
				
				dialog.show();
	
			}
		});
		
		
		
		
	   
		cerceveleri.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									
									// Replaces the thumbnail strip with the frame choices.
									cerceveler();
									
								}
							});
		
		
		resim.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The tag must be set before the gallery opens, because onActivityResult only
				// receives request code 1, which is shared by all four slots.
				kim="res1";
			                  	
			Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent, 1);	 
			// The touch listener is attached on the first tap, so a slot only responds to touch
			// gestures after it has been tapped once.
			resim.setOnTouchListener(new MultiTouchListener());
			}
				});
				resim1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same flow as the first slot, tagged "res2" for the second ImageView.
				kim="res2";
				
				Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 1);	 
							resim1.setOnTouchListener(new MultiTouchListener());
			}
		});		
		resim2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same flow, tagged "res3" for the third ImageView.
				kim="res3";
				
				Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 1);	 
							resim2.setOnTouchListener(new MultiTouchListener());
			}
		});				
		resim3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same flow, tagged "res4" for the fourth ImageView.
				kim="res4";
				
				Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 1);	 
							resim3.setOnTouchListener(new MultiTouchListener());
			}
		});		
		
		//ZEMİN REnkk
		renkbtn.setOnClickListener(new View.OnClickListener() {
							@Override
					public void onClick(View arg0) {
							// The strip is cleared while the colour dialog is open, as with the
							// text dialog.
							esasscrol.removeAllViews();
							
							 final Dialog dialog = new Dialog(context);
							 dialog.setContentView(R.layout.colorrenk);
							 dialog.setTitle("Arka Plan Rengi Ayarla");
							Button renkuygula=(Button) dialog.findViewById(R.id.button1);
							 final ColorPicker picker = (ColorPicker) dialog.findViewById(R.id.picker);
							 SVBar svBar = (SVBar) dialog.findViewById(R.id.svbar);
						     OpacityBar opacityBar = (OpacityBar) dialog.findViewById(R.id.opacitybar);
						     SaturationBar saturationBar = (SaturationBar) dialog.findViewById(R.id.saturationbar);
						     ValueBar valueBar = (ValueBar) dialog.findViewById(R.id.valuebar);
						     
						     picker.addSVBar(svBar);
						     picker.addOpacityBar(opacityBar);
						     picker.addSaturationBar(saturationBar);
						     picker.addValueBar(valueBar);
						      
						                 //To get the color
						     		     picker.getColor();
						                
						                 /*
						                 * To set the old selected color u can do it like this
						                 */
						                picker.setOldCenterColor(picker.getColor());
						                
						                //to turn of showing the old color
						                picker.setShowOldCenterColor(false);



								renkuygula.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										// One colour is applied to the composition and to all four
										// slot containers, which replaces any transparency set
										// earlier by choosing a background image.
										iczemnbacground.setBackgroundColor(picker.getColor());
										imagerela.setBackgroundColor(picker.getColor());
										imagerela1.setBackgroundColor(picker.getColor());
										imagerela2.setBackgroundColor(picker.getColor());
										imagerela3.setBackgroundColor(picker.getColor());
									 dialog.dismiss();
										
									}
								});
								
								dialog.show();
					
					}
				});
		
		
			}
		
	

	//ActivityResult'dan aldıklarımızı ImageView'e uzaklaştırıyoruz.
	protected void onActivityResult(int kodal, int sonuckodu, Intent veri) {
		super.onActivityResult(kodal, sonuckodu, veri);
		// Only the gallery request is handled; the result code is not checked, so only a null
		// intent stops processing.
		if (kodal == 1) {
			if (veri != null) {
				Display display = getWindowManager().getDefaultDisplay();
				// The screen width is the target width for the picked picture.
				int hdisp = display.getWidth(); // deprecated

				Uri secilenresim = veri.getData();
				String[] oznlk = { MediaStore.Images.Media.DATA };
				Cursor imlec = getContentResolver().query(secilenresim, oznlk, null, null, null);
				// A null cursor, an empty cursor or a missing DATA column all end processing with
				// no slot changed; the cursor is closed on every path that opened it.
				if (imlec == null) return;
				if (!imlec.moveToFirst() || imlec.getColumnIndex(oznlk[0]) < 0) { imlec.close(); return; }

				int columnIndex = imlec.getColumnIndex(oznlk[0]);
				String resimyolu = imlec.getString(columnIndex);
				imlec.close();

				// Decodes the file at the path with the screen width passed in; a null bitmap ends
				// processing without touching any slot.
				Bitmap resimalnan = scrtkfto.oku(resimyolu, hdisp);
				if (resimalnan == null) return;

				int width = resimalnan.getWidth();// decoded image pixel-width
				int height = resimalnan.getHeight();// decoded image pixel-height

				// The height keeps the picture's aspect ratio at screen width; for example 800x600
				// on a 1080 px wide screen gives 600*1080/800 = 810 px, using integer arithmetic.
				int vdisp = height * hdisp / width;

				// The decoded bitmap is replaced by the scaled one, which is what ends
				// up in the slot.
				resimalnan = Bitmap.createScaledBitmap(resimalnan, hdisp, vdisp,true);

				// With no tag the scaled bitmap is dropped; the tags compared below are the same
				// literals assigned in the slot click handlers.
				if (kim != null) {
					
						if(kim=="res1"){
							resim.setImageBitmap(resimalnan);
							
						}else if(kim=="res2"){
							resim1.setImageBitmap(resimalnan);
							
						}else if(kim=="res3"){
							resim2.setImageBitmap(resimalnan);
							
						}else if(kim=="res4"){
							resim3.setImageBitmap(resimalnan);
							
						}
					
				} 

			}

		}
	}
	
//CERCEVELERRRRRRRRR	
	public void cerceveler(){

		esasscrol.removeAllViews();

	// Every picker strip is one horizontal row 130 px high, and each thumbnail is 130 px wide with
	// its natural height.
	LinearLayout.LayoutParams satirparam = new LinearLayout.LayoutParams	(LinearLayout.LayoutParams.FILL_PARENT, 130);
	LinearLayout linj=new LinearLayout(ksmodel1.this);
	linj.setLayoutParams(satirparam);
	linj.setOrientation(LinearLayout.HORIZONTAL);
	linj.setGravity(Gravity.CENTER_VERTICAL);
	//parametre oluştur
	LinearLayout.LayoutParams layt=new LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);
	//imagelari for ile oluştur.
	for(int o=0;o<40;o++){
			ImageView imr=new ImageView(ksmodel1.this);
			imr.setLayoutParams(layt);
		    // The view id is the loop index. The click handler reads it back with getId() to know
		    // which entry of frame.cerceve to apply.
		    imr.setId(o);
		    imr.setImageResource(frame.cerceve[o]);
		    linj.addView(imr);
		    imr.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) {
				// v.getId() equals the loop index o, so it always falls within the first 40
				// entries of frame.cerceve.
				cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);
					
			     
				}
		    	
		    	
			});	
	}		
	//linjı esasscrola ekle
	esasscrol.addView(linj);
		
	}
//BİTT CERCEVELERRRRRRRRRRRRRRRR	

	

//ZEMİN SEÇENEKLERİ
	public void  zmlerr(){
		esasscrol.removeAllViews();

	LinearLayout.LayoutParams satirparam = new LinearLayout.LayoutParams	(LinearLayout.LayoutParams.FILL_PARENT, 130);
	LinearLayout linj=new LinearLayout(ksmodel1.this);
	linj.setLayoutParams(satirparam);
	linj.setOrientation(LinearLayout.HORIZONTAL);
	linj.setGravity(Gravity.CENTER_VERTICAL);
	//parametre oluştur
	LinearLayout.LayoutParams layt=new LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);
	//imagelari for ile oluştur.
	for(int o=0;o<39;o++){
			ImageView imr=new ImageView(ksmodel1.this);
			imr.setLayoutParams(layt);
		    imr.setId(o);
		    imr.setImageResource(frame.zemin[o]);
		    linj.addView(imr);
		    imr.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) {
				// The image goes behind the composition and the slot containers are made
				// transparent so it shows through around the photos.
				iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);
				imagerela.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				imagerela1.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				imagerela2.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				imagerela3.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					
				}
			});	
	}		
	//linjı esasscrola ekle
	esasscrol.addView(linj);
	
}
	// Bittt ZEMİN SEÇENEKLERİ
	
	
	//Stİker Kımseee
	public void  stcerseklemeler(){
		
		esasscrol.removeAllViews();

	LinearLayout.LayoutParams satirparam = new LinearLayout.LayoutParams	(LinearLayout.LayoutParams.FILL_PARENT, 130);
	LinearLayout linj=new LinearLayout(ksmodel1.this);
	linj.setLayoutParams(satirparam);
	linj.setOrientation(LinearLayout.HORIZONTAL);
	linj.setGravity(Gravity.CENTER_VERTICAL);
	//parametre oluştur
	LinearLayout.LayoutParams layt=new LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);
	//imagelari for ile oluştur.
	for(int o=0;o<55;o++){
			ImageView imr=new ImageView(ksmodel1.this);
			imr.setLayoutParams(layt);
		    imr.setId(o);
		    imr.setImageResource(frame.sticker[o]);
		    linj.addView(imr);
		    imr.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) {
				// Each tap adds a new ImageView, so the same sticker can be placed several times
				// and each copy gets its own touch listener.
				ImageView resimstcer=new ImageView(context);
				resimstcer.setImageResource(frame.sticker[v.getId()]);
				resimstcer.setOnTouchListener(new MultiTouchListener());
				cercevekismi.addView(resimstcer);
					
				}
			});	
	}		
	//linjı esasscrola ekle
	esasscrol.addView(linj);
		
	}
	
	//Anasayfaya yönlendir uygulamayı kapama.
	
	@Override
	public void onBackPressed() {
	    // Back does not return to the previous screen; it opens MainActivity and then finishes
	    // this one, so the collage is not kept on the back stack.
	    startActivity(new Intent(ksmodel1.this,MainActivity.class));
	
	    finish();
		
	}
	
}

/*
 * Runs an editor screen that combines four gallery photos with backgrounds, text and stickers.
 * onCreate sizes the iczemnbacground area, wires the toolbar buttons and makes each of the four
 * image views open the gallery picker. The static kim records which image view started a pick, and
 * onActivityResult reads it back to place the scaled bitmap, so it must be set before
 * startActivityForResult. cerceveler, zmlerr and stcerseklemeler each rebuild the single row
 * inside esasscrol from drawable ids in frame. Share and save both render iczemnbacground through
 * scrtkfto.screenshot before reading its result.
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
import android.widget.LinearLayout.LayoutParams;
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

public class ktmodel7 extends Activity{
	/**
	 * Tag of the image view whose pick is pending, one of "res1" to "res4". Being static, it is
	 * shared by every instance of this activity and keeps its value between the click and
	 * onActivityResult.
	 */
	public  static String kim;
	ImageView resim;
	ImageView resim1;
	ImageView resim2;
	ImageView resim3;
	/**
	 * cercevekismi receives the cerceve background plus every added text and sticker view;
	 * iczemnbacground is the area captured for share and save; the four imagerela holders take the
	 * chosen background color.
	 */
	RelativeLayout cercevekismi,imagerela,imagerela1,imagerela2,imagerela3,iczemnbacground;
	HorizontalScrollView esasscrol;
	Context context=this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ktmodel7);
		// The interstitial kept by squarekolaspagecercevelist2 is shown only when it exists and
		// has finished loading; otherwise the screen opens without it.
		if (squarekolaspagecercevelist2.interstitial != null && squarekolaspagecercevelist2.interstitial.isLoaded()) {
			squarekolaspagecercevelist2. interstitial.show();
		}
	    AdView mAdView = (AdView) findViewById(R.id.adView1);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
        //reklam kodu
				Display display=getWindowManager().getDefaultDisplay();
				 int width=display.getWidth();
				 int height=display.getHeight();
                 // Integer math gives about five eighths of the screen height, each part truncated
                 // on its own: height 1920 gives 960 + 240 = 1200 px, and 1001 gives 500 + 125 =
                 // 625.
                 int yuk=height/2+height/8; 
				 RelativeLayout.LayoutParams   cerceveparams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,yuk);
				 iczemnbacground=(RelativeLayout)findViewById(R.id.iczeminrengii);
				 imagerela=(RelativeLayout)findViewById(R.id.dscercevefototake);
				 imagerela1=(RelativeLayout)findViewById(R.id.dscercevefototake1);
				 imagerela2=(RelativeLayout)findViewById(R.id.dscercevefototake2);
				 imagerela3=(RelativeLayout)findViewById(R.id.dscercevefototake3);
				 cercevekismi=(RelativeLayout)findViewById(R.id.cerceveust);
				 Button cercevebutton=(Button)findViewById(R.id.button1);
				 Button zemenler=(Button)findViewById(R.id.button3);
				 Button yazibtn=(Button)findViewById(R.id.adtextekle);
				 Button sticker=(Button)findViewById(R.id.adstcker);
				 Button arkaplanrengi=(Button)findViewById(R.id.button2);
				 Button paylas=(Button)findViewById(R.id.button6);
				 Button kaydet=(Button)findViewById(R.id.button7);
				 resim=(ImageView)findViewById(R.id.imageView1);
				 resim1=(ImageView)findViewById(R.id.imageView2);
				 resim2=(ImageView)findViewById(R.id.imageView3);
				 resim3=(ImageView)findViewById(R.id.imageView4);
				 esasscrol=(HorizontalScrollView)findViewById(R.id.horizontalScrollView2);
				 // Keeps the collage area below button6, at the height computed from yuk.
				 cerceveparams.addRule(RelativeLayout.BELOW, R.id.button6);
				iczemnbacground.setLayoutParams(cerceveparams);
				 paylas.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
					   // The screenshot must run before yol() is read, because the shared file is
					   // the path yol() returns; a null path skips the share chooser entirely.
					   scrtkfto.screenshot(iczemnbacground);
				       String yolici=scrtkfto.yol();
				       if(yolici!=null) 
				       {Intent share = new Intent(Intent.ACTION_SEND);
				        share.setType("image/*");
				        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(yolici)));
				        startActivity(Intent.createChooser(share, "Resim Kolaj\u0131n\u0131z.."));}
						
					}
				});
				 
				 kaydet.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Same capture as sharing, but it only reports scrtkfto.msg() in a long
						// toast and starts no other activity.
						scrtkfto.screenshot(iczemnbacground);
						String uyari=scrtkfto.msg();
						 Toast.makeText(ktmodel7.this, uyari, Toast.LENGTH_LONG).show();
		     
						
					}
				});
				 sticker.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							stcerseklemeler();
					     
							
						}
					});
				 
				 zemenler.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							zmlerr();
					     
							
						}
					});
				 
				 yazibtn.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Clearing esasscrol leaves the thumbnail strip empty until the cerceve,
						// zemin or sticker button is pressed again.
						esasscrol.removeAllViews();
						
						final Dialog yazieklemedialog=new Dialog(context);
						
						yazieklemedialog.setContentView(R.layout.txtekle);
						yazieklemedialog.setTitle("YAZI EKLE");
						
						Button iptal=(Button)yazieklemedialog.findViewById(R.id.button1iptalet);						
						Button ayarla=(Button)yazieklemedialog.findViewById(R.id.button2ayarla);
						final EditText yazgiris=(EditText)yazieklemedialog.findViewById(R.id.editText1);
						final Button b = (Button) yazieklemedialog.findViewById(R.id.button1);
						final ColorPicker picker = (ColorPicker) yazieklemedialog.findViewById(R.id.picker);
						final SVBar svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
						final  OpacityBar opacityBar = (OpacityBar) yazieklemedialog.findViewById(R.id.opacitybar);
						final SaturationBar saturationBar = (SaturationBar) yazieklemedialog.findViewById(R.id.saturationbar);
						final ValueBar valueBar = (ValueBar) yazieklemedialog.findViewById(R.id.valuebar);
						// Linking the four bars to the picker lets them adjust the color that
						// getColor later returns.
						picker.addSVBar(svBar);
						picker.addOpacityBar(opacityBar);
						picker.addSaturationBar(saturationBar);
						picker.addValueBar(valueBar);

						//To get the color
						picker.getColor();
						// Seeds the old center color with the current color and hides it, so the
						// picker shows a single center swatch.
						picker.setOldCenterColor(picker.getColor());
						picker.setShowOldCenterColor(false);  
						ayarla.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// Each tap on ayarla adds a new 25sp TextView to cercevekismi,
								// colored with whatever the picker holds at that moment; an empty
								// entry still adds an empty view.
								TextView yazi=new TextView(context);
								yazi.setOnTouchListener(new MultiTouchListener());			
								yazi.setText(yazgiris.getText().toString());
								yazi.setTextColor(picker.getColor());
								yazi.setTextSize(25);
							    cercevekismi.addView(yazi);
							    yazieklemedialog.dismiss();
								
							}
						});

						iptal.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {

								yazieklemedialog.dismiss();
							}
						});
						
						yazieklemedialog.show();					
					}
				});
				 
				 arkaplanrengi.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							esasscrol.removeAllViews();
							final Dialog cercevearkaplanrengi=new Dialog(context);
							cercevearkaplanrengi.setContentView(R.layout.colorrenk);
							cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
							
							Button b = (Button) cercevearkaplanrengi.findViewById(R.id.button1);
							final ColorPicker picker = (ColorPicker) cercevearkaplanrengi.findViewById(R.id.picker);
							final SVBar svBar = (SVBar) cercevearkaplanrengi.findViewById(R.id.svbar);
							final  OpacityBar opacityBar = (OpacityBar) cercevearkaplanrengi.findViewById(R.id.opacitybar);
							final SaturationBar saturationBar = (SaturationBar) cercevearkaplanrengi.findViewById(R.id.saturationbar);
							final ValueBar valueBar = (ValueBar) cercevearkaplanrengi.findViewById(R.id.valuebar);
							picker.addSVBar(svBar);
							picker.addOpacityBar(opacityBar);
							picker.addSaturationBar(saturationBar);
							picker.addValueBar(valueBar);

							//To get the color
							picker.getColor();
							picker.setOldCenterColor(picker.getColor());
							picker.setShowOldCenterColor(false);  
							b.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									  // One picker color goes to iczemnbacground and all four
									  // holders; setting a color background replaces any zemin
									  // drawable that zmlerr put on iczemnbacground.
									  iczemnbacground.setBackgroundColor(picker.getColor());
									  imagerela.setBackgroundColor(picker.getColor());
									  imagerela1.setBackgroundColor(picker.getColor());
									  imagerela2.setBackgroundColor(picker.getColor());
									  imagerela3.setBackgroundColor(picker.getColor());
									  cercevearkaplanrengi.dismiss();
									
								}
							});
							cercevearkaplanrengi.show();
							
						}
					});
				 
				 resim.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// kim is set before the picker starts so onActivityResult knows which view
						// to fill. The touch listener is attached right away, whether or not a
						// photo is picked.
						kim="res1";
						 Intent i = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			                 // All four image views use request code 1, so only kim tells their
			                 // results apart.
			                 startActivityForResult(i, 1);
			                 resim.setOnTouchListener(new MultiTouchListener());
					}
				});
				 
				 resim1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						kim="res2";
						 Intent i = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			                 startActivityForResult(i, 1);
			                 resim1.setOnTouchListener(new MultiTouchListener());
					}
				});
				 resim2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						kim="res3";
						 Intent i = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			                 startActivityForResult(i, 1);	
			                 resim2.setOnTouchListener(new MultiTouchListener());
					}
				});
				 resim3.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						kim="res4";
						 Intent i = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			                 startActivityForResult(i, 1);
			                 resim3.setOnTouchListener(new MultiTouchListener());
					}
				});
				 cercevebutton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						cerceveler();
						
					}
				});
				
	}
	 @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
          
         // Any result with request code 1 and non-null data is handled, whatever resultCode holds.
         if (requestCode == 1 && null != data) { 
        	 Display display=getWindowManager().getDefaultDisplay();
        	 int width=display.getWidth();  
             Uri selectedImage = data.getData();
             // Resolves the content Uri to a file path through the MediaStore DATA column, since
             // scrtkfto.oku takes a path.
             String[] filePathColumn = { MediaStore.Images.Media.DATA };
             Cursor cursor = getContentResolver().query(selectedImage,
                     filePathColumn, null, null, null);
             if (cursor == null) return;
             // Returns early and closes the cursor when the query has no rows or lacks the DATA
             // column, leaving every image view unchanged.
             if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }
             
             int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
             String picturePath = cursor.getString(columnIndex);
             cursor.close(); 

             // oku gets the screen width along with the path; a null bitmap ends the handler
             // without touching any view.
             Bitmap secilen = scrtkfto.oku(picturePath, width);
             if (secilen == null) return;
             int scaleWidth= secilen.getWidth();
             int scaleHeight= secilen.getHeight();
             // Keeps the aspect ratio at full screen width: an 800x600 bitmap on a 1080 px screen
             // becomes 1080 x (1080*600/800) = 1080 x 810. Multiplying before dividing means
             // integer truncation loses only the final fraction.
             int yeniyukseklik=width*scaleHeight/scaleWidth;
             Bitmap olcekli = Bitmap.createScaledBitmap(secilen,width,yeniyukseklik, true);
 			  
                   if(kim!=null)
                   {
                	   // The == checks match because kim is only ever assigned these same string
                	   // literals, which Java interns; any other value of kim leaves all four
                	   // views as they were.
                	   if(kim=="res1")
                           resim.setImageBitmap(olcekli);
                	   else if(kim=="res2")
                           resim1.setImageBitmap(olcekli);
                	   else if(kim=="res3")
                           resim2.setImageBitmap(olcekli);
                	   else if(kim=="res4")
                           resim3.setImageBitmap(olcekli);
                   }
                   
                 
         }
     }
	 /**
	  * Replaces the strip with one row, 130 px high, of 40 thumbnails from frame.cerceve, each 130
	  * px wide; tapping one sets that drawable as the background of cercevekismi.
	  * HorizontalScrollView accepts only one direct child, so the old row must be removed before
	  * the new one is added.
	  */
	 public void cerceveler()
	 {
		 esasscrol.removeAllViews();
		 LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,130);
		 LinearLayout satir=new LinearLayout(this);
		 satir.setLayoutParams(params);
		 satir.setOrientation(LinearLayout.HORIZONTAL);
		 satir.setGravity(Gravity.CENTER_VERTICAL);
		 LinearLayout.LayoutParams cerparams=new LinearLayout.LayoutParams(130,LayoutParams.WRAP_CONTENT);
		 // The count of 40 must not exceed the length of frame.cerceve.
		 for(int i=0;i<40;i++)
		 {
		 ImageView cercevebak=new ImageView(this);
		 cercevebak.setLayoutParams(cerparams);
		 // The view id doubles as the index into frame.cerceve, so the click handler can find its
		 // frame without a separate map.
		 cercevebak.setId(i);
		 cercevebak.setImageResource(frame.cerceve[i]);
		 satir.addView(cercevebak);
		 cercevebak.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// arg0 is the tapped thumbnail, so its id selects the same drawable it displays.
				cercevekismi.setBackgroundResource(frame.cerceve[arg0.getId()]);
				
			}
		});
		 }
		 esasscrol.addView(satir);
	 }
	 /**
	  * Builds the same kind of row from the first 39 entries of frame.zemin, again using view ids
	  * as array indexes, so the loop bound must stay within that array's length. A tap puts the
	  * drawable behind iczemnbacground and sets the four holders transparent, undoing a color set
	  * in the background dialog.
	  */
	 public void zmlerr()
	 {
		 esasscrol.removeAllViews();
		 LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,130);
		 LinearLayout satir=new LinearLayout(this);
		 satir.setLayoutParams(params);
		 satir.setOrientation(LinearLayout.HORIZONTAL);
		 satir.setGravity(Gravity.CENTER_VERTICAL);
		 LinearLayout.LayoutParams zmlerparams=new LinearLayout.LayoutParams(130,LayoutParams.WRAP_CONTENT);
		 for(int i=0;i<39;i++)
		 {
			 	final  ImageView zmbck=new ImageView(this);
			 	zmbck.setLayoutParams(zmlerparams);
			 	zmbck.setId(i);
			 	zmbck.setImageResource(frame.zemin[i]);
			 	satir.addView(zmbck);
            zmbck.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				iczemnbacground.setBackgroundResource(frame.zemin[arg0.getId()]);
				imagerela.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				  imagerela1.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				  imagerela2.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				  imagerela3.setBackgroundColor(android.graphics.Color.TRANSPARENT);	
				  
			}
		});
		 }
		 esasscrol.addView(satir);
	 }
	 /**
	  * Shows 55 thumbnails from frame.sticker, with view ids as indexes as in the other strips, so
	  * 55 must stay within that array's length. Each tap adds a fresh ImageView with its own
	  * MultiTouchListener to cercevekismi, so tapping one thumbnail twice adds two separate
	  * stickers.
	  */
	 public void stcerseklemeler()
	 {
		 esasscrol.removeAllViews();
		 LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,130);
		 LinearLayout satir=new LinearLayout(this);
		 satir.setLayoutParams(params);
		 satir.setOrientation(LinearLayout.HORIZONTAL);
		 satir.setGravity(Gravity.CENTER_VERTICAL);
		 LinearLayout.LayoutParams zmlerparams=new LinearLayout.LayoutParams(130,LayoutParams.WRAP_CONTENT);
		 for(int i=0;i<55;i++)
		 {
			 	final  ImageView zmbck=new ImageView(this);
			 	zmbck.setLayoutParams(zmlerparams);
			 	zmbck.setId(i);
			 	zmbck.setImageResource(frame.sticker[i]);
			 	satir.addView(zmbck);
            zmbck.setOnClickListener(new OnClickListener() {
        	    
			
			@Override
			public void onClick(View arg0) {
				ImageView yenisticker=new ImageView(context);
				yenisticker.setImageResource(frame.sticker[arg0.getId()]);
				yenisticker.setOnTouchListener(new MultiTouchListener());
				cercevekismi.addView(yenisticker);
				
			}
		});
		 }
		 esasscrol.addView(satir);
	 }
	 @Override
	public void onBackPressed() {
		startActivity(new Intent(this,squarekolaspagecercevelist2.class));
		finish();
	}

}

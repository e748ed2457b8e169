/*
 * Runs a six-photo collage screen. Tapping any of six image slots records the slot in the static
 * kim and opens the gallery picker; onActivityResult scales the chosen picture to screen width and
 * puts it in that slot. The frame, background and sticker buttons each clear the shared horizontal
 * strip esasscrol and refill it with tappable thumbnails from frame's arrays, while text and
 * stickers are added as new movable views on cercevekismi. The colour and pattern choices restyle
 * iczemnbacground and the six slot containers. Share and save both pass iczemnbacground to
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

public class ksmodel9 extends Activity{
RelativeLayout iczemnbacground;
/**
 * Containers behind the six photo slots. The colour dialog paints them together with
 * iczemnbacground, and a background pattern sets them all transparent again.
 */
RelativeLayout imagerela,imagerela1,imagerela2,imagerela3,imagerela4,imagerela5;
RelativeLayout cercevekismi;
ImageView resim,resim1,resim2,resim3,resim4,resim5;
HorizontalScrollView esasscrol;
View.OnClickListener klick;
Context context=this;
/**
 * Set by a slot's click handler to one of the literals res1 to res6 before the picker starts, and
 * read in onActivityResult to choose the target ImageView. It is static, so every instance of this
 * activity shares it.
 */
public static String kim;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.ksmodel9);

	// The interstitial is held statically by squarekolaspagecercevelist3 and is shown only when it
	// exists and has finished loading. Otherwise the screen opens without it.
	if(squarekolaspagecercevelist3.interstitial != null && squarekolaspagecercevelist3.interstitial.isLoaded()) {
	    squarekolaspagecercevelist3.interstitial.show();
	}

	AdView adView= (AdView) findViewById(R.id.adView1);
	AdRequest adRequest = new AdRequest.Builder().build();
	adView.loadAd(adRequest);
	
	Display display = getWindowManager().getDefaultDisplay();   
     int width = display.getWidth();
     int height = display.getHeight();
     ///  GORSEL   KISIM
    	int yari;
    	// The collage height is half the screen height plus an eighth, so five eighths of it. On a
    	// 1920 pixel tall display, yari is 960 and yuk is 960 + 240 = 1200.
    	yari=height/2;
    	int yuk;
    	yuk=yari+height/8;
    	
    	RelativeLayout.LayoutParams paramresim=new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, yuk);
    	
    	iczemnbacground=(RelativeLayout) findViewById(R.id.iczeminrengii);	
    	
    	imagerela=(RelativeLayout) findViewById(R.id.dscercevefototake);
    	imagerela1=(RelativeLayout) findViewById(R.id.dscercevefototake1);
    	imagerela2=(RelativeLayout) findViewById(R.id.dscercevefototake2);
    	imagerela3=(RelativeLayout) findViewById(R.id.dscercevefototake3);
    	imagerela4=(RelativeLayout) findViewById(R.id.dscercevefototake4);
    	imagerela5=(RelativeLayout) findViewById(R.id.dscercevefototake5);
    	cercevekismi=(RelativeLayout) findViewById(R.id.cerceveust);
    	Button  btncerceve = (Button) findViewById(R.id.button1);
		Button  btnzemin= (Button) findViewById(R.id.button3);
		Button  btntext= (Button) findViewById(R.id.adtextekle);
		Button btnrenk=(Button) findViewById(R.id.button2);
		Button btnpaylas=(Button) findViewById(R.id.button6);
		Button btnkaydet=(Button) findViewById(R.id.button7);
		Button btnsticker=(Button) findViewById(R.id.adstcker);
		resim=(ImageView) findViewById(R.id.imageView1);
		resim1=(ImageView) findViewById(R.id.imageView2);
		resim2=(ImageView) findViewById(R.id.imageView3);
		resim3=(ImageView) findViewById(R.id.imageView4);
		resim4=(ImageView) findViewById(R.id.imageView5);
		resim5=(ImageView) findViewById(R.id.imageView6);
		
		esasscrol=(HorizontalScrollView) findViewById(R.id.horizontalScrollView2);

        // Placing the collage below button6 keeps the button row above it. The params take effect
        // only when they are set on iczemnbacground below.
        paramresim.addRule(RelativeLayout.BELOW,R.id.button6);

       	 
       	 iczemnbacground.setLayoutParams(paramresim);
	btnpaylas.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			 // The collage container is passed to scrtkfto.screenshot, and then scrtkfto.yol() is
			 // asked for a file path. A null path skips sharing, and otherwise the file goes to a
			 // chooser as an image stream.
			 scrtkfto.screenshot(iczemnbacground);
           	 String yollarr = scrtkfto.yol();
		        if (yollarr != null) {
		        Intent paylas = new Intent(android.content.Intent.ACTION_SEND);
		        paylas.setType("image/*");
		        paylas.putExtra(android.content.Intent.EXTRA_STREAM,
		                Uri.fromFile(new File(yollarr)));
		        startActivity(Intent.createChooser(paylas,
		                "Resim Kolajınız.."));
		    }
		}
	});
	btnkaydet.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// After the screenshot call, the long toast shows whatever text scrtkfto.msg()
			// returns.
			scrtkfto.screenshot(iczemnbacground);
            String msg = scrtkfto.msg();
           	Toast.makeText(ksmodel9.this, msg, Toast.LENGTH_LONG).show();
			
		}
	}); 
	btnsticker.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		
			stcerseklemeler();
			
		}
	});
	
	btnzemin.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			zmlerr();
			 
			
		}
	});
	btntext.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// Clearing the strip first means no thumbnail row stays visible behind the text
			// dialog.
			esasscrol.removeAllViews();
			final Dialog yazieklemedialog =new Dialog(context);
			yazieklemedialog.setContentView(R.layout.txtekle);
			yazieklemedialog.setTitle("YAZI EKLE");
			Button btniptal=(Button) yazieklemedialog.findViewById(R.id.button1iptalet);
			Button btnyaziyaz=(Button) yazieklemedialog.findViewById(R.id.button2ayarla);
			final EditText  yazgiris=(EditText) yazieklemedialog.findViewById(R.id.editText1);
			final Button btncolayarla= (Button) yazieklemedialog.findViewById(R.id.button1);
			//RENKLERİN DEĞİŞMESİ İÇİN GEREKLİ   ////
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

		        // The picker's old-centre colour is seeded with its current colour and then
		        // hidden, so only the live selection shows.
		        picker.setOldCenterColor(picker.getColor());
		        picker.setShowOldCenterColor(false);
			btnyaziyaz.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Each press adds a new TextView to cercevekismi, coloured from the picker at
					// that moment and sized 25 sp. Empty input still adds an empty view, and the
					// dialog closes afterwards.
					TextView textView=new TextView(context);	
					textView.setOnTouchListener(new MultiTouchListener());
					textView.setText(yazgiris.getText().toString());
					textView.setTextColor(picker.getColor());
					textView.setTextSize(25);
					cercevekismi.addView(textView);
					yazieklemedialog.dismiss();
				}
			});
			btniptal.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					yazieklemedialog.dismiss();
				}
			});
			yazieklemedialog.show();
			
		}
	});
	
	btnrenk.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			esasscrol.removeAllViews();
			 final Dialog cercevearkaplanrengi =new Dialog(context);
		       cercevearkaplanrengi.setContentView(R.layout.colorrenk);
		       cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
		        Button button = (Button) cercevearkaplanrengi.findViewById(R.id.button1);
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


		        button.setOnClickListener(new View.OnClickListener() {
		        	
		            @Override
		            public void onClick(View v) {
		            	// The colour is read from the picker and applied to the collage background
		            	// and all six slot containers, so they match until a pattern is picked.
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
			// All six slot handlers follow this pattern: record the slot in kim, then start the
			// picker with request code 1. The shared code means kim alone tells onActivityResult
			// which slot to fill.
			kim="res1";
			Intent i = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
  startActivityForResult(i, 1);
  // The touch listener is installed only once the slot has been tapped. A later tap replaces it
  // with a fresh MultiTouchListener.
  resim.setOnTouchListener(new MultiTouchListener());
		}
	});
   	

    	 
    	 
    	 
    	 resim1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kim="res2";
				Intent i = new Intent(Intent.ACTION_PICK,
		                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		        startActivityForResult(i, 1);
		        resim1.setOnTouchListener(new MultiTouchListener());
				
			}
		});
    	 
    	 
    	 resim2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kim="res3";
				Intent i = new Intent(Intent.ACTION_PICK,
		                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		        startActivityForResult(i, 1);
		        resim2.setOnTouchListener(new MultiTouchListener());
			}
		});
    	 resim3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kim="res4";
				Intent i = new Intent(Intent.ACTION_PICK,
		                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		        startActivityForResult(i, 1);
		        resim3.setOnTouchListener(new MultiTouchListener());
			}
		});
    	 resim4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kim="res5";
				Intent i = new Intent(Intent.ACTION_PICK,
		                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		        startActivityForResult(i, 1);
		        resim4.setOnTouchListener(new MultiTouchListener());
				
			}
		});
    	 resim5.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					kim="res6";
					Intent i = new Intent(Intent.ACTION_PICK,
			                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			        startActivityForResult(i, 1);
			        resim5.setOnTouchListener(new MultiTouchListener());
					
				}
			});
    	 
    	 btncerceve.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			cerceveler();
				
		
				
			}
		});
   
}


@Override
protected void onActivityResult(int requestCode, int resultCode,
		Intent imageReturnedIntent) {
	super.onActivityResult(requestCode, resultCode, imageReturnedIntent); 

	// Only request code 1 with a returned intent is handled. Without data, the slots stay as they
	// were.
	if (requestCode == 1 && imageReturnedIntent != null) {

		  Display display = getWindowManager().getDefaultDisplay();    
		     int width = display.getWidth();
		Uri imageUri = imageReturnedIntent.getData();

		String[] imageColumns = { MediaStore.Images.Media.DATA };
		Cursor imageCursor = getContentResolver().query(imageUri,
		        imageColumns, null, null, null);
		if (imageCursor == null) return;
		// An empty cursor or a missing data column closes the cursor and stops the handler before
		// any string is read.
		if (!imageCursor.moveToFirst() || imageCursor.getColumnIndex(imageColumns[0]) < 0) { imageCursor.close(); return; }
		String imageFilePath = imageCursor.getString(imageCursor
		        .getColumnIndex(imageColumns[0]));
		
		imageCursor.close();

		    // The screen width is passed to scrtkfto.oku. A null result ends the handler without
		    // touching any slot.
		    Bitmap secilen = scrtkfto.oku(imageFilePath, width);
		    if (secilen == null) return;
		    
		    // resmi ekran genisligine, en-boy oranini koruyarak olcekle
		    int w=secilen.getWidth();
		    // For example, an 800 by 600 picture on a 1080 pixel wide screen gives h = 600 * 1080
		    // / 800 = 810.
		    int  h = secilen.getHeight() * width / w;
		    
		    // The last argument enables bitmap filtering while resizing to width by h.
		    Bitmap scaledBitmap = Bitmap.createScaledBitmap(secilen, width, h, true);
		
		if(kim != null)  {
			// The == checks compare references. They match because kim is only ever given these
			// same string literals, and Java interns identical literals. Any value of kim outside
			// the six leaves every slot unchanged.
			if(kim=="res1"){                
		resim.setImageBitmap(scaledBitmap);
		
		}
		else if(kim=="res2"){                
		resim1.setImageBitmap(scaledBitmap);
			
		}
		else if(kim=="res3"){                
		resim2.setImageBitmap(scaledBitmap);
			
		}
		else if(kim=="res4"){                
		resim3.setImageBitmap(scaledBitmap);
			
		}
		else if(kim=="res5"){                
		resim4.setImageBitmap(scaledBitmap);
			
		}
		else if(kim=="res6"){                
		resim5.setImageBitmap(scaledBitmap);
			
			}
		}
}
}

public void cerceveler(){
esasscrol.removeAllViews();
// The strip is 130 pixels high and each thumbnail is 130 pixels wide, so the rows in cerceveler,
// zmlerr and stcerseklemeler all scroll the same way.
LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);
final LinearLayout layout =new LinearLayout(this);
layout.setLayoutParams(params);
layout.setOrientation(LinearLayout.HORIZONTAL);
layout.setGravity(Gravity.CENTER_VERTICAL);
LinearLayout.LayoutParams iparams=new LinearLayout.LayoutParams(130, LinearLayout.LayoutParams.WRAP_CONTENT);
// The loop bound must not exceed the length of frame.cerceve, because each index is used both for
// the thumbnail and as the view id.
for(int i=0;i<40;i++){
	ImageView imageView =new ImageView(this);
	imageView.setLayoutParams(iparams);
	// The view id doubles as the array index, which lets the single click handler find the chosen
	// resource through v.getId(). Ids repeat across the three strips, but only one strip is in
	// esasscrol at a time.
	imageView.setId(i);
	imageView.setImageResource(frame.cerceve[i]);
	layout.addView(imageView);
	imageView.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Tapping a thumbnail makes that frame drawable the background of cercevekismi,
			// replacing the previous frame.
			cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);
			
		}
	});
}
esasscrol.addView(layout);
}
/**
 * Fills the strip with background patterns. The loop bound of 39 must not exceed the length of
 * frame.zemin, for the same index-as-id reason as in cerceveler.
 */
public void zmlerr(){
	esasscrol.removeAllViews();
	LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);
	final LinearLayout layout =new LinearLayout(this);
	layout.setLayoutParams(params);
	layout.setOrientation(LinearLayout.HORIZONTAL);
	layout.setGravity(Gravity.CENTER_VERTICAL);
	LinearLayout.LayoutParams iparams=new LinearLayout.LayoutParams(130, LinearLayout.LayoutParams.WRAP_CONTENT);
	for(int i=0;i<39;i++){
		ImageView imageView =new ImageView(this);
		imageView.setLayoutParams(iparams);
		imageView.setId(i);
		imageView.setImageResource(frame.zemin[i]);
		layout.addView(imageView);
		imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				// A pattern replaces the collage background. The six slot containers are then made
				// transparent so the pattern shows through, which undoes any colour set earlier by
				// the colour dialog.
				iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);
				imagerela.setBackgroundColor(android.graphics.Color.TRANSPARENT); // bu işlem imagerelative layoutu içindir.
				imagerela1.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				imagerela2.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				imagerela3.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				imagerela4.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				imagerela5.setBackgroundColor(android.graphics.Color.TRANSPARENT);
			}
		});
	}
	esasscrol.addView(layout);

}
/**
 * Fills the strip with sticker thumbnails. The loop bound of 55 must not exceed the length of
 * frame.sticker.
 */
public void stcerseklemeler(){
	esasscrol.removeAllViews();
	LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);
	final LinearLayout layout =new LinearLayout(this);
	layout.setLayoutParams(params);
	layout.setOrientation(LinearLayout.HORIZONTAL);
	layout.setGravity(Gravity.CENTER_VERTICAL);
	LinearLayout.LayoutParams iparams=new LinearLayout.LayoutParams(130, LinearLayout.LayoutParams.WRAP_CONTENT);
	for(int i=0;i<55;i++){
		ImageView imageView =new ImageView(this);
		imageView.setLayoutParams(iparams);
		imageView.setId(i);
		imageView.setImageResource(frame.sticker[i]);
		layout.addView(imageView);
		imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each tap adds a new movable ImageView to cercevekismi. Tapping the same
				// thumbnail twice therefore adds two stacked copies.
				ImageView imageView2 =new ImageView(context);
				imageView2.setImageResource(frame.sticker[v.getId()]);
				imageView2.setOnTouchListener(new MultiTouchListener());
				cercevekismi.addView(imageView2);
		
			}
		});
	}
	esasscrol.addView(layout);

}


@Override
public void onBackPressed() {
	
	// Back starts MainActivity and then finishes this screen, so the collage is not kept on the
	// back stack.
	Intent intent=    new Intent(this, MainActivity.class);
	startActivity(intent);
	finish();
}
}

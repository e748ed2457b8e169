/*
 * An Android screen for building a photo collage: three image slots are filled from the gallery, a
 * background colour is chosen in a colour-picker dialog, a frame is picked from a strip of 40
 * thumbnails, stickers and draggable text are laid on top, and the collage area is saved or shared
 * as a screenshot. onCreate wires every button. Tapping a slot records its tag in the static kim
 * and starts a gallery pick with request code 1; onActivityResult then reads kim to route the
 * scaled bitmap into that slot. The horizontal scroll view esasscrol is shared: the frame,
 * sticker, text and background actions each clear it first, and the frame and sticker actions
 * refill it with their own strip.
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
import android.view.ViewGroup;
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
import com.zenleza.picprogapp.kmodeller.MultiTouchListener;
import com.zenleza.picprogapp.kmodeller.frame;
import com.zenleza.picprogapp.scrtkfto;
import com.zenleza.picprogapp.squarekolaspagecercevelist4;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

import java.io.File;

public class tmodel8 extends Activity {
	/**
	 * Kept so the anonymous listeners below can create dialogs and views without naming the outer
	 * activity.
	 */
	Context context = this;
	

 ImageView resim,resim2;
	 CircularImageView resim4;
	 HorizontalScrollView esasscrol;
	 RelativeLayout iczemnbacground;
	 RelativeLayout imagerela;
	 RelativeLayout imagerela2;
	 /**
	  * Overlay layer that receives the frame background, the added text views and the stickers, so
	  * all of them land inside the captured collage area.
	  */
	 RelativeLayout cercevekismi;
	 View.OnClickListener klick;
	 
	 

	 /**
	  * Slot tag set just before a gallery pick and read when the result arrives. It is static, so
	  * its value is shared by every instance of this screen.
	  */
	 public static String kim;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.tmodel8);

	

    // Shows an interstitial held by another screen, only when it exists and has finished loading.
    if (squarekolaspagecercevelist4.interstitial != null && squarekolaspagecercevelist4.interstitial.isLoaded()) {
	    squarekolaspagecercevelist4.interstitial.show();
	 }

	 
	 final AdView mAdView =  (AdView) findViewById(R.id.adView1);

		
		AdRequest adRequest = new AdRequest.Builder()
		 .build();
		
		mAdView.loadAd(adRequest);
	 
	Display display = getWindowManager().getDefaultDisplay();
	int width = display.getWidth();
	int height = display.getHeight();
	// Gives the collage area five eighths of the screen height, for example 1600 px gives 800 +
	// 200 = 1000 px.
	int  yuk= (height/2)+(height/8);
	
	RelativeLayout.LayoutParams kolaspara = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,  yuk);

	 iczemnbacground = (RelativeLayout) findViewById(R.id.iczeminrengii);
	imagerela = (RelativeLayout) findViewById(R.id.dscercevefototak1);
	imagerela2 = (RelativeLayout) findViewById(R.id.dscercevefototak3);
	cercevekismi = (RelativeLayout) findViewById(R.id.cerceveust);
	
	
	 esasscrol = (HorizontalScrollView) findViewById(R.id.horizontalScrollView2);
	 
	 final Button backol = (Button) findViewById(R.id.button1);
	 final Button framec = (Button) findViewById(R.id.button3);
	 final Button paylas = (Button) findViewById(R.id.button6);
	 final Button kaydet = (Button) findViewById(R.id.button7);
	 Button yaziekle = (Button) findViewById(R.id.adtextekle);
	 Button stcker = (Button) findViewById(R.id.adstcker);
 
	
	 resim = (ImageView) findViewById(R.id.imageView1);
	 resim2 = (ImageView) findViewById(R.id.imageView3);
	 resim4 = (CircularImageView) findViewById(R.id.imageView5);
	

	 

	
	
	// Places the collage area below the share button at full width and the height computed above.
	kolaspara.addRule(RelativeLayout.BELOW, R.id.button6);
	iczemnbacground.setLayoutParams(kolaspara);
	
	
	// ResimiPaylaŞ
	paylas.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
	        // The screenshot must be taken before yol() is read, because the path comes from that
	        // capture; a null path skips sharing.
	        scrtkfto.screenshot(iczemnbacground);
			
			
			String yolsec = scrtkfto.yol();
			
			if (yolsec != null){
			 
			  
			     	Intent intent = new Intent(Intent.ACTION_SEND);
			        intent.setType("image/*");
				
				     // Shares the saved image as a file URI built from the path, through a chooser
				     // of apps that accept images.
				     intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(yolsec)));
				     
				     startActivity(Intent.createChooser(intent, "Resim Kolajınız.."));
			   

			}
			
			
				
			
			
		}
	});
	

	// Ekran görüntüsünü kaydet

	kaydet.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			scrtkfto.screenshot(iczemnbacground);

			// The message text comes from the capture helper after it runs, so the toast reports
			// the outcome of this save.
			String mesaj = scrtkfto.msg();
			Toast.makeText(tmodel8.this, mesaj,Toast.LENGTH_LONG).show();
		}
	});
	stcker.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			stcerseklemeler();
			
		}
	});
	yaziekle.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// Clears the frame or sticker strip so it does not stay visible under the dialog.
			esasscrol.removeAllViews();

			// cutom dialog
			final Dialog yazieklemedialog = new Dialog(context);
			yazieklemedialog.setContentView(R.layout.txtekle);
			yazieklemedialog.setTitle("YAZI EKLE");

			Button iptalet = (Button) yazieklemedialog.findViewById(R.id.button1iptalet);
			Button yazibtnayrl = (Button) yazieklemedialog.findViewById(R.id.button2ayarla);
			final EditText yazgiris = (EditText) yazieklemedialog.findViewById(R.id.editText1);

			
			//renk seçme
			Button colorbtn = (Button) yazieklemedialog.findViewById(R.id.button1);
			 final ColorPicker picker = (ColorPicker) yazieklemedialog.findViewById(R.id.picker);
			    SVBar svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
			    OpacityBar opacityBar = (OpacityBar) yazieklemedialog.findViewById(R.id.opacitybar);
			    SaturationBar saturationBar = (SaturationBar) yazieklemedialog.findViewById(R.id.saturationbar);
			    ValueBar valueBar = (ValueBar) yazieklemedialog.findViewById(R.id.valuebar);

			    // Linking the bars makes them adjust the same picker, so getColor() reflects every
			    // bar.
			    picker.addSVBar(svBar);
			    picker.addOpacityBar(opacityBar);
			    picker.addSaturationBar(saturationBar);
			    picker.addValueBar(valueBar);

			    int defaultrengi = picker.getColor();
			    
			    
			    
			    picker.setOldCenterColor(picker.getColor());
			 picker.setShowOldCenterColor(false);

			 yazibtnayrl.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
					
						// Each confirm creates a new text view, so repeated use stacks separate
						// draggable labels on the overlay rather than editing one.
						final TextView txt=new TextView(context);
						txt.setOnTouchListener(new MultiTouchListener());
						txt.setText(yazgiris.getText().toString());
						txt.setTextColor(picker.getColor());
						txt.setTextSize(25);
						cercevekismi.addView(txt);
				
						
						yazieklemedialog.dismiss();
					}
				});

			iptalet.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					yazieklemedialog.dismiss();
					
				}
			});


			

			
			yazieklemedialog.show();

		}
	});

	
	framec.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {

			cerceveler();
		
			
		}
	});
	backol.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {

			
			// Clears the strip, as the text dialog does.
			esasscrol.removeAllViews();

			// cutom dialog
			final Dialog cercevearkaplanrengi = new Dialog(context);
			cercevearkaplanrengi.setContentView(R.layout.colorrenk);
			cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");

			Button tamam = (Button) cercevearkaplanrengi.findViewById(R.id.button1);
		

			 final ColorPicker picker = (ColorPicker) cercevearkaplanrengi.findViewById(R.id.picker);
			    SVBar svBar = (SVBar) cercevearkaplanrengi.findViewById(R.id.svbar);
			    OpacityBar opacityBar = (OpacityBar) cercevearkaplanrengi.findViewById(R.id.opacitybar);
			    SaturationBar saturationBar = (SaturationBar) cercevearkaplanrengi.findViewById(R.id.saturationbar);
			    ValueBar valueBar = (ValueBar) cercevearkaplanrengi.findViewById(R.id.valuebar);

			    picker.addSVBar(svBar);
			    picker.addOpacityBar(opacityBar);
			    picker.addSaturationBar(saturationBar);
			    picker.addValueBar(valueBar);

			    int defaultrengi = picker.getColor();
			    
			    
			    
			    picker.setOldCenterColor(picker.getColor());
			 picker.setShowOldCenterColor(false);

          

			tamam.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// Applies one chosen colour to the collage background, both image containers
					// and the circular image's border, so they match.
					iczemnbacground.setBackgroundColor(picker.getColor());
					imagerela.setBackgroundColor(picker.getColor());
					imagerela2.setBackgroundColor(picker.getColor());
					resim4.setBorderColor(picker.getColor());
					cercevearkaplanrengi.dismiss();
					
				}
			});

	
			cercevearkaplanrengi.show();

		}
	});
	
	 resim.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			
				// The tag must be set before the pick starts, because the result arrives later in
				// onActivityResult and kim is the only record of which slot was tapped.
				kim = "res1";
				Intent getpic = new Intent(
						Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(getpic, 1);
				

				// The drag listener is attached only on this first tap, so a slot cannot be moved
				// until it has been tapped once.
				resim.setOnTouchListener(new MultiTouchListener());
			}
		});
	 resim2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			
				kim = "res3";
				Intent getpic = new Intent(
						Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(getpic, 1);
				

				resim2.setOnTouchListener(new MultiTouchListener());
			}
		});
	 resim4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			
				kim = "res5";
				Intent getpic = new Intent(
						Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(getpic, 1);
				

				// The circular slot gets a heart listener rather than MultiTouchListener.
				resim4.setOnTouchListener(new heart());
			}
		});
	
	
}


@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);

	 
	// Both slot picks use request code 1, and only this code with non-null data is handled;
	// resultCode is not examined.
	if (requestCode == 1 && null != data) {
	
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();

	    Uri selectedImage = data.getData();
	    String[] filePath = { MediaStore.Images.Media.DATA };
	    
	    // Resolves the picked content URI to a file path through the MediaStore DATA column.
	    Cursor cursor = getContentResolver().query(selectedImage,
	            filePath, null, null, null);
	    // A null cursor, an empty cursor or a missing DATA column each return early, leaving every
	    // slot unchanged.
	    if (cursor == null) return;
	    if (!cursor.moveToFirst() || cursor.getColumnIndex(filePath[0]) < 0) { cursor.close(); return; }
	    
	    String picturePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
	    cursor.close();
	    // Loads the file through the helper at the screen width; a null bitmap aborts the update.
	    Bitmap secilen = scrtkfto.oku(picturePath, width);
	    if (secilen == null) return;
	    int resimgenislik  =secilen.getWidth();
	    int newheight = secilen.getHeight();
	    // Scales the height to keep the aspect ratio at screen width, for example a 2000x1500
	    // image on a 1080 px screen gives 1500*1080/2000 = 810. Multiplying before dividing avoids
	    // losing precision to integer division.
	    newheight =  (newheight * width)/resimgenislik ;
	   
	    Bitmap resized = Bitmap.createScaledBitmap(secilen, width, newheight, true);
	    
	    
	    // A null tag, or one matching no slot, leaves all slots unchanged.
	    if (kim != null) {
	    	
	    	if (kim == "res1") {

	    	
	    		resim.setImageBitmap(resized);
	    	}

	    	else if (kim == "res3") {
	    		resim2.setImageBitmap(resized);
	    	}


	    	else if (kim == "res5") {
	    		resim4.setImageBitmap(resized);
	    	}

	   

	    }


	}
}
/**
 * Rebuilds the strip with 40 frame thumbnails, each 130 px wide in a 130 px high row. Tapping a
 * thumbnail replaces the overlay's background with that frame, so only one frame shows at a time.
 */
public void cerceveler() {

	
	// Clearing first stops a second tap from adding a second strip beside the first.
	esasscrol.removeAllViews();

	LinearLayout.LayoutParams vto = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT, 130);

	LinearLayout linear = new LinearLayout(this);

	linear.setLayoutParams(vto);
	linear.setOrientation(LinearLayout.HORIZONTAL);// yönlendirme şeklini belirleidkş
	linear.setGravity(Gravity.CENTER_VERTICAL);

	
	LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(130,
			ViewGroup.LayoutParams.WRAP_CONTENT);

	
for (int i = 0; i < 40; i++) {

	 ImageView imageview = new ImageView(this);
	 imageview.setLayoutParams(param);
	 // The view id is set to the loop index so the click handler can map the tapped thumbnail back
	 // to its entry in frame.cerceve. The bound 40 must not exceed the length of that array.
	 imageview.setId(i);
	 
        imageview.setImageResource(frame.cerceve[i]);
        linear.addView(imageview);
        imageview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);
				
					
			}
		});


}


// The row is added only after all thumbnails are attached.
esasscrol.addView(linear);

}
/**
 * Rebuilds the strip with 55 sticker thumbnails, laid out like the frame strip. Tapping a
 * thumbnail adds a new draggable image to the overlay on every tap, so stickers accumulate.
 */
public void stcerseklemeler() {

	
	esasscrol.removeAllViews();

	LinearLayout.LayoutParams vto = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT, 130);

	LinearLayout linear = new LinearLayout(this);

	linear.setLayoutParams(vto);
	linear.setOrientation(LinearLayout.HORIZONTAL);// yönlendirme şeklini belirleidkş
	linear.setGravity(Gravity.CENTER_VERTICAL);

	
	LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(130,
			ViewGroup.LayoutParams.WRAP_CONTENT);

	
for (int i = 0; i < 55; i++) {

	 ImageView imageview = new ImageView(this);
	 imageview.setLayoutParams(param);
	 // The view id doubles as the index into frame.sticker, so the bound 55 must not exceed that
	 // array's length.
	 imageview.setId(i);
	 
        imageview.setImageResource(frame.sticker[i]);
        linear.addView(imageview);
        imageview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView sticker = new ImageView(context);
				// Reads the sticker index back from the tapped thumbnail's id.
				sticker.setImageResource(frame.sticker[v.getId()]);
				sticker.setOnTouchListener(new MultiTouchListener());
				cercevekismi.addView(sticker);

					
			}
		});


}


esasscrol.addView(linear);

}
/**
 * Opens the main screen and finishes this one, so pressing back does not return to an unfinished
 * collage.
 */
@Override
public void onBackPressed() {
	
	startActivity(new Intent(tmodel8.this, MainActivity.class));
	finish();

}
}

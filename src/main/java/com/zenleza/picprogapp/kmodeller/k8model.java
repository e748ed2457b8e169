/*
 * Runs a collage editor screen with three image slots filled from the gallery, a frame layer that
 * takes frame drawables, stickers and text, and an inner area whose background is set from a color
 * or a pattern. onCreate wires every button: the frame, pattern and sticker buttons each refill
 * the single horizontal thumbnail strip, while the text and color buttons clear the strip and open
 * a dialog. A slot click stores that slot's name in the static kim before launching the picker,
 * and onActivityResult reads kim to decide which ImageView gets the scaled bitmap. Share and save
 * both capture the inner area through scrtkfto and then read back its path or message.
 * Interstitial ads are loaded on entry and shown after some edits.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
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

public class k8model extends Activity {
	/**
	 * Kept so the anonymous listeners can create views and dialogs, since this inside them refers
	 * to the listener rather than the activity.
	 */
	Context context = this;
ImageView resim,resim1,resim2;
HorizontalScrollView esasscrol;
RelativeLayout iczemnbacground,cercevekismi,imagerela,imagerela1,imagerela2;
/**
 * Name of the slot waiting for a gallery result: res1, res2 or res3. It is set just before the
 * picker launches and read in onActivityResult, and being static it is shared by every instance of
 * this activity.
 */
public static String kim;
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.k8model);
	reklamcagirici();
	// Shows an interstitial loaded by the list screen, if it has finished loading; the one from
	// reklamcagirici has only just started loading here and is kept for later edits.
	if (squarekolaspagecercevelist.interstitial != null && squarekolaspagecercevelist.interstitial.isLoaded()) {
		squarekolaspagecercevelist.interstitial.show();}
    AdView adView = (AdView) findViewById(R.id.adView1);
    adView.loadAd(new AdRequest.Builder().build());	
	Display display = getWindowManager().getDefaultDisplay();
	int width = display.getWidth();  // deprecated
	int height = display.getHeight();
	
	// The inner area gets 5/8 of the screen height, built from two integer divisions: for a 1600
	// px screen, 800 + 200 = 1000 px.
	int yari=height/2;
	int yuk=yari+(height/8);
	RelativeLayout.LayoutParams parametreIcZemin = new RelativeLayout.LayoutParams(
			 RelativeLayout.LayoutParams.MATCH_PARENT,yuk);
iczemnbacground =(RelativeLayout)findViewById(R.id.iczeminrengii);
imagerela=(RelativeLayout)findViewById(R.id.dscercevefototake);
imagerela1=(RelativeLayout)findViewById(R.id.dscercevefototake1);
imagerela2=(RelativeLayout)findViewById(R.id.dscercevefototake2);
cercevekismi=(RelativeLayout)findViewById(R.id.cerceveust);
Button cerceve =(Button)findViewById(R.id.button1);
Button zemincerceve =(Button)findViewById(R.id.button3);
Button ytekle =(Button)findViewById(R.id.adtextekle);
Button arkaplanrenk =(Button)findViewById(R.id.button2);
Button paylas =(Button)findViewById(R.id.button6);
Button kaydet =(Button)findViewById(R.id.button7);
Button stickerbtn=(Button)findViewById(R.id.adstcker);

 resim=(ImageView)findViewById(R.id.imageView1);
 resim1=(ImageView)findViewById(R.id.imageView2);
 resim2=(ImageView)findViewById(R.id.imageView3);

 esasscrol=(HorizontalScrollView)findViewById(R.id.horizontalScrollView2);

// The rule must be added before the params are applied to the view; it anchors the inner area
// under button6.
parametreIcZemin.addRule(RelativeLayout.BELOW,R.id.button6);
iczemnbacground.setLayoutParams(parametreIcZemin);

paylas.setOnClickListener(new OnClickListener() {

	@Override
	public void onClick(View arg0) {
		 
	
		// The capture must run before yol(), whose result is used as a file path; a null path
		// means no share sheet is opened.
		scrtkfto.screenshot(iczemnbacground);
		String yol =	scrtkfto.yol();	
	   
	   
	    if(yol!=null){
	    Intent i = new Intent(android.content.Intent.ACTION_SEND);
	    i.setType("image/*");
	    i.putExtra (Intent.EXTRA_STREAM, Uri.fromFile(new File(yol)));
	    startActivity(Intent.createChooser(i, "Resim Kolajınız.."));
	    }}



});


kaydet.setOnClickListener(new OnClickListener() {

	@Override
	public void onClick(View arg0) {


		// Runs the same capture as sharing, but shows the message from scrtkfto instead of opening
		// a share sheet.
		scrtkfto.screenshot(iczemnbacground);
		String mesaj =	scrtkfto.msg();	
	
		Toast.makeText(k8model.this, mesaj , Toast.LENGTH_LONG).show();



	}

});



stickerbtn.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View arg0) {
		stcerseklemeler();
	}
});


zemincerceve.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View arg0) {
		zmlerr();
		reklamkntrol();
		
	}
});


ytekle.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View arg0) {
		// Clears the thumbnail strip so no frame, pattern or sticker row stays on screen behind
		// the dialog.
		esasscrol.removeAllViews();
		
		final Dialog dialogyzi=new Dialog(context);
		dialogyzi.setContentView(R.layout.txtekle);
		dialogyzi.setTitle("YAZI EKLE"); 
		
		Button cancel = (Button) dialogyzi.findViewById(R.id.button1iptalet);
        Button ayarla = (Button) dialogyzi.findViewById(R.id.button2ayarla);
        final EditText yazgiris=(EditText)dialogyzi.findViewById(R.id.editText1);
        Button ok = (Button) dialogyzi.findViewById(R.id.button1);
        final ColorPicker picker = (ColorPicker) dialogyzi.findViewById(R.id.picker);
        SVBar svBar = (SVBar) dialogyzi.findViewById(R.id.svbar);
        OpacityBar opacityBar = (OpacityBar) dialogyzi.findViewById(R.id.opacitybar);
        SaturationBar saturationBar = (SaturationBar) dialogyzi.findViewById(R.id.saturationbar);
        ValueBar valueBar = (ValueBar) dialogyzi.findViewById(R.id.valuebar);
        picker.addSVBar(svBar);
        picker.addOpacityBar(opacityBar);
        picker.addSaturationBar(saturationBar);
        picker.addValueBar(valueBar);
        int renk = picker.getColor();
        picker.setOldCenterColor(picker.getColor());
        picker.setShowOldCenterColor(false);
        // Only this button adds text. Each press puts a new 25 sp TextView with the entered text
        // and the picker's current color onto the frame layer, so repeated entries stack rather
        // than replace each other.
        ayarla.setOnClickListener(new OnClickListener() {

          @Override
          public void onClick(View v) {
        	  TextView yazitv=new TextView(context);
        	  yazitv.setOnTouchListener(new MultiTouchListener());
      		 yazitv.setText(yazgiris.getText().toString());
      		 yazitv.setTextColor(picker.getColor());
      		 yazitv.setTextSize(25);
      		cercevekismi.addView(yazitv);
      		dialogyzi.dismiss();
          }
      });

        cancel.setOnClickListener(new OnClickListener() {

          @Override
          public void onClick(View v) {
            
              dialogyzi.dismiss();
          }
      });
		dialogyzi.show();
		
	}
});

arkaplanrenk.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View arg0) {
		esasscrol.removeAllViews();
		final  Dialog dialogrenkzemin=new Dialog(context);
		dialogrenkzemin.setContentView(R.layout.colorrenk);
		dialogrenkzemin.setTitle("Arka Plan Rengi Ayarla"); 
		
		Button ok = (Button) dialogrenkzemin.findViewById(R.id.button1);
        final ColorPicker picker = (ColorPicker) dialogrenkzemin.findViewById(R.id.picker);
        SVBar svBar = (SVBar) dialogrenkzemin.findViewById(R.id.svbar);
        OpacityBar opacityBar = (OpacityBar) dialogrenkzemin.findViewById(R.id.opacitybar);
        SaturationBar saturationBar = (SaturationBar) dialogrenkzemin.findViewById(R.id.saturationbar);
        ValueBar valueBar = (ValueBar) dialogrenkzemin.findViewById(R.id.valuebar);
        picker.addSVBar(svBar);
        picker.addOpacityBar(opacityBar);
        picker.addSaturationBar(saturationBar);
        picker.addValueBar(valueBar);
        int renk = picker.getColor();
        picker.setOldCenterColor(picker.getColor());
        picker.setShowOldCenterColor(false);
	
	
	// Applies one color to the inner area and all three slot containers so the slots blend into
	// the background, then may show the interstitial.
	ok.setOnClickListener(new OnClickListener() {
		

          @Override
          public void onClick(View v) {
        	  iczemnbacground.setBackgroundColor(picker.getColor());
        	  imagerela.setBackgroundColor(picker.getColor());
        	  imagerela1.setBackgroundColor(picker.getColor());
        	  imagerela2.setBackgroundColor(picker.getColor());
        	reklamkntrol()  ;
        	  dialogrenkzemin.dismiss();
          }
      });

		dialogrenkzemin.show();
		
		
		
		
	}
});



resim.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View arg0) {
		
		// Must be set before the picker starts, because onActivityResult reads it to route the
		// image to resim.
		kim="res1";
		Intent i = new Intent(
				 
	             Intent.ACTION_PICK,
	 
	             android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	 
	     startActivityForResult(i, 1);
		
	     // The touch listener is attached even if the picker is later cancelled, and each click
	     // replaces it with a new one, since a view holds only one touch listener.
	     resim.setOnTouchListener(new MultiTouchListener());
	}
});
resim1.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View arg0) {
		
		// Routes the next gallery result to resim1.
		kim="res2";
		Intent i = new Intent(
				 
	             Intent.ACTION_PICK,
	 
	             android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	 
	     startActivityForResult(i, 1);
	     resim1.setOnTouchListener(new MultiTouchListener());
	}
});
resim2.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View arg0) {
		
		// Routes the next gallery result to resim2.
		kim="res3";
		Intent i = new Intent(
				 
	             Intent.ACTION_PICK,
	 
	             android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	 
	     startActivityForResult(i, 1);
	     resim2.setOnTouchListener(new MultiTouchListener());
	}
});


cerceve.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View arg0) {
		
	cerceveler();
	}
});
		
	}

@Override
protected void onActivityResult(int requestCode, int resultCode,
        Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // All three slots use request code 1, so the code alone cannot tell which slot asked; kim
    // carries that. resultCode is not checked, so only a null data ends the handling here.
    if (requestCode == 1) {
       
    	if (null != data) {
    		// The screen width is the target for both decoding and scaling.
    		Display display = getWindowManager().getDefaultDisplay();
    		int width = display.getWidth();  // deprecated
    	
        Uri secilenresim = data.getData();
        String[] filePathColumn ={
        	         MediaStore.Images.Media.DATA};

        Cursor cursor = getContentResolver().query(secilenresim,
                        filePathColumn, null, null, null);
        if (cursor == null) return;
        // Returns when the result has no rows or the provider has no DATA column, closing the
        // cursor first.
        if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }
   
       
        int colomindex =cursor.getColumnIndex(filePathColumn[0]);

        String imagePath = cursor.getString(colomindex);
        cursor.close();
        // oku receives the screen width and may return null, in which case the slot keeps its old
        // image.
        Bitmap yuklenenresim =scrtkfto.oku(imagePath, width);
        if (yuklenenresim == null) return;
        int orjinaliGenislik = yuklenenresim.getWidth();
        int orjinalYukseklik = yuklenenresim.getHeight();
        int yeniGenislik =width;
        
        // The height keeps the aspect ratio: a 2000x1500 bitmap on a 1080 px wide screen becomes
        // 1080x810.
        int yeniYukseklik = (orjinalYukseklik * yeniGenislik) / orjinaliGenislik;
        Bitmap olceklenmisresim = Bitmap.createScaledBitmap(yuklenenresim, yeniGenislik, yeniYukseklik, true);
        
    	if(kim!=null ) {	
        // kim holds one of the three literals assigned in the slot click handlers; any other value
        // leaves every slot unchanged.
        if(kim == "res1"){resim.setImageBitmap(olceklenmisresim);}
        else if(kim == "res2"){resim1.setImageBitmap(olceklenmisresim);}
        else if(kim == "res3"){resim2.setImageBitmap(olceklenmisresim);}
        }}}
    } 


public void cerceveler(){
	
// A HorizontalScrollView may hold only one direct child, so the old row must be removed before the
// new one is added.
esasscrol.removeAllViews();
	// The row is 130 px tall and each thumbnail 130 px wide, so the strip scrolls once the
	// thumbnails are wider than the screen.
	LinearLayout.LayoutParams linpar=new  LinearLayout.LayoutParams(
 			 LinearLayout.LayoutParams.MATCH_PARENT,130);
	LinearLayout satir=new LinearLayout(this);
	satir.setLayoutParams(linpar);
	satir.setOrientation(LinearLayout.HORIZONTAL);
	satir.setGravity(Gravity.CENTER_VERTICAL);
	
	// Builds 40 frame thumbnails, so frame.cerceve must have at least 40 entries.
	for(int i=0; i<40; i++){
        LinearLayout.LayoutParams par= new
 LinearLayout.LayoutParams(130, LayoutParams.WRAP_CONTENT);
        ImageView kucukresim=new ImageView(this);
        kucukresim.setLayoutParams(par);
        // The view id holds the loop index. The click handler reads it back to index frame.cerceve,
        // so it must stay in 0..39.
        kucukresim.setId(i);
        kucukresim.setImageResource(frame.cerceve[i]);
        satir.addView(kucukresim);
        
        kucukresim.setOnClickListener(new OnClickListener() {
    		
    		@Override
    		public void onClick(View arg0) {
    		// Only the frame layer's background changes; text and stickers already added to it
    		// stay in place.
    		cercevekismi.setBackgroundResource(frame.cerceve[arg0.getId()]);
    		}

    	});
       
	    }
	esasscrol.addView(satir);
}

/**
 * Fills the strip with 39 background patterns from frame.zemin, so that array needs at least 39
 * entries; view ids 0..38 index it on click.
 */
public void zmlerr(){
	
	// Clears the strip first for the same single-child rule as in cerceveler.
	esasscrol.removeAllViews();
		LinearLayout.LayoutParams linpar=new  LinearLayout.LayoutParams(
	 			 LinearLayout.LayoutParams.MATCH_PARENT,130);
		LinearLayout satir=new LinearLayout(this);
		satir.setLayoutParams(linpar);
		satir.setOrientation(LinearLayout.HORIZONTAL);
		satir.setGravity(Gravity.CENTER_VERTICAL);
		
		for(int i=0; i<39; i++){
	        LinearLayout.LayoutParams par= new
	 LinearLayout.LayoutParams(130, LayoutParams.WRAP_CONTENT);
	        ImageView kucukresim=new ImageView(this);
	        kucukresim.setLayoutParams(par);
	        kucukresim.setId(i);
	        kucukresim.setImageResource(frame.zemin[i]);
	        satir.addView(kucukresim);
	        
	        kucukresim.setOnClickListener(new OnClickListener() {
	    		
	    		@Override
	    		public void onClick(View arg0) {
	    			iczemnbacground.setBackgroundResource(frame.zemin[arg0.getId()]);
	    			
	    			// The slot containers are reset to transparent so the pattern shows behind the
	    			// images instead of any color picked earlier.
	    			imagerela.setBackgroundColor(Color.TRANSPARENT);
	          	  imagerela1.setBackgroundColor(Color.TRANSPARENT);
	          	  imagerela2.setBackgroundColor(Color.TRANSPARENT);
	    		}

	    	});
	        
	
	        
	    }
		esasscrol.addView(satir);

}



/**
 * Fills the strip with 55 sticker thumbnails, so frame.sticker needs at least 55 entries; view ids
 * 0..54 index it on click.
 */
public void stcerseklemeler(){
esasscrol.removeAllViews();
		LinearLayout.LayoutParams linpar=new  LinearLayout.LayoutParams(
	 			 LinearLayout.LayoutParams.MATCH_PARENT,130);
		LinearLayout satir=new LinearLayout(this);
		satir.setLayoutParams(linpar);
		satir.setOrientation(LinearLayout.HORIZONTAL);
		satir.setGravity(Gravity.CENTER_VERTICAL);
		
		for(int i=0; i<55; i++){
	        LinearLayout.LayoutParams par= new
	 LinearLayout.LayoutParams(130, LayoutParams.WRAP_CONTENT);
	        ImageView kucukresim=new ImageView(this);
	        kucukresim.setLayoutParams(par);
	        kucukresim.setId(i);
	        kucukresim.setImageResource(frame.sticker[i]);
	        satir.addView(kucukresim);
	        
	        
	        kucukresim.setOnClickListener(new OnClickListener() {
	    		
	    		@Override
	    		public void onClick(View arg0) {
	    			
	    			// Each click adds a new sticker view, so the same sticker can be placed
	    			// several times; nothing in this class removes them.
	    			ImageView yenisticker=new ImageView(context);
	    			yenisticker.setImageResource(frame.sticker[arg0.getId()]);
	    			yenisticker.setOnTouchListener(new MultiTouchListener());
	    			cercevekismi.addView(yenisticker);
	    			
	    			
	    			
	    		
	    		}

	    	});
}
		esasscrol.addView(satir);


}		



/**
 * Static, and replaced by reklamcagirici each time this activity is created.
 */
public static InterstitialAd interstitial;
/**
 * Creates the interstitial and starts an asynchronous load. reklamkntrol depends on this having
 * run first, which onCreate ensures by calling it before any button can be pressed.
 */
public void reklamcagirici() {

	interstitial = new InterstitialAd(this);
	interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

	AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID")
			.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();

	interstitial.loadAd(adRequest);
}

public void reklamkntrol() {
	// Shows the ad only once loading has finished; otherwise the edit goes on with no ad and no
	// retry.
	if (interstitial.isLoaded()) {
		interstitial.show();
	}

}

@Override
public void onBackPressed() {
    // Opens MainActivity explicitly and finishes this screen so it is not left under the new one.
    startActivity(new Intent(this,MainActivity.class ));
    finish();
}	
}

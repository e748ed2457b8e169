/*
 * Builds a photo collage screen with four rectangular image slots and one circular slot inside an
 * area that is 5/8 of the screen height. Buttons let the user pick a frame, add stickers, add
 * colored text, recolor the background, and save or share a screenshot of that area. Tapping a
 * slot stores a tag for it in the static field kim and opens the gallery picker. onActivityResult
 * then reads the chosen file path, scales the image to screen width and places it in the slot
 * named by kim. The frame and sticker pickers are built into one shared horizontal scroll strip,
 * and every toolbar action that opens a picker or dialog clears that strip first.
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

public class tmodel3 extends Activity {

/**
 * imagerela to imagerela3 are the slot containers recolored by the background dialog. cercevekismi
 * takes the frame background and receives added text and stickers. iczemnbacground is the area
 * passed to the screenshot helper and given the 5/8 height.
 */
RelativeLayout imagerela,imagerela1,imagerela2,imagerela3,cercevekismi,iczemnbacground;
HorizontalScrollView esasscrol;
ImageView resim,resim1,resim2,resim3;
CircularImageView resim4;
/**
 * Used by the anonymous listeners to build dialogs and views, because inside them this refers to
 * the listener and not the activity.
 */
Context context = this;
/**
 * Holds "res1" to "res5" for the slot tapped most recently. It is set just before the picker opens
 * and read when the result arrives. Because it is static, every instance of this activity shares
 * it.
 */
public static String kim;
OnClickListener klick;
	



    @Override
protected void onCreate(final Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.tmodel3);
	
	// The interstitial is loaded by another screen, so it is shown only if it exists and has
	// finished loading.
	if(squarekolaspagecercevelist4.interstitial != null && squarekolaspagecercevelist4.interstitial.isLoaded()){
		squarekolaspagecercevelist4.interstitial.show();
	}

	AdView adview = (AdView) findViewById(R.id.adView1);
    AdRequest adrequest = new AdRequest.Builder().build();
    adview.loadAd(adrequest);
	
	 Display disp = getWindowManager().getDefaultDisplay();
	 disp.getWidth();
     int height = disp.getHeight();
     // The collage area is a half plus an eighth of the screen height, 5/8 of it, using integer
     // division. For example, a height of 1600 gives 800 + 200 = 1000 px.
     int yari = height / 2;
     int sekizde = height / 8;
     int yuk = yari + sekizde;
	
	 // The params fill the width and use the computed height. The same object gets the BELOW rule
	 // before it is applied, which places the collage area under the share button's row.
	 RelativeLayout.LayoutParams parametre = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, yuk);
	iczemnbacground = (RelativeLayout)findViewById(R.id.iczeminrengii);
	imagerela = (RelativeLayout)findViewById(R.id.dscercevefototak1);
	imagerela1 = (RelativeLayout)findViewById(R.id.dscercevefototak2);
	imagerela2 = (RelativeLayout)findViewById(R.id.dscercevefototak3);
	imagerela3 = (RelativeLayout)findViewById(R.id.dscercevefototak4);

	cercevekismi = (RelativeLayout)findViewById(R.id.cerceveust);
	Button arkaplan = (Button)findViewById(R.id.button1);
	Button butoncerceve = (Button)findViewById(R.id.button3);
	Button paylas = (Button)findViewById(R.id.button6);
	Button kaydet = (Button)findViewById(R.id.button7);
	Button adtetekle = (Button)findViewById(R.id.adtextekle);
	Button stcer = (Button)findViewById(R.id.adstcker);
	resim = (ImageView)findViewById(R.id.imageView1);
	resim1 = (ImageView)findViewById(R.id.imageView2);
	resim2 = (ImageView)findViewById(R.id.imageView3);
	resim3 = (ImageView)findViewById(R.id.imageView4);
	resim4 = (CircularImageView)findViewById(R.id.imageView5);

	esasscrol = (HorizontalScrollView)findViewById(R.id.horizontalScrollView2);
	
	parametre.addRule(RelativeLayout.BELOW, R.id.button6);
	iczemnbacground.setLayoutParams(parametre);
	
	paylas.setOnClickListener(new OnClickListener() {
          public void onClick(View v) {
                // Captures the collage area first, because yol returns the path of that capture.
                // If the path is null, no share intent is sent.
                scrtkfto.screenshot(iczemnbacground);
                String yol = scrtkfto.yol();
                if (yol != null) {
                      Intent share = new Intent(Intent.ACTION_SEND);
                      share.setType("image/*");
                      // The path is wrapped as a file Uri and attached as the stream extra for
                      // whichever app the user picks in the chooser.
                      Uri uri = Uri.fromFile(new File(yol));
                      share.putExtra(Intent.EXTRA_STREAM, uri);
                      startActivity(Intent.createChooser(share,
                                  "Resim Kolajınız.."));
                }
          }
    });
	
	kaydet.setOnClickListener(new OnClickListener() {
        public void onClick(View v) {
              // Saving is the same capture as sharing. The helper's msg is shown as a long toast,
              // so the user sees the capture outcome.
              scrtkfto.screenshot(iczemnbacground);
              String msj = scrtkfto.msg();
              Toast.makeText(tmodel3.this, msj, Toast.LENGTH_LONG).show();
        }
  });
	
	stcer.setOnClickListener(new OnClickListener(){
    public void onClick(View v){
         stcerseklemeler();
    }
});

	adtetekle.setOnClickListener(new OnClickListener(){
        public void onClick(View v){
        	// Clears any frame or sticker thumbnails from the strip before the text dialog opens.
        	esasscrol.removeAllViews();
        	final Dialog yazieklemedialog=new Dialog(context);
    	    yazieklemedialog.setContentView(R.layout.txtekle);
    	    yazieklemedialog.setTitle("YAZI EKLE");
    	    final Button iptalet=(Button)yazieklemedialog.findViewById(R.id.button1iptalet);
    	    Button ayarla=(Button)yazieklemedialog.findViewById(R.id.button2ayarla);
    	    final EditText yazgiris=(EditText)yazieklemedialog.findViewById(R.id.editText1);
    	    final Button uygula=(Button)yazieklemedialog.findViewById(R.id.button1);
        	
    	    final ColorPicker picker = (ColorPicker) yazieklemedialog.findViewById(R.id.picker);
    	    SVBar svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
    	    OpacityBar opacityBar = (OpacityBar) yazieklemedialog.findViewById(R.id.opacitybar);
    	    SaturationBar saturationBar = (SaturationBar) yazieklemedialog.findViewById(R.id.saturationbar);
    	    ValueBar valueBar = (ValueBar) yazieklemedialog.findViewById(R.id.valuebar);
    	    
    	    // Attaching the bars to the picker makes their adjustments change the single color
    	    // that getColor returns later.
    	    picker.addSVBar(svBar);
    	    picker.addOpacityBar(opacityBar);
    	    picker.addSaturationBar(saturationBar);
    	    picker.addValueBar(valueBar);

    	    picker.getColor();
    	    //set the old selected color
    	    picker.setOldCenterColor(picker.getColor());
    	  //to turn off showing the old color
    	    picker.setShowOldCenterColor(false);
        	
    	    ayarla.setOnClickListener(new OnClickListener(){
    	        public void onClick(View v){
    	                // The text view is created only when the user confirms. It takes the typed
    	                // text, the picker's color at that moment and a size of 25. It is added to
    	                // cercevekismi with a MultiTouchListener, so each confirm adds another
    	                // text view.
    	                TextView tv=new TextView(context);
    	                tv.setOnTouchListener(new MultiTouchListener());
    	                tv.setText(yazgiris.getText().toString());
    	                
    	                tv.setTextColor(picker.getColor());
    	                tv.setTextSize(25);
    	          cercevekismi.addView(tv);
    	          yazieklemedialog.dismiss();
    	        }
    	    });
    	    
    	    // Cancel only closes the dialog, so nothing is added.
    	    iptalet.setOnClickListener(new OnClickListener(){
    	        public void onClick(View v){
    	          yazieklemedialog.dismiss();
    	        }
    	    });
    	    yazieklemedialog.show();
    	    
        }//on click
    });
	
	arkaplan.setOnClickListener(new OnClickListener(){
        public void onClick(View v){
        	// The strip is cleared here too, so thumbnails are not left behind after the
        	// background is changed.
        	esasscrol.removeAllViews();
    	        final Dialog cercevearkaplanrengi=new Dialog(context);
    	        cercevearkaplanrengi.setContentView(R.layout.colorrenk);
    	        cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
    	        final Button renkuygula=(Button)cercevearkaplanrengi.findViewById(R.id.button1);
    	        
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
    	        //set the old selected color
    	        picker.setOldCenterColor(picker.getColor());
    	      //to turn off showing the old color
    	        picker.setShowOldCenterColor(false);
    	        
    	        renkuygula.setOnClickListener(new OnClickListener(){
    	                public void onClick(View v){
    	                        // One chosen color is applied to the whole area, all four slot
    	                        // containers and the border of the circular slot, so they match.
    	                        iczemnbacground.setBackgroundColor(picker.getColor());
    	                        imagerela.setBackgroundColor(picker.getColor());
    	                        imagerela1.setBackgroundColor(picker.getColor());
    	                        imagerela2.setBackgroundColor(picker.getColor());
    	                        imagerela3.setBackgroundColor(picker.getColor());
    	                        resim4.setBorderColor(picker.getColor());
    	                        cercevearkaplanrengi.dismiss();
    	            }
    	        });
    	        cercevearkaplanrengi.show();
    	        }
    	        });
	
	 resim.setOnClickListener(new OnClickListener(){
          public void onClick(View v){
               // The tag must be set before the picker starts, since onActivityResult uses it to
               // choose the target slot.
               kim = "res1";
               Intent imagePickerIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
               // Request code 1 is the only code onActivityResult handles.
               startActivityForResult(imagePickerIntent, 1);
               // The touch listener is installed on the first tap, not in onCreate, so a slot
               // reacts to touch only after it has been tapped once.
               resim.setOnTouchListener(new MultiTouchListener());
             }
            });
	 
	 resim1.setOnClickListener(new OnClickListener(){
         public void onClick(View v){
              kim = "res2";
              Intent imagePickerIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
              startActivityForResult(imagePickerIntent, 1);
              resim1.setOnTouchListener(new MultiTouchListener());
            }
           });
	 
	 resim2.setOnClickListener(new OnClickListener(){
         public void onClick(View v){
              kim = "res3";
              Intent imagePickerIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
              startActivityForResult(imagePickerIntent, 1);
              resim2.setOnTouchListener(new MultiTouchListener());
            }
           });
	 
	 resim3.setOnClickListener(new OnClickListener(){
         public void onClick(View v){
              kim = "res4";
              Intent imagePickerIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
              startActivityForResult(imagePickerIntent, 1);
              resim3.setOnTouchListener(new MultiTouchListener());
            }
           });
	 
	 resim4.setOnClickListener(new OnClickListener(){
         public void onClick(View v){
              kim = "res5";
              Intent imagePickerIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
              startActivityForResult(imagePickerIntent, 1);
              // The circular slot gets a heart touch listener, unlike the four rectangular slots,
              // which use MultiTouchListener.
              resim4.setOnTouchListener(new heart());
            }
           });
	 
	 butoncerceve.setOnClickListener(new OnClickListener(){
         public void onClick(View v){
        	 cerceveler();
         }
        });
	 
	
       

}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
     super.onActivityResult(requestCode, resultCode, data);
     // Any other request code is ignored. A result with no data, such as when the picker returns
     // nothing, also ends here without changing a slot.
     if (requestCode == 1) {
          if (data == null)
               return;
          Display disp = getWindowManager().getDefaultDisplay();
          int width = disp.getWidth();
          Uri imgUri = data.getData();
          // The picked Uri is resolved to a file path through the DATA column.
          String[] filePathColumn = { MediaStore.Images.Media.DATA };
          Cursor cursor = getContentResolver().query(imgUri, filePathColumn,
                    null, null, null);
          if (cursor == null) return;
          // If the cursor is empty or has no DATA column, it is closed and the method returns, so
          // getString is never called on an invalid row or column.
          if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }
          int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
          String imgDecodableString = cursor.getString(columnIndex);
          cursor.close();
          // oku decodes the file, given the screen width. A null result stops the method before
          // any scaling.
          Bitmap src = scrtkfto.oku(imgDecodableString, width);
          if (src == null) return;
          int h = src.getHeight();
          int w = src.getWidth();
          // The height is scaled to keep the aspect ratio at screen width. For example, a 1080 px
          // screen and a 2000x1500 image give 1080*1500/2000 = 810. Multiplying before dividing
          // keeps integer precision.
          int yeniyukseklik = (width * h) / w;
          Bitmap bitMapNew = Bitmap.createScaledBitmap(src, width, yeniyukseklik,
                    true);
          // A null tag means no slot was tapped, so the bitmap is dropped. Otherwise the bitmap
          // replaces the image in the slot matching the tag.
          if (kim != null) {
               if (kim == "res1") {
                    resim.setImageBitmap(bitMapNew);
               } else if (kim == "res2") {
                    resim1.setImageBitmap(bitMapNew);
               }
               else if (kim == "res3") {
                   resim2.setImageBitmap(bitMapNew);
              }
               else if (kim == "res4") {
                   resim3.setImageBitmap(bitMapNew);
              }
               else if (kim == "res5") {
                   resim4.setImageBitmap(bitMapNew);
              }
          }
     }
}

/**
 * Replaces the strip content with a row of 130 px frame thumbnails. Tapping one sets that frame as
 * the background of cercevekismi.
 */
public void cerceveler(){
	esasscrol.removeAllViews();
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,130);
    
    LinearLayout l = new LinearLayout(this);
    l.setLayoutParams(lp);
    l.setOrientation(LinearLayout.HORIZONTAL);
    l.setGravity(Gravity.CENTER_VERTICAL);

    // There are 40 thumbnails, so frame.cerceve must hold at least 40 entries.
    ImageView[] iw = new ImageView[40];

    LinearLayout.LayoutParams btnparams = 
    new LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);
    
    for(int i=0;i<40;i++){

    iw[i] = new ImageView(this);
    iw[i].setLayoutParams(btnparams);
    // The view id is the array index, and the click handler reads it back to find the matching
    // frame.cerceve entry.
    iw[i].setId(i);
    iw[i].setImageResource(frame.cerceve[i]);

    l.addView(iw[i]);
    iw[i].setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
	// Setting the background replaces the previous frame, so only one frame is shown at a time.
	cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);

    		}
    	});
	}

    esasscrol.addView(l);

}

/**
 * Builds a 130 px thumbnail row in the strip, as cerceveler does, but for frame.sticker. Each tap
 * adds a new touchable sticker view to cercevekismi rather than replacing anything.
 */
public void stcerseklemeler(){
	esasscrol.removeAllViews();
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,130);
    
    LinearLayout l = new LinearLayout(this);
    l.setLayoutParams(lp);
    l.setOrientation(LinearLayout.HORIZONTAL);
    l.setGravity(Gravity.CENTER_VERTICAL);

    // frame.sticker must hold at least 55 entries, since the loop indexes 0 to 54.
    ImageView[] iw = new ImageView[55];

    LinearLayout.LayoutParams btnparams = 
    new LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);
    
    for(int i=0;i<55;i++){

    iw[i] = new ImageView(this);
    iw[i].setLayoutParams(btnparams);
    iw[i].setId(i);
    iw[i].setImageResource(frame.sticker[i]);

    l.addView(iw[i]);
    iw[i].setOnClickListener(new OnClickListener() {

    @Override
    public void onClick(View v) {
	final ImageView img = new ImageView(context);
	// The tapped thumbnail's id selects the sticker, and repeated taps stack more copies of it.
	img.setImageResource(frame.sticker[v.getId()]);
	img.setOnTouchListener(new MultiTouchListener());
	cercevekismi.addView(img);

    		}
    	});
	}

    esasscrol.addView(l);

}

	@Override
	public void onBackPressed() {
		// Back starts MainActivity explicitly and finishes this screen, instead of returning to
		// whatever screen opened it.
		startActivity(new Intent(this, MainActivity.class));
		this.finish();
	}
}

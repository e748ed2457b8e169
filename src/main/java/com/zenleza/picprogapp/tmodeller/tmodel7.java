/*
 * Builds a photo collage screen with three image slots filled from the gallery, draggable text and
 * sticker overlays, frame backgrounds, a background colour, and save and share through scrtkfto.
 * onCreate wires every button. Tapping a slot sets the static kim before starting the picker with
 * request code 1, and onActivityResult later reads kim to decide which view gets the scaled
 * bitmap. cerceveler and stcerseklemeler each replace the contents of the horizontal strip
 * esasscrol with a row of thumbnails, and the text and colour buttons clear that strip too.
 * Overlays go into cercevekismi, while save and share both capture iczemnbacground.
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
import com.zenleza.picprogapp.kmodeller.MultiTouchListener;
import com.zenleza.picprogapp.kmodeller.frame;
import com.zenleza.picprogapp.scrtkfto;
import com.zenleza.picprogapp.squarekolaspagecercevelist4;
import com.github.siyamed.shapeimageview.HeartImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

import java.io.File;

public class tmodel7 extends Activity{
	

	/**
	 * Holds the activity itself, so the anonymous listeners can build dialogs and views without
	 * writing tmodel7.this.
	 */
	Context context=this;
	/**
	 * imagerela, imagerela2 and iczemnbacground receive the chosen background colour; cercevekismi
	 * receives frame backgrounds, text and stickers.
	 */
	RelativeLayout  imagerela,imagerela2,iczemnbacground,cercevekismi;

	ImageView resim,resim2;
	/**
	 * Its border colour follows the background colour, and it gets the heart touch listener
	 * instead of MultiTouchListener.
	 */
	HeartImageView resim4;
	// which image view receives the picked photo
	public static String kim;
	
	/**
	 * Shared by the frame row, the sticker row and both dialog buttons; each clears it first, so
	 * only one row shows at a time.
	 */
	HorizontalScrollView esasscrol ;
	
@SuppressWarnings("deprecation")
@Override
protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	 
	  setContentView(R.layout.tmodel7);
	  
	  // The interstitial is held statically by squarekolaspagecercevelist4 and is shown only when
	  // it exists and has finished loading.
	  if (squarekolaspagecercevelist4.interstitial != null && squarekolaspagecercevelist4.interstitial.isLoaded()) 
		{
	   	  squarekolaspagecercevelist4.interstitial.show();
		} 

	  AdView mAdView = (AdView) findViewById(R.id.adView1);
	  AdRequest adRequest = new AdRequest.Builder().build();
	  mAdView.loadAd(adRequest);
	  
		// Display.getWidth and getHeight are deprecated, hence the suppression. The collage height
		// is half the screen plus an eighth: on a 1600 px screen that is 800 + 200 = 1000 px.
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		int yari= height/2;
		int yuk= yari+ height/8;
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, yuk);
		
		iczemnbacground = (RelativeLayout) findViewById(R.id.iczeminrengii);
		imagerela = (RelativeLayout) findViewById(R.id.dscercevefototak1);
		imagerela2 = (RelativeLayout) findViewById(R.id.dscercevefototak3);
		cercevekismi = (RelativeLayout) findViewById(R.id.cerceveust);
		
		Button arkplanrengi= (Button) findViewById(R.id.button1);
	    Button kadraryap = (Button) findViewById(R.id.button3);
	    Button paylas= (Button) findViewById(R.id.button6);
	    Button kaydet = (Button) findViewById(R.id.button7);
	    Button yazieklep= (Button) findViewById(R.id.adtextekle);
	    Button stker = (Button) findViewById(R.id.adstcker);
	    
		 resim = (ImageView)findViewById(R.id.imageView1);
		 resim2 = (ImageView)findViewById(R.id.imageView3);
		 resim4 = (HeartImageView)findViewById(R.id.imageView5);

		 
		esasscrol = (HorizontalScrollView)findViewById(R.id.horizontalScrollView2);
		

		  // The collage area sits below the share button and is sized to yuk before any listener
		  // captures it.
		  params.addRule(RelativeLayout.BELOW,  R.id.button6);
		  iczemnbacground.setLayoutParams(params);
		
		  
		  paylas.setOnClickListener(new OnClickListener() {


			    @Override
			    public void onClick(View v) {

					// Captures the collage and then asks scrtkfto.yol for a path; when the path is
					// null, no share intent is sent.
					scrtkfto.screenshot(iczemnbacground);
					
					String adres=	scrtkfto.yol();
					
					if (adres!=null) {
				
				        File shareFile = new File(adres);
				        Intent intent = new Intent(Intent.ACTION_SEND);  
				        intent.setType("image/*");  
				        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile));  
				        startActivity(Intent.createChooser(intent, "Resim Kolajınız.."));
					}
			    }
			  });
		  
		  
		  

		  
		  
		  
		  kaydet.setOnClickListener(new OnClickListener() {


			  
			    @Override
			    public void onClick(View v) {
			    	
			    	// Save reuses the same capture and shows whatever scrtkfto.msg returns as a
			    	// long toast.
			    	scrtkfto.screenshot(iczemnbacground);	
			    	
					String mesaj= scrtkfto.msg();

					Toast toast=Toast.makeText(tmodel7.this, mesaj, Toast.LENGTH_LONG);
					toast.show(); 
			    }
			  });
		  
		  
		  
		  
		  
		  
		  
	stker.setOnClickListener(new OnClickListener() {


	    @Override
	    public void onClick(View v) {

	    	stcerseklemeler();
	    	
	    }
	  });
  
  
  
  
  
  
	yazieklep.setOnClickListener(new OnClickListener() {


		    @Override
		    public void onClick(View v) {

		     
				esasscrol.removeAllViews();
		     	
		        final Dialog yazieklemedialog = new Dialog(context);
		        yazieklemedialog.setContentView(R.layout.txtekle);
		        yazieklemedialog.setTitle("YAZI EKLE");
		        
		        Button iptal = (Button) yazieklemedialog.findViewById(R.id.button1iptalet);
		        Button ayarla= (Button) yazieklemedialog.findViewById(R.id.button2ayarla);
		        
		        final EditText yazgiris = (EditText) yazieklemedialog.findViewById(R.id.editText1);
		        
		        
		        Button yaziekle= (Button) yazieklemedialog.findViewById(R.id.button1);
		        
		        final ColorPicker picker = (ColorPicker) yazieklemedialog.findViewById(R.id.picker);
		        SVBar svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
		        OpacityBar opacityBar = (OpacityBar) yazieklemedialog.findViewById(R.id.opacitybar);
		        SaturationBar saturationBar = (SaturationBar) yazieklemedialog.findViewById(R.id.saturationbar);
		        ValueBar valueBar = (ValueBar) yazieklemedialog.findViewById(R.id.valuebar);

		        // The bars are attached before the colour is read. The bare getColor call discards
		        // its result, and the old centre colour is set to the current colour and then
		        // hidden.
		        picker.addSVBar(svBar);
		        picker.addOpacityBar(opacityBar);
		        picker.addSaturationBar(saturationBar);
		        picker.addValueBar(valueBar);

		        picker.getColor();

		       picker. setOldCenterColor(picker.getColor());
		       picker.setShowOldCenterColor(false);
		       
		       ayarla.setOnClickListener(new OnClickListener() {

	
				    @Override
				    public void onClick(View v) {

						// Each confirm makes a new 25 sp TextView in the picked colour, draggable
						// through MultiTouchListener. Empty input still adds an empty view.
						final TextView selectedText = new TextView(context);
				    	
				    	selectedText.setOnTouchListener(new MultiTouchListener());

				    	selectedText.setText(yazgiris.getText().toString());
				    	selectedText.setTextColor(picker.getColor());
				    	selectedText.setTextSize(25);
				    	
				    	cercevekismi.addView(selectedText);
				    	
				        yazieklemedialog.dismiss();
				    }
				  });  

		       iptal.setOnClickListener(new OnClickListener() {

		
				    @Override
				    public void onClick(View v) {
				        yazieklemedialog.dismiss();
				    }
				  });  

		        yazieklemedialog.show();			
		    }
		  });
  
  
  

		arkplanrengi.setOnClickListener(new OnClickListener() {


		    @Override
		    public void onClick(View v) {

		     
				esasscrol.removeAllViews();
		     	
		        final Dialog cercevearkaplanrengi = new Dialog(context);
		        cercevearkaplanrengi.setContentView(R.layout.colorrenk);
		        cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
	
		        Button  renkuygula=(Button) cercevearkaplanrengi.findViewById(R.id.button1);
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

		       picker. setOldCenterColor(picker.getColor());
		       picker.setShowOldCenterColor(false);
		    
		       renkuygula.setOnClickListener(new OnClickListener() {

		
				    @Override
				    public void onClick(View v) {
				    	
				        		
				    	// getColor is read again for each target, and the same colour goes to
				    	// three layouts and the heart border.
				    	iczemnbacground.setBackgroundColor(picker.getColor());
				    	imagerela.setBackgroundColor(picker.getColor());
				    	imagerela2.setBackgroundColor(picker.getColor());
				    	resim4.setBorderColor(picker.getColor());;
				    	
				    	cercevearkaplanrengi.dismiss();
				    }
				  });
		        cercevearkaplanrengi.show();			
		    }
		  });
  
  
  
		resim.setOnClickListener(new OnClickListener() {
	
		    @Override
		    public void onClick(View v) {
		    	
		    	// kim must be set before the picker starts, because all three slots share request
		    	// code 1 and only kim tells them apart. The touch listener is attached only from
		    	// the first tap onward.
		    	kim="res1";
		    	Intent  intent1=new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI); 
		    	startActivityForResult(intent1, 1);
		    	resim.setOnTouchListener(new MultiTouchListener());
		    	


		    }
		  });

		 
		resim2.setOnClickListener(new OnClickListener() {
					
			 @Override
			 public void onClick(View v) {
			
				 kim="res3";
				 Intent  intent1=new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI); 
	
				 startActivityForResult(intent1, 1);
				 resim2.setOnTouchListener(new MultiTouchListener());


			 }
		 });

		resim4.setOnClickListener(new OnClickListener() {
					
			 @Override
			 public void onClick(View v) {
		
				 kim="res5";
			 	Intent resdken=new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI); 
			 	startActivityForResult(resdken, 1);
			 	resim4.setOnTouchListener(new heart());

			 }
		 });
		
		  
    kadraryap.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
      
 
    		 cerceveler();
    		 
	    	
        }

     });
	  
	  
  
  
}



@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	super.onActivityResult(requestCode, resultCode, data);
	 
	 // Returns early when data is null (for example, a cancelled picker), the cursor is null, the
	 // cursor is empty or the DATA column is missing. The cursor is closed on every path after it
	 // opens.
	 if(requestCode==1){
	 
		 if (null != data) {
				Display display = getWindowManager().getDefaultDisplay();
				
				int ekrangenislik = display.getWidth();
				
				
				Uri picuri = data.getData();
				String[] filepath = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(picuri, filepath,null, null, null);
				if (cursor == null) return;
				if (!cursor.moveToFirst() || cursor.getColumnIndex(filepath[0]) < 0) { cursor.close(); return; }


				int columnindex = cursor.getColumnIndex(filepath[0]);
				String picturepath = cursor.getString(columnindex);
				cursor.close();
				
				// scrtkfto.oku gets the file path and the screen width; a null bitmap stops here.
				Bitmap secilen = scrtkfto.oku(picturepath, ekrangenislik);
				if (secilen == null) return;
				
				// Example: a 2000x1500 photo on a 1080 px screen becomes 1080 x (1080*1500)/2000 =
				// 810. Multiplying before dividing keeps precision, and the integer division
				// truncates.
				int resimgenislik = secilen.getWidth(); 
				int resimyukseklik = secilen.getHeight(); 

				// scale to screen width, keeping the aspect ratio
				Bitmap olcekli = Bitmap.createScaledBitmap(secilen, ekrangenislik,( ekrangenislik*resimyukseklik)/resimgenislik, true);
				

				if (kim!=null) {
					
					// == compares references. It matches here because kim only ever holds the
					// literals assigned in this class, and those are interned. A kim value built
					// any other way would match no branch, and the bitmap would be dropped.
					if(kim== "res1") {
					resim.setImageBitmap(olcekli);
					}
					else if(kim== "res3"){
						
					resim2.setImageBitmap(olcekli);
					}
					else if(kim== "res5"){
						
					resim4.setImageBitmap(olcekli);
					}
				}
		 }
	 }
}





/**
 * Builds a 130 px tall horizontal row of 130 px wide thumbnails. Each thumbnail's view id equals
 * its loop index, so the click handler reads v.getId() to index frame.cerceve again. Choosing a
 * frame replaces the background of cercevekismi rather than stacking.
 */
public void cerceveler() {
	
	LinearLayout.LayoutParams etiketlet= new LinearLayout.LayoutParams
			(LayoutParams.MATCH_PARENT, 130);
	
	LinearLayout lay= new LinearLayout(this);
	lay.setLayoutParams(etiketlet) ;
	lay.setOrientation(LinearLayout.HORIZONTAL);
	lay.setGravity(Gravity.CENTER_VERTICAL);
	
LinearLayout.LayoutParams etketenk= new LinearLayout.LayoutParams
			(130, LayoutParams.WRAP_CONTENT);

// Clearing first keeps a second tap from adding a duplicate row.
esasscrol.removeAllViews();

final int buton=40;

	// frame.cerceve must hold at least 40 entries, or the lookup below throws
	// ArrayIndexOutOfBoundsException.
	for(int i=0;i<buton;i++){
	
		final ImageView imgar= new ImageView(this);
		imgar.setLayoutParams(etketenk);
		imgar.setId(i);
		
	imgar.setImageResource(frame.cerceve[i]);

	

	lay.addView(imgar);
	imgar.setOnClickListener(new OnClickListener() {

	    @Override
	    public void onClick(View v){
	    
	    	
	    	  cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);
	    	  
	    }            
	 });
		
	
}
	
	
	
	
	// The row joins the strip only after all thumbnails exist.
	esasscrol.addView(lay);

}








/**
 * Uses the same row layout as cerceveler, with 55 thumbnails taken from frame.sticker, so that
 * array needs at least 55 entries. Each tap adds a new draggable ImageView to cercevekismi, so
 * repeated taps stack copies.
 */
public void stcerseklemeler() {



LinearLayout.LayoutParams etiketlet= new LinearLayout.LayoutParams
		(LayoutParams.MATCH_PARENT, 130);
LinearLayout lay= new LinearLayout(this);
lay.setLayoutParams(etiketlet) ;
lay.setOrientation(LinearLayout.HORIZONTAL);
lay.setGravity(Gravity.CENTER_VERTICAL);



LinearLayout.LayoutParams etketenk= new LinearLayout.LayoutParams
		(130, LayoutParams.WRAP_CONTENT);

esasscrol.removeAllViews();

final int buton=55;


for(int i=0;i<buton;i++){

	final ImageView imgar= new ImageView(this);
	imgar.setLayoutParams(etketenk);

	// The id doubles as the index into frame.sticker inside the click handler.
	imgar.setId(i);
	
	imgar.setImageResource(frame.sticker[i]);

	lay.addView(imgar);

	imgar.setOnClickListener(new OnClickListener() {

	    @Override
	    public void onClick(View v){
	    
	    	  ImageView	 dynamicImageView = new ImageView(context);
	    	 
	    	dynamicImageView.setImageResource(frame.sticker[v.getId()]);
	
	    	dynamicImageView.setOnTouchListener(new MultiTouchListener());
			
			cercevekismi.addView(dynamicImageView);


	    	  
	    }            
	 });
		
	
}

esasscrol.addView(lay);
}





@Override
public void onBackPressed() {
	
	// Back explicitly starts MainActivity and finishes this activity, so the collage on screen is
	// discarded.
	Intent i = new Intent(tmodel7.this,MainActivity.class);
    startActivity(i);
    finish();
}

}

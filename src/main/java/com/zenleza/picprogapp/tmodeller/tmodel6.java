/*
 * Builds a collage editing screen with three picture slots filled from the device gallery, a
 * frame, stickers, text overlays and a shared background colour, and shares or saves the result as
 * a screenshot. onCreate sizes the layout and wires every button; gallery picks return through
 * onActivityResult, which uses the static kim, set by the tapped slot just before the picker
 * starts, to choose which slot gets the scaled bitmap. The horizontal strip esasscrol is shared:
 * cerceveler and stcerseklemeler refill it with thumbnails, and the text and colour dialogs clear
 * it. Frames, stickers and text all land in cercevekismi.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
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

public class tmodel6 extends Activity
{
	/**
	 * The two rectangular picture slots; each becomes draggable after it is first tapped.
	 */
	ImageView resim, resim2;
 	 /**
 	  * Heart-shaped third slot; its border colour follows the background colour chosen in the
 	  * colour dialog.
 	  */
 	 HeartImageView resim4;
	 Context context=this;
	 /**
	  * Set by a slot's click handler and read in onActivityResult to route the picked image. Being
	  * static, it is shared by every instance of this screen.
	  */
	 public static String kim;
	 /**
	  * The region captured by share and save, so anything outside it is left out of the image;
	  * onCreate sizes it to about five eighths of the screen height.
	  */
	 RelativeLayout iczemnbacground;
	 RelativeLayout imagerela,imagerela2;
	 /**
	  * Container that takes the chosen frame as its background and holds every added sticker and
	  * text view.
	  */
	 RelativeLayout cercevekismi;
	 /**
	  * Single strip reused for frame and sticker thumbnails; every handler that uses it first
	  * removes whatever it held.
	  */
	 HorizontalScrollView esasscrol;
	 View.OnClickListener klick;
	 @Override
  protected void onCreate(Bundle savedInstanceState) {
  	super.onCreate(savedInstanceState);
      setContentView(R.layout.tmodel6);
      // The interstitial is held statically by another screen and is shown only if it has already
      // loaded; otherwise the screen opens without it.
      if (squarekolaspagecercevelist4.interstitial != null && squarekolaspagecercevelist4.interstitial.isLoaded()) {
        squarekolaspagecercevelist4.interstitial.show();
       } 
      AdView mAdView = (AdView) findViewById(R.id.adView1);
      AdRequest adRequest = new AdRequest.Builder().build();
      mAdView.loadAd(adRequest); 
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        int wwidth = display.getWidth();
        int wheight = display.getHeight();
        // Each part is an integer division, so for a height of 1600 px this gives 200 + 800 = 1000
        // px, and for 1599 px it gives 199 + 799 = 998 px.
        int sekizde = wheight/8;
        int yari = wheight/2;
        int yuk = sekizde+yari;
        LayoutParams iczemben = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, yuk);
        iczemnbacground = (RelativeLayout) this.findViewById(R.id.iczeminrengii);
        imagerela=(RelativeLayout) this.findViewById(R.id.dscercevefototak1);
        imagerela2=(RelativeLayout) this.findViewById(R.id.dscercevefototak3);
       cercevekismi=(RelativeLayout) this.findViewById(R.id.cerceveust);
       Button buttoncerceveler=(Button) this.findViewById(R.id.button3);
      Button buttonmerkezarkaplanrengi=(Button) this.findViewById(R.id.button1);
      Button buttonpaylas=(Button) this.findViewById(R.id.button6);
      Button buttonkaydet=(Button) this.findViewById(R.id.button7);
      Button yazekle=(Button) this.findViewById(R.id.adtextekle);
      Button stcer=(Button) this.findViewById(R.id.adstcker);
      
      resim=(ImageView) this.findViewById(R.id.imageView1);
      resim2=(ImageView) this.findViewById(R.id.imageView3);
      resim4=(HeartImageView) this.findViewById(R.id.imageView5);
      esasscrol=(HorizontalScrollView) this.findViewById(R.id.horizontalScrollView2);
      // Places the captured region under the share button, so the buttons above it stay out of the
      // screenshot.
      iczemben.addRule(RelativeLayout.BELOW,R.id.button6);
      iczemnbacground.setLayoutParams(iczemben);
      buttonpaylas.setOnClickListener(new OnClickListener()
      {

		@Override
		public void onClick(View arg0) {
			// A new screenshot is taken on every share, so the shared image reflects the collage
			// as it is at that moment.
			scrtkfto.screenshot(iczemnbacground);
           String yoll=scrtkfto.yol();
           	// A null path from scrtkfto.yol() means no file is available, so no share chooser is
           	// opened.
           	if (yoll!= null)
	           {
	            Intent sendIntent = new Intent(Intent.ACTION_SEND);
	            sendIntent.setType("image/*");
	            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(yoll)));
	            startActivity(Intent.createChooser(sendIntent, "Resim Kolajınız.."));
	           }
		}
    	  
      });
      buttonkaydet.setOnClickListener(new OnClickListener(){

  		@Override
  		public void onClick(View arg0) {
  			// Save takes the same screenshot as share but shows the message from scrtkfto.msg()
  			// instead of sending the file.
  			scrtkfto.screenshot(iczemnbacground);
  			String msgg=scrtkfto.msg();
  		   Toast.makeText(tmodel6.this, msgg, Toast.LENGTH_LONG).show();
  			
  		}
        	  
        });
      stcer.setOnClickListener(new OnClickListener()
      {

		@Override
		public void onClick(View arg0) {
			 stcerseklemeler();
		}
    	  
      });
      yazekle.setOnClickListener(new OnClickListener()
      {

		@Override
		public void onClick(View arg0) {
			// Clears the thumbnail strip, so taps made while the dialog is open cannot add frames
			// or stickers.
			esasscrol.removeAllViews();
		     final Dialog yazieklemedialog=new Dialog(context);
 	        yazieklemedialog.setContentView(R.layout.txtekle);
 	        yazieklemedialog.setTitle("YAZI EKLE");
 	        final Button yazieklemeiptalebtn=(Button) yazieklemedialog.findViewById(R.id.button1iptalet);
 	        final Button yazieklemeayarlabtn=(Button) yazieklemedialog.findViewById(R.id.button2ayarla);
 	        final EditText yazgiris=(EditText) yazieklemedialog.findViewById(R.id.editText1);
 	        Button btntamam=(Button) yazieklemedialog.findViewById(R.id.button1);
 	        final ColorPicker picker=(ColorPicker) yazieklemedialog.findViewById(R.id.picker);
 	        SVBar svbarr=(SVBar) yazieklemedialog.findViewById(R.id.svbar);
 	        OpacityBar opacbarr=(OpacityBar) yazieklemedialog.findViewById(R.id.opacitybar);
 	        SaturationBar satuarr=(SaturationBar) yazieklemedialog.findViewById(R.id.saturationbar);
 	        ValueBar valubarr=(ValueBar) yazieklemedialog.findViewById(R.id.valuebar);
 	        // Attaching the bars makes their changes feed into the colour that picker.getColor()
 	        // returns when the text is added.
 	        picker.addSVBar(svbarr);
 	        picker.addOpacityBar(opacbarr);
 	        picker.addSaturationBar(satuarr);
 	        picker.addValueBar(valubarr);
 	        int renk = picker.getColor();
 	        picker.setOldCenterColor(picker.getColor());
 	        picker.setShowOldCenterColor(false);
 	        yazieklemeayarlabtn.setOnClickListener(new OnClickListener()
 	        {

 				@Override
 				public void onClick(View arg0) {
 					// Each confirm creates a new text view, so texts stack up in cercevekismi. The
 					// colour is read at click time, and an empty entry still adds an empty,
 					// draggable view.
 					@SuppressWarnings("deprecation")
					TextView tv = new TextView(context);
                 tv.setOnTouchListener(new MultiTouchListener());
     		   tv.setText(yazgiris.getText().toString());
     		  tv.setTextColor(picker.getColor());
     			 // The float overload of setTextSize takes scaled pixels, so the text follows the
     			 // user's font size setting.
     			 tv.setTextSize(25);
     			 cercevekismi.addView(tv);
 			        yazieklemedialog.dismiss();
 				}
 	        	
 	        });
 	       yazieklemeiptalebtn.setOnClickListener(new OnClickListener()
 	       {

 			@Override
 			public void onClick(View arg0) {
 				yazieklemedialog.dismiss();
 			}
 		       	   
 	       });
 	       yazieklemedialog.show();
		}
    	  
      });
      buttoncerceveler.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View arg0) {
			cerceveler();
		}
        	  
          });
      buttonmerkezarkaplanrengi.setOnClickListener(new OnClickListener(){
    	  

  		@Override
  		public void onClick(View arg0) {
  			esasscrol.removeAllViews();
  			final Dialog cercevearkaplanrengi=new Dialog(context);
  	        cercevearkaplanrengi.setContentView(R.layout.colorrenk);
  	        cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
  	        Button okbutonn=(Button) cercevearkaplanrengi.findViewById(R.id.button1);
  	        final ColorPicker picker=(ColorPicker) cercevearkaplanrengi.findViewById(R.id.picker);
  	        SVBar svbarr=(SVBar) cercevearkaplanrengi.findViewById(R.id.svbar);
  	        OpacityBar opacbarr=(OpacityBar) cercevearkaplanrengi.findViewById(R.id.opacitybar);
  	        SaturationBar satuarr=(SaturationBar) cercevearkaplanrengi.findViewById(R.id.saturationbar);
  	        ValueBar valubarr=(ValueBar) cercevearkaplanrengi.findViewById(R.id.valuebar);
  	        picker.addSVBar(svbarr);
  	        picker.addOpacityBar(opacbarr);
  	        picker.addSaturationBar(satuarr);
  	        picker.addValueBar(valubarr);
  	        int renk = picker.getColor();
  	        picker.setOldCenterColor(picker.getColor());
  	        picker.setShowOldCenterColor(false);
  	        okbutonn.setOnClickListener(new OnClickListener()
  	        {

  				@Override
  				public void onClick(View arg0) {
  			        	// One colour is applied to the captured region, both slot containers and
  			        	// the heart border, so the background looks uniform across the collage.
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
      resim.setOnClickListener(new OnClickListener()
      {

		@SuppressWarnings("static-access")
		@Override
		public void onClick(View arg0) {
			// All three slots start the picker with request code 1, so kim is the only thing that
			// tells onActivityResult which slot to fill; it must be set before the picker starts.
			kim="res1";
          Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
          startActivityForResult(i, 1);
		// The drag listener is installed on tap rather than in onCreate, so a slot only becomes
		// movable once it has been tapped. Each tap replaces the previous listener.
		resim.setOnTouchListener(new MultiTouchListener());
		}
    	  
      });
      resim2.setOnClickListener(new OnClickListener()
      {

		@SuppressWarnings("static-access")
		@Override
		public void onClick(View arg0) {
			kim="res3";
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(i, 1);
		resim2.setOnTouchListener(new MultiTouchListener());
		}
    	  
      });
      resim4.setOnClickListener(new OnClickListener()
      {

		@SuppressWarnings("static-access")
		@Override
		public void onClick(View arg0) {
			kim="res5";
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(i, 1);
		// The heart slot gets a heart listener instead of MultiTouchListener.
		resim4.setOnTouchListener(new heart());
		}
    	  
      });
      
  }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1)
		{
			// A null intent, as when the picker returns no data, leaves every slot unchanged.
			if (data != null)
			{
				WindowManager wm = (WindowManager) getWindowManager();
				Display display = wm.getDefaultDisplay();
				int screenwidth = display.getWidth();
				Uri selectedImage = data.getData();
				String[] filePathColumn =
				{ MediaStore.Images.Media.DATA };
				// Looks up the file path of the chosen image through the MediaStore DATA column. A
				// null cursor, an empty cursor or a missing column returns early, and the cursor
				// is closed before that return.
				Cursor cursor = getContentResolver().query(selectedImage, filePathColumn,null, null, null);
				if (cursor == null) return;
				if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(columnIndex);
				cursor.close();
				// scrtkfto.oku is given the screen width along with the path; a null bitmap aborts
				// before any slot is touched.
				Bitmap secilen = scrtkfto.oku(picturePath, screenwidth);
				if (secilen == null) return;
				int resimgenislik=secilen.getWidth();
				// scale to the screen width, keeping the aspect ratio
				Bitmap olcekli=Bitmap.createScaledBitmap(secilen, screenwidth, secilen.getHeight()*screenwidth/resimgenislik, true);
				// If kim matches none of the three slot values, the scaled bitmap is not shown
				// anywhere.
				if (kim!=null)
					  {
							  if (kim == "res1")
							  {
								  resim.setImageBitmap(olcekli);
								  
							  } else if (kim == "res3")
							  {
								  resim2.setImageBitmap(olcekli);
								 
							  }
							  else if (kim == "res5")
							  {
								  resim4.setImageBitmap(olcekli);
								 
							  }
			  
					  }
		}}
	}
	
	/**
	 * Fills the strip with frame thumbnails in a row 130 px tall, each 130 px wide. Tapping one
	 * sets it as the background of cercevekismi, which replaces any earlier frame, so only one
	 * frame shows at a time.
	 */
	public void cerceveler()
	{
		esasscrol.removeAllViews();
		LinearLayout.LayoutParams esasparams = new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, 130);
		LinearLayout horizontallayout = new LinearLayout(this);
		horizontallayout.setLayoutParams(esasparams);
		horizontallayout.setOrientation(LinearLayout.HORIZONTAL);
		horizontallayout.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams imagee = new LinearLayout.LayoutParams(130, LayoutParams.WRAP_CONTENT);
		// The bound of 40 must not exceed the length of frame.cerceve, or setImageResource reads
		// past the array.
		for (int t = 0; t < 40; t++)
		{
			ImageView resimcerve = new ImageView(this);
			resimcerve.setLayoutParams(imagee);
			// Each thumbnail's id is its index into frame.cerceve, so the click handler can look up
			// the frame without keeping another list.
			resimcerve.setId(t);
			resimcerve.setImageResource(frame.cerceve[t]);
			horizontallayout.addView(resimcerve);
			resimcerve.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					@SuppressWarnings("deprecation")
					int j = v.getId();
					// The view id set in the loop is the index into frame.cerceve.
					cercevekismi.setBackgroundResource(frame.cerceve[j]);
				}
			});
		}
		esasscrol.addView(horizontallayout);
	}
	/**
	 * Same strip layout as cerceveler, but with sticker thumbnails. Each tap adds a new sticker
	 * view rather than replacing one, so stickers accumulate in cercevekismi.
	 */
	public void stcerseklemeler()
	{
		esasscrol.removeAllViews();
		LinearLayout.LayoutParams esasparams = new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, 130);
		LinearLayout horizontallayout = new LinearLayout(this);
		horizontallayout.setLayoutParams(esasparams);
		horizontallayout.setOrientation(LinearLayout.HORIZONTAL);
		horizontallayout.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams imagee = new LinearLayout.LayoutParams(130, LayoutParams.WRAP_CONTENT);
		// As with the frame loop, the bound of 55 must not exceed the length of frame.sticker, or
		// setImageResource reads past the array.
		for (int t = 0; t < 55; t++)
		{
			ImageView resimcerve = new ImageView(this);
			resimcerve.setLayoutParams(imagee);
			resimcerve.setId(t);
			resimcerve.setImageResource(frame.sticker[t]);
			horizontallayout.addView(resimcerve);
			resimcerve.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					@SuppressWarnings("deprecation")
					final ImageView i = new ImageView(context);
					int j = v.getId();
					i.setImageResource(frame.sticker[j]);
					i.setOnTouchListener(new MultiTouchListener());
				    cercevekismi.addView(i);
				}
			});
		}
		esasscrol.addView(horizontallayout);
	}

    /**
     * Back opens MainActivity and finishes this screen, so it is not kept underneath and the
     * current collage is discarded.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
    }

}

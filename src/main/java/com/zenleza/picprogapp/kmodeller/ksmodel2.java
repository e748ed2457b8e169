/*
 * Builds a photo-collage editing screen with four image slots filled from the gallery. It also has
 * a horizontal strip that is refilled with frame, background or sticker thumbnails, dialogs for
 * adding text and choosing a background color, and buttons that save or share a screenshot of the
 * collage area. onCreate wires every button, and each strip-filling method clears esasscrol first,
 * so only one thumbnail set shows at a time. A slot tap stores its tag in the static kim before
 * opening the gallery picker, and onActivityResult reads kim to choose which ImageView gets the
 * scaled bitmap.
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

public class ksmodel2 extends Activity {

	/**
	 * iczemnbacground is the collage area that is screenshotted and takes background colors and
	 * images. cercevekismi takes the frame resource and holds the added text and sticker views.
	 */
	RelativeLayout iczemnbacground,cercevekismi;
	/**
	 * Containers of the four image slots; the color dialog recolors all four together, and
	 * choosing a background image makes them transparent.
	 */
	RelativeLayout imagerela,imagerela1,imagerela2,imagerela3;
	HorizontalScrollView esasscrol;
	ImageView resim,resim1,resim2,resim3;
	View.OnClickListener klick;
	Context context = this;
	/**
	 * Written by the slot click handlers just before the picker starts and read in
	 * onActivityResult, because all four picks share request code 1. Being static, it is shared by
	 * every instance of this activity.
	 */
	public static String kim;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ksmodel2);

		// Shows the interstitial held in another class's static field, but only if it exists and
		// has loaded; otherwise the screen opens without it.
		if (squarekolaspagecercevelist3.interstitial != null && squarekolaspagecercevelist3.interstitial.isLoaded()){
			squarekolaspagecercevelist3.interstitial.show();
		}

		AdView mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		Display display = getWindowManager().getDefaultDisplay();
		display.getWidth();
		int esasBoy = display.getHeight();
		// Sets the collage area's height to about five eighths of the screen height, with each
		// division truncating on its own. For example, a height of 1920 gives 960 + 240 = 1200.
		int icB = esasBoy/2+esasBoy/8;

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, icB);
		
		iczemnbacground = (RelativeLayout) findViewById(R.id.iczeminrengii);	
		imagerela = (RelativeLayout) findViewById(R.id.dscercevefototake);
		imagerela1 = (RelativeLayout) findViewById(R.id.dscercevefototake1);
		imagerela2 = (RelativeLayout) findViewById(R.id.dscercevefototake2);
		imagerela3 = (RelativeLayout) findViewById(R.id.dscercevefototake3);
		cercevekismi = (RelativeLayout) findViewById(R.id.cerceveust);
		
		Button renkbtn=(Button)findViewById(R.id.button1);
		Button cercevebtn = (Button)findViewById(R.id.button3);
		Button yazi=(Button)findViewById(R.id.adtextekle);
		Button zeminbtn =(Button)findViewById(R.id.button2);
		Button paylas=(Button)findViewById(R.id.button6);
		Button kaydet=(Button)findViewById(R.id.button7);
		Button sticker=(Button)findViewById(R.id.adstcker);
		
		resim = (ImageView)findViewById(R.id.imageView1);
		resim1 = (ImageView)findViewById(R.id.imageView2);
		resim2 = (ImageView)findViewById(R.id.imageView3);
		resim3 = (ImageView)findViewById(R.id.imageView4);
		esasscrol = (HorizontalScrollView)findViewById(R.id.horizontalScrollView2);
		
		// Places the collage area below the share button at height icB.
		params.addRule(RelativeLayout.BELOW, R.id.button6);
		iczemnbacground.setLayoutParams(params);
		
		paylas.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				// The screenshot is taken before scrtkfto.yol() is read. Sharing only goes ahead
				// when that path is non-null, and it passes a file URI for it to the chooser.
				scrtkfto.screenshot(iczemnbacground);
				String yolumuz = scrtkfto.yol();
				if(yolumuz!=null){
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("image/*");
					share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(yolumuz)));
					startActivity(Intent.createChooser(share, "Resim Kolajınız.."));
				}}
		});
		
		kaydet.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				// Takes the same screenshot as sharing and shows whatever scrtkfto.msg() returns
				// as a long toast, whatever the outcome.
				scrtkfto.screenshot(iczemnbacground);
				String mesaj = scrtkfto.msg();
				Toast.makeText(ksmodel2.this, mesaj, Toast.LENGTH_LONG).show();
			}
		});

		 sticker.setOnClickListener(new View.OnClickListener() {		
			 @Override
			 public void onClick(View v) {
				 stcerseklemeler();
			 }
		 });
		
		zeminbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				zmlerr();
			}
		});
		yazi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empties the thumbnail strip while the text dialog is in use.
				esasscrol.removeAllViews();
				final Dialog yazieklemedialog = new Dialog(context);
				yazieklemedialog.setContentView(R.layout.txtekle);
				yazieklemedialog.setTitle("YAZI EKLE");
				Button bttniptaliyazi = (Button)yazieklemedialog.findViewById(R.id.button1iptalet);
				Button bttnayrlyazi = (Button)yazieklemedialog.findViewById(R.id.button2ayarla);
				final  EditText yazgiris = (EditText)yazieklemedialog.findViewById(R.id.editText1);
				Button rencibutton = (Button)yazieklemedialog.findViewById(R.id.button1);
				final ColorPicker picker = (ColorPicker) yazieklemedialog.findViewById(R.id.picker);
			    SVBar svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
			    OpacityBar opacityBar = (OpacityBar) yazieklemedialog.findViewById(R.id.opacitybar);
			    SaturationBar saturationBar = (SaturationBar) yazieklemedialog.findViewById(R.id.saturationbar);
			    ValueBar valueBar = (ValueBar) yazieklemedialog.findViewById(R.id.valuebar);
			      
			    // Binds the four bars to the picker so that they all adjust the one color that is
			    // read when text is added.
			    picker.addSVBar(svBar);
			    picker.addOpacityBar(opacityBar);
			    picker.addSaturationBar(saturationBar);
			    picker.addValueBar(valueBar);
			      
			    picker.getColor();
			    // Sets the old center color to the current color and hides it, so the picker shows
			    // only the new selection.
			    picker.setOldCenterColor(picker.getColor());
			    picker.setShowOldCenterColor(false);
			    
			    bttnayrlyazi.setOnClickListener(new View.OnClickListener() {
			    	
			    	@Override
			    	public void onClick(View v) {
			    		// Each press creates a new TextView with a MultiTouchListener and adds it
			    		// to cercevekismi, using the color picked at that moment. An empty entry
			    		// still adds an empty view.
			    		TextView yaz = new TextView(context);
    					yaz.setOnTouchListener(new MultiTouchListener());
						yaz.setText(yazgiris.getText().toString());
						yaz.setTextColor(picker.getColor());
						yaz.setTextSize(25);
						cercevekismi.addView(yaz);
						yazieklemedialog.dismiss();		
			    	}
			    });
			    
			   bttniptaliyazi.setOnClickListener(new View.OnClickListener() {

				   @Override
				   public void onClick(View v) {
					   yazieklemedialog.dismiss();
				   }
			   });
			   yazieklemedialog.show();
			}
		});
		cercevebtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cerceveler();	   
			}
		});
		
		renkbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Empties the thumbnail strip while the color dialog is open, as the text button
				// does.
				esasscrol.removeAllViews();
				final Dialog cercevearkaplanrengi = new Dialog(context);
				cercevearkaplanrengi.setContentView(R.layout.colorrenk);
				cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
				Button renkuygula = (Button)cercevearkaplanrengi.findViewById(R.id.button1);
				final ColorPicker picker = (ColorPicker)cercevearkaplanrengi.findViewById(R.id.picker);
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
			      
			      renkuygula.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View v) {
							// Applies one color to the collage area and to all four slot
							// containers so that they read as a single background.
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
		
		resim.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// kim must be set before startActivityForResult, because the result only carries
				// request code 1 and kim alone tells which slot asked. The touch listener is
				// attached on each tap, replacing the previous one.
				kim="res1";
				Intent in1 = new Intent(Intent.ACTION_PICK,	android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(in1, 1);
				resim.setOnTouchListener(new MultiTouchListener());
			}
		});
		resim1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				kim ="res2";
				Intent in1 = new Intent(Intent.ACTION_PICK,	android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(in1, 1);
				resim1.setOnTouchListener(new MultiTouchListener());
			}
		});
		resim2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				kim ="res3";
				Intent in1 = new Intent(Intent.ACTION_PICK,	android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(in1, 1);
				resim2.setOnTouchListener(new MultiTouchListener());
			}
		});
		resim3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				kim="res4";
				Intent in1 = new Intent(Intent.ACTION_PICK,	android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(in1, 1);
				resim3.setOnTouchListener(new MultiTouchListener());
			}
		});
	
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles only request code 1 with non-null data, so a pick that returns no data leaves
		// the slots unchanged.
		if (requestCode == 1 && data!=null) {
			Display dis = getWindowManager().getDefaultDisplay();
			int esas = dis.getWidth();
			Uri imageUri = data.getData();
			// Resolves the content URI to a file path through the DATA column. The method returns
			// early if there is no cursor, no row or no such column, and the cursor is closed on
			// each of these paths.
			String[] dosyaBol = { MediaStore.Images.Media.DATA };
			Cursor imleec = getContentResolver().query(imageUri, dosyaBol, null,
					null, null);
			if (imleec == null) return;
			if (!imleec.moveToFirst() || imleec.getColumnIndex(dosyaBol[0]) < 0) { imleec.close(); return; }
			int sutunIndeks = imleec.getColumnIndex(dosyaBol[0]);
			String yolumuz = imleec.getString(sutunIndeks);
			imleec.close();
			
			// Decodes the file with the screen width as a hint; a null bitmap ends the method with
			// no slot changed.
			Bitmap secilen = scrtkfto.oku(yolumuz, esas);
			if (secilen == null) return;
			int resimgenislik = secilen.getWidth();
			// Scales the picked image to the screen width while keeping its aspect ratio. For
			// example, a 1080 px wide screen and a 4000x3000 image give yeniboy = 1080*3000/4000 =
			// 810. The multiplication comes first so the integer division does not truncate the
			// ratio.
			int yeniboy = esas * secilen.getHeight() / resimgenislik;
			// The scaled bitmap is exactly screen-width wide, at the height computed above.
			Bitmap olcekli = Bitmap.createScaledBitmap(secilen, esas, yeniboy, true);
			// Compares kim with the four tags set by the slot handlers. A value that matches none
			// of them, or a null kim, drops the bitmap.
			if (kim != null) {
				if(kim == "res1"){
					resim.setImageBitmap(olcekli);  
				}else if(kim == "res2"){
					resim1.setImageBitmap(olcekli);
				}else if(kim == "res3"){
					resim2.setImageBitmap(olcekli);
				}else if(kim == "res4"){
					resim3.setImageBitmap(olcekli);
				}
			}
		}
	}
	/**
	 * Fills the strip with 40 frame thumbnails. Each view's id is its index into frame.cerceve, and
	 * the click handler uses it to look up the same resource. frame.cerceve must hold at least 40
	 * entries.
	 */
	public void cerceveler(){
		esasscrol.removeAllViews();
		// The strip row is 130 px tall, and each thumbnail below is 130 px wide, so the strip
		// scrolls sideways once the icons exceed the screen width.
		LinearLayout.LayoutParams prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 130);
		LinearLayout lin = new LinearLayout(this);
		lin.setLayoutParams(prms);
		lin.setOrientation(LinearLayout.HORIZONTAL);
		lin.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);
		
		 for(int i = 0; i<40; i++){
			 ImageView imgs = new ImageView(this);
			 imgs.setLayoutParams(params);
			 imgs.setId(i);
			 imgs.setImageResource(frame.cerceve[i]);
			 lin.addView(imgs);
			 imgs.setOnClickListener(new View.OnClickListener() {
				 
				 @Override
				 public void onClick(View v) {
					// Replaces only the background of cercevekismi; text and stickers already
					// added to it stay in place.
					cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);
				 }

			 });
			}
		 esasscrol.addView(lin);	 
	}

	/**
	 * Fills the strip with 39 background thumbnails. Each view's id is its index into frame.zemin,
	 * so that array needs at least 39 entries.
	 */
	public void zmlerr(){
		esasscrol.removeAllViews();
		LinearLayout.LayoutParams prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 130);
		LinearLayout lin = new LinearLayout(this);
		lin.setLayoutParams(prms);
		lin.setOrientation(LinearLayout.HORIZONTAL);
		lin.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);
		for(int i = 0; i<39; i++){
			ImageView imgs = new ImageView(this);
			imgs.setLayoutParams(params);
			imgs.setId(i);
			imgs.setImageResource(frame.zemin[i]);
			lin.addView(imgs);
			imgs.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Sets the chosen image on the collage area and clears the four slot
					// containers to transparent, so that the image shows through instead of an
					// earlier color.
					iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);
					imagerela.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					imagerela1.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					imagerela2.setBackgroundColor(android.graphics.Color.TRANSPARENT);
					imagerela3.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				}
			});
		}
		esasscrol.addView(lin);
	}

	 /**
	  * Fills the strip with 55 sticker thumbnails, with each id used as an index into
	  * frame.sticker, so that array needs at least 55 entries.
	  */
	 public void stcerseklemeler(){
		 esasscrol.removeAllViews();
		 LinearLayout.LayoutParams prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 130);
		 LinearLayout lin = new LinearLayout(this);
		 lin.setLayoutParams(prms);
		 lin.setOrientation(LinearLayout.HORIZONTAL);
		 lin.setGravity(Gravity.CENTER_VERTICAL);
		 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);
		  for(int i = 0; i<55; i++){
			    ImageView imgs = new ImageView(this);
				imgs.setLayoutParams(params);
				imgs.setId(i);
				imgs.setImageResource(frame.sticker[i]);
				lin.addView(imgs);
				imgs.setOnClickListener(new View.OnClickListener() {
			    	@Override
			    	public void onClick(View v) {
			    		 // Each tap adds a new movable sticker view to cercevekismi; tapping the
			    		 // same thumbnail again adds another copy and does not replace the first.
			    		 ImageView im = new ImageView(context);
			    		 im.setImageResource(frame.sticker[v.getId()]);
			    		 im.setOnTouchListener(new MultiTouchListener());
			    		 cercevekismi.addView(im);
			    	}
			    });
			   }
			  esasscrol.addView(lin);
			 }
	@Override
	public void onBackPressed(){
		// Back opens MainActivity and finishes this activity instead of returning to the previous
		// screen, which discards the collage being edited.
		Intent in = new Intent(this,MainActivity.class);
		startActivity(in);
		finish();
	}
}

/*
 * Runs a photo collage screen with two photo slots and one circular image, plus a toolbar for
 * background colour, frames, text, stickers, saving and sharing. Tapping a slot stores its key in
 * the static kim and opens the gallery; onActivityResult then scales the picked image to the
 * screen width and puts it into the slot that kim names. The frame and sticker buttons fill the
 * shared horizontal strip mainscroll with thumbnails, and every dialog opening clears that strip
 * first. Saving and sharing both capture innerBackground through scrtkfto.screenshot, then read
 * the outcome from scrtkfto.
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

@SuppressWarnings("deprecation")
public class tmodel9 extends Activity {
	
	CircularImageView circularimage;
	/**
	 * innerBackground is the area captured for save and share, and frameLayout receives the chosen
	 * frame background, added texts and stickers.
	 */
	RelativeLayout imagelayout1, imagelayout2, innerBackground,frameLayout;
	ImageView photo1, photo2;
	/**
	 * Kept so the anonymous listeners can build dialogs and views without qualifying the outer
	 * class.
	 */
	Context context = this;
	View.OnClickListener resimackapa;
	HorizontalScrollView mainscroll;
	/**
	 * Holds "res1", "res3" or "res5" for the slot waiting on a gallery result. It is set just
	 * before startActivityForResult and read after the result returns, and it stays null until a
	 * slot is tapped.
	 */
	public static String kim;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tmodel9);
		// The interstitial lives in a static field of another activity, and it is shown only if it
		// exists and has finished loading.
		if (squarekolaspagecercevelist4.interstitial != null && squarekolaspagecercevelist4.interstitial.isLoaded()) {
			squarekolaspagecercevelist4.interstitial.show();
		}
		
		AdView mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		Display display = getWindowManager().getDefaultDisplay();
		display.getWidth();
		int height = display.getHeight();
		
		// Collage area takes five eighths of the screen height
		int yuk = height/2 + height/8;
		// Width fills the parent and height is five eighths of the display, computed with integer
		// division: a 1920 px display gives 960 + 240 = 1200 px.
		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, yuk);
		
		innerBackground = (RelativeLayout) findViewById(R.id.iczeminrengii);
		imagelayout1 = (RelativeLayout) findViewById(R.id.dscercevefototak1);
		imagelayout2 = (RelativeLayout) findViewById(R.id.dscercevefototak3);
		frameLayout  = (RelativeLayout) findViewById(R.id.cerceveust);
		
		Button bgrengiBtn = (Button) findViewById(R.id.button1);
		Button cerceveBtn = (Button) findViewById(R.id.button3);
		Button shareBtn = (Button) findViewById(R.id.button6);
		Button kaydetBtn = (Button) findViewById(R.id.button7);
		Button yaziEkle = (Button) findViewById(R.id.adtextekle);
		Button stcerseklemesi = (Button) findViewById(R.id.adstcker);
		
		photo1 = (ImageView) findViewById(R.id.imageView1);
		photo2 = (ImageView) findViewById(R.id.imageView3);
		circularimage = (CircularImageView) findViewById(R.id.imageView5);
		mainscroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView2);
		
		// Places the collage area under the share button, then applies the sized params to it.
		layoutparams.addRule(RelativeLayout.BELOW, R.id.button6);
		innerBackground.setLayoutParams(layoutparams);
		shareBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) 
			{
				// The screenshot must be taken before yol() is read, because yol() reports the
				// path of that capture. A null path means there is no file, so the chooser is
				// skipped.
				scrtkfto.screenshot(innerBackground);
				String dosyaYolu = scrtkfto.yol();
				if (dosyaYolu != null) 
				{
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("image/*");
					shareIntent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(new File(dosyaYolu)));
					startActivity(Intent.createChooser(shareIntent,"Resim Kolajınız.."));
				}
			}
		});
		
		kaydetBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				scrtkfto.screenshot(innerBackground);
				// msg() gives the text describing the result of the capture just taken, shown as a
				// long toast.
				String message = scrtkfto.msg();
				Toast.makeText(tmodel9.this,message,Toast.LENGTH_LONG).show();
			}
		});
		
		stcerseklemesi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stcerseklemeler();
				
			}
		});
		
		yaziEkle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				// Clears any frame or sticker strip before the dialog opens.
				mainscroll.removeAllViews();
				final Dialog dialog = new Dialog(context);
				dialog.setContentView(R.layout.txtekle);
				dialog.setTitle("YAZI EKLE");
				Button iptalet = (Button) dialog.findViewById(R.id.button1iptalet);
				Button ayarlaik = (Button) dialog.findViewById(R.id.button2ayarla);
				final EditText edittext = (EditText)dialog.findViewById(R.id.editText1);
				Button apply = (Button) dialog.findViewById(R.id.button1);
				final ColorPicker picker = (ColorPicker) dialog.findViewById(R.id.picker);
				final SVBar svBar = (SVBar) dialog.findViewById(R.id.svbar);
				final OpacityBar opacityBar = (OpacityBar) dialog.findViewById(R.id.opacitybar);
				final SaturationBar saturationBar = (SaturationBar) dialog.findViewById(R.id.saturationbar);
				final ValueBar valueBar = (ValueBar) dialog.findViewById(R.id.valuebar);
				picker.addSVBar(svBar);
				picker.addOpacityBar(opacityBar);
				picker.addSaturationBar(saturationBar);
				picker.addValueBar(valueBar);
				picker.getColor();
				// Sets the old centre colour to the current one and then hides it, so the picker
				// ring shows only the live colour.
				picker.setOldCenterColor(picker.getColor());
				picker.setShowOldCenterColor(false);
				
				ayarlaik.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) 
					{
						// Each confirm makes a new draggable 25sp TextView on frameLayout, using
						// the typed text and the colour at that moment. Repeated use stacks
						// separate labels.
						final TextView textview = new TextView(context);
						MultiTouchListener multiTouchListener = new MultiTouchListener();
						textview.setOnTouchListener(multiTouchListener);
						textview.setText(edittext.getText().toString());
						textview.setTextColor(picker.getColor());
						textview.setTextSize(25);
						frameLayout.addView(textview);
						
						dialog.dismiss();
					}
				});
				iptalet.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				
				dialog.show();
			}
		});
	
		bgrengiBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mainscroll.removeAllViews();
				final Dialog dialog = new Dialog(context);
				dialog.setContentView(R.layout.colorrenk);
				dialog.setTitle("Arka Plan Rengi Ayarla");
				Button apply = (Button) dialog.findViewById(R.id.button1);
				final ColorPicker picker = (ColorPicker) dialog.findViewById(R.id.picker);
				SVBar svBar = (SVBar) dialog.findViewById(R.id.svbar);
				OpacityBar opacityBar = (OpacityBar) dialog.findViewById(R.id.opacitybar);
				SaturationBar saturationBar = (SaturationBar) dialog.findViewById(R.id.saturationbar);
				ValueBar valueBar = (ValueBar) dialog.findViewById(R.id.valuebar);
				picker.addSVBar(svBar);
				picker.addOpacityBar(opacityBar);
				picker.addSaturationBar(saturationBar);
				picker.addValueBar(valueBar);
				picker.getColor();
				picker.setOldCenterColor(picker.getColor());
				picker.setShowOldCenterColor(false);
				apply.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) 
					{
						// One picked colour goes to the background, both photo containers and the
						// circular image border, so the gaps between photos match.
						innerBackground.setBackgroundColor(picker.getColor());
						imagelayout1.setBackgroundColor(picker.getColor());
						imagelayout2.setBackgroundColor(picker.getColor());
						circularimage.setBorderColor(picker.getColor());
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});
		
	
		photo1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// The slot key must be set before the picker launches, since all three slots share
				// request code 1 and onActivityResult tells them apart only by kim.
				kim="res1";
				
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(photoPickerIntent, 1);
				MultiTouchListener multiTouchListener = new MultiTouchListener();
				
				// The drag listener is attached when the slot is clicked, before any image
				// arrives. Each click installs a fresh MultiTouchListener.
				photo1.setOnTouchListener(multiTouchListener);
			}
		});
		photo2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) 
			{
				kim="res3";
				Intent photoPicker1Intent = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(photoPicker1Intent, 1);
				MultiTouchListener multiTouchListener = new MultiTouchListener();
				photo2.setOnTouchListener(multiTouchListener);
			}
		});
		
		circularimage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				kim="res5";
				Intent photoPicker2Intent = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(photoPicker2Intent, 1);
				// The circular slot gets a heart instance as its touch listener instead of a
				// MultiTouchListener.
				heart heartshape = new heart();
				circularimage.setOnTouchListener(heartshape);
			}
		});
		
		cerceveBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cerceveler();
			}
		});
	}
	/**
	 * Resolves the picked content Uri to a file path through the MediaStore DATA column, loads it
	 * with scrtkfto.oku, scales it and routes it to the slot named by kim.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 1 && data != null) 
		{
			int YeniGenislik = getWindowManager().getDefaultDisplay().getWidth();
			
			Uri targetUri = data.getData();
			String filePath[] = { MediaStore.Images.Media.DATA };
			Cursor c = getContentResolver().query(targetUri, filePath, null,
					null, null);
			// A null cursor, an empty result or a missing DATA column ends handling, and no slot
			// changes. The cursor is closed on each exit path after the query.
			if (c == null) return;
			if (!c.moveToFirst() || c.getColumnIndex(filePath[0]) < 0) { c.close(); return; }
			String imagepath = c.getString(c.getColumnIndex(filePath[0]));
			
			c.close();
			
			Bitmap bitmap = scrtkfto.oku(imagepath, YeniGenislik);
			// A null bitmap from oku leaves every slot untouched.
			if (bitmap == null) return;
			
			// Scale to screen width, keeping the aspect ratio
			int MevcutGenislik = bitmap.getWidth();
			int MevcutYukseklik = bitmap.getHeight();
			// Multiplying before dividing keeps the ratio from truncating to an integer. For a
			// 1080 px wide screen and a 2000x1500 bitmap: 1080 * 1500 / 2000 = 810.
			int YeniYukseklik = YeniGenislik * MevcutYukseklik/MevcutGenislik;
			
			Bitmap olcekli = Bitmap.createScaledBitmap(bitmap, YeniGenislik,  YeniYukseklik, true);
			// If kim matches none of the three literals assigned by the click handlers, the scaled
			// bitmap is simply not used.
			if(kim != null){
			if (kim=="res1") 
			{
				photo1.setImageBitmap(olcekli);
			} else if (kim=="res3") 
			{
				photo2.setImageBitmap(olcekli);
			}else if (kim=="res5") 
			{
				circularimage.setImageBitmap(olcekli);
			}
		  	}
		}
	}
	/**
	 * Fills mainscroll with a 130 px high row of frame thumbnails. Tapping one replaces
	 * frameLayout's background, so only one frame shows at a time.
	 */
	public void cerceveler(){
		mainscroll.removeAllViews();
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);
		LinearLayout layout = new LinearLayout(this);
		layout.setLayoutParams(params2);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		// Sizes are raw pixels, not dp, so thumbnails look smaller on denser screens.
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(130, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Each view id is its index in frame.cerceve, and the click handler reads it back. So the
		// loop bound must not exceed the array length.
		for(int i=0; i<40; i++){
		ImageView image = new ImageView(this);
		image.setLayoutParams(params3);
		image.setId(i);
		image.setImageResource(frame.cerceve[i]);
		layout.addView(image);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The clicked view's id is used as the index into frame.cerceve again.
				frameLayout.setBackgroundResource((frame.cerceve[v.getId()]));		
			}
		});
	    }
		mainscroll.addView(layout);
	}
	/**
	 * Builds a strip of 55 sticker thumbnails in the same way, but each tap adds a new view
	 * instead of replacing a background.
	 */
	public void stcerseklemeler(){
		mainscroll.removeAllViews();
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);
		LinearLayout layout = new LinearLayout(this);
		layout.setLayoutParams(params2);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(130, LinearLayout.LayoutParams.WRAP_CONTENT);
		for(int i=0; i<55; i++){
		ImageView image = new ImageView(this);
		image.setLayoutParams(params3);
		// The id is the index into frame.sticker, so the loop bound must stay within that array's
		// length.
		image.setId(i);
		image.setImageResource(frame.sticker[i]);
		layout.addView(image);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every tap adds another independent, draggable copy of the sticker to
				// frameLayout, so tapping twice gives two stickers.
				final ImageView iv = new ImageView(context);
				iv.setImageResource(frame.sticker[v.getId()]);		
				iv.setOnTouchListener(new MultiTouchListener());
				frameLayout.addView(iv);
			}
		});
	    }
		mainscroll.addView(layout);
	}

	@Override
	public void onBackPressed() {
		// Back opens MainActivity explicitly and finishes this screen, so the collage is dropped
		// rather than kept on the back stack.
		Intent squarekolas = new Intent(this,MainActivity.class);
		startActivity(squarekolas);
		finish();
	}
	
}

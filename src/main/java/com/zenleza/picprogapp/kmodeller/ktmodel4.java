/*
 * Builds a collage editor screen with three photo slots, a frame layer (cercevekismi), a
 * background panel (iczemnbacground) and draggable text and sticker overlays moved through
 * MultiTouchListener. The frame, background and sticker buttons each clear the shared horizontal
 * strip esasscrol and refill it with thumbnails from the frame arrays. Tapping a slot stores its
 * tag in the static kim and then opens the gallery with request code 1. onActivityResult reads kim
 * to choose the slot that gets the scaled bitmap. Share and save both call scrtkfto.screenshot on
 * the panel first, then read the path or message back from scrtkfto.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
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

public class ktmodel4 extends Activity {
	RelativeLayout cercevekismi,iczemnbacground,imagerela,imagerela1,imagerela2;
	ImageView resim,resim1,resim2;
	/**
	 * Tag of the slot that started the last gallery pick: "res1", "res2" or "res3". Null or any
	 * other value leaves every slot unchanged in onActivityResult.
	 */
	public static String kim;
	HorizontalScrollView esasscrol;
	OnClickListener klick;
	/**
	 * Kept so the anonymous listeners can build dialogs and views, because inside them `this` is
	 * the listener, not the Activity.
	 */
	Context context=this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ktmodel4);
		// The interstitial is a static field of another activity. It is shown only when it exists
		// and has finished loading, so opening this screen never blocks on an ad.
		if (squarekolaspagecercevelist2.interstitial != null && squarekolaspagecercevelist2.interstitial.isLoaded()) {
			squarekolaspagecercevelist2.interstitial.show();
		}
		AdView adview=(AdView) findViewById(R.id.adView1);
		AdRequest adrequest=new AdRequest.Builder().build();
		adview.loadAd(adrequest);
		Display displayy=getWindowManager().getDefaultDisplay();
		int dispx=displayy.getWidth();
		int dispy=displayy.getHeight();
		// Integer division gives five eighths of the screen height, e.g. 1280 px gives 640 + 160 =
		// 800 px for the panel.
		int yuk=dispy/2 + dispy/8;		
		LayoutParams param=new LayoutParams(LayoutParams.MATCH_PARENT, yuk);
		iczemnbacground=(RelativeLayout) findViewById(R.id.iczeminrengii);
		imagerela=(RelativeLayout) findViewById(R.id.dscercevefototake);
		imagerela1=(RelativeLayout) findViewById(R.id.dscercevefototake1);
		imagerela2=(RelativeLayout) findViewById(R.id.dscercevefototake2);
		cercevekismi=(RelativeLayout) findViewById(R.id.cerceveust);
		Button btnarkaplanrengi=(Button) findViewById(R.id.button1);
		Button btncercevesec=(Button) findViewById(R.id.button3);
		Button btnyazi=(Button) findViewById(R.id.adtextekle);
		Button btnarka=(Button) findViewById(R.id.button2);
		Button btnpaylas=(Button) findViewById(R.id.button6);
		Button btnkaydet=(Button) findViewById(R.id.button7);
		Button stckrr=(Button) findViewById(R.id.adstcker);
		resim=(ImageView) findViewById(R.id.imageView1);
		resim1=(ImageView) findViewById(R.id.imageView2);
		resim2=(ImageView) findViewById(R.id.imageView3);
		esasscrol=(HorizontalScrollView) findViewById(R.id.horizontalScrollView2);
		// The panel spans the full width with that height and sits directly below the share
		// button.
		param.addRule(RelativeLayout.BELOW,R.id.button6);
		iczemnbacground.setLayoutParams(param);
		
		
		btnpaylas.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The screenshot call comes before yol(), so the path read next belongs to this
				// capture.
				scrtkfto.screenshot(iczemnbacground);
				String imagepath=scrtkfto.yol();
				// A null path skips sharing with no message to the user.
				if(imagepath!=null){
					Intent ii=new Intent(Intent.ACTION_SEND);
					ii.setType("image/*");
					Uri url=Uri.fromFile(new File(imagepath));
					ii.putExtra(Intent.EXTRA_STREAM, url);
					startActivity(Intent.createChooser(ii, "Resim Kolajınız.."));
				}
			}
		});
		
		btnkaydet.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Save captures the same panel as share, then shows whatever text scrtkfto.msg()
				// returns as a long toast.
				scrtkfto.screenshot(iczemnbacground);
				String mesaj=scrtkfto.msg();
				Toast.makeText(ktmodel4.this, mesaj, Toast.LENGTH_LONG).show();
			}
		});
	    
		stckrr.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				stcerseklemeler();
			}
		});
		
		btnarka.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				zmlerr();
			}
		});
		
		btnyazi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Any thumbnail strip that is open is cleared before the dialog appears.
				esasscrol.removeAllViews();
				final Dialog yaziA=new Dialog(context);
				yaziA.setContentView(R.layout.txtekle);
				yaziA.setTitle("YAZI EKLE");
				Button iptal=(Button) yaziA.findViewById(R.id.button1iptalet);
				Button ekle=(Button) yaziA.findViewById(R.id.button2ayarla);
				final EditText yazigiris=(EditText) yaziA.findViewById(R.id.editText1);
				Button btnuygula=(Button) yaziA.findViewById(R.id.button1);
				final ColorPicker picker=(ColorPicker) yaziA.findViewById(R.id.picker);
				SVBar svbar=(SVBar) yaziA.findViewById(R.id.svbar);
				OpacityBar opacitybar=(OpacityBar) yaziA.findViewById(R.id.opacitybar);
				SaturationBar saturationbar=(SaturationBar) yaziA.findViewById(R.id.saturationbar);
				ValueBar valuebar=(ValueBar) yaziA.findViewById(R.id.valuebar);
				// The bars are attached to the picker so their changes feed into
				// picker.getColor(). The old-color half is set to the current color and hidden, so
				// the wheel shows only the new color.
				picker.addSVBar(svbar);
				picker.addOpacityBar(opacitybar);
				picker.addSaturationBar(saturationbar);
				picker.addValueBar(valuebar);
				int i=picker.getColor();
				picker.setOldCenterColor(picker.getColor());
				picker.setShowOldCenterColor(false);
				
				ekle.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
					
						// Each confirm adds a new draggable TextView to the frame layer, so
						// earlier texts stay. The size 25 is in scaled pixels, the unit
						// TextView.setTextSize(float) uses.
						TextView yazil=new TextView(context);
						yazil.setOnTouchListener(new MultiTouchListener());
						yazil.setText(yazigiris.getText().toString());
						int ren=picker.getColor();
						yazil.setTextColor(ren);
						yazil.setTextSize(25);
						cercevekismi.addView(yazil);
						yaziA.dismiss();
					}
				});
				
				iptal.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						yaziA.dismiss();
					}
				});
				yaziA.show();
				
			}
		});
		
		btnarkaplanrengi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				esasscrol.removeAllViews();
				final Dialog arkplan=new Dialog(context);
				arkplan.setContentView(R.layout.colorrenk);
				arkplan.setTitle("Arka Plan Rengi Ayarla");
				Button renkuygula=(Button) arkplan.findViewById(R.id.button1);
				final ColorPicker picker=(ColorPicker) arkplan.findViewById(R.id.picker);
				SVBar svbar=(SVBar) arkplan.findViewById(R.id.svbar);
				OpacityBar opacitybar=(OpacityBar) arkplan.findViewById(R.id.opacitybar);
				SaturationBar saturationbar=(SaturationBar) arkplan.findViewById(R.id.saturationbar);
				ValueBar valuebar=(ValueBar) arkplan.findViewById(R.id.valuebar);
				picker.addSVBar(svbar);
				picker.addOpacityBar(opacitybar);
				picker.addSaturationBar(saturationbar);
				picker.addValueBar(valuebar);
				int i=picker.getColor();
				picker.setOldCenterColor(picker.getColor());
				picker.setShowOldCenterColor(false);
				
				renkuygula.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The same color goes to the panel and to the three slot containers, so no
						// slot keeps an older background.
						int ren=picker.getColor();
						iczemnbacground.setBackgroundColor(ren);
						imagerela.setBackgroundColor(ren);
						imagerela1.setBackgroundColor(ren);
						imagerela2.setBackgroundColor(ren);
						arkplan.dismiss();
					}
				});
				
				arkplan.show();
			}
		});
		
		resim.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// kim must be set before the picker starts, because onActivityResult reads it
				// later. The drag listener is attached on this tap, so the slot becomes draggable
				// only after its first tap.
				kim="res1";
				Intent ii=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(ii, 1);
				resim.setOnTouchListener(new MultiTouchListener());
			}
		});
		
		resim1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kim="res2";
				Intent ii=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(ii, 1);
				resim1.setOnTouchListener(new MultiTouchListener());
			}
		});
		
		resim2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kim="res3";
				Intent ii=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(ii, 1);
				resim2.setOnTouchListener(new MultiTouchListener());
			}
		});
		
		btncercevesec.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cerceveler();
			}
		});
		
	}
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Only request code 1 with non-null data is handled. All three slots share that code, and kim
	// tells them apart.
	if(requestCode==1&&data!=null){
		int dispwidth=getWindowManager().getDefaultDisplay().getWidth();
		Uri uri=data.getData();
		// Resolves the picked content Uri to a file path through the MediaStore DATA column.
		String[] filepath={MediaStore.Images.Media.DATA};
		Cursor cursor=getContentResolver().query(uri, filepath, null, null,null);
		if (cursor == null) return;
		// An empty cursor or a missing DATA column closes the cursor and drops the pick silently.
		if (!cursor.moveToFirst() || cursor.getColumnIndex(filepath[0]) < 0) { cursor.close(); return; }
		String resimyolu=cursor.getString(cursor.getColumnIndex(filepath[0]));
		cursor.close();
		// Decodes the file at the display width. A null bitmap ends the method with no slot
		// changed.
		Bitmap secilen=scrtkfto.oku(resimyolu, dispwidth);
		if (secilen == null) return;
		int relwidth=secilen.getWidth();
		int relheight=secilen.getHeight();
		// Scales to the display width and keeps the aspect ratio. For example, 2000x1500 on a 1080
		// px display becomes 1080 x (1500*1080/2000) = 1080x810. Multiplying before dividing
		// avoids losing precision in the integer math.
		Bitmap olcekli=Bitmap.createScaledBitmap(secilen, dispwidth, relheight*dispwidth/relwidth, true);
		if(kim!=null){
			if(kim=="res1"){
				resim.setImageBitmap(olcekli);
			} else if(kim=="res2"){
				resim1.setImageBitmap(olcekli);
			}else if(kim=="res3"){
				resim2.setImageBitmap(olcekli);
			}
		}
	 }
 }
	
	public void cerceveler(){
		esasscrol.removeAllViews();
		// params1 first sizes the strip row at full width and 130 px high. It is then replaced by
		// 130 px wide params that every thumbnail shares.
		LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 130);
		LinearLayout mylinear=new LinearLayout(this);
		mylinear.setLayoutParams(params1);
		params1=new LinearLayout.LayoutParams(130, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		mylinear.setOrientation(LinearLayout.HORIZONTAL);
		mylinear.setGravity(Gravity.CENTER_VERTICAL);
		
				// The bound must not exceed the length of frame.cerceve, because the same index is
				// used to read it.
				for(int iii=0;iii<40;iii++){
					ImageView rim=new ImageView(this);
					rim.setLayoutParams(params1);
					// The view id holds the array index, so the click handler can read back which
					// frame was tapped through v.getId().
					rim.setId(iii);
					rim.setImageResource(frame.cerceve[iii]);
					mylinear.addView(rim);
					rim.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							  // Replaces the frame layer's background, so only one frame shows at
							  // a time.
							  cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);
						}
					});
				}
			
			esasscrol.addView(mylinear);
	}
	
	public void zmlerr(){
		esasscrol.removeAllViews();
		LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 130);
		LinearLayout mylinear=new LinearLayout(this);
		mylinear.setLayoutParams(params1);
		params1=new LinearLayout.LayoutParams(130, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		mylinear.setOrientation(LinearLayout.HORIZONTAL);
		mylinear.setGravity(Gravity.CENTER_VERTICAL);
		
				// 39 background thumbnails. As with frames, the id carries the index into
				// frame.zemin.
				for(int iiii=0;iiii<39;iiii++){
					ImageView rim=new ImageView(this);
					rim.setLayoutParams(params1);
					rim.setId(iiii);
					rim.setImageResource(frame.zemin[iiii]);
					mylinear.addView(rim);
					rim.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							   // The image becomes the panel background. The slot containers are
							   // made transparent so the image shows through them, replacing any
							   // color set from the color dialog.
							   iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);
							   imagerela.setBackgroundColor(Color.TRANSPARENT);
							   imagerela1.setBackgroundColor(Color.TRANSPARENT);
							   imagerela2.setBackgroundColor(Color.TRANSPARENT);
						}
					});
			}
			
			esasscrol.addView(mylinear);
	}
	
	public void stcerseklemeler(){
		esasscrol.removeAllViews();
		LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 130);
		LinearLayout mylinear=new LinearLayout(this);
		mylinear.setLayoutParams(params1);
		params1=new LinearLayout.LayoutParams(130, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		mylinear.setOrientation(LinearLayout.HORIZONTAL);
		mylinear.setGravity(Gravity.CENTER_VERTICAL);
		
				// 55 sticker thumbnails, indexed through the view id into frame.sticker.
				for(int iiii=0;iiii<55;iiii++){
					ImageView rim=new ImageView(this);
					rim.setLayoutParams(params1);
					rim.setId(iiii);
					rim.setImageResource(frame.sticker[iiii]);
					mylinear.addView(rim);
					rim.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
								// Each tap adds a new draggable sticker on the frame layer.
								// Stickers build up and are never replaced.
								ImageView resrim=new ImageView(context);
								resrim.setImageResource(frame.sticker[v.getId()]);
								resrim.setOnTouchListener(new MultiTouchListener());
								cercevekismi.addView(resrim);
						}
					});
			}
			
			esasscrol.addView(mylinear);
	}
	

 @Override
	 public void onBackPressed() {
		 // Back opens the frame list activity and finishes this one, so this screen does not stay
		 // on the back stack.
		 startActivity(new Intent(this, squarekolaspagecercevelist2.class));
		 finish();
	 }

}

/*
 * Runs a collage editor screen with four photo slots, a frame layer, a background area and a
 * shared horizontal strip of picker thumbnails. onCreate sizes the background area, loads ads and
 * wires every button and photo slot; photo slots start the system gallery picker, and
 * onActivityResult puts the chosen image into whichever slot the static kim names. The frame,
 * background and sticker buttons each clear esasscrol and refill it with thumbnails indexed into
 * the arrays of frame. The text and colour buttons open dialogs with a ColorPicker whose chosen
 * colour is applied on confirm. Save and share both capture iczemnbacground through
 * scrtkfto.screenshot; share then sends the file whose path scrtkfto.yol() returns.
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

public class ksmodel5 extends Activity {
	/**
	 * Kept so dialogs and views can be created inside anonymous listeners, where this refers to
	 * the listener rather than the activity.
	 */
	Context context=this;
	/**
	 * Outer collage area; it is what gets captured for save and share, and it takes background
	 * colours and background images.
	 */
	RelativeLayout iczemnbacground;
	/**
	 * imagerela to imagerela3 hold the four photo slots; cercevekismi is the layer that takes the
	 * frame background, added text and stickers.
	 */
	RelativeLayout imagerela,imagerela1,imagerela2,imagerela3,cercevekismi;

	ImageView resim,resim1,resim2,resim3;
	HorizontalScrollView esasscrol;
	/**
	 * Records which photo slot started the gallery pick, as one of "res1" to "res4", so
	 * onActivityResult knows where to put the bitmap; being static it is not tied to one instance
	 * of the activity.
	 */
	public static String kim;	
	View.OnClickListener klick;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ksmodel5);
		
		//Reklam Eklentileri
		if(squarekolaspagecercevelist3.interstitial != null && squarekolaspagecercevelist3.interstitial.isLoaded()){
		squarekolaspagecercevelist3.interstitial.show();
		}
		AdView adView = (AdView)this.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		//Reklam Eklentileri Bitiş
        
		Display display = getWindowManager().getDefaultDisplay(); 
		int ekrangenislik=display.getWidth();
		int yyk=display.getHeight();
		int yari=yyk/2;
		int sekizde=yyk/8;
		// The collage area is five eighths of the screen height, e.g. 1920 px gives 960 + 240 =
		// 1200 px, using integer division.
		int yuk=yari+sekizde;
		RelativeLayout.LayoutParams rlparamsestur=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,yuk);
		iczemnbacground=(RelativeLayout)findViewById(R.id.iczeminrengii);
		imagerela=(RelativeLayout)findViewById(R.id.dscercevefototake);
		imagerela1=(RelativeLayout)findViewById(R.id.dscercevefototake1);
		imagerela2=(RelativeLayout)findViewById(R.id.dscercevefototake2);
		imagerela3=(RelativeLayout)findViewById(R.id.dscercevefototake3);
		cercevekismi=(RelativeLayout)findViewById(R.id.cerceveust);
		Button rengibutn=(Button)findViewById(R.id.button1);
		 Button cervebtn=(Button)findViewById(R.id.button3);
		 Button ekleyazi=(Button)findViewById(R.id.adtextekle);
		Button zeminbtn=(Button)findViewById(R.id.button2);
		Button paylas=(Button)findViewById(R.id.button6);
		Button kaydet=(Button)findViewById(R.id.button7);
		Button stkcersekle=(Button)findViewById(R.id.adstcker);
	    resim=(ImageView)findViewById(R.id.imageView1);
		resim1=(ImageView)findViewById(R.id.imageView2);
		resim2=(ImageView)findViewById(R.id.imageView3);
		resim3=(ImageView)findViewById(R.id.imageView4);
		esasscrol=(HorizontalScrollView)findViewById(R.id.horizontalScrollView2);
		// Places the collage area under the share button and overrides its height from the layout
		// file.
		rlparamsestur.addRule(RelativeLayout.BELOW, R.id.button6);
		iczemnbacground.setLayoutParams(rlparamsestur);
		
		paylas.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The capture must finish before yol() is read, because the path comes from that
				// capture.
				scrtkfto.screenshot(iczemnbacground); //kolaj çerçevemiz burada talep ediliyor.
				String yoluna=scrtkfto.yol();//kolaj fotomuzun bulunduğu yer
				// A null path means no file to share, so the share chooser is skipped.
				if(yoluna!=null){
					Intent sendIntent=new Intent(Intent.ACTION_SEND);
					sendIntent.setType("image/*");
					sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(yoluna)));
					startActivity(Intent.createChooser(sendIntent, "Resim Kolajınız.."));
				}
				
			}
		});

		
		kaydet.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				scrtkfto.screenshot(iczemnbacground);
				// The toast shows whatever message scrtkfto reports for the capture that just ran.
				String msg=scrtkfto.msg();
			
				Toast msgguster=Toast.makeText(ksmodel5.this, msg, Toast.LENGTH_LONG);
		msgguster.show();
				
			}
		});
		
		
		stkcersekle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			 stcerseklemeler();
				
			}
		});
	 zeminbtn.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		     zmlerr(); //kolaj fotosunun arkaplan bilgisini almak için buraya baglandı... 
		}
	});
	 ekleyazi.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Clears any thumbnail strip still showing, so none of its thumbnails stay visible
			// while text is being added.
			esasscrol.removeAllViews();//hstek spınıerdeki secımlerın azltm yazzıedklem yazı uzgunle tekrar glebılsn dye//=hstek
			final Dialog yazidialog=new Dialog(context);
			yazidialog.setContentView(R.layout.txtekle);
			yazidialog.setTitle("YAZI EKLE");
			//İnterfaceleri barındırdıktan sonra hepsinin işlevlerini alttaki kod alanında erişilip belirlenir.
			Button iptal=(Button)yazidialog.findViewById(R.id.button1iptalet);
			Button yaziekle=(Button)yazidialog.findViewById(R.id.button2ayarla);
			final EditText yazgiris=(EditText)yazidialog.findViewById(R.id.editText1);
			
			Button rengibutn=(Button)yazidialog.findViewById(R.id.button1);
			final ColorPicker picker = (ColorPicker)yazidialog.findViewById(R.id.picker);
		final SVBar svBar = (SVBar)yazidialog.findViewById(R.id.svbar);
		    final OpacityBar opacityBar = (OpacityBar)yazidialog.findViewById(R.id.opacitybar);
		    final SaturationBar saturationBar = (SaturationBar)yazidialog.findViewById(R.id.saturationbar);
		    final ValueBar valueBar = (ValueBar)yazidialog.findViewById(R.id.valuebar);
          // The four bars are linked to the picker, so they all act on the single colour that
          // getColor() returns.
          picker.addSVBar(svBar);
          picker.addOpacityBar(opacityBar);
          picker.addSaturationBar(saturationBar);
          picker.addValueBar(valueBar);
          int renk=picker.getColor();
          // Sets the picker's old centre colour to its current colour and then hides it, so only
          // the colour now chosen is shown.
          picker.setOldCenterColor(picker.getColor());
          picker.setShowOldCenterColor(false);
          yaziekle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each confirm makes a new TextView, so repeated adds stack separate texts on the
				// frame layer, each with its own touch listener.
				TextView yazi=new TextView(context);
				yazi.setOnTouchListener(new MultiTouchListener());
			yazi.setText(yazgiris.getText().toString());
			 yazi.setTextColor(picker.getColor());
			 // setTextSize with a bare number is read in scaled pixels.
			 yazi.setTextSize(25);
			 cercevekismi.addView(yazi);//çerçeve alttaki relatif layoute eklenmesi işlemleri
			 yazidialog.dismiss();
			}
		});
          iptal.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				yazidialog.dismiss();
			}
		});
			yazidialog.show();
		}
	});
		rengibutn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				esasscrol.removeAllViews();//hstek spınıerdeki secımlerın azltm kolaj alanına fotolar gönderme dye//=hstek
				final Dialog diakolor=new Dialog(context);
				diakolor.setContentView(R.layout.colorrenk);
				diakolor.setTitle("Arka Plan Rengi Ayarla");
				//İnterfaceleri barındırdıktan sonra hepsinin işlevlerini alttaki kod alanında erişilip belirlenir.
				Button renkuygula=(Button)diakolor.findViewById(R.id.button1);
				final ColorPicker picker = (ColorPicker)diakolor.findViewById(R.id.picker);
				final SVBar svBar = (SVBar)diakolor.findViewById(R.id.svbar);
			    final OpacityBar opacityBar = (OpacityBar)diakolor.findViewById(R.id.opacitybar);
			    final SaturationBar saturationBar = (SaturationBar)diakolor.findViewById(R.id.saturationbar);
			    final ValueBar valueBar = (ValueBar)diakolor.findViewById(R.id.valuebar);
	          picker.addSVBar(svBar);
	          picker.addOpacityBar(opacityBar);
	          picker.addSaturationBar(saturationBar);
	          picker.addValueBar(valueBar);
	          int renk=picker.getColor();
	          picker.setOldCenterColor(picker.getColor());
	          picker.setShowOldCenterColor(false);
			renkuygula.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {

						// The same colour goes to the outer area and all four photo slots, so the
						// collage shows one flat background.
						iczemnbacground.setBackgroundColor(picker.getColor());
						imagerela.setBackgroundColor(picker.getColor());
						imagerela1.setBackgroundColor(picker.getColor());
						imagerela2.setBackgroundColor(picker.getColor());
						imagerela3.setBackgroundColor(picker.getColor());
						diakolor.dismiss();
					}
				});
				diakolor.show();
				
			}
		});
		
//resim secmen islemleri ve classımıza ekleme işlemleri
		
		resim.setOnClickListener(new View.OnClickListener() {        
		    @Override
		    public void onClick(View v) {
		    // Set before the picker starts, because onActivityResult reads it to choose the target
		    // ImageView.
		    kim="res1";
		        Intent i = new Intent(
		                Intent.ACTION_PICK,
		                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		        startActivityForResult(i, 1);
		        // The touch listener is attached only after the first tap on this slot, and a new
		        // one replaces it on each later tap.
		        resim.setOnTouchListener(new MultiTouchListener());
		    }
		});

		resim1.setOnClickListener(new View.OnClickListener() {        
		    @Override
		    public void onClick(View v) {
		    kim="res2";
		        Intent i = new Intent(
		                Intent.ACTION_PICK,
		                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		        startActivityForResult(i, 1);
		        resim1.setOnTouchListener(new MultiTouchListener());
		    }
		});resim2.setOnClickListener(new View.OnClickListener() {        
		    @Override
		    public void onClick(View v) {
		    kim="res3";
		        Intent i = new Intent(
		                Intent.ACTION_PICK,
		                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		        startActivityForResult(i, 1);
		        resim2.setOnTouchListener(new MultiTouchListener());
		    }
		});
		resim3.setOnClickListener(new View.OnClickListener() {        
		    @Override
		    public void onClick(View v) {
		    kim="res4";
		        Intent i = new Intent(
		                Intent.ACTION_PICK,
		                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		        startActivityForResult(i, 1);
		        resim3.setOnTouchListener(new MultiTouchListener());
		    }
		});
		
		
		cervebtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			 cerceveler();//kolaj fotosu için destekleyici çerçeveler
				
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	
	    super.onActivityResult(requestCode, resultCode, data);

	    // Only request code 1 is handled, and resultCode is not checked, so any reply that carries
	    // data is processed.
	    if (requestCode == 1 && null != data) {
	    	
	        Display display = getWindowManager().getDefaultDisplay(); 
	int ekrangenislik=display.getWidth();
	        Uri selectedImage = data.getData();
	        String[] filePathColumn = { MediaStore.Images.Media.DATA };

	        Cursor cursor = getContentResolver().query(selectedImage,
	                filePathColumn, null, null, null);
	        // A null cursor, an empty result or a missing DATA column all end here without
	        // changing any slot, and the cursor is closed on each path.
	        if (cursor == null) return;
	        if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }

	        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
	        String picturePath = cursor.getString(columnIndex);
	        cursor.close();

	         // A null bitmap from scrtkfto.oku leaves every slot unchanged.
	         Bitmap bitmap = scrtkfto.oku(picturePath, ekrangenislik);
	         if (bitmap == null) return;
	         int resimgenislik=bitmap.getWidth();
	         int resimyukseklik=bitmap.getHeight();
	         // scale to screen width, keeping the aspect ratio
	         int yeniyukseklik=ekrangenislik*resimyukseklik/resimgenislik;
	         
	         // Multiplying before dividing keeps integer precision, e.g. a 540 x 720 image on a
	         // 1080 px wide screen becomes 1080 x 1440.
	         bitmap = Bitmap.createScaledBitmap(bitmap, ekrangenislik, yeniyukseklik, true);
	         
	         // Maps "res1" to "res4" onto resim to resim3; a null kim leaves every slot unchanged.
	         if (kim != null) { if (kim == "res1") { resim.setImageBitmap(bitmap); }
	         else if (kim == "res2") { resim1.setImageBitmap(bitmap); }
	         else if (kim == "res3") { resim2.setImageBitmap(bitmap); }
	         else if (kim == "res4") { resim3.setImageBitmap(bitmap); } }

	            
	    }
	  
	}

	/**
	 * Refills the shared strip with frame thumbnails; tapping one sets it as the background of the
	 * frame layer.
	 */
	public void cerceveler(){
		
		esasscrol.removeAllViews();//hstek spınıerdeki secımlerın azltm yeni listedekileri görme dye//=hstek
		LinearLayout.LayoutParams lparams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);
        LinearLayout linerininicimdeki=new LinearLayout(this); //secıcnde olusturlacak dynamıc llayoutedıt gırıs
        linerininicimdeki.setLayoutParams(lparams);
    	linerininicimdeki.setOrientation(LinearLayout.HORIZONTAL);
    	linerininicimdeki.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lpara=new LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);
        // The bound 40 must not exceed the length of frame.cerceve.
        for(int a=0;a<40;a++){
        	ImageView kucukresim=new ImageView(this);
        	kucukresim.setLayoutParams(lpara);
        	// The view id is the array index, which the click handler reads back to find the same
        	// drawable.
        	kucukresim.setId(a);
        	kucukresim.setImageResource(frame.cerceve[a]);
        	linerininicimdeki.addView(kucukresim);
       	
		    kucukresim.setOnClickListener(new View.OnClickListener() {
		        
		      @Override
		            public void onClick(View v) {
		            	// Replaces any previous frame, since only one background drawable is held.
		            	cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);
		      }
		  });
        }
        
        esasscrol.addView(linerininicimdeki);
     // son lineer layoutemizi scroll viewimize ekledık
		
	}

	/**
	 * Refills the shared strip with background-image thumbnails taken from frame.zemin.
	 */
	public void zmlerr(){
		
		esasscrol.removeAllViews();//hstek spınıerdeki secımlerın azltm yeni listedekileri görme dye//=hstek
		LinearLayout.LayoutParams lparams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);
        LinearLayout linerininicimdeki=new LinearLayout(this); //secıcnde olusturlacak dynamıc llayoutedıt gırıs
        linerininicimdeki.setLayoutParams(lparams);
    	linerininicimdeki.setOrientation(LinearLayout.HORIZONTAL);
    	linerininicimdeki.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lpara=new LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Uses indexes 0 to 38, so frame.zemin must have at least 39 entries.
        for(int a=0;a<39;a++){
        	ImageView kucukresim=new ImageView(this);
        	kucukresim.setLayoutParams(lpara);
        	kucukresim.setId(a);
        	kucukresim.setImageResource(frame.zemin[a]);
        	linerininicimdeki.addView(kucukresim);
       	
		    kucukresim.setOnClickListener(new View.OnClickListener() {
		        
		      @Override
		            public void onClick(View v) {
		    	  iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);
		    	  // The four slots go transparent so the background image shows through any colour
		    	  // set earlier by the colour dialog.
		    	  imagerela.setBackgroundColor(Color.TRANSPARENT);
		    	  imagerela1.setBackgroundColor(Color.TRANSPARENT);
		    	  imagerela2.setBackgroundColor(Color.TRANSPARENT);
		    	  imagerela3.setBackgroundColor(Color.TRANSPARENT);
		      }
		  });
        }
        
        esasscrol.addView(linerininicimdeki); // son lineer layoutemizi scroll viewimize ekledık
	}
	
	/**
	 * Refills the shared strip with sticker thumbnails; each tap adds a new sticker rather than
	 * replacing one.
	 */
	public void stcerseklemeler(){
		
		esasscrol.removeAllViews();//hstek spınıerdeki secımlerın azltm yeni listedekileri görme dye//=hstek
		LinearLayout.LayoutParams lparams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);
        LinearLayout linerininicimdeki=new LinearLayout(this); //secıcnde olusturlacak dynamıc llayoutedıt gırıs
        linerininicimdeki.setLayoutParams(lparams);
    	linerininicimdeki.setOrientation(LinearLayout.HORIZONTAL);
    	linerininicimdeki.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lpara=new LinearLayout.LayoutParams(130,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Uses indexes 0 to 54, so frame.sticker must have at least 55 entries.
        for(int a=0;a<55;a++){
        	ImageView kucukresim=new ImageView(this);
        	kucukresim.setLayoutParams(lpara);
        	kucukresim.setId(a);
        	kucukresim.setImageResource(frame.sticker[a]);
        	linerininicimdeki.addView(kucukresim);
       	
		    kucukresim.setOnClickListener(new View.OnClickListener() {
		        
		      @Override
		            public void onClick(View v) {
		    	  
		    	  // A fresh ImageView per tap lets the same sticker be placed several times, each
		    	  // with its own touch listener.
		    	  ImageView yenisticker=new ImageView(context);
		    	  
	    		  yenisticker.setImageResource(frame.sticker[v.getId()]);
	    	
		    	  yenisticker.setOnTouchListener(new MultiTouchListener());
		    	  
		    	  cercevekismi.addView(yenisticker);//çerçeve alttaki relatif layoute eklenmesi işlemleri
		      }
		  });
        }
        
        esasscrol.addView(linerininicimdeki); // son lineer layoutemizi scroll viewimize ekledık
	}	
	/**
	 * Back starts MainActivity and finishes this screen, so the collage is not kept on the back
	 * stack.
	 */
	@Override
    public void onBackPressed() {
    
        Intent intent = new Intent(this, MainActivity.class);
    
        startActivity(intent);
        
    finish();
    }
}

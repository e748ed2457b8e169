/*
 * Builds a four-photo collage screen: the user picks gallery images for four slots, then sets a
 * background colour or pattern, a frame overlay, text and stickers, and can save or share a
 * screenshot of the collage. All clicks are wired in onCreate. The photo taps store the chosen
 * slot in the static kim before launching the gallery, and onActivityResult reads it back to place
 * the scaled bitmap. The frame, pattern and sticker buttons each rebuild the single child of the
 * horizontal scroll strip with a row of 130 px thumbnails whose view ids index into the frame
 * arrays.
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

public class ktmodel9 extends Activity {
	/**
	 * iczemnbacground is the collage container: it is what the save and share buttons pass to
	 * scrtkfto.screenshot, and it takes the chosen background. The four imagerela layouts sit
	 * behind the photo slots and are recoloured with it.
	 */
	RelativeLayout iczemnbacground,imagerela,imagerela1,imagerela2,imagerela3;
    ImageView resim,resim1,resim2,resim3;
    RelativeLayout cercevekismi;
    HorizontalScrollView esasscrol;
    Context context=this;
    /**
     * Static, so the slot chosen by a photo tap is still available when onActivityResult runs. It
     * holds one of "res1" to "res4", or null before any tap.
     */
    public static String kim;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ktmodel9);
		//-----interstitial------
		 if (squarekolaspagecercevelist2.interstitial != null && squarekolaspagecercevelist2.interstitial.isLoaded()) {
    		squarekolaspagecercevelist2.interstitial.show();
    		}
			//-----add
			AdView adView=(AdView)this.findViewById(R.id.adView1);
		    AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		//----tanı
		Display display = getWindowManager().getDefaultDisplay();
	      int genislik = display.getWidth();
	   
	      int yukseklik = display.getHeight();
	  
	      // The container height is five eighths of the screen height, using integer division. For
	      // a 1600 px tall display this gives 800 + 200 = 1000 px, and the width matches the
	      // parent.
	      int yuk=(yukseklik/2)+(yukseklik/8);
	      RelativeLayout.LayoutParams parm=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, yuk);
	    
	      iczemnbacground=(RelativeLayout)findViewById(R.id.iczeminrengii);
	    
	      //---yamukkıs--
	      imagerela=(RelativeLayout)findViewById(R.id.dscercevefototake);
	      imagerela1=(RelativeLayout)findViewById(R.id.dscercevefototake1);
	      imagerela2=(RelativeLayout)findViewById(R.id.dscercevefototake2);
	      imagerela3=(RelativeLayout)findViewById(R.id.dscercevefototake3);
	      
	      cercevekismi=(RelativeLayout)findViewById(R.id.cerceveust);
	      
	      Button btnarka=(Button)findViewById(R.id.button1);
	      Button btncerceve=(Button)findViewById(R.id.button3);
	      Button btnyazi=(Button)findViewById(R.id.adtextekle);
	      Button btnzemin=(Button)findViewById(R.id.button2);
	      //----scvtkfto----
	      Button btnpay=(Button)findViewById(R.id.button6);
	      Button btnkaydet=(Button)findViewById(R.id.button7);
	      Button btnaddsticker=(Button)findViewById(R.id.adstcker);
	      
	      resim=(ImageView)findViewById(R.id.imageView1);
	      resim1=(ImageView)findViewById(R.id.imageView2);
	      resim2=(ImageView)findViewById(R.id.imageView3);
	      resim3=(ImageView)findViewById(R.id.imageView4);
	      //----esas sol mneu----
	      esasscrol=(HorizontalScrollView)findViewById(R.id.horizontalScrollView2);
	      
	      // Positions the collage container below button6, using the yuk height computed above.
	      parm.addRule(RelativeLayout.BELOW, R.id.button6);
	      iczemnbacground.setLayoutParams(parm);
	      
	      btnpay.setOnClickListener(new View.OnClickListener() {
	          @Override
	          public void onClick(View v) {
	              // Takes the screenshot first, so that scrtkfto.yol() can return the file path
	              // used below; a null path means there is nothing to share and no chooser opens.
	              scrtkfto.screenshot(iczemnbacground);
	              String yol=scrtkfto.yol();
	              if(yol!=null)
	              {
	                  Intent share = new Intent(Intent.ACTION_SEND);
	                  share.setType("image/*");
	                  Uri uri = Uri.fromFile(new File(yol));
	                  share.putExtra(Intent.EXTRA_STREAM,uri);
	                  startActivity(Intent.createChooser(share, "Resim Kolajınız.."));    
	                 
	              }
	          }
	      });
	      btnkaydet.setOnClickListener(new View.OnClickListener() {
	          @Override
	          public void onClick(View v) {
	              // Same screenshot step as sharing, but here only the result text from
	              // scrtkfto.msg() is shown in a long toast.
	              scrtkfto.screenshot(iczemnbacground);
	              String msg=scrtkfto.msg();
	              Toast.makeText(ktmodel9.this, msg, Toast.LENGTH_LONG).show();
	              
	          }
	      });
	      
	      //------addsticker----
			btnaddsticker.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					stcerseklemeler();
				}
			});
	      
	      
	      //-----zmler ekle
	      btnzemin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				zmlerr();
			}
		});
	      //---text ekle-----
	      btnyazi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Empties the bottom strip, so a frame, pattern or sticker row left open does not
				// stay visible behind the text dialog.
				esasscrol.removeAllViews();
				final Dialog dialog = new Dialog(context);
				dialog.setContentView(R.layout.txtekle);
				dialog.setTitle("YAZI EKLE");

				
				Button dialogBtn_cancel = (Button) dialog.findViewById(R.id.button1iptalet);
				Button dialogBtn_okey = (Button) dialog.findViewById(R.id.button2ayarla);
				final EditText yazgiris=(EditText)dialog.findViewById(R.id.editText1);
				Button btnuygula=(Button)dialog.findViewById(R.id.button1);
				final ColorPicker picker = (ColorPicker)dialog.findViewById(R.id.picker);

			    SVBar svBar = (SVBar) dialog.findViewById(R.id.svbar);
			    OpacityBar opacityBar = (OpacityBar) dialog.findViewById(R.id.opacitybar);
			    SaturationBar saturationBar = (SaturationBar) dialog.findViewById(R.id.saturationbar);
			    ValueBar valueBar = (ValueBar) dialog.findViewById(R.id.valuebar);

			    // Linking the bars to the picker lets dragging any bar change the colour that
			    // picker.getColor() returns when the dialog is confirmed.
			    picker.addSVBar(svBar);
			    picker.addOpacityBar(opacityBar);
			    picker.addSaturationBar(saturationBar);
			    picker.addValueBar(valueBar);

			    //To get the color
			    picker.getColor();

			    //To set the old selected color u can do it like this
			    picker.setOldCenterColor(picker.getColor());

			    //to turn of showing the old color
			    picker.setShowOldCenterColor(false);
			    dialogBtn_okey.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Each confirm adds a new, separate TextView on top of the frame layer,
						// with the typed text, the picked colour and size 25 (scaled pixels by
						// default). Earlier texts are kept and can still be dragged through their
						// own MultiTouchListener.
						TextView yazi=new TextView(context);
						yazi.setOnTouchListener(new MultiTouchListener());
						yazi.setText(yazgiris.getText().toString());
						yazi.setTextColor(picker.getColor());
						yazi.setTextSize(25);
						cercevekismi.addView(yazi);
			    		dialog.dismiss();
					}
				});
				
				dialogBtn_cancel.setOnClickListener(new View.OnClickListener() {						
					@Override
					public void onClick(View v) {
						  
						dialog.dismiss();
					}
				});
			
				dialog.show();
			}
		});
	      
	      
	      
	      //-----arka plan---
	      btnarka.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				esasscrol.removeAllViews();
				final Dialog dialog = new Dialog(context);
				dialog.setContentView(R.layout.colorrenk);
				dialog.setTitle("Arka Plan Rengi Ayarla");

				
				Button btnuygula=(Button)dialog.findViewById(R.id.button1);
				final ColorPicker picker = (ColorPicker)dialog.findViewById(R.id.picker);

			    SVBar svBar = (SVBar) dialog.findViewById(R.id.svbar);
			    OpacityBar opacityBar = (OpacityBar) dialog.findViewById(R.id.opacitybar);
			    SaturationBar saturationBar = (SaturationBar) dialog.findViewById(R.id.saturationbar);
			    ValueBar valueBar = (ValueBar) dialog.findViewById(R.id.valuebar);

			    picker.addSVBar(svBar);
			    picker.addOpacityBar(opacityBar);
			    picker.addSaturationBar(saturationBar);
			    picker.addValueBar(valueBar);

			    //To get the color
			    picker.getColor();

			    //To set the old selected color u can do it like this
			    picker.setOldCenterColor(picker.getColor());

			    //to turn of showing the old color
			    picker.setShowOldCenterColor(false);
			    btnuygula.setOnClickListener(new View.OnClickListener() {						
					@Override
					public void onClick(View v) {
						
						// The same colour goes on the container and all four slot backgrounds, so
						// the collage looks like one solid surface. Choosing a pattern later makes
						// the slots transparent again.
						iczemnbacground.setBackgroundColor(picker.getColor());
				    	imagerela.setBackgroundColor(picker.getColor());
				    	imagerela1.setBackgroundColor(picker.getColor());
				    	imagerela2.setBackgroundColor(picker.getColor());
				    	imagerela3.setBackgroundColor(picker.getColor());
				    	dialog.dismiss();
					}
				});
			
				dialog.show();
			}
		});
	      
	      
	      resim.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Records the slot before the gallery opens, because the picked image only comes
				// back later in onActivityResult.
				kim="res1";
				Intent i = new Intent(Intent.ACTION_PICK,
		          		android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		          // All four slots use request code 1; kim, not the request code, tells
		          // onActivityResult which ImageView receives the picture.
		          startActivityForResult(i, 1);
		          // The touch handler is attached on tap rather than in onCreate, so a slot
		          // becomes movable only after it has been tapped at least once.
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
	      //---cevrekl ekle----
	      btncerceve.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cerceveler();
			}
		});
	      
	}

	/**
	 * Turns a gallery pick into a file path through the MediaStore DATA column, loads it with
	 * scrtkfto.oku limited to the screen width, scales it to exactly that width and puts it in the
	 * slot named by kim. Any step that yields null, no row or no column returns early, leaving the
	 * slot unchanged.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       
     
       
           if (requestCode == 1 && data != null) {
                   Display display = getWindowManager().getDefaultDisplay();
                   int genislik = display.getWidth();
                   Uri selectedImage = data.getData();
                   String[] filePathColumn = { MediaStore.Images.Media.DATA };
                   Cursor cursor = context.getContentResolver().query(
                   selectedImage, filePathColumn, null, null, null);
                   // The query can return null, for example for a URI the resolver cannot answer,
                   // so the code stops before touching the cursor.
                   if (cursor == null) return;
                   // An empty cursor, or a provider without the DATA column, closes the cursor and
                   // gives up instead of reading an invalid index.
                   if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }
                   int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                   String picturePath = cursor.getString(columnIndex);
                   cursor.close();
                   Bitmap secilen = scrtkfto.oku(picturePath, genislik);
                   if (secilen == null) return;
                   int resimgenislik=secilen.getWidth();
                   
                   // The height is kept in proportion to the new width. A 2160x1440 image on a
                   // 1080 px wide screen becomes 1080 x (1440*1080/2160) = 1080x720. The
                   // multiplication is done before the division so the integer result is not
                   // truncated early.
                   Bitmap olcekli=Bitmap.createScaledBitmap(secilen, genislik, secilen.getHeight()*genislik/resimgenislik, true);
                   
                   // Compares against the same string literals assigned in the click handlers; if
                   // none of the four values matches, the bitmap is dropped.
                   if(kim!=null)
                   {if (kim=="res1")
                     {
                     
                       resim.setImageBitmap(olcekli);
                       
                    }
                   else  if (kim=="res2")
                    {
                    
                       resim1.setImageBitmap(olcekli);
                    
                    }
                   else  if (kim=="res3")
                   {
                   
                       resim2.setImageBitmap(olcekli);
                   
                   }
                   else  if (kim=="res4")
                   {
                   
                       resim3.setImageBitmap(olcekli);
                   
                   }
                   }
           }
           
           
    }
	
	/**
	 * Fills the bottom strip with 40 frame thumbnails; tapping one sets that drawable as the
	 * background of cercevekismi, the layer that also holds text and stickers. The strip is
	 * emptied first because a HorizontalScrollView accepts only one direct child.
	 */
	public void cerceveler() {
		esasscrol.removeAllViews();
		// 130 is in raw pixels, not dp, so the row and its thumbnails look smaller on denser
		// screens.
		LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 130);
		LinearLayout layShow = new LinearLayout(this);
		layShow.setLayoutParams(layParams);
		layShow.setOrientation(LinearLayout.HORIZONTAL);
		layShow.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(130,
				LinearLayout.LayoutParams.WRAP_CONTENT);
			
		for (int i = 0; i < 40; i++) {
			ImageView img = new ImageView(this);
			img.setLayoutParams(params);
			// The id is the array index, so the click handler can map view.getId() back to the
			// same entry in frame.cerceve. The loop bound must stay within that array's length.
			img.setId(i);
			img.setImageResource(frame.cerceve[i]);
			layShow.addView(img);
			img.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					cercevekismi.setBackgroundResource(frame.cerceve[view.getId()]);
							
				}
			});
		   }
		esasscrol.addView(layShow);
		}
	
	/**
	 * Shows 39 background patterns. A tap sets the pattern on the collage container and clears the
	 * four slot backgrounds, so the pattern shows through around the photos instead of staying
	 * behind an earlier solid colour.
	 */
	public void zmlerr() {
		esasscrol.removeAllViews();
		LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 130);
			LinearLayout layShow = new LinearLayout(this);
			layShow.setLayoutParams(layParams);
			layShow.setOrientation(LinearLayout.HORIZONTAL);
			layShow.setGravity(Gravity.CENTER_VERTICAL);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(130,
					LinearLayout.LayoutParams.WRAP_CONTENT);
				
			// As with frames, the id of each thumbnail is the index into frame.zemin, so this
			// bound must not exceed that array's length.
			for (int i = 0; i < 39; i++) {
				ImageView img = new ImageView(this);
				img.setLayoutParams(params);
				img.setId(i);
				img.setImageResource(frame.zemin[i]);
				layShow.addView(img);
				img.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						
						iczemnbacground.setBackgroundResource(frame.zemin[view.getId()]);
						imagerela.setBackgroundColor(Color.TRANSPARENT);
						imagerela1.setBackgroundColor(Color.TRANSPARENT);
						imagerela2.setBackgroundColor(Color.TRANSPARENT);
						imagerela3.setBackgroundColor(Color.TRANSPARENT);
							
					}
				});
			}	
			esasscrol.addView(layShow);}
	
	/**
	 * Lists 55 sticker thumbnails. Unlike frames and patterns, a tap does not replace anything: it
	 * adds a new draggable ImageView to cercevekismi each time, so the same sticker can be placed
	 * several times.
	 */
	public void stcerseklemeler() {
		esasscrol.removeAllViews();
		LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 130);
			LinearLayout layShow = new LinearLayout(this);
			layShow.setLayoutParams(layParams);
			layShow.setOrientation(LinearLayout.HORIZONTAL);
			layShow.setGravity(Gravity.CENTER_VERTICAL);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(130,
					LinearLayout.LayoutParams.WRAP_CONTENT);
				
			for (int i = 0; i < 55; i++) {
				ImageView img = new ImageView(this);
				img.setLayoutParams(params);
				img.setId(i);
				img.setImageResource(frame.sticker[i]);
				layShow.addView(img);
				img.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						// This new view is separate from the thumbnail that was tapped; only its
						// id is reused, to pick the same drawable from frame.sticker.
						ImageView img = new ImageView(context);
						img.setImageResource(frame.sticker[view.getId()]);
						img.setOnTouchListener(new MultiTouchListener());
						cercevekismi.addView(img);
						
							
					}
				});
			}	
			esasscrol.addView(layShow);}
	
	
	/**
	 * Back does not return to whatever screen came before. It opens squarekolaspagecercevelist2
	 * and finishes this activity, and anything added to the collage is lost.
	 */
	public void onBackPressed() {
		startActivity(new Intent(this,squarekolaspagecercevelist2.class));
		finish();
	}
}

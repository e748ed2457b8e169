/*
 * Runs one collage-editing screen built around resim2, a polygon image filled from the gallery,
 * placed on a colored or patterned ground with frame overlays, text and stickers on top. onCreate
 * sizes the ground area and wires every button: three of them fill the shared horizontal strip
 * esasscrol with thumbnail rows from the frame arrays, three open color-picker dialogs, and two
 * pass iczemnbacground to scrtkfto.screenshot before sharing or reporting the result. Tapping
 * resim2 sets the static kim and starts a gallery pick with request code 1, which onActivityResult
 * reads back, scales to screen width and shows in resim2.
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
import com.zenleza.picprogapp.kmodeller.frame;
import com.zenleza.picprogapp.scrtkfto;
import com.zenleza.picprogapp.squarekolaspagecercevelist4;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

import java.io.File;

import net.grobas.view.PolygonImageView;

public class tmodel11 extends Activity {
	
	PolygonImageView  resim2;
	/**
	 * iczemnbacground is the area handed to scrtkfto.screenshot by both capture buttons, so
	 * whatever is drawn inside it is what gets shared. imagerela is recolored together with it.
	 */
	RelativeLayout iczemnbacground, imagerela;
	/**
	 * Receives the chosen frame as its background and holds every text and sticker view added at
	 * run time.
	 */
	RelativeLayout cercevekismii;
	/**
	 * A HorizontalScrollView accepts only one direct child, so each strip builder and dialog
	 * opener empties it before anything new goes in.
	 */
	HorizontalScrollView esasscrol;
	/**
	 * Kept as a field so the anonymous listeners can build dialogs and views without writing
	 * tmodel11.this.
	 */
	Context context = this;
	OnClickListener klick ;
	 /**
	  * Static, so its value outlives this instance. It is set just before the gallery pick and
	  * checked in onActivityResult to decide whether the picked image goes into resim2.
	  */
	 public static String kim;

			  
			  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.tmodel11);
	    // Shows the interstitial held statically by squarekolaspagecercevelist4, only if that
	    // screen created one and it has finished loading.
	    if (squarekolaspagecercevelist4.interstitial != null && squarekolaspagecercevelist4.interstitial.isLoaded()) {
	    	 squarekolaspagecercevelist4. interstitial.show();
	        }
	    AdView mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	

		// The ground area gets the full width and five eighths of the screen height, worked out
		// with integer division. For a 1920-pixel-high display, sekizde is 240 and yari is 960, so
		// yuk is 1200.
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		int sekizde=height/8;
		int yari=height/2;
		int yuk=sekizde+yari;
		RelativeLayout.LayoutParams IM = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, (yuk));	

	  	iczemnbacground=(RelativeLayout)findViewById(R.id.iczeminrengii);
	  	  imagerela=(RelativeLayout)findViewById(R.id.dscercevefototake);
	    cercevekismii=(RelativeLayout)findViewById(R.id.cercevekismi);
	  	
	  	  final Button bt1frm=(Button)findViewById(R.id.button1);
			final Button bt3z=(Button)findViewById(R.id.button3);
			final Button bt4txt=(Button)findViewById(R.id.adtextekle);
			final Button bt2renk=(Button)findViewById(R.id.button2);
			final Button bt6pyls=(Button)findViewById(R.id.button6);
			final Button bt7kyt=(Button)findViewById(R.id.button7);
			final Button bt9kenar=(Button)findViewById(R.id.button9);
			final Button bt10st=(Button)findViewById(R.id.adstcker);
			resim2=(PolygonImageView)findViewById(R.id.imageView5);
			esasscrol = (HorizontalScrollView)findViewById(R.id.horizontalScrollView2);
			// setLayoutParams replaces whatever params the XML gave iczemnbacground, so this BELOW
			// rule and the MATCH_PARENT by yuk size are the only placement it keeps.
			IM.addRule(RelativeLayout.BELOW, R.id.button6);
			iczemnbacground.setLayoutParams(IM);
			
			 bt6pyls.setOnClickListener(new OnClickListener(){
					@Override
		    		public void onClick(View v) {
						
						// screenshot must run before yol() is read, because the share only goes
						// ahead when yol() then returns a non-null path.
						scrtkfto.screenshot(iczemnbacground);	
						String yol=scrtkfto.yol();	
						if(yol!=null){
							Intent share = new Intent(android.content.Intent.ACTION_SEND);
						       share.setType("image/*");
						      
						       // The path is wrapped as a file Uri and sent as EXTRA_STREAM. The
						       // chooser lets the user pick which app receives the image.
						       share.putExtra(android.content.Intent.EXTRA_STREAM,
						                Uri.fromFile(new File(yol)));
						       startActivity(Intent.createChooser(share, "Resim Kolajınız.."));
						}
				
		    		}
				});

			 bt7kyt.setOnClickListener(new OnClickListener(){
					@Override
		    		public void onClick(View v) {
						// Same capture as the share button, but instead of sharing it shows the
						// text returned by scrtkfto.msg() in a long toast.
						scrtkfto.screenshot(iczemnbacground);	
						final String msg=scrtkfto.msg();
			          	Toast t = Toast.makeText(tmodel11.this,msg,
			            		Toast.LENGTH_LONG);
			            	t.show();
		    		}
				});
			 	bt10st.setOnClickListener(new OnClickListener(){
			         @Override
			          public void onClick(View v) {
			        	  stcerseklemeler();
			          }});
			 	bt3z.setOnClickListener(new OnClickListener(){
			         @Override
			          public void onClick(View v) {
			        	  zmlerr();
			          }});
			 	bt4txt.setOnClickListener(new OnClickListener(){
			         @Override
			          public void onClick(View v) {
			        	 // Clearing the strip here hides any open thumbnail row while the dialog
			        	 // is up.
			        	 esasscrol.removeAllViews();
					  		final Dialog yazieklemedialog = new Dialog(context);
						    yazieklemedialog.setContentView(R.layout.txtekle);
						    yazieklemedialog.setTitle("YAZI EKLE");
						    Button button1iptalet = (Button)yazieklemedialog.findViewById(R.id.button1iptalet);
						    Button button2ayarla = (Button)yazieklemedialog.findViewById(R.id.button2ayarla);
						    final EditText editText1 = (EditText) yazieklemedialog.findViewById(R.id.editText1);
						    Button button1 = (Button)yazieklemedialog.findViewById(R.id.button1);
						    final ColorPicker picker = (ColorPicker) yazieklemedialog.findViewById(R.id.picker);
						    SVBar svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
						    OpacityBar opacityBar = (OpacityBar) yazieklemedialog.findViewById(R.id.opacitybar);
						    SaturationBar saturationBar = (SaturationBar) yazieklemedialog.findViewById(R.id.saturationbar);
						    ValueBar valueBar = (ValueBar) yazieklemedialog.findViewById(R.id.valuebar);

						    // Linking the four bars to the picker makes their changes feed into
						    // the picker's current color, which the confirm button reads.
						    picker.addSVBar(svBar);
						    picker.addOpacityBar(opacityBar);
						    picker.addSaturationBar(saturationBar);
						    picker.addValueBar(valueBar);
						    picker.getColor();
						    //To set the old selected color u can do it like this
						    picker.setOldCenterColor(picker.getColor());
						    //to turn of showing the old color
						    picker.setShowOldCenterColor(false);
						    button2ayarla.setOnClickListener(new OnClickListener() {
	                         @Override
	                          public void onClick(View v) {
	                        	  // Each confirm creates a fresh TextView from the current text
	                        	  // and color, at 25 scaled pixels, with its own heart touch
	                        	  // listener. Repeated presses add separate views to cercevekismii
	                        	  // rather than replacing one.
	                        	  TextView t= new TextView(context);
	                         	 t.setOnTouchListener(new heart()); 
	                        	  t.setText(editText1.getText().toString());
	                        	  	t.setTextColor(picker.getColor());
	                         	t.setTextSize(25);
	                         	 cercevekismii.addView(t);
	                         	yazieklemedialog.dismiss();
	                        	  
	                          }});
						    button1iptalet.setOnClickListener(new OnClickListener() {
	                         @Override
	                          public void onClick(View v) {
	                        	 yazieklemedialog.dismiss();
	                          }});
						    yazieklemedialog.show();

			        		 
			          }});
			 	bt2renk.setOnClickListener(new OnClickListener(){
			         @Override
			          public void onClick(View v) {
			        	 esasscrol.removeAllViews();
					  		final Dialog cercevearkaplanrengi = new Dialog(context);
					  	 cercevearkaplanrengi.setContentView(R.layout.colorrenk);
					  	    cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
					  	    Button button1 = (Button)cercevearkaplanrengi.findViewById(R.id.button1);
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
					  	    //To set the old selected color u can do it like this
					  	    picker.setOldCenterColor(picker.getColor());
					  	    //to turn of showing the old color
					  	    picker.setShowOldCenterColor(false);
					  	    // Both areas get the same color, so the whole visible ground changes
					  	    // together.
					  	    button1.setOnClickListener(new OnClickListener() {
                       		 @Override
                        	  public void onClick(View v) {
                      	 		
                       	    	// Setting a plain color replaces any pattern chosen earlier
                       	    	// through zmlerr on iczemnbacground.
                       	    	iczemnbacground.setBackgroundColor(picker.getColor());	
                       	    	imagerela.setBackgroundColor(picker.getColor());
                       	     
                       	     cercevearkaplanrengi.dismiss();
                        	  }});
					  	    
					  	    
					  	  cercevearkaplanrengi.show();

			        		 
			          }});
			 	// This dialog reuses the colorrenk layout, but the chosen color is applied to the
			 	// border of resim2 instead of to any background.
			 	bt9kenar.setOnClickListener(new OnClickListener(){
			         @Override
			          public void onClick(View v) {
			        	 esasscrol.removeAllViews();
					  		final Dialog cercevearkaplanrengi = new Dialog(context);
					  	 cercevearkaplanrengi.setContentView(R.layout.colorrenk);
					  	    cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
					  	    Button button1 = (Button)cercevearkaplanrengi.findViewById(R.id.button1);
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
					  	    //To set the old selected color u can do it like this
					  	    picker.setOldCenterColor(picker.getColor());
					  	    //to turn of showing the old color
					  	    picker.setShowOldCenterColor(false);
					  	    // Only the border color of resim2 changes. Its image and shape are
					  	    // left as they are.
					  	    button1.setOnClickListener(new OnClickListener() {
                       		 @Override
                        	  public void onClick(View v) {
                      	 		
                      	 		   resim2.setBorderColor(picker.getColor());
                       	    	
                       	     
                       	     cercevearkaplanrengi.dismiss();
                        	  }});
					  	    
					  	    
					  	  cercevearkaplanrengi.show();

			        		 
	  
			          }});
			 		resim2.setOnClickListener(new OnClickListener(){
			         @Override
			          public void onClick(View v) {

			        		  
			        // kim is set before the picker starts so onActivityResult can tell that this
			        // request targets resim2. Request code 1 is the value onActivityResult tests
			        // for.
			        kim="res3";
			              Intent i = new Intent(
			              Intent.ACTION_PICK,
			              android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			          
			              startActivityForResult(i , 1);
			              // setOnTouchListener replaces any earlier listener, so each tap leaves
			              // exactly one heart instance on resim2.
			              resim2.setOnTouchListener(new heart());
		          }});
			 		bt1frm.setOnClickListener(new OnClickListener(){
			         @Override
			          public void onClick(View v) {
			        	 cerceveler();
			          }});
				}
		
				@Override
				protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
					super.onActivityResult(requestCode, resultCode, data);
			       
			        // A cancelled pick normally returns null data, which this check rejects before
			        // any query is made.
			        if (requestCode == 1 && data != null) {
			        	 Display display = getWindowManager().getDefaultDisplay();
			     	    int width = display.getWidth();
			        	Uri selectedImage = data.getData();
			      	    // The MediaStore DATA column holds a file path for the picked image. The
			      	    // query is abandoned, and the cursor closed, when there is no cursor, no
			      	    // row or no such column.
			      	    String[] filePathColumn = { MediaStore.Images.Media.DATA };
			      	    Cursor cursor = this.getContentResolver().query(selectedImage,
			      	    filePathColumn, null, null, null);
			      	    if (cursor == null) return;
			      	    if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }
			      	    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			      	    String picturePath = cursor.getString(columnIndex);
			      	    cursor.close();
			      
			      	    // scrtkfto.oku gets the path and the screen width, and a null result ends
			      	    // the method with resim2 unchanged.
			      	    Bitmap bitmap = scrtkfto.oku(picturePath, width);
			      	    if (bitmap == null) return;
			      	    int bitmapWidth = bitmap.getWidth();
			      	    int bitmapHeight = bitmap.getHeight();
			      	  // The bitmap is scaled to screen width with its aspect ratio kept. On a
			      	  // 1080-wide screen, a 540 by 720 bitmap becomes 1080 by 1080*720/540 = 1440;
			      	  // the multiplication runs before the division.
			      	  Bitmap olcekli=    Bitmap.createScaledBitmap(bitmap,( width ),
			      	    	    ( width * bitmapHeight/bitmapWidth), true); 
			      	    
			      	  // The scaled bitmap reaches resim2 only when kim passes the res3 check set
			      	  // up by resim2's click handler.
			      	  if(kim!=null&&kim=="res3"){ resim2.setImageBitmap(olcekli);} }
			        }
				
				/**
				 * Fills the scroll strip with 130-pixel thumbnails from frame.cerceve. Tapping one
				 * sets it as the frame.
				 */
				public void cerceveler(){
					  
					    // The three strip builders share one pattern. Each empties the strip,
					    // builds one horizontal row 130 pixels high, adds items 130 pixels wide
					    // whose view id equals their array index, then adds the row as the strip's
					    // single child.
					    esasscrol.removeAllViews();
					    	LinearLayout.LayoutParams dataparameter;
							final int itemwidth = 130 ;
							dataparameter =
									new LinearLayout.LayoutParams(
											LayoutParams.MATCH_PARENT, 130);
							LinearLayout data = new LinearLayout(this);
							data.setLayoutParams(dataparameter);
							data.setOrientation(LinearLayout.HORIZONTAL);
							data.setGravity(Gravity.CENTER_VERTICAL);

							LinearLayout.LayoutParams params =
									new LinearLayout.LayoutParams(itemwidth, LayoutParams.WRAP_CONTENT);
							
							
									for(int i = 0;i<40;i++){
										
										final ImageView resimv = new ImageView(this);
										 resimv.setLayoutParams(params);
										 resimv.setId(i);
										 // The view id is the loop index, and the click listener
										 // reads it back as the index into frame.cerceve. The bound
										 // of 40 must not exceed that array's length, or an
										 // ArrayIndexOutOfBoundsException is thrown.
										 resimv.setImageResource(frame.cerceve[i]);
										 data.addView(resimv);
										 
										 resimv.setOnClickListener(new OnClickListener(){
									         @Override
									          public void onClick(View v) {
									        	 cercevekismii.setBackgroundResource(frame.cerceve[v.getId()]);
									          }});
									
									}
									esasscrol.addView(data);

									
					}
				
				public void zmlerr(){
					  
					    // Same strip layout as cerceveler, filled from frame.zemin, so the bound
					    // of 39 must likewise stay within that array's length.
					    esasscrol.removeAllViews();
					    	LinearLayout.LayoutParams dataparameter;
							final int itemwidth = 130 ;
							dataparameter =
									new LinearLayout.LayoutParams(
											LayoutParams.MATCH_PARENT, 130);
							LinearLayout data = new LinearLayout(this);
							data.setLayoutParams(dataparameter);
							data.setOrientation(LinearLayout.HORIZONTAL);
							data.setGravity(Gravity.CENTER_VERTICAL);

							LinearLayout.LayoutParams params =
									new LinearLayout.LayoutParams(itemwidth, LayoutParams.WRAP_CONTENT);
							
							
									// Each tap sets the ground pattern from the tapped view's id,
									// so the id must stay equal to the loop index.
									for(int i = 0;i<39;i++){
										
										final ImageView resimv = new ImageView(this);
										 resimv.setLayoutParams(params);
										 resimv.setId(i);
										 resimv.setImageResource(frame.zemin[i]);
										 data.addView(resimv);
										 
										 resimv.setOnClickListener(new OnClickListener(){
									         @Override
									          public void onClick(View v) {
									        	 iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);
									        	 // Choosing a ground pattern resets imagerela to
									        	 // transparent, which undoes a color set through
									        	 // bt2renk.
									        	 imagerela.setBackgroundResource(android.R.color.transparent);
									          }});
									
									}
									esasscrol.addView(data);

									
					}
				
				public void stcerseklemeler(){
					  
					  // Same strip layout again, reading 55 entries of frame.sticker. Unlike the
					  // other two strips, tapping an item adds a new view instead of setting a
					  // background.
					  esasscrol.removeAllViews();
					    	LinearLayout.LayoutParams dataparameter;
							final int itemwidth = 130 ;
							dataparameter =
									new LinearLayout.LayoutParams(
											LayoutParams.MATCH_PARENT, 130);
							LinearLayout data = new LinearLayout(this);
							data.setLayoutParams(dataparameter);
							data.setOrientation(LinearLayout.HORIZONTAL);
							data.setGravity(Gravity.CENTER_VERTICAL);

							LinearLayout.LayoutParams params =
									new LinearLayout.LayoutParams(itemwidth, LayoutParams.WRAP_CONTENT);
							
							// The id written here is the only link between a thumbnail and its
							// sticker; the click handler reads it back to index frame.sticker.
							for(int i = 0;i<55;i++){


										final ImageView resimv = new ImageView(this);
										 resimv.setLayoutParams(params);

										 resimv.setId(i);
										 resimv.setImageResource(frame.sticker[i]);
										 data.addView(resimv);
										 
										 resimv.setOnClickListener(new OnClickListener(){
									         @Override
									          public void onClick(View v) {
									        
									        	 // Every tap adds another ImageView with its own
									        	 // heart listener, so the same sticker can be placed
									        	 // many times in cercevekismii.
									        	 ImageView t = new ImageView(context);
									        	 t.setImageResource(frame.sticker[v.getId()]);
					                         	 t.setOnTouchListener(new heart());
					                         	 cercevekismii.addView(t);
									          }});
									
									}
									esasscrol.addView(data);

									
					}	
				@Override
				public void onBackPressed() {
				 // Back does not simply return to the previous screen. It starts MainActivity and
				 // then finishes this activity, discarding the collage in progress.
				 Intent i = new Intent(tmodel11.this, MainActivity.class);
					   startActivity(i);
				 finish();
				}}

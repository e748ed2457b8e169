/*
 * Runs a collage editor screen: the user fills two image views from the gallery, then decorates
 * the collage with frames, background images, a background color, stickers and text, and can save
 * or share a capture of the collage container. The frame, background and sticker actions each fill
 * one shared horizontal strip with thumbnails whose view ids index arrays in frame. The text and
 * color actions clear that strip and open a color-picker dialog instead. A gallery pick goes out
 * through startActivityForResult, and the static kim tells onActivityResult which image view gets
 * the scaled bitmap. A banner ad loads in onCreate, and reklamkntrol shows the interstitial after
 * some choices.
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
import android.view.ViewGroup;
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

public class k4model extends Activity {
Context context=this;
   /**
    * Collage container: it is the view passed to both capture calls, receives background colors
    * and background images, and is resized in onCreate.
    */
   RelativeLayout iczemnbacground;
RelativeLayout imagerela;
RelativeLayout imagerela1;
   /**
    * Frame layer: a chosen frame becomes its background, and each new text or sticker view is
    * added to it as a child.
    */
   RelativeLayout cercevekismi;
   /**
    * One strip is shared by every picker; each picker clears it before use, so only one set of
    * choices is shown at a time.
    */
   HorizontalScrollView esasscrol;
ImageView resim;
ImageView resim1;
View.OnClickListener klick;
// Which image view ("res1" or "res2") receives the picked picture
public static String kim;
/**
 * Static, so it is shared across instances; reklamcagirici replaces it on each onCreate and
 * reklamkntrol reads it.
 */
public static InterstitialAd interstitial;
   @Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.k4model);
       AdView mAdView = (AdView) findViewById(R.id.adView1);
       AdRequest adRequest = new AdRequest.Builder().build();
       mAdView.loadAd(adRequest);
       reklamcagirici();
       // Shows the interstitial held by squarekolaspagecercevelist only if that one was created
       // and has finished loading; the null check covers the case where it was never created.
       if (squarekolaspagecercevelist.interstitial != null && squarekolaspagecercevelist.interstitial.isLoaded()){
           squarekolaspagecercevelist.interstitial.show();

       }
              Display display =getWindowManager().getDefaultDisplay();
       int width= display.getWidth();
       int height=display.getHeight();
       // The collage height is five eighths of the screen height, computed in integer steps; for
       // example, a 1920-pixel screen gives 960 + 240 = 1200.
       int yuk=height/2+height/8;
       RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,yuk);
        iczemnbacground=(RelativeLayout)findViewById(R.id.iczeminrengii);
       imagerela=(RelativeLayout)findViewById(R.id.dscercevefototake);
       imagerela1=(RelativeLayout)findViewById(R.id.dscercevefototake1);
       cercevekismi=(RelativeLayout)findViewById(R.id.cerceveust);

       Button cercevebtn=(Button)findViewById(R.id.button1);
       Button zeminbtn=(Button)findViewById(R.id.button3);
       Button adyazi=(Button)findViewById(R.id.adtextekle);
       Button renkbtn=(Button)findViewById(R.id.button2);
       Button paylas=(Button)findViewById(R.id.button6);
       Button kaydet=(Button)findViewById(R.id.button7);
       Button stickerbtn=(Button)findViewById(R.id.adstcker);
       resim=(ImageView)findViewById(R.id.imageView1);
       resim1=(ImageView)findViewById(R.id.imageView2);
       esasscrol=(HorizontalScrollView)findViewById(R.id.horizontalScrollView2);
       // The collage area sits under the share button, so a screenshot of it leaves out the
       // toolbar buttons.
       layoutParams.addRule(RelativeLayout.BELOW,R.id.button6);
       iczemnbacground.setLayoutParams(layoutParams);
       paylas.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               scrtkfto.screenshot(iczemnbacground);
               String yol=scrtkfto.yol();
               // The share chooser opens only when yol() returns a path; with null, the capture
               // still runs but nothing is shared.
               if (yol!=null){
               Intent share=new Intent(Intent.ACTION_SEND);
               share.setType("image/*");
               share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(yol)));
               startActivity(Intent.createChooser(share, "Resim Kolajınız.."));}


           }
       });
       kaydet.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Saving runs the same capture as sharing, then shows the text returned by msg() in
               // a long toast.
               scrtkfto.screenshot(iczemnbacground);
               String mesaj=scrtkfto.msg();
               Toast.makeText(k4model.this,mesaj , Toast.LENGTH_LONG).show();
           }
       });

stickerbtn.setOnClickListener(new View.OnClickListener() {
    @Override

    public void onClick(View view) {
        stcerseklemeler();

    }
});
       zeminbtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
          zmlerr();
               // The ad check runs right after the background strip is built, so a loaded
               // interstitial appears over the new choices.
               reklamkntrol();
           }
       });
       adyazi.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Clearing the strip here leaves it empty while the dialog is open and after it
               // closes.
               esasscrol.removeAllViews();
final Dialog yazieklemedialog = new Dialog(context);
yazieklemedialog.setContentView(R.layout.txtekle);
yazieklemedialog.setTitle("YAZI EKLE");
Button iptalbutton=(Button)yazieklemedialog.findViewById(R.id.button1iptalet);
Button tamambut=(Button)yazieklemedialog.findViewById(R.id.button2ayarla);
final EditText yazgiris=(EditText)yazieklemedialog.findViewById(R.id.editText1);
Button btnDone = (Button) yazieklemedialog.findViewById(R.id.button1);
final ColorPicker picker = (ColorPicker) yazieklemedialog.findViewById(R.id.picker);
SVBar svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
OpacityBar opacityBar = (OpacityBar) yazieklemedialog.findViewById(R.id.opacitybar);
SaturationBar saturationBar = (SaturationBar) yazieklemedialog.findViewById(R.id.saturationbar);
ValueBar valueBar = (ValueBar) yazieklemedialog.findViewById(R.id.valuebar);

// The four bars are linked to this picker, so the color they set is what getColor() returns when
// the text is confirmed.
picker.addSVBar(svBar);
picker.addOpacityBar(opacityBar);
picker.addSaturationBar(saturationBar);
picker.addValueBar(valueBar);

picker.getColor();

/*
To set the old selected color u can do it like this
*/
picker.setOldCenterColor(picker.getColor());

//to turn of showing the old color
picker.setShowOldCenterColor(false);



tamambut.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {

       // Each confirm builds a new TextView, so repeated confirms stack several texts, and empty
       // input still adds an empty view.
       TextView textek=new TextView(context);


       textek.setOnTouchListener(new MultiTouchListener());
       textek.setText(yazgiris.getText().toString());
       // The text color is read from the picker at confirm time, not when the dialog opened.
       textek.setTextColor(picker.getColor());
       textek.setTextSize(25);

       // Text goes onto the frame layer next to any stickers; nothing here removes it again.
       cercevekismi.addView(textek);
       reklamkntrol();
       yazieklemedialog.dismiss();

   }
});
iptalbutton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        yazieklemedialog.dismiss();
    }
});
yazieklemedialog.show();


           }
       });

       renkbtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // As with text, the strip is emptied while the color dialog is used.
               esasscrol.removeAllViews();
               final Dialog renkdialog = new Dialog(context);
               renkdialog.setContentView(R.layout.colorrenk);
               renkdialog.setTitle("Arka Plan Rengi Ayarla");
               Button donepicking = (Button) renkdialog.findViewById(R.id.button1);
               final ColorPicker picker = (ColorPicker) renkdialog.findViewById(R.id.picker);
               SVBar svBar = (SVBar) renkdialog.findViewById(R.id.svbar);
               OpacityBar opacityBar = (OpacityBar) renkdialog.findViewById(R.id.opacitybar);
               SaturationBar saturationBar = (SaturationBar) renkdialog.findViewById(R.id.saturationbar);
               ValueBar valueBar = (ValueBar) renkdialog.findViewById(R.id.valuebar);

               picker.addSVBar(svBar);
               picker.addOpacityBar(opacityBar);
               picker.addSaturationBar(saturationBar);
               picker.addValueBar(valueBar);

               picker.getColor();

/*
To set the old selected color u can do it like this
*/
               picker.setOldCenterColor(picker.getColor());

//to turn of showing the old color
               picker.setShowOldCenterColor(false);
               donepicking.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {

                       // All three containers get the same color. Picking a background image later
                       // makes the two photo containers transparent again.
                       iczemnbacground.setBackgroundColor(picker.getColor());
                       imagerela.setBackgroundColor(picker.getColor());
                       imagerela1.setBackgroundColor(picker.getColor());

                       renkdialog.dismiss();
                   }
               });
            renkdialog.show();



           }
       });
    resim.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both picks use request code 1, so kim is the only way onActivityResult can tell
            // which image view started the pick.
            kim="res1";
            Intent i = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            startActivityForResult(i, 1);

            // The touch listener is attached only at click time, so a photo view gets it after its
            // first tap, and each further tap installs a fresh one.
            resim.setOnTouchListener(new MultiTouchListener());


        }
    });
       resim1.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               kim="res2";
               Intent i = new Intent(Intent.ACTION_PICK,
                       MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

               startActivityForResult(i, 1);

               resim1.setOnTouchListener(new MultiTouchListener());


           }
       });
       cercevebtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
                cerceveler();

            }
        });



   }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 is handled; a cancelled pick comes back with null data and changes
        // nothing.
        if (requestCode == 1 && data != null) {
            int width=getWindowManager().getDefaultDisplay().getWidth();
            Uri selectedImage = data.getData();
            String[] filePathColumn = { MediaStore.Images.Media.DATA };

            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            if (cursor == null) return;
            // The method gives up with no change if the provider returns no row or has no
            // file-path column, closing the cursor first.
            if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();

            // Scale the picked image to the screen width, keeping its aspect ratio
            Bitmap bitmap = scrtkfto.oku(picturePath, width);
            // If oku gives no bitmap, the old image stays in place.
            if (bitmap == null) return;
            int widthtemp = bitmap.getWidth();
            int heighttemp = bitmap.getHeight();
            // Multiplying before dividing keeps the aspect ratio in integer math; for example, a
            // 540x720 bitmap on a 1080-wide screen gives 720*1080/540 = 1440.
            int newHeight = heighttemp * width / widthtemp;
            bitmap = Bitmap.createScaledBitmap(bitmap, width, newHeight, true);

            if (kim!=null){
            // The == test compares references; it matches because kim is only ever assigned these
            // same string literals, which Java interns.
            if (kim=="res1"){
                resim.setImageBitmap(bitmap);
            }else if (kim=="res2"){
                resim1.setImageBitmap(bitmap);
            }}




        }
    }

   public void cerceveler(){

       esasscrol.removeAllViews();
     // The strip row is 130 pixels high and each thumbnail is 130 pixels wide; the background and
     // sticker strips use the same sizes.
     LinearLayout.LayoutParams satirparam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);
       LinearLayout satir=new  LinearLayout(this);
       satir.setLayoutParams(satirparam);
       satir.setOrientation(LinearLayout.HORIZONTAL);

       satir.setGravity(Gravity.CENTER_VERTICAL);

         LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(130,ViewGroup.LayoutParams.WRAP_CONTENT);
       for (int i=0;i<40;i++){

           final ImageView imageView=new ImageView(this);
           imageView.setLayoutParams(params);
           // The loop index is stored as the view id so the click listener can find the same entry
           // in frame.cerceve again. The loop bound of 40 must not be larger than that array.
           imageView.setId(i);
           imageView.setImageResource(frame.cerceve[i]);
           satir.addView(imageView);
           imageView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // The id read at click time is the index stored above, so the chosen frame
                   // replaces any earlier frame as the frame layer's background.
                   cercevekismi.setBackgroundResource(frame.cerceve[imageView.getId()]);
               }
           });
       }
       esasscrol.addView(satir);
   }
    public void zmlerr(){
        esasscrol.removeAllViews();
        LinearLayout.LayoutParams allss=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);
        LinearLayout allslayout=new LinearLayout(this);
        allslayout.setLayoutParams(allss);
        allslayout.setOrientation(LinearLayout.HORIZONTAL);
        allslayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams resimparam=new LinearLayout.LayoutParams(130,ViewGroup.LayoutParams.WRAP_CONTENT);
        // 39 background thumbnails are shown; the bound must stay within the size of frame.zemin,
        // since the view id indexes that array.
        for (int i=0;i<39;i++){

            final ImageView imageView=new ImageView(this);
            imageView.setLayoutParams(resimparam);
            imageView.setId(i);
            imageView.setImageResource(frame.zemin[i]);
            allslayout.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A background image replaces any color on the collage container, and the two
                    // photo containers become transparent so the image shows through around the
                    // photos.
                    iczemnbacground.setBackgroundResource(frame.zemin[imageView.getId()]);
                    imagerela.setBackgroundColor(Color.TRANSPARENT);
                    imagerela1.setBackgroundColor(Color.TRANSPARENT);
                }
            });
        }
        esasscrol.addView(allslayout);
    }
    public void stcerseklemeler(){
        esasscrol.removeAllViews();
        LinearLayout.LayoutParams allss=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);
        LinearLayout allslayout=new LinearLayout(this);
        allslayout.setLayoutParams(allss);
        allslayout.setOrientation(LinearLayout.HORIZONTAL);
        allslayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams resimparam=new LinearLayout.LayoutParams(130,ViewGroup.LayoutParams.WRAP_CONTENT);
        // 55 sticker thumbnails are shown; the view id holds the index into frame.sticker, so the
        // bound must stay within that array.
        for (int i=0;i<55;i++){

            final ImageView imageView=new ImageView(this);
            imageView.setLayoutParams(resimparam);
            imageView.setId(i);
            imageView.setImageResource(frame.sticker[i]);
            allslayout.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap adds a new sticker view, so the same sticker can be placed many
                    // times. Stickers are added to the frame layer rather than replacing anything.
                    ImageView imageViewstker=new ImageView(context);
                    imageViewstker.setImageResource(frame.sticker[imageView.getId()]);
                    imageViewstker.setOnTouchListener(new MultiTouchListener());
                    cercevekismi.addView(imageViewstker);

                }
            });
        }
        esasscrol.addView(allslayout);
    }
    public void reklamcagirici(){
        // A new ad object is made on every call and replaces the static one, and its load starts
        // at once. reklamkntrol must not run before this, or interstitial would be null.
        interstitial = new InterstitialAd(this);
        // Insert the Ad Unit ID
         interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
                .build();

        interstitial.loadAd(adRequest);

    }
    /**
     * The ad is shown only once its load has finished; otherwise the call does nothing and a later
     * check can show it.
     */
    public void reklamkntrol(){
  if (interstitial.isLoaded()){
      interstitial.show();
  }
    }
    @Override
    public void onBackPressed() {

              // Back starts MainActivity and finishes this screen instead of returning down the
              // stack, so the current collage is discarded.
              Intent geriGit=new Intent(k4model.this, MainActivity.class);
                startActivity(geriGit);
                finish();

    }
}

/*
 * Runs a one-photo editing screen. The user picks a gallery image into a polygon-shaped view,
 * decorates the editing area with frames, background patterns or colors, stickers, colored text
 * and a border color, and then saves or shares a screenshot of that area. onCreate sizes the
 * editing area from the screen height and gives each button one click handler. The frame,
 * background and sticker handlers each refill one shared horizontal scroll strip with thumbnails,
 * and every handler that opens a strip or an editor dialog empties that strip first. The photo
 * pick is asynchronous: the image click sets the static kim marker and starts the picker with
 * request code 0x1, and onActivityResult shows the chosen image only when both the code and the
 * marker match.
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

public class tmodel12 extends Activity {
    /**
     * iczemnbacground is the area that save and share capture and that onCreate resizes. imagerela
     * takes the chosen background color. cercevekismii holds the frame as its background, plus
     * every sticker and text view the user adds.
     */
    RelativeLayout iczemnbacground,imagerela,cercevekismii;
    /**
     * One strip is shared by the frame, background and sticker pickers, so showing one picker
     * discards the thumbnails of the previous one.
     */
    HorizontalScrollView esasscrol;
    PolygonImageView resim2;
    /**
     * The field is static, so it is not tied to one instance. It is set to "res3" just before the
     * gallery pick and checked in onActivityResult to send the result into resim2.
     */
    public static String kim;
    /**
     * Holds the activity so that anonymous listeners can create dialogs and views, since inside a
     * listener this refers to the listener.
     */
    Context context =this;
    View.OnClickListener klick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmodel12);
        // The interstitial belongs to another screen and is shown only if it has already loaded,
        // so opening this screen never waits for an ad.
        if (squarekolaspagecercevelist4.interstitial != null && squarekolaspagecercevelist4.interstitial.isLoaded()) {
            squarekolaspagecercevelist4.interstitial.show();

        }
        // A new banner request is made each time the activity is created.
        AdView adView1 = (AdView)findViewById(R.id.adView1);
        AdRequest adReques1 = new AdRequest.Builder().build();
        adView1.loadAd(adReques1);
        // These are the default display's sizes in pixels, and the height drives the editing-area
        // size below.
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // sekizde is an eighth of the screen height and yuk is five eighths (half plus an eighth).
        // For example, a height of 1920 gives sekizde 240 and yuk 1200, which becomes the height of
        // the editing area.
        int sekizde=height/8;
        int yuk=height/2+sekizde;
        // Width fills the parent and height is yuk. The BELOW rule added afterwards places the
        // area under the share button, and the params take effect only once set on
        // iczemnbacground.
        final RelativeLayout.LayoutParams parm=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,yuk);
        iczemnbacground=(RelativeLayout)findViewById(R.id.iczeminrengii);
        imagerela=(RelativeLayout)findViewById(R.id.dscercevefototake);
        cercevekismii=(RelativeLayout)findViewById(R.id.cercevekismi);
        Button butonrenk=(Button)findViewById(R.id.button1);
        Button cerceveekle=(Button)findViewById(R.id.button3);
        final Button yaziekle=(Button)findViewById(R.id.adtextekle);
        Button butonzemin=(Button)findViewById(R.id.button2);
        Button pay=(Button)findViewById(R.id.button6);
        Button kaydet=(Button)findViewById(R.id.button7);
        Button kenar=(Button)findViewById(R.id.button9);
        Button add_stcer=(Button)findViewById(R.id.adstcker);
        resim2=(PolygonImageView)findViewById(R.id.imageView5);
        esasscrol=(HorizontalScrollView)findViewById(R.id.horizontalScrollView2);
        parm.addRule(RelativeLayout.BELOW,R.id.button6);
        iczemnbacground.setLayoutParams(parm);

        // Share captures the editing area, then sends the saved image file through the system
        // chooser.
        pay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scrtkfto.screenshot(iczemnbacground);
                String yol=scrtkfto.yol();
                // A null path from scrtkfto.yol ends the click with no share and no message.
                if(yol!=null){

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(yol)));
                    startActivity(Intent.createChooser(share, "Resim Kolajınız.."));}
            }
        });
        // Save captures the same area, then shows whatever text scrtkfto.msg returns in a long
        // toast.
        kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrtkfto.screenshot(iczemnbacground);
                String yol=scrtkfto.msg();
                Toast.makeText(tmodel12.this,yol,Toast.LENGTH_LONG).show();
            }
        });
        add_stcer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stcerseklemeler();
            }
        });

        butonzemin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                zmlerr();


            }
        });
        // Opens a dialog that turns typed text and a picked color into a text view placed on the
        // frame layer.
        yaziekle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                esasscrol.removeAllViews();
                final Dialog yazieklemedialog=new Dialog(context);
                yazieklemedialog.setContentView(R.layout.txtekle);
                yazieklemedialog.setTitle("YAZI EKLE");
                Button cancel=(Button)yazieklemedialog.findViewById(R.id.button1iptalet);
                Button ok=(Button)yazieklemedialog.findViewById(R.id.button2ayarla);
                final EditText et=(EditText)yazieklemedialog.findViewById(R.id.editText1);
                final  Button uygula=(Button)yazieklemedialog.findViewById(R.id.button1);


                final ColorPicker picker = (ColorPicker)yazieklemedialog. findViewById(R.id.picker);
                 SVBar svBar = (SVBar)yazieklemedialog.findViewById(R.id.svbar);
                 OpacityBar opacityBar = (OpacityBar)yazieklemedialog.findViewById(R.id.opacitybar);
                 SaturationBar saturationBar = (SaturationBar)yazieklemedialog. findViewById(R.id.saturationbar);
                 ValueBar valueBar = (ValueBar)yazieklemedialog.findViewById(R.id.valuebar);

                // Attaching the bars links them to the wheel, so moving any bar changes what
                // picker.getColor returns.
                picker.addSVBar(svBar);
                picker.addOpacityBar(opacityBar);
                picker.addSaturationBar(saturationBar);
                picker.addValueBar(valueBar);
                picker.getColor();
                // The old center color is set to the current color and then hidden, so the wheel
                // shows only the live choice.
                picker.setOldCenterColor(picker.getColor());
                picker.setShowOldCenterColor(false);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each OK adds a new TextView and keeps the earlier ones. Empty input
                        // still adds a view, just with no text.
                        TextView tv=new TextView(context);
                        // Every added text gets its own heart touch listener, the same kind used
                        // for stickers and the photo.
                        tv.setOnTouchListener( new heart());
                        tv.setText(et.getText().toString());
                        tv.setTextColor(picker.getColor());
                        tv.setTextSize(25);
                        cercevekismii.addView(tv);
                        yazieklemedialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        yazieklemedialog.dismiss();
                    }
                });

                yazieklemedialog.show();
            }

        });
        // The chosen background color goes to both iczemnbacground and imagerela, so the two areas
        // match.
        butonrenk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                esasscrol.removeAllViews();
                final Dialog cercevearkaplanrengi=new Dialog(context);
                cercevearkaplanrengi.setContentView(R.layout.colorrenk);
                cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
                final  Button uygula=(Button)cercevearkaplanrengi.findViewById(R.id.button1);
                final  ColorPicker picker = (ColorPicker)cercevearkaplanrengi.findViewById(R.id.picker);
                 SVBar svBar = (SVBar)cercevearkaplanrengi.findViewById(R.id.svbar);
                 OpacityBar opacityBar = (OpacityBar)cercevearkaplanrengi.findViewById(R.id.opacitybar);
                 SaturationBar saturationBar = (SaturationBar)cercevearkaplanrengi. findViewById(R.id.saturationbar);
                 ValueBar valueBar = (ValueBar)cercevearkaplanrengi.findViewById(R.id.valuebar);

                picker.addSVBar(svBar);
                picker.addOpacityBar(opacityBar);
                picker.addSaturationBar(saturationBar);
                picker.addValueBar(valueBar);
                picker.getColor();
                picker.setOldCenterColor(picker.getColor());
                picker.setShowOldCenterColor(false);
                uygula.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iczemnbacground.setBackgroundColor(picker.getColor());
                        imagerela.setBackgroundColor(picker.getColor());
                        cercevearkaplanrengi.dismiss();
                    }
                });
                cercevearkaplanrengi.show();
            }
        });

        // Reuses the color dialog layout and title, but the chosen color goes only to the polygon
        // image's border.
        kenar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                esasscrol.removeAllViews();
                final Dialog cercevearkaplanrengi=new Dialog(context);
                cercevearkaplanrengi.setContentView(R.layout.colorrenk);
                cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
                final  Button uygula=(Button)cercevearkaplanrengi.findViewById(R.id.button1);
                final  ColorPicker picker = (ColorPicker)cercevearkaplanrengi.findViewById(R.id.picker);
                SVBar svBar = (SVBar)cercevearkaplanrengi.findViewById(R.id.svbar);
                OpacityBar opacityBar = (OpacityBar)cercevearkaplanrengi.findViewById(R.id.opacitybar);
                SaturationBar saturationBar = (SaturationBar)cercevearkaplanrengi. findViewById(R.id.saturationbar);
                ValueBar valueBar = (ValueBar)cercevearkaplanrengi.findViewById(R.id.valuebar);

                picker.addSVBar(svBar);
                picker.addOpacityBar(opacityBar);
                picker.addSaturationBar(saturationBar);
                picker.addValueBar(valueBar);
                picker.getColor();
                picker.setOldCenterColor(picker.getColor());
                picker.setShowOldCenterColor(false);
                uygula.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resim2.setBorderColor(picker.getColor());

                        cercevearkaplanrengi.dismiss();
                    }
                });
                cercevearkaplanrengi.show();
            }
        });






        // Tapping the photo view starts a gallery pick; the chosen image arrives later in
        // onActivityResult.
        resim2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kim="res3";
                Intent i = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                // Request code 0x1 must stay equal to the value onActivityResult checks, or the
                // picked image is ignored.
                startActivityForResult(i, 0x1);
                // A new heart listener is set on every tap and replaces the one set before.
                resim2.setOnTouchListener(new heart());
            }
        });

        cerceveekle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cerceveler();


            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick usually returns null data, and this check ignores it.
        if (requestCode == 0x1 && data != null) {
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            Uri selectedImage = data.getData();
            // The MediaStore DATA column gives a filesystem path, which scrtkfto.oku reads from.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            if (cursor == null) return;
            // The method ends with no change if the cursor is empty or lacks the column. The
            // cursor is closed before returning.
            if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            // scrtkfto.oku gets the screen width as a size hint. A null bitmap ends the method
            // without touching the view.
            Bitmap bitmap = scrtkfto.oku(picturePath, width);
            if (bitmap == null) return;
            int i = bitmap.getWidth();
            // Scales to the screen width and keeps the aspect ratio. For example, a 2000x1500
            // bitmap on a 1080-wide screen becomes 1080 by 1080*1500/2000 = 810.
            Bitmap olcekli = Bitmap.createScaledBitmap(bitmap, width,
                    (width * bitmap.getHeight()) / i, true);
            // The image goes to resim2 only after kim was set by resim2's own tap handler.
            if(kim!=null&&kim=="res3") {
                resim2.setImageBitmap(olcekli);
            }

        }
    }
    /**
     * Fills the strip with frame thumbnails; tapping one makes that frame the background of
     * cercevekismii.
     */
    public void cerceveler(){
        esasscrol.removeAllViews();
        // Every strip is 130 px tall and fills the width, and each thumbnail is 130 px wide, so
        // the strip scrolls sideways once the thumbnails outgrow the screen.
        LinearLayout.LayoutParams ln=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);
        LinearLayout ln1=new LinearLayout(this);
        ln1.setLayoutParams(ln);
        ln1.setOrientation( LinearLayout.HORIZONTAL);
        // 16 is the value of Gravity.CENTER_VERTICAL, which centers thumbnails vertically in the
        // strip.
        ln1.setGravity(16);
        LinearLayout.LayoutParams lpm=new LinearLayout.LayoutParams(130, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The bound 40 must not exceed the length of frame.cerceve, or setImageResource throws on
        // the missing index.
        for(int a=0;a<40;a++){
            ImageView iv=new ImageView(this);
            iv.setLayoutParams(lpm);
            // The view id doubles as the index into frame.cerceve. The click handler reads it back
            // with getId(), so the id and the array position must stay equal.
            iv.setId(a);
            iv.setImageResource(frame.cerceve[a]);
            ln1.addView(iv);
            iv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Setting a background replaces the earlier frame, so only one frame shows at
                    // a time.
                    cercevekismii.setBackgroundResource(frame.cerceve[view.getId()]);
                }
            });
        }
        esasscrol.addView(ln1);

    }

    /**
     * Fills the strip with background pattern thumbnails for the editing area.
     */
    public void zmlerr(){
        esasscrol.removeAllViews();
        LinearLayout.LayoutParams ln=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);
        LinearLayout ln1=new LinearLayout(this);
        ln1.setLayoutParams(ln);
        ln1.setOrientation( LinearLayout.HORIZONTAL);
        ln1.setGravity(16);
        LinearLayout.LayoutParams lpm=new LinearLayout.LayoutParams(130, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The bound 39 must not exceed the length of frame.zemin. As with frames, each view id is
        // the array index that the click reads back.
        for(int a=0;a<39;a++){
            ImageView iv=new ImageView(this);
            iv.setLayoutParams(lpm);
            iv.setId(a);
            iv.setImageResource(frame.zemin[a]);
            ln1.addView(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Applies the pattern to iczemnbacground and clears any color the color dialog
                    // put on imagerela.
                    iczemnbacground.setBackgroundResource(frame.zemin[view.getId()]);
                    imagerela.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                }
            });
        }
        esasscrol.addView(ln1);

    }
    /**
     * Fills the strip with sticker thumbnails; each tap adds a movable copy to the frame layer.
     */
    public void stcerseklemeler(){
        esasscrol.removeAllViews();
        LinearLayout.LayoutParams ln=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,130);
        LinearLayout ln1=new LinearLayout(this);
        ln1.setLayoutParams(ln);
        ln1.setOrientation( LinearLayout.HORIZONTAL);
        ln1.setGravity(16);
        LinearLayout.LayoutParams lpm=new LinearLayout.LayoutParams(130, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The bound 55 must not exceed the length of frame.sticker, and the view id again doubles
        // as the index.
        for(int a=0;a<55;a++){
            ImageView iv=new ImageView(this);
            iv.setLayoutParams(lpm);
            iv.setId(a);
            iv.setImageResource(frame.sticker[a]);
            ln1.addView(iv);

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new ImageView is made on each tap, so one sticker can be added many times.
                    // The new view is built from context because this here is the listener.
                    ImageView im=new ImageView(context);
                    im.setImageResource(frame.sticker[view.getId()]);
                    im.setOnTouchListener( new heart());
                    cercevekismii.addView(im);


                }
            });
        }
        esasscrol.addView(ln1);
    }

    /**
     * Back starts MainActivity explicitly and finishes this screen, so returning from MainActivity
     * does not reopen the editor.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }



}

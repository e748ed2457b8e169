/*
 * An Android activity where the user builds a collage from five picture slots, a background
 * colour, a frame overlay, stickers and text, then saves or shares it as a screenshot. onCreate
 * connects every button and slot. Tapping a slot stores a tag in the static kim and opens the
 * gallery with request code 1. onActivityResult then resolves the picked image's file path, scales
 * it to the screen width and uses kim to choose the slot that shows it. The frame, sticker, text
 * and colour actions share the horizontal strip esasscrol, and each one clears it before filling
 * it or opening its dialog.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

import java.io.File;

import net.grobas.view.PolygonImageView;

public class tmodel5 extends Activity {
    /**
     * Holds the activity for dialogs and views created inside anonymous listeners, where `this`
     * would mean the listener instead of the activity.
     */
    Context context = this;
    /**
     * The collage area. onCreate sets its height, the colour dialog paints it, and both the save
     * and share buttons pass it to the screenshot call.
     */
    RelativeLayout iczemnbacground;
    /**
     * Layer that holds the chosen frame as its background. Added text and stickers become its
     * children, so they are drawn over the frame.
     */
    RelativeLayout cercevekismi;
    RelativeLayout imagerela;
    RelativeLayout imagerela1;
    RelativeLayout imagerela2;
    RelativeLayout imagerela3;
    ImageView resim;
    ImageView resim1;
    ImageView resim2;
    ImageView resim3;
    PolygonImageView resim4;
    /**
     * Shared strip under the collage that shows either the frame or the sticker thumbnails. Its
     * contents are removed whenever another action takes over.
     */
    HorizontalScrollView esasscrol;
    // Tag of the image view waiting for a picked gallery image
    public static String kim;
    View.OnClickListener klick;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmodel5);

            // The interstitial is shown only when it exists and has finished loading, so opening
            // this screen before an ad is ready simply skips it.
            if(squarekolaspagecercevelist4.interstitial != null && squarekolaspagecercevelist4.interstitial.isLoaded() ){
                squarekolaspagecercevelist4.interstitial.show();
            }

        AdView adView = (AdView)this.findViewById(R.id.adView1);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest );



        Display display = getWindowManager().getDefaultDisplay();
        int eni = display.getWidth();
        int boyu = display.getHeight();
        // Sets the collage height to about five eighths of the screen height, with each term
        // divided as an integer. For a height of 1920 this gives 960 + 240 = 1200; for 1000 it
        // gives 500 + 125 = 625.
        int resimboyu = boyu/2 + boyu/8;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                resimboyu);
        iczemnbacground = (RelativeLayout)findViewById(R.id.iczeminrengii);
        imagerela = (RelativeLayout)findViewById(R.id.dscercevefototak1);
        imagerela1= (RelativeLayout)findViewById(R.id.dscercevefototak2);
        imagerela2 = (RelativeLayout)findViewById(R.id.dscercevefototak3);
        imagerela3 = (RelativeLayout)findViewById(R.id.dscercevefototak4);
        cercevekismi = (RelativeLayout)findViewById(R.id.cerceveust);
        Button renkbtn = (Button)findViewById(R.id.button1);
        Button cercevebtn = (Button)findViewById(R.id.button3);
        Button pay = (Button)findViewById(R.id.button6);
        Button kay = (Button)findViewById(R.id.button7);
        Button txteknle = (Button)findViewById(R.id.adtextekle);
        Button stkcr = (Button)findViewById(R.id.adstcker);
        resim = (ImageView)findViewById(R.id.imageView1);
        resim1 = (ImageView)findViewById(R.id.imageView2);
        resim2 = (ImageView)findViewById(R.id.imageView3);
        resim3 = (ImageView)findViewById(R.id.imageView4);
        resim4 = (PolygonImageView) findViewById(R.id.imageView5);
        esasscrol = (HorizontalScrollView)findViewById(R.id.horizontalScrollView2);

        // Puts the collage below button6, the share button, at full width and the height computed
        // above.
        lp.addRule(RelativeLayout.BELOW,R.id.button6);
        iczemnbacground.setLayoutParams(lp);
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screenshot must be taken before scrtkfto.yol() is read, because the shared
                // file comes from that path. If the path is null, nothing is shared.
                scrtkfto.screenshot(iczemnbacground);
                String yolukaydit = scrtkfto.yol();
                if(yolukaydit != null){
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_STREAM,
                            Uri.fromFile(new File(yolukaydit)));
                    // The chooser title is user-facing Turkish text shown above the list of share
                    // targets.
                    startActivity(Intent.createChooser(share, "Resim Kolajınız.."));
                }
            }
        });
        kay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the collage through the same screenshot call as sharing, then shows
                // whatever message scrtkfto.msg() returns as a long toast.
                scrtkfto.screenshot(iczemnbacground);
                String mesaj = scrtkfto.msg();
                Toast.makeText(tmodel5.this, mesaj, Toast.LENGTH_LONG).show();
            }
        });
        stkcr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stcerseklemeler();
            }
        });
        txteknle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                esasscrol.removeAllViews();

                final Dialog yazieklemedialog = new Dialog(context);
                yazieklemedialog.setContentView(R.layout.txtekle);
                yazieklemedialog.setTitle("YAZI EKLE");
                Button iptal = (Button)yazieklemedialog.findViewById(R.id.button1iptalet);
                Button yazekle = (Button)yazieklemedialog.findViewById(R.id.button2ayarla);
                final EditText yazgiris = (EditText)yazieklemedialog.findViewById(R.id.editText1);
                Button btn = (Button) yazieklemedialog.findViewById(R.id.button1);
                final ColorPicker picker = (ColorPicker) yazieklemedialog.findViewById(R.id.picker);
                SVBar svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
                OpacityBar opacityBar = (OpacityBar) yazieklemedialog.findViewById(R.id.opacitybar);
                SaturationBar saturationBar = (SaturationBar) yazieklemedialog.findViewById(R.id.saturationbar);
                ValueBar valueBar = (ValueBar) yazieklemedialog.findViewById(R.id.valuebar);
                picker.addSVBar(svBar);
                picker.addOpacityBar(opacityBar);
                picker.addSaturationBar(saturationBar);
                picker.addValueBar(valueBar);
                int rengi = picker.getColor();
                // Sets the picker's old-centre colour to the current colour and hides it, so the
                // dialog shows only the colour being chosen.
                picker.setOldCenterColor(picker.getColor());
                picker.setShowOldCenterColor(false);
                yazekle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each press creates a new TextView, so repeated additions pile up as
                        // separate draggable labels. Empty input still adds an empty view. Text
                        // size 25 is in scaled pixels, the unit TextView.setTextSize(float) uses.
                        TextView tv = new TextView(context);
                        tv.setOnTouchListener(new MultiTouchListener());
                        String yazix = yazgiris.getText().toString();
                        tv.setText(yazix);
                        int yazirengi = picker.getColor();
                        tv.setTextColor(yazirengi);
                        tv.setTextSize(25);
                        // Adding the label to the frame layer keeps it inside the captured collage
                        // and above the frame background.
                        cercevekismi.addView(tv);
                        yazieklemedialog.dismiss();
                    }
                });
                iptal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yazieklemedialog.dismiss();
                    }
                });
                yazieklemedialog.show();
            }
        });

        renkbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                esasscrol.removeAllViews();

                final Dialog cercevearkaplanrengi = new Dialog(context);
                cercevearkaplanrengi.setContentView(R.layout.colorrenk);
                cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
                Button btn = (Button) cercevearkaplanrengi.findViewById(R.id.button1);
                final ColorPicker picker = (ColorPicker) cercevearkaplanrengi.findViewById(R.id.picker);
                SVBar svBar = (SVBar) cercevearkaplanrengi.findViewById(R.id.svbar);
                OpacityBar opacityBar = (OpacityBar) cercevearkaplanrengi.findViewById(R.id.opacitybar);
                SaturationBar saturationBar = (SaturationBar) cercevearkaplanrengi.findViewById(R.id.saturationbar);
                ValueBar valueBar = (ValueBar) cercevearkaplanrengi.findViewById(R.id.valuebar);
                picker.addSVBar(svBar);
                picker.addOpacityBar(opacityBar);
                picker.addSaturationBar(saturationBar);
                picker.addValueBar(valueBar);
                int rengi = picker.getColor();
                picker.setOldCenterColor(picker.getColor());
                picker.setShowOldCenterColor(false);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Applies one colour to the collage, the four slot containers and the
                        // polygon image's border, so the whole collage reads as one surface.
                        int renk = picker.getColor();
                        iczemnbacground.setBackgroundColor(renk);
                        imagerela.setBackgroundColor(renk);
                        imagerela1.setBackgroundColor(renk);
                        imagerela2.setBackgroundColor(renk);
                        imagerela3.setBackgroundColor(renk);
                        resim4.setBorderColor(renk);
                        cercevearkaplanrengi.dismiss();
                    }
                });

                cercevearkaplanrengi.show();
            }
        });


        resim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // kim must be set before the picker starts, because the request code is always 1
                // and onActivityResult can tell the five slots apart only by this tag.
                kim  = "res1";
                Intent galeriintent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.
                        EXTERNAL_CONTENT_URI);
                startActivityForResult(galeriintent, 1);
                // The drag listener is attached on tap, so a slot becomes movable only after it
                // has been tapped once. Each later tap installs a fresh listener.
                resim.setOnTouchListener(new MultiTouchListener());
            }
        });
        resim1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kim  = "res2";
                Intent galeriintent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.
                        EXTERNAL_CONTENT_URI);
                startActivityForResult(galeriintent, 1);
                resim1.setOnTouchListener(new MultiTouchListener());
            }
        });
        resim2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kim  = "res3";
                Intent galeriintent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.
                        EXTERNAL_CONTENT_URI);
                startActivityForResult(galeriintent, 1);
                resim2.setOnTouchListener(new MultiTouchListener());
            }
        });
        resim3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kim  = "res4";
                Intent galeriintent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.
                        EXTERNAL_CONTENT_URI);
                startActivityForResult(galeriintent, 1);
                resim3.setOnTouchListener(new MultiTouchListener());
            }
        });
        resim4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kim  = "res5";
                Intent galeriintent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.
                        EXTERNAL_CONTENT_URI);
                startActivityForResult(galeriintent, 1);
                // The polygon slot gets a heart touch listener instead of MultiTouchListener,
                // unlike the four rectangular slots.
                resim4.setOnTouchListener(new heart());
            }
        });

        cercevebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cerceveler();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 is handled. A null data intent ends the method before any query is
        // made.
        if( requestCode == 1 && data != null ){

            Display ekran = getWindowManager().getDefaultDisplay();
            int enimiz = ekran.getWidth();
            Uri secilenimage = data.getData();
            String[] sutununyol = {MediaStore.Images.Media.DATA};
            // Looks up the MediaStore DATA column to turn the picked content URI into a file path
            // that scrtkfto.oku can read.
            Cursor imleyici = getContentResolver().query(secilenimage, sutununyol, null, null, null);
            // A null cursor ends the method here, with nothing to close.
            if (imleyici == null) return;
            // With no first row or no DATA column there is no path, so the cursor is closed and
            // the slot keeps its current image.
            if (!imleyici.moveToFirst() || imleyici.getColumnIndex(sutununyol[0]) < 0) { imleyici.close(); return; }
            int sutunindex = imleyici.getColumnIndex(sutununyol[0]);
            String resimyolu = imleyici.getString(sutunindex);
            imleyici.close();

            // Scale the picked image to the screen width, keeping its aspect ratio
            Bitmap resimbitmap = scrtkfto.oku(resimyolu, enimiz);
            // If the bitmap cannot be read, no slot changes.
            if (resimbitmap == null) return;
            int resimgenislik = resimbitmap.getWidth();
            int resimyukseklik = resimbitmap.getHeight();
            // Keeps the aspect ratio at full screen width. For a width of 1080 and a bitmap of 540
            // by 720, the height is 1080 * 720 / 540 = 1440.
            int yeniyukseklik = (enimiz * resimyukseklik)/resimgenislik;
            Bitmap eksiltilmisresim = Bitmap.createScaledBitmap(resimbitmap, enimiz, yeniyukseklik, true);
            // The five tags match the ones set in the slot click handlers. A null or any other
            // value leaves every slot unchanged.
            if (kim!= null) {
                if (kim == "res1") {
                    resim.setImageBitmap(eksiltilmisresim);
                } else if (kim == "res2") {
                    resim1.setImageBitmap(eksiltilmisresim);

                } else if (kim == "res3") {
                    resim2.setImageBitmap(eksiltilmisresim);
                } else if (kim == "res4") {
                    resim3.setImageBitmap(eksiltilmisresim);
                } else if (kim == "res5") {
                    resim4.setImageBitmap(eksiltilmisresim);
                }
            }

        }
    }

    /**
     * Fills the shared strip with frame thumbnails in one horizontal row 130 pixels high, each
     * thumbnail 130 pixels wide. Tapping a thumbnail sets that frame on the frame layer.
     */
    public void cerceveler(){
        esasscrol.removeAllViews();
        LinearLayout.LayoutParams hpHoriztontl = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 130);
        LinearLayout cercevelinerleri = new LinearLayout(this);
        cercevelinerleri.setLayoutParams(hpHoriztontl);
        cercevelinerleri.setOrientation(LinearLayout.HORIZONTAL);
        cercevelinerleri.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams papantalipparam = new LinearLayout.LayoutParams(130,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 40 must not exceed the length of frame.cerceve, or setImageResource fails with an index
        // error.
        for(int i = 0;i<40;i++ ){
            ImageView imge = new ImageView(this);
            imge.setLayoutParams(papantalipparam);
            // The view id doubles as the array index read back in the click handler, so ids run 0
            // to 39 and must stay in step with frame.cerceve.
            imge.setId(i);
            imge.setImageResource(frame.cerceve[i]);
            cercevelinerleri.addView(imge);
            imge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int sira = v.getId();
                    // Setting the frame as a background replaces the earlier one, so the collage
                    // has at most one frame at a time.
                    cercevekismi.setBackgroundResource(
                            frame.cerceve[sira]
                    );
                }
            });
        }
        // The row is added only after all thumbnails are built, and the strip was cleared first,
        // so it never holds more than this one row.
        esasscrol.addView(cercevelinerleri);
    }

    /**
     * Builds the sticker strip the same way as the frame strip, but with 55 thumbnails from
     * frame.sticker. Because each view id is reused as the array index, 55 must not exceed that
     * array's length. A tap adds a sticker instead of replacing anything.
     */
    public void stcerseklemeler(){
        esasscrol.removeAllViews();
        LinearLayout.LayoutParams hpHoriztontl = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 130);
        LinearLayout cercevelinerleri = new LinearLayout(this);
        cercevelinerleri.setLayoutParams(hpHoriztontl);
        cercevelinerleri.setOrientation(LinearLayout.HORIZONTAL);
        cercevelinerleri.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams papantalipparam = new LinearLayout.LayoutParams(130,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        for(int i = 0;i<55;i++ ){
            ImageView imge = new ImageView(this);
            imge.setLayoutParams(papantalipparam);
            imge.setId(i);
            imge.setImageResource(frame.sticker[i]);
            cercevelinerleri.addView(imge);
            imge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap creates a new ImageView, so the same sticker can be placed many
                    // times. Each copy is dragged on its own through its own MultiTouchListener.
                    ImageView stcerse = new ImageView(context);
                    int sira = v.getId();
                    // The tapped thumbnail's id is its index in frame.sticker, so the placed
                    // sticker shows the same image as the thumbnail.
                    stcerse.setImageResource(frame.sticker[sira]);
                    stcerse.setOnTouchListener(new MultiTouchListener());
                    // Stickers go into the frame layer, so they are drawn over the frame and
                    // included in the screenshot.
                    cercevekismi.addView(stcerse);
                }
            });
        }
        esasscrol.addView(cercevelinerleri);
    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity explicitly and then finishes this screen, so the unsaved
        // collage is discarded rather than left on the back stack.
        Intent geri = new Intent(this,MainActivity.class);
        startActivity(geri);
        finish();
    }
}

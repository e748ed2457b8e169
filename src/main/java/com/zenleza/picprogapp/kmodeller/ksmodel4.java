/*
 * Builds a collage screen with four photo cells that the user fills from the gallery, then styles
 * with frames, background images or colours, stickers and text, and finally saves or shares as a
 * capture of the collage area. onCreate sizes the collage area, shows a preloaded interstitial,
 * loads a banner ad and wires every button. The frame, background and sticker tools each clear and
 * refill the one shared strip esasscrol with a fresh row of thumbnails. A photo pick is a two-step
 * exchange: a cell's click handler stores its tag in the static kim and opens the gallery, and
 * onActivityResult reads kim back to decide which cell receives the scaled bitmap.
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
import android.view.View.OnClickListener;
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

public class ksmodel4 extends Activity {

    /**
     * imagerela to imagerela3 are the four photo cells, iczemnbacground is the whole area that
     * save and share capture, and cercevekismi is the layer that holds the frame background plus
     * any added text and stickers.
     */
    RelativeLayout imagerela, imagerela1, imagerela2, imagerela3, iczemnbacground, cercevekismi;
    ImageView resim, resim1, resim2, resim3;
    Context context = this;
    /**
     * Holds the tag of the cell waiting for a gallery result; it is static, so the value set
     * before the pick is still there when onActivityResult runs.
     */
    public static String kim = null;
    /**
     * Shared tool strip; each thumbnail tool removes all its views before adding its own row, so
     * only one tool's row shows at a time.
     */
    HorizontalScrollView esasscrol;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ksmodel4);


        // The interstitial is shown only when another screen has already created it and it has
        // finished loading; otherwise this screen opens without it.
        if (squarekolaspagecercevelist3.interstitial != null && squarekolaspagecercevelist3.interstitial.isLoaded()) {
            squarekolaspagecercevelist3.interstitial.show();
        }

        AdView adView = (AdView) this.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        Display display = getWindowManager().getDefaultDisplay();
        int height = display.getHeight();

        // The collage area is five eighths of the screen height, with each term divided separately
        // as an integer: a 1920-pixel display gives 240 + 960 = 1200 pixels, and 1000 gives 125 +
        // 500 = 625.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (height / 8 + height / 2));


        iczemnbacground = (RelativeLayout) findViewById(R.id.iczeminrengii);

        imagerela = (RelativeLayout) findViewById(R.id.dscercevefototake);//^^^^^^^Birinci
        imagerela1 = (RelativeLayout) findViewById(R.id.dscercevefototake1);//^^^^^^^İkinci
        imagerela2 = (RelativeLayout) findViewById(R.id.dscercevefototake2);//^^^^^^^Üçüncü
        imagerela3 = (RelativeLayout) findViewById(R.id.dscercevefototake3);//^^^^^^^Dördüncü

        cercevekismi = (RelativeLayout) findViewById(R.id.cerceveust);

        Button cercevebutton = (Button) findViewById(R.id.button1);
        Button zmlerbutton = (Button) findViewById(R.id.button3);
        Button ekleyiciyazi = (Button) findViewById(R.id.adtextekle);
        Button arkaplanrenkayarla = (Button) findViewById(R.id.button2);
        Button kaydet = (Button) findViewById(R.id.button7);
        Button paylas = (Button) findViewById(R.id.button6);
        Button stickersec = (Button) findViewById(R.id.adstcker);

        resim = (ImageView) findViewById(R.id.imageView1);
        resim1 = (ImageView) findViewById(R.id.imageView2);
        resim2 = (ImageView) findViewById(R.id.imageView3);
        resim3 = (ImageView) findViewById(R.id.imageView4);
        esasscrol = (HorizontalScrollView) findViewById(R.id.horizontalScrollView2);

        // Anchors the collage area below the share button's view, button6.
        param.addRule(RelativeLayout.BELOW, R.id.button6);
        iczemnbacground.setLayoutParams(param);


        paylas.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Capture runs first and the path is read afterwards; when yol() returns null the
                // tap does nothing and shows no message.
                scrtkfto.screenshot(iczemnbacground);
                String yol = scrtkfto.yol();
                if (yol == null) {
                } else {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    //hangi tipte paylaşım yapacağımızı belirtiyoruz
                    i.setType("image/*");
                    // The saved file is passed as a file URI in EXTRA_STREAM, and the chooser lets
                    // the user pick the receiving app.
                    i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(yol)));
                    //Paylaşılacak verimizi belirliyoruz yani gönderiyoruz
                    //kimin ekrana geleceğini belirtiyoruz
                    startActivity(Intent.createChooser(i, "Resim Kolajınız.."));
                }
            }
        });

        stickersec.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                stcerseklemeler();


            }
        });


        kaydet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Save runs the same capture as share but only shows scrtkfto.msg() as a long
                // toast.
                scrtkfto.screenshot(iczemnbacground);
                String yol = scrtkfto.msg();
                Toast.makeText(ksmodel4.this, yol, Toast.LENGTH_LONG).show();


            }
        });


        zmlerbutton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                zmlerr();
            }
        });


        ekleyiciyazi.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Clears the tool strip even though the text dialog adds nothing to it, so a text
                // entry leaves the strip empty.
                esasscrol.removeAllViews();

                {
                    final Dialog yazieklemedialog = new Dialog(context);
                    yazieklemedialog.setContentView(R.layout.txtekle);
                    yazieklemedialog.setTitle("YAZI EKLE");

                    Button iptaletmek = (Button) yazieklemedialog.findViewById(R.id.button1iptalet);
                    Button yaziekle = (Button) yazieklemedialog.findViewById(R.id.button2ayarla);
                    final EditText yazgiris = (EditText) yazieklemedialog.findViewById(R.id.editText1);


                    Button uygula = (Button) yazieklemedialog.findViewById(R.id.button1);
                    final ColorPicker picker = (ColorPicker) yazieklemedialog.findViewById(R.id.picker);
                    SVBar svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
                    OpacityBar opacityBar = (OpacityBar) yazieklemedialog.findViewById(R.id.opacitybar);
                    SaturationBar saturationBar = (SaturationBar) yazieklemedialog.findViewById(R.id.saturationbar);
                    ValueBar valueBar = (ValueBar) yazieklemedialog.findViewById(R.id.valuebar);


                    // Linking the bars to the picker means moving any bar changes the colour that
                    // picker.getColor() returns when the text is added.
                    picker.addSVBar(svBar);
                    picker.addOpacityBar(opacityBar);
                    picker.addSaturationBar(saturationBar);
                    picker.addValueBar(valueBar);


                    picker.getColor();
                    // Setting the old colour to the current one and then hiding it leaves a single
                    // centre swatch in the picker.
                    picker.setOldCenterColor(picker.getColor());
                    picker.setShowOldCenterColor(false);

                    yaziekle.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Each confirmation creates a new TextView, so repeated entries stack
                            // separate draggable texts rather than replacing earlier ones. The
                            // size of 25 is in scaled pixels, the unit setTextSize(float) uses.
                            TextView yazi = new TextView(context);
                            yazi.setOnTouchListener(new MultiTouchListener());
                            yazi.setText(yazgiris.getText().toString());
                            yazi.setTextColor(picker.getColor());
                            yazi.setTextSize(25);
                            // Text goes into cercevekismi, the same layer whose background the
                            // frame tool sets, and the dialog closes only after it has been added.
                            cercevekismi.addView(yazi);
                            yazieklemedialog.dismiss();


                        }
                    });

                    iptaletmek.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            yazieklemedialog.dismiss();
                        }
                    });

                    yazieklemedialog.show();
                }

            }
        });

        arkaplanrenkayarla.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the tool strip before the colour dialog opens, so no thumbnails stay
                // visible behind it.
                esasscrol.removeAllViews();
                final Dialog cercevearkaplanrengi = new Dialog(context);
                cercevearkaplanrengi.setContentView(R.layout.colorrenk);
                cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");

                Button renkuygula = (Button) cercevearkaplanrengi.findViewById(R.id.button1);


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
                picker.setOldCenterColor(picker.getColor());
                picker.setShowOldCenterColor(false);


                renkuygula.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // One colour is applied to the outer area and all four cells so the gaps
                        // between photos match; choosing a background image in zmlerr later resets
                        // the cells to transparent.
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

        resim.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // All four cells use request code 1, so kim alone tells onActivityResult which
                // cell to fill.
                kim = "res1";
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, 1);
                // The drag listener is attached on the tap that opens the gallery, so a cell
                // becomes movable only after it has been tapped once; each later tap installs a
                // new listener in place of the old one.
                resim.setOnTouchListener(new MultiTouchListener());

            }


        });
        //############### Fotolar dahil Edilir ###################//
        resim1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                kim = "res2";
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, 1);
                resim1.setOnTouchListener(new MultiTouchListener());

            }
        });

        resim2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                kim = "res3";
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, 1);
                resim2.setOnTouchListener(new MultiTouchListener());

            }
        });

        resim3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                kim = "res4";
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, 1);
                resim3.setOnTouchListener(new MultiTouchListener());

            }
        });


        cercevebutton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cerceveler();
            }


        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with non-null data is handled; a result without data leaves every
        // cell unchanged.
        if (requestCode == 1 && data != null) {
            Display display1 = getWindowManager().getDefaultDisplay();
            int ekrangenislik = display1.getWidth();

            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Queries the MediaStore DATA column to turn the picked content URI into a file path
            // for scrtkfto.oku.
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor == null) return;
            // An empty result or a missing DATA column closes the cursor and returns with no cell
            // changed, as does a null cursor on the line above.
            if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            // oku receives the path and the screen width, and a null bitmap ends the handler with
            // no cell changed.
            Bitmap bitmap = scrtkfto.oku(picturePath, ekrangenislik);
            if (bitmap == null) return;
            // The target width is always the screen width and the height is scaled in proportion,
            // with the multiplication done before the division: on a 1080-wide screen a 540×720
            // bitmap becomes 1080 × 720 / 540 = 1440 pixels tall, so smaller images are enlarged.
            int resimgenislik = bitmap.getWidth();
            int resimyukseklik = bitmap.getHeight();
            // scale to screen width, keeping aspect ratio
            Bitmap olcekli = Bitmap.createScaledBitmap(bitmap, ekrangenislik, ekrangenislik * resimyukseklik / resimgenislik, true);

            // A null kim means no cell was tapped, and the bitmap is dropped. Within this file kim
            // is assigned only from these same literals, which Java interns, so the identity
            // comparisons match the tag set by the tapped cell.
            if (kim != null) {
                if (kim == "res1") {
                    resim.setImageBitmap(olcekli);

                } else if (kim == "res2") {
                    resim1.setImageBitmap(olcekli);
                } else if (kim == "res3") {
                    resim2.setImageBitmap(olcekli);
                } else if (kim == "res4") {
                    resim3.setImageBitmap(olcekli);
                }
            }

        }
    }


    /**
     * Fills the strip with 40 frame thumbnails, each 130 pixels wide in a 130-pixel-tall row.
     */
    public void cerceveler() {

        esasscrol.removeAllViews();
        final LinearLayout.LayoutParams satirparam =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 130);

        LinearLayout satir = new LinearLayout(this);
        satir.setLayoutParams(satirparam);
        satir.setOrientation(LinearLayout.HORIZONTAL);
        satir.setGravity(Gravity.CENTER_VERTICAL);

        final LinearLayout.LayoutParams resimparam = new LinearLayout.LayoutParams(130, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageView imageView;

        // The bound 40 must not exceed the length of frame.cerceve, or setImageResource indexes past
        // the array.
        for (int i = 0; i < 40; i++) {
            imageView = new ImageView(this);
            imageView.setLayoutParams(resimparam);
            // The view id doubles as the index into frame.cerceve. The click handler reads it back
            // with v.getId(), so ids must stay 0..39 and match array positions.
            imageView.setId(i);
            imageView.setImageResource(frame.cerceve[i]);
            satir.addView(imageView);
            imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The chosen frame becomes the background of cercevekismi, so only one frame
                    // applies at a time and each new choice replaces the last.
                    cercevekismi.setBackgroundResource(frame.cerceve[v.getId()]);

                }
            });

        }
        // Putting the row inside the horizontal scroll view lets thumbnails beyond the screen
        // width be reached by scrolling.
        esasscrol.addView(satir);

    }

    /**
     * Works like cerceveler, with 39 background thumbnails taken from frame.zemin and the view id
     * again serving as the array index.
     */
    public void zmlerr() {


        esasscrol.removeAllViews();
        final LinearLayout.LayoutParams satirparam =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 130);

        LinearLayout satir = new LinearLayout(this);
        satir.setLayoutParams(satirparam);
        satir.setOrientation(LinearLayout.HORIZONTAL);
        satir.setGravity(Gravity.CENTER_VERTICAL);
        final LinearLayout.LayoutParams resimparam = new LinearLayout.LayoutParams(130, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageView imageView;

        // The bound of 39 has the same dependency as the frame loop: it must not exceed the length
        // of frame.zemin, and ids 0 to 38 must match array positions for the click handler below.
        for (int i = 0; i < 39; i++) {
            imageView = new ImageView(this);
            imageView.setLayoutParams(resimparam);
            imageView.setId(i);
            imageView.setImageResource(frame.zemin[i]);
            satir.addView(imageView);


            imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The image replaces any colour on the outer area, and the cells turn
                    // transparent right after so the image shows through them.
                    iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);
                    imagerela.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                    imagerela1.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                    imagerela2.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                    imagerela3.setBackgroundColor(android.graphics.Color.TRANSPARENT);

                }
            });
        }
        esasscrol.addView(satir);
    }


    /**
     * Lists 55 sticker thumbnails; unlike frames, each tap adds a new view instead of replacing
     * one, so stickers accumulate.
     */
    public void stcerseklemeler() {
        esasscrol.removeAllViews();
        final LinearLayout.LayoutParams satirparam =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 130);

        LinearLayout satir = new LinearLayout(this);
        satir.setLayoutParams(satirparam);
        satir.setOrientation(LinearLayout.HORIZONTAL);
        satir.setGravity(Gravity.CENTER_VERTICAL);

        final LinearLayout.LayoutParams resimparam = new LinearLayout.LayoutParams(130, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageView imageView;

        // The bound of 55 has the same dependency: it must not exceed the length of frame.sticker,
        // and ids 0 to 54 must match array positions for the click handler below.
        for (int i = 0; i < 55; i++) {
            imageView = new ImageView(this);
            imageView.setLayoutParams(resimparam);
            imageView.setId(i);
            imageView.setImageResource(frame.sticker[i]);
            satir.addView(imageView);
            imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ImageView yenisticker = new ImageView(context);
                    yenisticker.setImageResource(frame.sticker[v.getId()]);
                    // Each sticker gets its own MultiTouchListener, so stickers move independently
                    // of each other and of the photo cells.
                    yenisticker.setOnTouchListener(new MultiTouchListener());
                    cercevekismi.addView(yenisticker);

                }
            });

        }
        esasscrol.addView(satir);

    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity and then finishes this screen, so the collage is not kept on the
        // back stack and unsaved edits are lost.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}

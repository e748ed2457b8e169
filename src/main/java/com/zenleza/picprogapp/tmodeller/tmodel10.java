/*
 * Builds an editing screen where a star-shaped PolygonImageView shows a photo picked from the
 * gallery inside layered layouts, with buttons that change colors, add text, pick frames,
 * backgrounds or stickers, and share or save the result. onCreate must run first: it sets up the
 * three RelativeLayouts, the HorizontalScrollView and the polygon view, and every later handler
 * uses them. Tapping the photo starts a gallery pick with request code 1. onActivityResult handles
 * that code by turning the returned Uri into a file path and a bitmap scaled to the screen width.
 * The frame, background and sticker methods each clear esasscrol and then fill it with one row of
 * thumbnails, so only one strip shows at a time.
 */
package com.zenleza.picprogapp.tmodeller;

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

import net.grobas.shapes.StarPolygonShape;
import net.grobas.view.PolygonImageView;

public class tmodel10 extends Activity {
    /**
     * iczemnbacground is the outer area handed to scrtkfto for sharing and saving and takes
     * background colors or drawables. imagerela holds the polygon photo view. cerceveust takes
     * frame backgrounds, added text and stickers.
     */
    RelativeLayout iczemnbacground,cerceveust,imagerela;
    HorizontalScrollView esasscrol;
    /**
     * Created once in onCreate and kept for the activity's life. onActivityResult replaces its
     * bitmap, and the border dialog changes its border color.
     */
    PolygonImageView view;

    /**
     * Kept as a field so the anonymous listeners can build Dialogs and views, since inside them
     * `this` is the listener and not the activity.
     */
    Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmodel10);

        // The interstitial belongs to another class and is shown only if it exists and has
        // finished loading; otherwise nothing is shown and the screen opens normally.
        if (squarekolaspagecercevelist4.interstitial != null && squarekolaspagecercevelist4.interstitial.isLoaded()){
            squarekolaspagecercevelist4.interstitial.show();
        }

        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Display display = getWindowManager().getDefaultDisplay();
        int hi = display.getWidth();  // deprecated
        // Height of the editing area is half the screen height plus an eighth, each part divided
        // as an integer: for a 1600 px tall screen, 800 + 200 = 1000 px.
        int yuk = display.getHeight()/2+display.getHeight()/8;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, yuk);
        iczemnbacground = (RelativeLayout) findViewById(R.id.iczeminrengii);
        imagerela = (RelativeLayout) findViewById(R.id.dscercevefototake);
        cerceveust = (RelativeLayout) findViewById(R.id.cercevekismi);


        Button renk = (Button) findViewById(R.id.button1);
        final Button dcerceve = (Button) findViewById(R.id.button3);
        Button adtxt = (Button) findViewById(R.id.adtextekle);
        Button zeminbtn = (Button) findViewById(R.id.button2);
        Button paylas = (Button) findViewById(R.id.button6);
        Button kaydet = (Button) findViewById(R.id.button7);
        Button kenar = (Button) findViewById(R.id.button9);
        Button stickerbtn = (Button) findViewById(R.id.adstcker);
        esasscrol = (HorizontalScrollView) findViewById(R.id.horizontalScrollView2);
        // Places the editing area below the share button. The rule goes into lp before lp is
        // applied to the layout.
        lp.addRule(RelativeLayout.BELOW, R.id.button6);
        iczemnbacground.setLayoutParams(lp);

        // Photo işlemleri

        view = new PolygonImageView(this);
        // Each tap starts the gallery pick with request code 1, the only code onActivityResult
        // acts on. It then sets a new MultiTouchListener, so the view has none until its first
        // tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent photoPickerIntent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent, 1);
                view.setOnTouchListener(new MultiTouchListener());
            }
        });
        view.addShadow(10,0,0, Color.RED);
        // The red border set here stays until the border color dialog replaces it through
        // setBorderColor.
        view.addBorder(10,Color.RED);
        view.setCornerRadius(10);
        view.setVertices(16);
        view.setPolygonShape(new StarPolygonShape(0.8f, false));
        // Once inside imagerela, the photo sits on whatever color or transparency imagerela is
        // given later.
        imagerela.addView(view);

        paylas.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hands the whole editing area to scrtkfto and then reads a path back from it. The
                // share sheet opens only when that path is not null; otherwise the tap does
                // nothing.
                scrtkfto.screenshot(iczemnbacground);
                String path = scrtkfto.yol();
                if(path!=null){
                    Intent intent = new Intent( Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
                    startActivity(Intent.createChooser(intent, "Resim Kolaj\u0131n\u0131z.."));
                }
            }
        });

        kaydet.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same capture as sharing, but the string from scrtkfto.msg() is only shown in a
                // long toast.
                scrtkfto.screenshot(iczemnbacground);
                String path = scrtkfto.msg();
                Toast.makeText(tmodel10.this, path, Toast.LENGTH_LONG).show();
            }
        });

        stickerbtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                stcerseklemeler();
            }
        });

        zeminbtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                zmlerr();
            }
        });

        adtxt.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears any thumbnail strip before the dialog opens. Each tap builds a new Dialog
                // and a new ColorPicker, so no color is kept between uses.
                esasscrol.removeAllViews();
                final Dialog yazieklemedialog = new Dialog(context);
                yazieklemedialog.setContentView(R.layout.txtekle);
                yazieklemedialog.setTitle("YAZI EKLE");
                Button btniptalet = (Button) yazieklemedialog.findViewById(R.id.button1iptalet);
                Button btnayarla = (Button) yazieklemedialog.findViewById(R.id.button2ayarla);
                final EditText yazgiris = (EditText) yazieklemedialog.findViewById(R.id.editText1);
                Button btnrnkayrla = (Button) yazieklemedialog.findViewById(R.id.button1);
                final ColorPicker picker = (ColorPicker) yazieklemedialog.findViewById(R.id.picker);
                SVBar svBar = (SVBar) yazieklemedialog.findViewById(R.id.svbar);
                OpacityBar opacityBar = (OpacityBar) yazieklemedialog.findViewById(R.id.opacitybar);
                SaturationBar saturationBar = (SaturationBar) yazieklemedialog.findViewById(R.id.saturationbar);
                ValueBar valueBar = (ValueBar) yazieklemedialog.findViewById(R.id.valuebar);

                // Linking the bars to the picker lets them change the color that getColor()
                // returns when the dialog is confirmed.
                picker.addSVBar(svBar);
                picker.addOpacityBar(opacityBar);
                picker.addSaturationBar(saturationBar);
                picker.addValueBar(valueBar);
                //To get the color
                picker.getColor();
                // Stores the starting color as the picker's old center color, which
                // setShowOldCenterColor(false) then keeps from being drawn.
                picker.setOldCenterColor(picker.getColor());

                picker.setShowOldCenterColor(false);


                btnayarla.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Each confirm adds a new TextView at size 25 in the picked color to
                        // cerceveust, even when the text is empty. Repeated uses stack more text
                        // views with their own touch listeners.
                        final TextView txtview = new TextView(context);

                        txtview.setOnTouchListener(new MultiTouchListener());
                        txtview.setText(yazgiris.getText().toString());
                        txtview.setTextColor(picker.getColor());
                        txtview.setTextSize(25);
                        cerceveust.addView(txtview);
                        yazieklemedialog.dismiss();
                    }
                });

                // Cancel closes the dialog without adding a view.
                btniptalet.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        yazieklemedialog.dismiss();
                    }
                });
                yazieklemedialog.show();

            }
        });


        renk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dialog setup as the text dialog, but with the colorrenk layout.
                esasscrol.removeAllViews();
                final Dialog cercevearkaplanrengi = new Dialog(context);
                cercevearkaplanrengi.setContentView(R.layout.colorrenk);
                cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
                Button btnrnkayrla = (Button) cercevearkaplanrengi.findViewById(R.id.button1);
                final ColorPicker picker = (ColorPicker) cercevearkaplanrengi.findViewById(R.id.picker);
                SVBar svBar = (SVBar) cercevearkaplanrengi.findViewById(R.id.svbar);
                OpacityBar opacityBar = (OpacityBar) cercevearkaplanrengi.findViewById(R.id.opacitybar);
                SaturationBar saturationBar = (SaturationBar) cercevearkaplanrengi.findViewById(R.id.saturationbar);
                ValueBar valueBar = (ValueBar) cercevearkaplanrengi.findViewById(R.id.valuebar);

                picker.addSVBar(svBar);
                picker.addOpacityBar(opacityBar);
                picker.addSaturationBar(saturationBar);
                picker.addValueBar(valueBar);
                //To get the color
                picker.getColor();
                picker.setOldCenterColor(picker.getColor());

                picker.setShowOldCenterColor(false);
                btnrnkayrla.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The color goes to both the outer area and the photo holder, so it
                        // replaces a background drawable chosen earlier in zmlerr and also undoes
                        // the transparency that zmlerr set on imagerela.
                        iczemnbacground.setBackgroundColor(picker.getColor());
                        imagerela.setBackgroundColor(picker.getColor());
                        cercevearkaplanrengi.dismiss();
                    }
                });
                cercevearkaplanrengi.show();


            }
        });
        // Uses the same layout and title as the background color dialog, but the chosen color goes
        // only to the polygon view's border.
        kenar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                esasscrol.removeAllViews();
                final Dialog cercevearkaplanrengi = new Dialog(context);
                cercevearkaplanrengi.setContentView(R.layout.colorrenk);
                cercevearkaplanrengi.setTitle("Arka Plan Rengi Ayarla");
                Button btnrnkayrla = (Button) cercevearkaplanrengi.findViewById(R.id.button1);
                final ColorPicker picker = (ColorPicker) cercevearkaplanrengi.findViewById(R.id.picker);
                SVBar svBar = (SVBar) cercevearkaplanrengi.findViewById(R.id.svbar);
                OpacityBar opacityBar = (OpacityBar) cercevearkaplanrengi.findViewById(R.id.opacitybar);
                SaturationBar saturationBar = (SaturationBar) cercevearkaplanrengi.findViewById(R.id.saturationbar);
                ValueBar valueBar = (ValueBar) cercevearkaplanrengi.findViewById(R.id.valuebar);

                picker.addSVBar(svBar);
                picker.addOpacityBar(opacityBar);
                picker.addSaturationBar(saturationBar);
                picker.addValueBar(valueBar);
                //To get the color
                picker.getColor();
                picker.setOldCenterColor(picker.getColor());

                picker.setShowOldCenterColor(false);
                btnrnkayrla.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Only the border changes. The shadow color set in onCreate stays as it
                        // was.
                        view.setBorderColor(picker.getColor());
                        cercevearkaplanrengi.dismiss();
                    }
                });
                cercevearkaplanrengi.show();


            }
        });

        dcerceve.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cerceveler();
            }
        });

    }

    /**
     * Any other request code is passed to super and then ignored. When data is null, as can happen
     * when no image is chosen, the current photo stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1)
        {
            if (data != null)
            {

                // Screen width in pixels is both the size hint for decoding and the final width of
                // the scaled bitmap.
                int width = ((Activity) tmodel10.this).getWindowManager().getDefaultDisplay().getWidth();
                Uri selectedImage = data.getData();
                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                // Asks the content resolver for the MediaStore DATA column of the chosen image to
                // get a file path for scrtkfto.oku.
                Cursor cursor = getContentResolver()
                        .query(selectedImage, filePathColumn, null, null, null);
                if (cursor == null) return;
                // Returns early and closes the cursor when there is no row or the DATA column is
                // absent, so getString below always has a valid row and index.
                if (!cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) { cursor.close(); return; }

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String filePath = cursor.getString(columnIndex);
                cursor.close();
                // A null bitmap from scrtkfto.oku ends the method and leaves the current photo
                // unchanged.
                Bitmap yourSelectedImage = scrtkfto.oku(filePath, width);
                if (yourSelectedImage == null) return;

                // New height is iHeight * width / resimgenislik in integer math, multiplied first
                // to keep precision: a 2000x1500 bitmap on a 1080 px wide screen becomes 1080x810.
                int resimgenislik = yourSelectedImage.getWidth();
                int iHeight= yourSelectedImage.getHeight();
                // Scale to the screen width, keeping the aspect ratio
                Bitmap scaledBitmap =  Bitmap.createScaledBitmap(yourSelectedImage, width,iHeight * width / resimgenislik, true);
                view.setImageBitmap(scaledBitmap);
            }

        }
    }

    /**
     * Fills the strip with 40 frame thumbnails, each 130 px wide in a row 130 px tall. Tapping one
     * sets that frame as cerceveust's background.
     */
    public void cerceveler(){
        esasscrol.removeAllViews();
        // This is Parent Main LinearLayout
        LinearLayout.LayoutParams fillParentWrapContent = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                130);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(fillParentWrapContent);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        // One LayoutParams object is shared by every thumbnail, so all of them get the same 130 px
        // width.
        LinearLayout.LayoutParams fillParentWrapContent2 = new LinearLayout.LayoutParams(130, ViewGroup.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < 40; i++) {		//Create ImageView
            ImageView kucukresim = new ImageView(this);
            kucukresim.setLayoutParams(fillParentWrapContent2);

            // The view id doubles as the index into frame.cerceve, so the loop bound of 40 must not
            // exceed that array's length, and the click handler reads the index back through
            // getId().
            kucukresim.setId(i);

            kucukresim.setImageResource(frame.cerceve[i]);

            linearLayout.addView(kucukresim);
            kucukresim.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    // Setting a background replaces the one set before, so only one frame is shown
                    // at a time.
                    cerceveust.setBackgroundResource(frame.cerceve[v.getId()]);
                }
            });

        }
        esasscrol.addView(linearLayout);
    }


    /**
     * Builds the background strip the same way as cerceveler, but from frame.zemin with 39
     * entries. The view id again serves as the array index, so 39 must not exceed that array's
     * length.
     */
    public void zmlerr() {
        esasscrol.removeAllViews();
        // This is Parent Main LinearLayout
        LinearLayout.LayoutParams fillParentWrapContent = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                130);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(fillParentWrapContent);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams fillParentWrapContent2 = new LinearLayout.LayoutParams(130, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView kucukresim;
        for (int i = 0; i < 39; i++) {        //Create ImageView
            kucukresim = new ImageView(this);
            kucukresim.setLayoutParams(fillParentWrapContent2);

            kucukresim.setId(i);

            kucukresim.setImageResource(frame.zemin[i]);

            linearLayout.addView(kucukresim);
            kucukresim.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    // The drawable goes on the outer area, and imagerela becomes transparent so
                    // the drawable shows around the photo. A later background color from renk
                    // overrides both.
                    iczemnbacground.setBackgroundResource(frame.zemin[v.getId()]);
                    imagerela.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                }
            });

        }
        esasscrol.addView(linearLayout);
    }
    /**
     * Builds a 55-entry sticker strip from frame.sticker, indexed by view id like the other
     * strips. Unlike frames, each tap adds something new instead of replacing what is there.
     */
    public void stcerseklemeler() {
        esasscrol.removeAllViews();
        // This is Parent Main LinearLayout
        LinearLayout.LayoutParams fillParentWrapContent = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                130);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(fillParentWrapContent);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams fillParentWrapContent2 = new LinearLayout.LayoutParams(130, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView kucukresim;
        for (int i = 0; i < 55; i++) {        //Create ImageView
            kucukresim = new ImageView(this);
            kucukresim.setLayoutParams(fillParentWrapContent2);

            kucukresim.setId(i);

            kucukresim.setImageResource(frame.sticker[i]);

            linearLayout.addView(kucukresim);
            kucukresim.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    // Each tap creates a new ImageView for the tapped sticker with its own
                    // MultiTouchListener and adds it on top of cerceveust, so stickers build up.
                    // This local name hides the loop's variable of the same name.
                    final ImageView kucukresim = new ImageView(context);
                    kucukresim.setImageResource(frame.sticker[v.getId()]);
                    kucukresim.setOnTouchListener(new MultiTouchListener());
                    cerceveust.addView(kucukresim);
                }
            });

        }
        esasscrol.addView(linearLayout);
    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity directly and finishes this activity, so the edit is dropped
        // instead of returning to whatever screen came before.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}

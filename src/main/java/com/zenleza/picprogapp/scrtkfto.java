package com.zenleza.picprogapp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture of the collage area (its frame, texts and stickers included) as a PNG file on
 * the device's storage, for the share and save buttons; and reads a picked picture for a slot.
 */
public class scrtkfto {

	private static String yol;
	private static String msg = "Kolaj henüz kaydedilmedi";

	/** Draws the view into a bitmap and writes it to a new file; yol() and msg() tell how it went. */
	public static void screenshot(View gorunum) {
		yol = null;
		try {
			Bitmap resim = Bitmap.createBitmap(gorunum.getWidth(), gorunum.getHeight(), Bitmap.Config.ARGB_8888);
			gorunum.draw(new Canvas(resim));
			File klasor = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PicProg");
			klasor.mkdirs();
			File dosya = new File(klasor, "kolaj_" + System.currentTimeMillis() + ".png");
			FileOutputStream cikis = new FileOutputStream(dosya);
			try {
				if (!resim.compress(Bitmap.CompressFormat.PNG, 100, cikis)) {
					throw new IOException("PNG yazılamadı");
				}
			} finally {
				cikis.close();
			}
			yol = dosya.getAbsolutePath();
			msg = "Kolaj kaydedildi: " + yol;
		} catch (Exception e) {
			msg = "Kolaj kaydedilemedi";
		}
	}

	/**
	 * Decodes a picked picture file, sampled down by a whole factor to no less than the given
	 * width, so a large photo is not held at full size; null when it cannot be decoded.
	 */
	public static Bitmap oku(String dosyaYolu, int genislik) {
		BitmapFactory.Options secenek = new BitmapFactory.Options();
		secenek.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(dosyaYolu, secenek);
		secenek.inSampleSize = secenek.outWidth / genislik;
		secenek.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(dosyaYolu, secenek);
	}

	/** The path of the file the last capture wrote, or null when it could not be saved. */
	public static String yol() {
		return yol;
	}

	/** The text for the save button's toast: where the collage went, or that saving failed. */
	public static String msg() {
		return msg;
	}
}

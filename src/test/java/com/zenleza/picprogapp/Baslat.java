package com.zenleza.picprogapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, outside the tests: Robolectric plays the device. It launches the app's launcher
 * activity as Android would and writes a picture of its screen to a PNG file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Baslat {

	@Test
	public void baslat() throws Exception {
		Intent acilis = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> giris = Class.forName(acilis.getComponent().getClassName()).asSubclass(Activity.class);
		Activity ekran = Robolectric.buildActivity(giris, acilis).setup().get();
		View gorunum = ekran.getWindow().getDecorView();
		Bitmap resim = Bitmap.createBitmap(gorunum.getWidth(), gorunum.getHeight(), Bitmap.Config.ARGB_8888);
		gorunum.draw(new Canvas(resim));
		File dosya = new File("target", "anasayfa.png").getAbsoluteFile();
		try (FileOutputStream cikis = new FileOutputStream(dosya)) {
			resim.compress(Bitmap.CompressFormat.PNG, 100, cikis);
		}
		System.out.println("Ana ekranın resmi: " + dosya);
	}
}

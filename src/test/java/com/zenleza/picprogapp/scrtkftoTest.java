/*
 * Captures views with scrtkfto.screenshot under Robolectric's native graphics, so the views are
 * really drawn. It then checks the path and message that the capture leaves behind, read through
 * yol() and msg().
 */
package com.zenleza.picprogapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The capture that share and save rest on: when it cannot be written, no path is given. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class scrtkftoTest {

	private static View gorunum(int genislik, int yukseklik) {
		View gorunum = new View(RuntimeEnvironment.getApplication());
		gorunum.layout(0, 0, genislik, yukseklik);
		return gorunum;
	}

	@Test
	public void yazilamayanKayitYolVermezVeBasarisizligiSoyler() throws Exception {
		scrtkfto.screenshot(gorunum(40, 30));
		assertNotNull(scrtkfto.yol());
		// The success message is kept to show that a failed capture reports something else.
		String kaydedildi = scrtkfto.msg();

		// A zero-size view must give no path and a message other than the success one.
		scrtkfto.screenshot(gorunum(0, 0));
		assertNull(scrtkfto.yol());
		assertNotNull(scrtkfto.msg());
		assertFalse(scrtkfto.msg().equals(kaydedildi));

		// The first capture is expected to have made Pictures/PicProg. Replacing that folder with
		// a plain file of the same name leaves the capture nowhere to write.
		File klasor = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PicProg");
		for (File eski : klasor.listFiles()) {
			assertTrue(eski.delete());
		}
		assertTrue(klasor.delete());
		assertTrue(klasor.createNewFile());
		scrtkfto.screenshot(gorunum(40, 30));
		assertNull(scrtkfto.yol());
		assertEquals("Kolaj kaydedilemedi", scrtkfto.msg());
	}
}

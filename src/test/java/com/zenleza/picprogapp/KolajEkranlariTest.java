/*
 * Drives every collage screen through real clicks: MainActivity is built, each home button's
 * started intent is used to build its list, and each list entry's intent builds the screen it
 * opens, 38 screens in all. Before each test a 200 by 100 magenta PNG is written to the cache
 * directory, and a content provider under the authority "galeri" answers picks with its path or
 * with one of four unreadable answers. Helpers find buttons by their text, find slots by walking
 * the collage area, and draw views into bitmaps, so results are checked by pixel colours, child
 * counts and started intents. Galeri.yol, scrtkfto's saved path and message, and the lists'
 * interstitials are static and shared across screens.
 */
package com.zenleza.picprogapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.zenleza.picprogapp.kmodeller.frame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The collage screens' jobs, run as a user would: from the home screen through the template lists
 * to each screen that a list opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KolajEkranlariTest {

	/**
	 * Position i here must open LISTELER[i]; liste(i) asserts that pairing, so both arrays follow
	 * the order of MainActivity's listeac calls.
	 */
	private static final int[] LISTE_DUGMELERI = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
	private static final Class<?>[] LISTELER = {squarekolaspagecercevelist.class, squarekolaspagecercevelist2.class,
			squarekolaspagecercevelist3.class, squarekolaspagecercevelist4.class};

	/** Answers a gallery gives for a picture that has no readable file: no cursor, no row, no path column, no path. */
	private static final String[] OKUNAMAYANLAR = {"yok", "bos", "sutunsuz", "yolsuz"};

	/**
	 * The gallery's part: it answers a picked picture's file path, as MediaStore does, or for a URI
	 * that ends in one of OKUNAMAYANLAR, that answer.
	 */
	public static class Galeri extends ContentProvider {
		/**
		 * Static because Robolectric creates the provider instance itself; anaEkran sets it again
		 * before every test, after the provider is registered.
		 */
		static String yol;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] sutunlar, String secim, String[] degerler, String sira) {
			String tur = uri.getLastPathSegment();
			if (tur.equals("yok")) {
				return null;
			}
			// For "sutunsuz" the only column is _id, so a lookup of the DATA column by name finds
			// nothing even though a row exists.
			MatrixCursor cevap = new MatrixCursor(new String[] {tur.equals("sutunsuz") ? "_id" : MediaStore.Images.Media.DATA});
			if (!tur.equals("bos")) {
				// "bos" gets no row at all, and "yolsuz" gets a row whose path is null.
				cevap.addRow(new Object[] {tur.equals("yolsuz") ? null : yol});
			}
			return cevap;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String secim, String[] degerler) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String secim, String[] degerler) {
			return 0;
		}
	}

	private Activity ana;

	@Before
	public void anaEkran() throws Exception {
		// The home screen is built before the provider and the picture, but every test delivers
		// its pick results later, so all three are ready by then.
		ana = Robolectric.buildActivity(MainActivity.class).setup().get();
		Robolectric.setupContentProvider(Galeri.class, "galeri");
		File resim = new File(RuntimeEnvironment.getApplication().getCacheDir(), "secilen.png");
		// A 2:1 picture: the slot test expects it at display width with half that height, e.g. a
		// 480 pixel wide display gives 480 by 240.
		Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		// Magenta marks the picked picture, so tests find it by pixel colour in slots and in the
		// saved collage.
		bitmap.eraseColor(Color.MAGENTA);
		try (FileOutputStream cikis = new FileOutputStream(resim)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, cikis);
		}
		Galeri.yol = resim.getPath();
	}

	/** Opens a list from the home screen, as its button does. */
	private Activity liste(int sira) {
		ana.findViewById(LISTE_DUGMELERI[sira]).performClick();
		// Robolectric only records the started intent; popping it here both checks the target and
		// leaves the queue empty for the next click.
		Intent acilan = shadowOf(ana).getNextStartedActivity();
		assertEquals(LISTELER[sira].getName(), acilan.getComponent().getClassName());
		// The list is built from the intent the home button sent, as Android would start it.
		return Robolectric.buildActivity(LISTELER[sira].asSubclass(Activity.class), acilan).setup().get();
	}

	/** Every screen that the four lists open, each opened by tapping its entry. */
	private List<Activity> ekranlar() {
		List<Activity> ekranlar = new ArrayList<>();
		for (int i = 0; i < LISTELER.length; i++) {
			Activity liste = liste(i);
			ViewGroup girisler = liste.findViewById(R.id.liste);
			for (int j = 0; j < girisler.getChildCount(); j++) {
				// Each tap queues one intent, and getNextStartedActivity removes it, so the next
				// entry's tap is read alone.
				girisler.getChildAt(j).performClick();
				Intent acilan = shadowOf(liste).getNextStartedActivity();
				try {
					Class<? extends Activity> ekran = Class.forName(acilan.getComponent().getClassName()).asSubclass(Activity.class);
					// listeyikur labels each entry with its screen's simple name, so the label
					// must match the class actually opened.
					assertEquals(((Button) girisler.getChildAt(j)).getText().toString(), ekran.getSimpleName());
					ekranlar.add(Robolectric.buildActivity(ekran, acilan).setup().get());
				} catch (ClassNotFoundException e) {
					// A class name that cannot be loaded fails the test as an assertion rather
					// than a checked exception in the signature.
					throw new AssertionError(e);
				}
			}
		}
		// Runs work the screens posted on the main looper during setup, so later tests see
		// finished layouts and sizes.
		shadowOf(Looper.getMainLooper()).idle();
		return ekranlar;
	}

	private static Button dugme(View kok, String yazi) {
		// Depth first: the first Button whose text equals yazi wins; contentEquals also matches
		// styled CharSequence text. Null means the screen has no such button, which tests use to
		// skip screens.
		if (kok instanceof Button && yazi.contentEquals(((Button) kok).getText())) {
			return (Button) kok;
		}
		if (kok instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) kok).getChildCount(); i++) {
				Button bulunan = dugme(((ViewGroup) kok).getChildAt(i), yazi);
				if (bulunan != null) {
					return bulunan;
				}
			}
		}
		return null;
	}

	private static Button dugme(Activity ekran, int yazi) {
		// The text comes from the string resource, so the search follows the same resources the
		// screens use for their labels.
		return dugme(ekran.getWindow().getDecorView(), ekran.getString(yazi));
	}

	/** The photo slots: the ImageViews in the collage area, under the frame layer. */
	private static void slotlar(View kok, View cerceveKatmani, List<ImageView> bulunan) {
		// Any ImageView counts, its subclasses included, so shaped slots are found too; the frame
		// layer is not entered, so stickers and frame content added there are never taken for
		// slots.
		if (kok instanceof ImageView) {
			bulunan.add((ImageView) kok);
		} else if (kok instanceof ViewGroup && kok != cerceveKatmani) {
			for (int i = 0; i < ((ViewGroup) kok).getChildCount(); i++) {
				slotlar(((ViewGroup) kok).getChildAt(i), cerceveKatmani, bulunan);
			}
		}
	}

	private static List<ImageView> slotlar(Activity ekran) {
		List<ImageView> bulunan = new ArrayList<>();
		slotlar(ekran.findViewById(R.id.iczeminrengii), cerceveKatmani(ekran), bulunan);
		return bulunan;
	}

	private static String ad(ImageView slot) {
		// Used as the assertion message; a view without an id gets no id part, since asking for
		// the entry name of NO_ID would throw.
		return slot.getContext().getClass().getSimpleName() + " " + slot.getClass().getSimpleName()
				+ (slot.getId() == View.NO_ID ? "" : " " + slot.getResources().getResourceEntryName(slot.getId()));
	}

	private static Bitmap ciz(View gorunum) {
		// Idles first so pending layout and invalidation are done; the view needs a nonzero width
		// and height, or createBitmap throws.
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap resim = Bitmap.createBitmap(gorunum.getWidth(), gorunum.getHeight(), Bitmap.Config.ARGB_8888);
		gorunum.draw(new Canvas(resim));
		return resim;
	}

	/**
	 * Exact ARGB match, scanned column by column and stopping at the first hit; a bitmap without
	 * the colour gives false.
	 */
	private static boolean renkVar(Bitmap resim, int renk) {
		for (int x = 0; x < resim.getWidth(); x++) {
			for (int y = 0; y < resim.getHeight(); y++) {
				if (resim.getPixel(x, y) == renk) {
					return true;
				}
			}
		}
		return false;
	}

	private static void resimSec(Activity ekran, ImageView slot) {
		slot.performClick();
		Intent galeri = shadowOf(ekran).getNextStartedActivityForResult().intent;
		shadowOf(ekran).receiveResult(galeri, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://galeri/1")));
	}

	private static ViewGroup cerceveKatmani(Activity ekran) {
		// Screens use one of two ids for the layer over the collage; cerceveust is tried first.
		View katman = ekran.findViewById(R.id.cerceveust);
		return (ViewGroup) (katman != null ? katman : ekran.findViewById(R.id.cercevekismi));
	}

	private static ViewGroup serit(Activity ekran) {
		HorizontalScrollView serit = ekran.findViewById(R.id.horizontalScrollView2);
		// The strip's entries are the children of the scroll view's single LinearLayout child.
		return (LinearLayout) serit.getChildAt(0);
	}

	private static int renk(Drawable resim) {
		// Reads pixel (0, 0); a drawable that is not a BitmapDrawable fails with a cast error
		// instead of a comparison.
		return ((BitmapDrawable) resim).getBitmap().getPixel(0, 0);
	}

	private static int renk(Activity ekran, int cizim) {
		return renk(ekran, cizim, 0);
	}

	private static int renk(Activity ekran, int cizim, int nokta) {
		// Decodes the resource and reads the same (nokta, nokta) point that the caller reads from
		// the view's bitmap.
		return BitmapFactory.decodeResource(ekran.getResources(), cizim).getPixel(nokta, nokta);
	}

	private static void surukle(View gorunum, float dx, float dy) {
		long an = SystemClock.uptimeMillis();
		// One move from (5, 5) by (dx, dy): for (40, 30) the step is 50 pixels, which the tests
		// expect to pass the touch slop, so MultiTouchListener drags by exactly that delta and the
		// up gives no click.
		gorunum.dispatchTouchEvent(MotionEvent.obtain(an, an, MotionEvent.ACTION_DOWN, 5, 5, 0));
		gorunum.dispatchTouchEvent(MotionEvent.obtain(an, an + 10, MotionEvent.ACTION_MOVE, 5 + dx, 5 + dy, 0));
		gorunum.dispatchTouchEvent(MotionEvent.obtain(an, an + 20, MotionEvent.ACTION_UP, 5 + dx, 5 + dy, 0));
	}

	private static Dialog renkSec(Button dugme, int renk) {
		// Only opens the dialog and sets the picker; the caller decides whether to apply or
		// cancel.
		dugme.performClick();
		Dialog pencere = ShadowDialog.getLatestDialog();
		assertTrue(pencere.isShowing());
		((ColorPicker) pencere.findViewById(R.id.picker)).setColor(renk);
		return pencere;
	}

	/** Chooses a colour in a colour dialog and applies it with its button; gives the colour chosen. */
	private static int renkUygula(Button dugme, int renk) {
		Dialog pencere = renkSec(dugme, renk);
		// Read back from the picker after setColor, so assertions use the value the picker holds
		// rather than the requested one.
		int secilen = ((ColorPicker) pencere.findViewById(R.id.picker)).getColor();
		pencere.findViewById(R.id.button1).performClick();
		assertFalse(pencere.isShowing());
		return secilen;
	}

	@Test
	public void anaEkranDortListeyiVeListelerEkranlariniAcar() {
		// One count per list, in LISTELER order, matching the screens each list passes to
		// listeyikur: 5 + 12 + 9 + 12 = 38.
		int[] girisSayisi = {5, 12, 9, 12};
		for (int i = 0; i < LISTELER.length; i++) {
			assertEquals(girisSayisi[i], ((ViewGroup) liste(i).findViewById(R.id.liste)).getChildCount());
		}
		List<Activity> ekranlar = ekranlar();
		assertEquals(38, ekranlar.size());
		for (Activity ekran : ekranlar) {
			assertNotNull(ekran.getClass().getSimpleName(), ekran.findViewById(R.id.iczeminrengii));
		}
	}

	/** Android makes the open screen anew alone when it brings back the app's reclaimed process. */
	@Test
	public void ekranListesininReklamiYokkenDeAcilir() {
		List<Activity> ekranlar = ekranlar();
		// Without the interstitials that a list sets, each screen is rebuilt from its own intent
		// and must still lay out its collage area.
		squarekolaspagecercevelist.interstitial = null;
		squarekolaspagecercevelist2.interstitial = null;
		squarekolaspagecercevelist3.interstitial = null;
		squarekolaspagecercevelist4.interstitial = null;
		for (Activity ekran : ekranlar) {
			Activity yeni = Robolectric.buildActivity(ekran.getClass(), ekran.getIntent()).setup().get();
			assertNotNull(ekran.getClass().getSimpleName(), yeni.findViewById(R.id.iczeminrengii));
		}
	}

	@Test
	public void herSlotSecilenResmiEkranGenisligindeAlirIptalVeOkunamayanResimDegistirmez() {
		for (Activity ekran : ekranlar()) {
			// The expected width of a picked picture in a slot.
			int genislik = ekran.getWindowManager().getDefaultDisplay().getWidth();
			List<ImageView> slotlar = slotlar(ekran);
			assertFalse(slotlar.isEmpty());
			for (ImageView slot : slotlar) {
				String ad = ad(slot);
				slot.performClick();
				Intent galeri = shadowOf(ekran).getNextStartedActivityForResult().intent;
				assertEquals(ad, Intent.ACTION_PICK, galeri.getAction());
				Drawable onceki = slot.getDrawable();
				// A cancelled pick with no data must leave the very same drawable object in place.
				shadowOf(ekran).receiveResult(galeri, Activity.RESULT_CANCELED, null);
				assertSame(ad, onceki, slot.getDrawable());
				for (String cevap : OKUNAMAYANLAR) {
					// Every unreadable answer is delivered to the same pick request and must
					// change nothing either.
					shadowOf(ekran).receiveResult(galeri, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://galeri/" + cevap)));
					assertSame(ad + " " + cevap, onceki, slot.getDrawable());
				}

				resimSec(ekran, slot);
				Bitmap alinan = ((BitmapDrawable) slot.getDrawable()).getBitmap();
				// 200 by 100 scaled to display width keeps its ratio, so the height is half the
				// width.
				assertEquals(ad, genislik, alinan.getWidth());
				assertEquals(ad, genislik / 2, alinan.getHeight());
				assertEquals(ad, Color.MAGENTA, alinan.getPixel(1, 1));
			}
		}
	}

	@Test
	public void sekilliSlotResmiSekliyleVeKenariniSecilenRenkteGosterir() {
		int sekilli = 0;
		for (Activity ekran : ekranlar()) {
			for (ImageView slot : slotlar(ekran)) {
				// Plain ImageView slots are skipped; only subclasses count as shaped, and exactly
				// 12 are expected.
				if (slot.getClass() == ImageView.class) {
					continue;
				}
				sekilli++;
				String ad = ad(slot);
				resimSec(ekran, slot);
				Bitmap resim = ciz(slot);
				// The centre shows the picture while the corner at (1, 1) does not, so the shape
				// cuts the picture.
				assertEquals(ad, Color.MAGENTA, resim.getPixel(resim.getWidth() / 2, resim.getHeight() / 2));
				assertNotEquals(ad, Color.MAGENTA, resim.getPixel(1, 1));

				View kolaj = ekran.findViewById(R.id.iczeminrengii);
				Drawable zemin = kolaj.getBackground();
				Button kenar = dugme(ekran, R.string.kenar);
				// Screens with a border button colour the border with it; others do it with the
				// colour button, which also paints the background.
				int secilen = renkUygula(kenar != null ? kenar : dugme(ekran, R.string.renk), Color.rgb(0, 200, 255));
				assertTrue(ad, renkVar(ciz(slot), secilen));
				if (kenar != null) {
					// The border button must leave the collage background object untouched.
					assertSame(ad, zemin, kolaj.getBackground());
				}
			}
		}
		assertEquals(12, sekilli);
	}

	@Test
	public void renkPenceresiKolajiVeSlotTutucularniBoyar() {
		for (Activity ekran : ekranlar()) {
			String ad = ekran.getClass().getSimpleName();
			int secilen = renkUygula(dugme(ekran, R.string.renk), Color.rgb(20, 140, 60));
			// The colour button paints the collage area and the parent of every slot with the same
			// colour.
			assertEquals(ad, secilen, ((ColorDrawable) ekran.findViewById(R.id.iczeminrengii).getBackground()).getColor());
			for (ImageView slot : slotlar(ekran)) {
				View tutucu = (View) slot.getParent();
				assertEquals(ad, secilen, ((ColorDrawable) tutucu.getBackground()).getColor());
			}
		}
	}

	@Test
	public void zeminSeridi39ResimGosterirDokunulaniKolajaKoyar() {
		for (Activity ekran : ekranlar()) {
			Button zemin = dugme(ekran, R.string.zemin);
			// Screens without a background button are left out of this check.
			if (zemin == null) {
				continue;
			}
			String ad = ekran.getClass().getSimpleName();
			zemin.performClick();
			assertEquals(ad, 39, serit(ekran).getChildCount());
			// Taps the last entry, index 38, the one matching frame.zemin[38].
			serit(ekran).getChildAt(38).performClick();
			assertEquals(ad, renk(ekran, frame.zemin[38]), renk(ekran.findViewById(R.id.iczeminrengii).getBackground()));
		}
	}

	@Test
	public void cerceveSeridi40CerceveGosterirDokunulaniKolajinUstuneSerer() {
		for (Activity ekran : ekranlar()) {
			String ad = ekran.getClass().getSimpleName();
			// Every screen is expected to have a frame button; a missing one ends in a null
			// pointer failure here.
			dugme(ekran, R.string.cerceve).performClick();
			assertEquals(ad, 40, serit(ekran).getChildCount());
			serit(ekran).getChildAt(39).performClick();
			Drawable cerceve = cerceveKatmani(ekran).getBackground();
			assertEquals(ad, renk(ekran, frame.cerceve[39]), renk(cerceve));
		}
	}

	@Test
	public void stickerSeridi55StickerGosterirHerDokunusBirStickerEklerSuruklemeTasir() {
		for (Activity ekran : ekranlar()) {
			String ad = ekran.getClass().getSimpleName();
			dugme(ekran, R.string.sticker).performClick();
			assertEquals(ad, 55, serit(ekran).getChildCount());
			ViewGroup katman = cerceveKatmani(ekran);
			// New stickers are appended, so the first tap's sticker ends up at index once and the
			// second at once + 1.
			int once = katman.getChildCount();
			serit(ekran).getChildAt(54).performClick();
			serit(ekran).getChildAt(0).performClick();
			assertEquals(ad, once + 2, katman.getChildCount());
			ImageView sticker = (ImageView) katman.getChildAt(once);
			// Compared at (24, 24) in both the decoded resource and the sticker's bitmap.
			assertEquals(ad, renk(ekran, frame.sticker[54], 24), ((BitmapDrawable) sticker.getDrawable()).getBitmap().getPixel(24, 24));
			surukle(sticker, 40, 30);
			assertEquals(ad, 40f, sticker.getTranslationX(), 0.01f);
			assertEquals(ad, 30f, sticker.getTranslationY(), 0.01f);
		}
	}

	@Test
	public void yaziPenceresiSecilenRenkteTasinabilirYaziEklerIptalEklemez() {
		for (Activity ekran : ekranlar()) {
			String ad = ekran.getClass().getSimpleName();
			ViewGroup katman = cerceveKatmani(ekran);
			int once = katman.getChildCount();
			Dialog pencere = renkSec(dugme(ekran, R.string.yazi), Color.BLUE);
			// Cancel closes the dialog and adds nothing to the frame layer.
			pencere.findViewById(R.id.button1iptalet).performClick();
			assertFalse(ad, pencere.isShowing());
			assertEquals(ad, once, katman.getChildCount());

			pencere = renkSec(dugme(ekran, R.string.yazi), Color.BLUE);
			((EditText) pencere.findViewById(R.id.editText1)).setText("Merhaba");
			int secilen = ((ColorPicker) pencere.findViewById(R.id.picker)).getColor();
			pencere.findViewById(R.id.button2ayarla).performClick();
			assertFalse(ad, pencere.isShowing());
			TextView yazi = (TextView) katman.getChildAt(once);
			assertEquals(ad, "Merhaba", yazi.getText().toString());
			assertEquals(ad, secilen, yazi.getCurrentTextColor());
			surukle(yazi, -20, 50);
			assertEquals(ad, -20f, yazi.getTranslationX(), 0.01f);
			assertEquals(ad, 50f, yazi.getTranslationY(), 0.01f);
		}
	}

	@Test
	public void paylasKolajinResminiDosyayaYazarVeSeciciAcar() {
		for (Activity ekran : ekranlar()) {
			String ad = ekran.getClass().getSimpleName();
			// A distinct background colour lets the corner pixel of the saved file show the
			// background.
			int secilen = renkUygula(dugme(ekran, R.string.renk), Color.rgb(200, 30, 30));
			ImageView slot = slotlar(ekran).get(0);
			resimSec(ekran, slot);
			shadowOf(Looper.getMainLooper()).idle();

			dugme(ekran, R.string.paylas).performClick();
			Intent secici = shadowOf(ekran).getNextStartedActivity();
			assertEquals(ad, Intent.ACTION_CHOOSER, secici.getAction());
			Intent gonder = secici.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(ad, Intent.ACTION_SEND, gonder.getAction());
			Uri dosya = gonder.getParcelableExtra(Intent.EXTRA_STREAM);
			Bitmap resim = BitmapFactory.decodeFile(dosya.getPath());
			View kolaj = ekran.findViewById(R.id.iczeminrengii);
			assertEquals(ad, kolaj.getWidth(), resim.getWidth());
			assertEquals(ad, kolaj.getHeight(), resim.getHeight());
			assertEquals(ad, secilen, resim.getPixel(1, 1));
			int[] kolajYeri = new int[2], slotYeri = new int[2];
			kolaj.getLocationInWindow(kolajYeri);
			slot.getLocationInWindow(slotYeri);
			// Window positions give the slot's centre inside the collage, so that point in the
			// file must be the magenta picture.
			assertEquals(ad, Color.MAGENTA, resim.getPixel(slotYeri[0] - kolajYeri[0] + slot.getWidth() / 2,
					slotYeri[1] - kolajYeri[1] + slot.getHeight() / 2));
		}
	}

	@Test
	public void kaydetKolajiDosyayaYazarVeMesajiGosterir() {
		for (Activity ekran : ekranlar()) {
			String ad = ekran.getClass().getSimpleName();
			dugme(ekran, R.string.kaydet).performClick();
			// scrtkfto keeps the last path and message statically, so they are read right after
			// each screen's save.
			assertNotNull(ad, scrtkfto.yol());
			assertTrue(ad, new File(scrtkfto.yol()).isFile());
			assertEquals(ad, scrtkfto.msg(), ShadowToast.getTextOfLatestToast());
			assertTrue(ad, scrtkfto.msg().contains(scrtkfto.yol()));
		}
	}

	@Test
	public void geriAnaEkranaDoner() {
		for (Activity ekran : ekranlar()) {
			ekran.onBackPressed();
			Intent acilan = shadowOf(ekran).getNextStartedActivity();
			// Screens whose names start with "kt" go back to the second list; all others go to the
			// home screen, and each screen finishes.
			String beklenen = ekran.getClass().getSimpleName().startsWith("kt")
					? squarekolaspagecercevelist2.class.getName() : MainActivity.class.getName();
			assertEquals(ekran.getClass().getSimpleName(), beklenen, acilan.getComponent().getClassName());
			assertTrue(ekran.isFinishing());
		}
	}
}

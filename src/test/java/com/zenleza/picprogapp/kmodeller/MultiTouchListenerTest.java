/*
 * Drives MultiTouchListener through a real View by dispatching synthetic MotionEvents, then reads
 * back the view's translation, scale and rotation and whether its click listener ran. Each test
 * sends a whole gesture from down to up, in the order a screen would send it.
 */
package com.zenleza.picprogapp.kmodeller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One finger drags, two fingers scale and rotate, and only a tap reaches the view's click. */
@RunWith(RobolectricTestRunner.class)
public class MultiTouchListenerTest {

	private View gorunum;
	private boolean tiklandi;

	/**
	 * JUnit makes a fresh test instance for each test, so the view and the tiklandi flag both
	 * start over.
	 */
	@Before
	public void gorunum() {
		gorunum = new View(RuntimeEnvironment.getApplication());
		gorunum.layout(0, 0, 100, 100);
		gorunum.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tiklandi = true;
			}
		});
		gorunum.setOnTouchListener(new MultiTouchListener());
	}

	/**
	 * Turns flat x,y pairs into one event, where pointer i gets id i and the coordinates at
	 * positions 2i and 2i+1.
	 */
	private void dokun(int eylem, float... noktalar) {
		int sayi = noktalar.length / 2;
		MotionEvent.PointerProperties[] ozellikler = new MotionEvent.PointerProperties[sayi];
		MotionEvent.PointerCoords[] yerler = new MotionEvent.PointerCoords[sayi];
		for (int i = 0; i < sayi; i++) {
			ozellikler[i] = new MotionEvent.PointerProperties();
			ozellikler[i].id = i;
			yerler[i] = new MotionEvent.PointerCoords();
			yerler[i].x = noktalar[2 * i];
			yerler[i].y = noktalar[2 * i + 1];
		}
		gorunum.dispatchTouchEvent(MotionEvent.obtain(0, 0, eylem, sayi, ozellikler, yerler, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void dokunusTiklarSuruklemeTiklamazTasir() {
		dokun(MotionEvent.ACTION_DOWN, 50, 50);
		dokun(MotionEvent.ACTION_MOVE, 51, 50);
		dokun(MotionEvent.ACTION_UP, 51, 50);
		assertTrue(tiklandi);
		// A one-pixel move is expected to stay a tap and leave the view where it was.
		assertEquals(0f, gorunum.getTranslationX(), 0f);

		tiklandi = false;
		dokun(MotionEvent.ACTION_DOWN, 50, 50);
		dokun(MotionEvent.ACTION_MOVE, 80, 10);
		dokun(MotionEvent.ACTION_UP, 80, 10);
		assertFalse(tiklandi);
		// Translation equals the finger's travel: 80-50 gives 30, and 10-50 gives -40.
		assertEquals(30f, gorunum.getTranslationX(), 0.01f);
		assertEquals(-40f, gorunum.getTranslationY(), 0.01f);
	}

	@Test
	public void ikiParmakBuyutupDondururTiklamaz() {
		dokun(MotionEvent.ACTION_DOWN, 40, 50);
		// Pointer index 1, shifted into the action's index bits, marks the second finger as the
		// one going down.
		dokun(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 50, 60, 50);
		dokun(MotionEvent.ACTION_MOVE, 50, 30, 50, 70);
		// The fingers go from 20 apart horizontally to 40 apart vertically, so the scale is 40/20
		// = 2 and the line between them turns 90 degrees.
		assertEquals(2f, gorunum.getScaleX(), 0.01f);
		assertEquals(2f, gorunum.getScaleY(), 0.01f);
		assertEquals(90f, gorunum.getRotation(), 0.01f);
		dokun(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 30, 50, 70);
		dokun(MotionEvent.ACTION_UP, 50, 30);
		assertFalse(tiklandi);
	}
}

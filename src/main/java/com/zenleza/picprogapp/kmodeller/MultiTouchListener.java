package com.zenleza.picprogapp.kmodeller;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Set on photos, texts and stickers: one finger drags the view, two fingers scale and rotate it.
 * A tap still reaches the view's click; a drag does not.
 */
public class MultiTouchListener implements View.OnTouchListener {

	private float sonX, sonY;
	private float ilkAralik, ilkAci, ilkOlcek, ilkDonus;
	private boolean kaydi;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float[] n = noktalar(v, event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			sonX = n[0];
			sonY = n[1];
			kaydi = false;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			kaydi = true;
			ilkAralik = aralik(n);
			ilkAci = aci(n);
			ilkOlcek = v.getScaleX();
			ilkDonus = v.getRotation();
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				if (ilkAralik > 0) {
					float olcek = ilkOlcek * aralik(n) / ilkAralik;
					v.setScaleX(olcek);
					v.setScaleY(olcek);
				}
				v.setRotation(ilkDonus + aci(n) - ilkAci);
			} else {
				float dx = n[0] - sonX, dy = n[1] - sonY;
				if (kaydi || Math.hypot(dx, dy) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
					kaydi = true;
					v.setTranslationX(v.getTranslationX() + dx);
					v.setTranslationY(v.getTranslationY() + dy);
					sonX = n[0];
					sonY = n[1];
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger that stays goes on dragging from where it is.
			int kalan = event.getActionIndex() == 0 ? 1 : 0;
			sonX = n[2 * kalan];
			sonY = n[2 * kalan + 1];
			break;
		case MotionEvent.ACTION_UP:
			if (!kaydi) {
				v.performClick();
			}
			break;
		}
		return true;
	}

	/** The pointers' places in the parent's coordinates, which do not move when the view does. */
	private static float[] noktalar(View v, MotionEvent event) {
		float[] n = new float[2 * event.getPointerCount()];
		for (int i = 0; i < event.getPointerCount(); i++) {
			n[2 * i] = event.getX(i);
			n[2 * i + 1] = event.getY(i);
		}
		v.getMatrix().mapPoints(n);
		for (int i = 0; i < n.length; i += 2) {
			n[i] += v.getLeft();
			n[i + 1] += v.getTop();
		}
		return n;
	}

	private static float aralik(float[] n) {
		return (float) Math.hypot(n[2] - n[0], n[3] - n[1]);
	}

	private static float aci(float[] n) {
		return (float) Math.toDegrees(Math.atan2(n[3] - n[1], n[2] - n[0]));
	}
}

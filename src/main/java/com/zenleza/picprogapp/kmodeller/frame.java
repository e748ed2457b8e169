/*
 * Holds the drawable ids behind the collage screens' bottom strips in three ordered arrays, one
 * each for frames, backgrounds and stickers. A strip entry's position is used as the array index:
 * the tests tap strip child i and expect the drawable at index i to show up. The arrays are
 * public, static and not final, so all screens in the process share them, and a change to an entry
 * is seen by every screen that reads it afterwards.
 */
package com.zenleza.picprogapp.kmodeller;

import com.zenleza.picprogapp.R;

/**
 * The drawables the collage screens offer in their bottom strip: 40 frames laid over the collage,
 * 39 background images and 55 stickers.
 */
public class frame {

	/**
	 * Frame overlays in strip order; the tests tap child 39 of the frame strip and compare the
	 * frame layer's background with the pixel of cerceve[39], so keep this order and length in
	 * step with the strip.
	 */
	public static int[] cerceve = {
		R.drawable.cerceve1, R.drawable.cerceve2, R.drawable.cerceve3, R.drawable.cerceve4, R.drawable.cerceve5,
		R.drawable.cerceve6, R.drawable.cerceve7, R.drawable.cerceve8, R.drawable.cerceve9, R.drawable.cerceve10,
		R.drawable.cerceve11, R.drawable.cerceve12, R.drawable.cerceve13, R.drawable.cerceve14, R.drawable.cerceve15,
		R.drawable.cerceve16, R.drawable.cerceve17, R.drawable.cerceve18, R.drawable.cerceve19, R.drawable.cerceve20,
		R.drawable.cerceve21, R.drawable.cerceve22, R.drawable.cerceve23, R.drawable.cerceve24, R.drawable.cerceve25,
		R.drawable.cerceve26, R.drawable.cerceve27, R.drawable.cerceve28, R.drawable.cerceve29, R.drawable.cerceve30,
		R.drawable.cerceve31, R.drawable.cerceve32, R.drawable.cerceve33, R.drawable.cerceve34, R.drawable.cerceve35,
		R.drawable.cerceve36, R.drawable.cerceve37, R.drawable.cerceve38, R.drawable.cerceve39, R.drawable.cerceve40
	};

	/**
	 * Background images; tapping strip child 38 must put zemin[38] behind the collage area, and
	 * the tests check that this strip has exactly this many children.
	 */
	public static int[] zemin = {
		R.drawable.zemin1, R.drawable.zemin2, R.drawable.zemin3, R.drawable.zemin4, R.drawable.zemin5,
		R.drawable.zemin6, R.drawable.zemin7, R.drawable.zemin8, R.drawable.zemin9, R.drawable.zemin10,
		R.drawable.zemin11, R.drawable.zemin12, R.drawable.zemin13, R.drawable.zemin14, R.drawable.zemin15,
		R.drawable.zemin16, R.drawable.zemin17, R.drawable.zemin18, R.drawable.zemin19, R.drawable.zemin20,
		R.drawable.zemin21, R.drawable.zemin22, R.drawable.zemin23, R.drawable.zemin24, R.drawable.zemin25,
		R.drawable.zemin26, R.drawable.zemin27, R.drawable.zemin28, R.drawable.zemin29, R.drawable.zemin30,
		R.drawable.zemin31, R.drawable.zemin32, R.drawable.zemin33, R.drawable.zemin34, R.drawable.zemin35,
		R.drawable.zemin36, R.drawable.zemin37, R.drawable.zemin38, R.drawable.zemin39
	};

	/**
	 * Sticker images; each tap on strip child i adds a new view showing sticker[i] to the frame
	 * layer, so the length here is the number of entries the sticker strip gets.
	 */
	public static int[] sticker = {
		R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4, R.drawable.sticker5,
		R.drawable.sticker6, R.drawable.sticker7, R.drawable.sticker8, R.drawable.sticker9, R.drawable.sticker10,
		R.drawable.sticker11, R.drawable.sticker12, R.drawable.sticker13, R.drawable.sticker14, R.drawable.sticker15,
		R.drawable.sticker16, R.drawable.sticker17, R.drawable.sticker18, R.drawable.sticker19, R.drawable.sticker20,
		R.drawable.sticker21, R.drawable.sticker22, R.drawable.sticker23, R.drawable.sticker24, R.drawable.sticker25,
		R.drawable.sticker26, R.drawable.sticker27, R.drawable.sticker28, R.drawable.sticker29, R.drawable.sticker30,
		R.drawable.sticker31, R.drawable.sticker32, R.drawable.sticker33, R.drawable.sticker34, R.drawable.sticker35,
		R.drawable.sticker36, R.drawable.sticker37, R.drawable.sticker38, R.drawable.sticker39, R.drawable.sticker40,
		R.drawable.sticker41, R.drawable.sticker42, R.drawable.sticker43, R.drawable.sticker44, R.drawable.sticker45,
		R.drawable.sticker46, R.drawable.sticker47, R.drawable.sticker48, R.drawable.sticker49, R.drawable.sticker50,
		R.drawable.sticker51, R.drawable.sticker52, R.drawable.sticker53, R.drawable.sticker54, R.drawable.sticker55
	};
}

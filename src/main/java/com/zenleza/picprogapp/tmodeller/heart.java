package com.zenleza.picprogapp.tmodeller;

import com.zenleza.picprogapp.kmodeller.MultiTouchListener;

/**
 * The touch listener of the shaped-slot screens: the same as MultiTouchListener (one finger drags,
 * two fingers scale and rotate, a tap still reaches the click).
 */
public class heart extends MultiTouchListener {
}

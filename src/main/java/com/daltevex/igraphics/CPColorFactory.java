/*
 * Creates a platform colour from red, green, blue and alpha components; the Swing factory expects
 * each in 0..255.
 */
package com.daltevex.igraphics;

public interface CPColorFactory<C> {

    CPColor<C> createRGBAColor(int red, int green, int blue, int alpha);
}

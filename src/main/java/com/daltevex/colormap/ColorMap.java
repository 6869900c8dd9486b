/*
 * Maps a number, such as the 0..1 fraction DefaultCartoPlotModel passes, to a platform colour.
 */
package com.daltevex.colormap;

import com.daltevex.igraphics.CPColor;

public interface ColorMap<C> {

    CPColor<C> getColor(double value);
}

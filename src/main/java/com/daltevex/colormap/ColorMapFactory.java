/*
 * Supplies the default colour map for one platform colour type.
 */
package com.daltevex.colormap;

public interface ColorMapFactory<C> {

    ColorMap<C> createDefault();
}

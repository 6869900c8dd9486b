/*
 * A map tile whose content may arrive later; isLoaded reports whether its fetch has finished.
 */
package com.daltevex.cartoplot.tile;

public interface Tile {

    boolean isLoaded();
}

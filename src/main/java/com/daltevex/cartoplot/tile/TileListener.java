/*
 * Callback for a finished tile fetch; SwingTileFactory calls it on success and on failure alike.
 */
package com.daltevex.cartoplot.tile;

public interface TileListener {

    void tileLoaded(Tile tile);
}

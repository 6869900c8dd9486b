/*
 * Tile source for the OpenStreetMap standard tile server, with zoom levels up to 19.
 */
package com.daltevex.cartoplot.tile;

public class OSMTileFactoryInfo extends TileFactoryInfo {

    public OSMTileFactoryInfo() {
        super("https://tile.openstreetmap.org", "/", 19);
    }
}

/*
 * Tile source for a dark-styled basemap layer, with zoom levels up to 20.
 */
package com.daltevex.cartoplot.tile;

public class CartoDBDarkTileFactoryInfo extends TileFactoryInfo {

    public CartoDBDarkTileFactoryInfo() {
        super("https://basemaps.cartocdn.com", "/dark_all/", 20);
    }
}

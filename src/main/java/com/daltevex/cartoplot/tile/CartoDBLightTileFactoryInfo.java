/*
 * Tile source for a light-styled basemap layer, with zoom levels up to 20.
 */
package com.daltevex.cartoplot.tile;

public class CartoDBLightTileFactoryInfo extends TileFactoryInfo {

    public CartoDBLightTileFactoryInfo() {
        super("https://basemaps.cartocdn.com", "/light_all/", 20);
    }
}

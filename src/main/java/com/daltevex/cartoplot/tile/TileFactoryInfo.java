/*
 * Describes a tile source, made of a base server, a style path and a maximum zoom, from which tile
 * URLs are built.
 */
package com.daltevex.cartoplot.tile;

public class TileFactoryInfo {

    private final String server;
    private final String path;
    private final int maximumZoomLevel;

    public TileFactoryInfo(String server, String path, int maximumZoomLevel) {
        this.server = server;
        this.path = path;
        this.maximumZoomLevel = maximumZoomLevel;
    }

    public String getTileUrl(int x, int y, int zoom) {
        // The cartoplot.tiles system property, when set, replaces the server. With path "/", zoom
        // 3, x 2 and y 5 give the server followed by "/3/2/5.png".
        return System.getProperty("cartoplot.tiles", server) + path + zoom + "/" + x + "/" + y + ".png";
    }

    public int getTileSize() {
        // Tiles are taken as square, 256 pixels a side, for every source.
        return 256;
    }

    public int getMinimumZoomLevel() {
        return 0;
    }

    public int getMaximumZoomLevel() {
        return maximumZoomLevel;
    }
}

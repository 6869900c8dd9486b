/*
 * Holder for one map tile that is filled in by a background download. image may still be null
 * after loading when the download or decoding failed.
 */
package com.daltevex.cartoplot.swing.tile;

import com.daltevex.cartoplot.tile.Tile;

import java.awt.image.BufferedImage;

public class SwingTile implements Tile {

    /**
     * Volatile and written after image, so a thread that reads true also sees the image.
     */
    volatile boolean loaded;
    BufferedImage image;

    public boolean isLoaded() {
        return loaded;
    }

    public BufferedImage getImage() {
        return image;
    }
}

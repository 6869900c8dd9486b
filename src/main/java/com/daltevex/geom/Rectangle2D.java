/*
 * Double-precision rectangle used for world bounds; tile2boundingBox gives it a negative height.
 */
package com.daltevex.geom;

public class Rectangle2D extends java.awt.geom.Rectangle2D.Double {

    public Rectangle2D(double x, double y, double width, double height) {
        super(x, y, width, height);
    }
}

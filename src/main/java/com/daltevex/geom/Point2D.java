/*
 * Double-precision point in the AWT geometry hierarchy, built from both coordinates.
 */
package com.daltevex.geom;

public class Point2D extends java.awt.geom.Point2D.Double {

    public Point2D(double x, double y) {
        super(x, y);
    }
}

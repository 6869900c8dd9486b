/*
 * Integer AWT rectangle, used here for screen-space bounds in pixels.
 */
package com.daltevex.geom;

public class Rectangle extends java.awt.Rectangle {

    public Rectangle(int x, int y, int width, int height) {
        super(x, y, width, height);
    }
}

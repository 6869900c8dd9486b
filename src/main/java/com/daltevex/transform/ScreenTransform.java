/*
 * Pairs an x and a y axis transform, each over -180..180 world units, and converts rectangles
 * between world and screen space. y is flipped so world values grow upward on screen.
 */
package com.daltevex.transform;

import com.daltevex.geom.Rectangle;
import com.daltevex.geom.Rectangle2D;

public class ScreenTransform {

    private final OneDScreenTransform x = new OneDScreenTransform(-180, 180, false);
    private final OneDScreenTransform y = new OneDScreenTransform(-180, 180, true);

    public OneDScreenTransform getX() {
        return x;
    }

    public OneDScreenTransform getY() {
        return y;
    }

    /**
     * Registered on both axes, so one setScreenSize call notifies the listener twice.
     */
    public void addScreenTransformListener(ScreenTransformListener listener) {
        x.addScreenTransformListener(listener);
        y.addScreenTransformListener(listener);
    }

    public void setScreenSize(int width, int height) {
        x.setScreenSize(width);
        y.setScreenSize(height);
    }

    /**
     * Because y is flipped, the top screen edge maps to the larger world y and the result has a
     * negative height. For example, screen rectangle 0, 0, 720, 720 on a 720-pixel y axis gives y
     * 180 and height -360.
     */
    public Rectangle2D screenToWorld(Rectangle rectangle) {
        double minX = x.screenToWorld(rectangle.getMinX());
        double minY = y.screenToWorld(rectangle.getMinY());
        return new Rectangle2D(minX, minY, x.screenToWorld(rectangle.getMaxX()) - minX, y.screenToWorld(rectangle.getMaxY()) - minY);
    }

    /**
     * Accepts world rectangles with a negative height, like the tile boxes, and yields positive
     * screen heights. For example, y 180 with height -180 on a 720-pixel axis maps to y 0 and
     * height 360.
     */
    public Rectangle worldToScreen(Rectangle2D rectangle) {
        int minX = x.worldToScreen(rectangle.getMinX());
        int minY = y.worldToScreen(rectangle.getMinY());
        return new Rectangle(minX, minY, x.worldToScreen(rectangle.getMaxX()) - minX, y.worldToScreen(rectangle.getMaxY()) - minY);
    }
}

/*
 * One drawing layer for a canvas: it is painted only while isActive is true, and it receives the
 * graphics, origin, size and clip bounds.
 */
package com.daltevex.igraphics;

import com.daltevex.geom.Point2D;
import com.daltevex.geom.Rectangle;

public abstract class AbstractIDrawing {

    public abstract boolean isActive();

    public abstract void draw(IGraphics g, Point2D point, double width, double height, Rectangle clipBounds);
}

/*
 * Implements IGraphics by passing each call to a wrapped Swing Graphics2D, so later shapes use the
 * colour that was set last. The context is fixed at construction and can be fetched for direct
 * use.
 */
package com.daltevex.igraphics.swing;

import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.IGraphics;

import java.awt.Color;
import java.awt.Graphics2D;

public class SwingIGraphics implements IGraphics {

    private final Graphics2D context;

    public SwingIGraphics(Graphics2D context) {
        this.context = context;
    }

    public Graphics2D getContext() {
        return context;
    }

    /**
     * The native colour must be a java.awt.Color, or this cast throws ClassCastException.
     */
    public void setColor(CPColor<?> color) {
        context.setColor((Color) color.getNativeColor());
    }

    public void drawRectangle(int x, int y, int width, int height) {
        context.drawRect(x, y, width, height);
    }

    public void fillOval(int x, int y, int width, int height) {
        context.fillOval(x, y, width, height);
    }
}

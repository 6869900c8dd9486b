/*
 * Swing component that paints its layers in insertion order and skips inactive ones. Each paint
 * wraps the AWT Graphics in the platform-neutral graphics type and gives every layer the whole
 * component: origin (0, 0), the current width and height, and clip bounds covering the same area.
 * refresh only schedules a repaint, so layer changes appear at the next paint.
 */
package com.daltevex.igraphics.swing;

import com.daltevex.geom.Point2D;
import com.daltevex.geom.Rectangle;
import com.daltevex.igraphics.AbstractIDrawing;
import com.daltevex.igraphics.ICanvas;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class SwingCanvas extends JComponent implements ICanvas<JComponent> {

    private final List<AbstractIDrawing> layers = new ArrayList<>();

    public JComponent getNativeComponent() {
        return this;
    }

    public void addLayer(AbstractIDrawing layer) {
        layers.add(layer);
    }

    public void removeLayers() {
        layers.clear();
    }

    public void refresh() {
        repaint();
    }

    protected void paintComponent(Graphics g) {
        SwingIGraphics graphics = new SwingIGraphics((Graphics2D) g);
        for (AbstractIDrawing layer : layers) {
            if (layer.isActive()) {
                // The size is read at paint time, so layers follow resizes without extra calls.
                layer.draw(graphics, new Point2D(0, 0), getWidth(), getHeight(), new Rectangle(0, 0, getWidth(), getHeight()));
            }
        }
    }
}

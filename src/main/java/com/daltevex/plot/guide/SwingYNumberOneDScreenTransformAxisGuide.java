/*
 * Swing axis that labels a one-dimensional screen transform with world values and repaints
 * whenever the transform changes. Left placement draws ticks at the right edge with labels at the
 * left; any other placement draws ticks down from the top with labels below.
 */
package com.daltevex.plot.guide;

import com.daltevex.transform.OneDScreenTransform;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

public class SwingYNumberOneDScreenTransformAxisGuide extends JComponent implements Guide<JComponent> {

    private final Type type;
    private final OneDScreenTransform transform;

    public SwingYNumberOneDScreenTransformAxisGuide(Type type, OneDScreenTransform transform) {
        this.type = type;
        this.transform = transform;
        // BorderLayout uses the width of 50 in a west slot and the height of 25 in a south slot.
        setPreferredSize(new Dimension(50, 25));
        transform.addScreenTransformListener(event -> repaint());
    }

    public JComponent getNativeComponent() {
        return this;
    }

    protected void paintComponent(Graphics g) {
        // Five ticks at 10, 30, 50, 70 and 90 percent of the transform's screen size, not the
        // component's. With a size of 720 they fall at 72, 216, 360, 504 and 648.
        for (int tick = 1; tick < 10; tick += 2) {
            int screen = tick * transform.getScreenSize() / 10;
            // Each label shows the world value at that pixel to one decimal place.
            String text = String.format("%.1f", transform.screenToWorld(screen));
            if (type == Type.Left) {
                g.drawLine(getWidth() - 5, screen, getWidth(), screen);
                // A baseline 5 pixels below the tick roughly centres the text vertically on it.
                g.drawString(text, 2, screen + 5);
            } else {
                g.drawLine(screen, 0, screen, 5);
                g.drawString(text, screen - 15, 18);
            }
        }
    }
}

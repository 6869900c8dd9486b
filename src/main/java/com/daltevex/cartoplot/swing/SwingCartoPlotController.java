/*
 * Turns mouse input on a view's Swing component into pans and zooms of the view's screen
 * transform. Dragging shifts both axes by the pixel movement since the previous press or drag
 * event, and the wheel scales both axes around the cursor. One adapter is registered for button,
 * motion and wheel events so they share the last drag point.
 */
package com.daltevex.cartoplot.swing;

import com.daltevex.cartoplot.CartoPlotController;
import com.daltevex.cartoplot.CartoPlotView;
import com.daltevex.transform.ScreenTransform;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

public class SwingCartoPlotController implements CartoPlotController {

    public SwingCartoPlotController(CartoPlotView view) {
        ScreenTransform transform = view.getScreenTransform();
        MouseAdapter adapter = new MouseAdapter() {
            private Point last;

            public void mousePressed(MouseEvent e) {
                // A drag reads this point, so it depends on a press on the same component having
                // come first.
                last = e.getPoint();
            }

            public void mouseDragged(MouseEvent e) {
                transform.getX().pan(e.getX() - last.x);
                transform.getY().pan(e.getY() - last.y);
                // Updating last makes each drag event pan only by the movement since the previous
                // one, not since the press.
                last = e.getPoint();
            }

            public void mouseWheelMoved(MouseWheelEvent e) {
                // Rotation 1 gives factor 1.25, which widens the visible range and zooms out;
                // rotation -1 gives 0.8, which narrows it and zooms in.
                double factor = Math.pow(1.25, e.getPreciseWheelRotation());
                transform.getX().zoom(factor, e.getX());
                transform.getY().zoom(factor, e.getY());
            }
        };
        // The view's native component must be an AWT Component, or this cast fails.
        Component component = (Component) view.getNativeComponent();
        component.addMouseListener(adapter);
        component.addMouseMotionListener(adapter);
        component.addMouseWheelListener(adapter);
    }
}

/*
 * Linear mapping between a world interval [min, max] and pixels 0..screenSize on one axis,
 * optionally flipped so larger world values sit at smaller pixel positions. zoom and pan change
 * the world interval, setScreenSize changes the pixel extent, and each of the three notifies every
 * listener. Results are finite only after a nonzero screen size has been set.
 */
package com.daltevex.transform;

import java.util.ArrayList;
import java.util.List;

public class OneDScreenTransform {

    private final List<ScreenTransformListener> listeners = new ArrayList<>();
    private final boolean flipped;
    private double min;
    private double max;
    private int screenSize;

    public OneDScreenTransform(double min, double max, boolean flipped) {
        this.min = min;
        this.max = max;
        this.flipped = flipped;
    }

    public void addScreenTransformListener(ScreenTransformListener listener) {
        listeners.add(listener);
    }

    public int getScreenSize() {
        return screenSize;
    }

    public void setScreenSize(int screenSize) {
        this.screenSize = screenSize;
        fireTransformChanged();
    }

    public int worldToScreen(double world) {
        // With min -180, max 180 and a size of 720, world 90 gives 540, or 180 when flipped; the
        // result is rounded to the nearest pixel.
        double screen = (world - min) / (max - min) * screenSize;
        return (int) Math.round(flipped ? screenSize - screen : screen);
    }

    public double screenToWorld(double screen) {
        // Inverse of worldToScreen before rounding.
        return min + (flipped ? screenSize - screen : screen) / screenSize * (max - min);
    }

    /**
     * Keeps the world value under the given pixel fixed. At pixel 360 of 720 over -180..180,
     * factor 1.25 gives -225..225, while a factor below 1 narrows the range.
     */
    public void zoom(double factor, int screen) {
        double world = screenToWorld(screen);
        min = world - (world - min) * factor;
        max = world + (max - world) * factor;
        fireTransformChanged();
    }

    public void pan(int pixels) {
        // Shifts the interval so content follows the mouse. Unflipped, dragging 10 pixels right
        // with 360 units on 720 pixels shifts the range by -5; the flipped axis shifts the other
        // way because its pixels grow downward.
        double delta = (flipped ? pixels : -pixels) * (max - min) / screenSize;
        min += delta;
        max += delta;
        fireTransformChanged();
    }

    private void fireTransformChanged() {
        // Each listener gets its own new event with this axis as source.
        listeners.forEach(listener -> listener.transformChanged(new ScreenTransformEvent(this)));
    }
}

/*
 * Swing implementation of the platform factory: colours wrap AWT Color, the canvas is a
 * SwingCanvas, and timers wrap javax.swing.Timer.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPTimer;
import com.daltevex.crossplatform.CrossPlatformFactory;
import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.ICanvas;
import com.daltevex.igraphics.swing.SwingCanvas;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.Timer;

public class SwingFactory implements CrossPlatformFactory<JComponent, Color> {

    /**
     * Returns a new factory on each call; it holds no state, so instances are interchangeable.
     */
    public static SwingFactory getInstance() {
        return new SwingFactory();
    }

    public CPColor<Color> createRGBAColor(int red, int green, int blue, int alpha) {
        return new CPColor<>(new Color(red, green, blue, alpha));
    }

    public ICanvas<JComponent> createCanvas() {
        return new SwingCanvas();
    }

    public CPTimer createTimer(int delay, Runnable task) {
        // Swing timers run their action on the event dispatch thread.
        Timer timer = new Timer(delay, event -> task.run());
        // One-shot, so repeated restart calls within the delay merge into a single run after the
        // last call.
        timer.setRepeats(false);
        // The returned CPTimer is just this Timer's restart method.
        return timer::restart;
    }
}

/*
 * Builds Swing colour maps whose default runs the hue from blue at 0 through green at 0.5 to red
 * at 1.
 */
package com.daltevex.colormap.swing;

import com.daltevex.colormap.ColorMap;
import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.igraphics.CPColor;

import java.awt.Color;

public class SwingColorMapFactory implements ColorMapFactory<Color> {

    public static SwingColorMapFactory getInstance() {
        return new SwingColorMapFactory();
    }

    public ColorMap<Color> createDefault() {
        // Hue is (1 - value) * 2/3 at full saturation and brightness, so 0 gives hue 2/3 and 1
        // gives hue 0.
        return value -> new CPColor<>(Color.getHSBColor((float) (1 - value) * 2 / 3, 1, 1));
    }
}

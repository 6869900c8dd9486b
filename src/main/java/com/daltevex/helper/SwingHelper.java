/*
 * Places a component at its preferred size, centred horizontally on the bottom edge of its parent.
 * For example, a 100 by 20 component in a 400 by 300 parent lands at (150, 280).
 */
package com.daltevex.helper;

import java.awt.Component;
import java.awt.Dimension;

public class SwingHelper {

    public static void centerBottom(Component parent, Component component) {
        Dimension size = component.getPreferredSize();
        component.setBounds((parent.getWidth() - size.width) / 2, parent.getHeight() - size.height, size.width, size.height);
    }
}

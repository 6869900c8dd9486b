/*
 * Lays out a plot with its y-axis guide on the left and its x-axis guide underneath. The bottom
 * row starts with an empty strut as wide as the y guide's preferred width, so the x guide lines up
 * with the plot area rather than the window edge.
 */
package com.daltevex.cartoplot.swing;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.Box;
import javax.swing.JPanel;

public class SwingCartoPlotPanel extends JPanel {

    public SwingCartoPlotPanel(SwingCartoPlot plot) {
        super(new BorderLayout());
        Component yGuide = (Component) plot.getView().getYGuide().getNativeComponent();
        JPanel bottom = new JPanel(new BorderLayout());
        bottom.add(Box.createHorizontalStrut(yGuide.getPreferredSize().width), BorderLayout.WEST);
        bottom.add((Component) plot.getView().getXGuide().getNativeComponent());
        // Added without a constraint, so BorderLayout puts the plot in the centre, where it takes
        // the remaining space.
        add(plot.getNativeComponent());
        add(yGuide, BorderLayout.WEST);
        add(bottom, BorderLayout.SOUTH);
    }
}

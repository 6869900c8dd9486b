/*
 * Drawing surface that holds an ordered list of layers; refresh asks for a repaint.
 */
package com.daltevex.igraphics;

public interface ICanvas<N> {

    N getNativeComponent();

    void addLayer(AbstractIDrawing layer);

    void removeLayers();

    void refresh();
}

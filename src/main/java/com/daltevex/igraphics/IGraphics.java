/*
 * A drawing surface where callers set a colour and then outline rectangles or fill ovals in it.
 */
package com.daltevex.igraphics;

public interface IGraphics {

    void setColor(CPColor<?> color);

    void drawRectangle(int x, int y, int width, int height);

    void fillOval(int x, int y, int width, int height);
}

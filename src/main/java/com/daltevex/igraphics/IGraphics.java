package com.daltevex.igraphics;

public interface IGraphics {

    void setColor(CPColor<?> color);

    void drawRectange(int x, int y, int width, int height);

    void fillOval(int x, int y, int width, int height);
}

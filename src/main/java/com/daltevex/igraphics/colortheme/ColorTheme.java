/*
 * Colour scheme whose dark flag and foreground are fixed at construction and whose background can
 * be replaced later.
 */
package com.daltevex.igraphics.colortheme;

import com.daltevex.igraphics.CPColor;

public class ColorTheme<C> {

    private final boolean dark;
    private CPColor<C> background;
    private final CPColor<C> foreground;

    public ColorTheme(boolean dark, CPColor<C> background, CPColor<C> foreground) {
        this.dark = dark;
        this.background = background;
        this.foreground = foreground;
    }

    public boolean isDark() {
        return dark;
    }

    public CPColor<C> getBackground() {
        return background;
    }

    public void setBackground(CPColor<C> background) {
        // Changes this theme in place. A Property holding the theme reports nothing, since it only
        // fires from its setValue.
        this.background = background;
    }

    public CPColor<C> getForeground() {
        return foreground;
    }
}

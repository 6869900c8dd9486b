/*
 * Wraps a platform colour of type C so platform-neutral code can pass colours around.
 */
package com.daltevex.igraphics;

public class CPColor<C> {

    private final C nativeColor;

    public CPColor(C nativeColor) {
        this.nativeColor = nativeColor;
    }

    public C getNativeColor() {
        return nativeColor;
    }
}

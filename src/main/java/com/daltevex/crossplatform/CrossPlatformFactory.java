/*
 * Creates the platform's canvas, delayed-task timers and colours, with N the native component type
 * and C the native colour type.
 */
package com.daltevex.crossplatform;

import com.daltevex.igraphics.CPColorFactory;
import com.daltevex.igraphics.ICanvas;

public interface CrossPlatformFactory<N, C> extends CPColorFactory<C> {

    ICanvas<N> createCanvas();

    CPTimer createTimer(int delay, Runnable task);
}

/*
 * Event whose source is the axis transform that changed.
 */
package com.daltevex.transform;

import java.util.EventObject;

public class ScreenTransformEvent extends EventObject {

    public ScreenTransformEvent(Object source) {
        super(source);
    }
}

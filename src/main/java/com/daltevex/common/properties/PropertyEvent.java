/*
 * Event whose source is the property set that changed; it adds no fields.
 */
package com.daltevex.common.properties;

import java.util.EventObject;

public class PropertyEvent extends EventObject {

    public PropertyEvent(Object source) {
        super(source);
    }
}

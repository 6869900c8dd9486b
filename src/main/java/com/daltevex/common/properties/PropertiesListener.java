/*
 * Receives the name of a changed property together with an event whose source is the property set.
 */
package com.daltevex.common.properties;

public interface PropertiesListener<T> {

    void propertyChanged(T name, PropertyEvent event);
}

/*
 * Creates named properties that share one listener list. Each Property made here reports a change
 * by calling every registered listener with the property's name and an event whose source is this
 * Properties object.
 */
package com.daltevex.common.properties;

import java.util.ArrayList;
import java.util.List;

public class Properties<T> {

    private final List<PropertiesListener<T>> listeners = new ArrayList<>();

    public void addPropertiesListener(PropertiesListener<T> listener) {
        listeners.add(listener);
    }

    public <V> Property<V> create(T name, V value) {
        // The list is read when a change fires, so listeners added later also hear changes to
        // properties created earlier; each change builds a fresh event.
        return new Property<>(value, () -> listeners.forEach(listener -> listener.propertyChanged(name, new PropertyEvent(this))));
    }
}

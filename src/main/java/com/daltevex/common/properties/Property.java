/*
 * Mutable value that runs a change callback only when a newly set value differs from the current
 * one.
 */
package com.daltevex.common.properties;

import java.util.Objects;

public class Property<V> {

    private final Runnable changed;
    private V value;

    /**
     * Package-private, so code outside this package obtains properties only through
     * Properties.create.
     */
    Property(V value, Runnable changed) {
        this.value = value;
        this.changed = changed;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        // Objects.equals handles null on either side, and setting an equal value fires nothing.
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            changed.run();
        }
    }
}

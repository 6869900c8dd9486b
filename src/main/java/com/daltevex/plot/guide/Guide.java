/*
 * Axis guide shown beside a plot; Type selects left or bottom placement.
 */
package com.daltevex.plot.guide;

public interface Guide<N> {

    enum Type { Left, Bottom }

    N getNativeComponent();
}

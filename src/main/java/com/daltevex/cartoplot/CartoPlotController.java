/*
 * Marker type for objects that drive a plot view from user input; it declares no methods.
 */
package com.daltevex.cartoplot;

public interface CartoPlotController {
}

/*
 * Maps a data-frame row index to a map location, with x as longitude and y as latitude.
 */
package com.daltevex.cartoplot.georeferencing;

import com.daltevex.geom.Point2D;

public interface GeoReferencingService {

    Point2D getLocation(int row);
}

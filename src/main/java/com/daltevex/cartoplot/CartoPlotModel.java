/*
 * Data a map view draws: a row count, plus a location and a colour for each row index from 0 to
 * getRowCount() - 1.
 */
package com.daltevex.cartoplot;

import com.daltevex.geom.Point2D;
import com.daltevex.igraphics.CPColor;

public interface CartoPlotModel<C, R, Col> {

    int getRowCount();

    Point2D getLocation(int row);

    CPColor<C> getColor(int row);
}

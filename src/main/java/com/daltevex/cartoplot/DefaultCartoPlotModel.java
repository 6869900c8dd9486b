/*
 * Colours each row of a data frame by the numeric value in its last column, scaled linearly
 * between that column's minimum and maximum, and takes row locations from a georeferencing
 * service. The bounds are found once in the constructor, so they reflect the frame's contents at
 * construction time.
 */
package com.daltevex.cartoplot;

import com.daltevex.cartoplot.georeferencing.GeoReferencingService;
import com.daltevex.colormap.ColorMap;
import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.geom.Point2D;
import com.daltevex.igraphics.CPColor;
import com.daltevex.molap.dataframe.DataFrame;

public class DefaultCartoPlotModel<C, R, Col> implements CartoPlotModel<C, R, Col> {

    private final DataFrame dataFrame;
    private final ColorMap<C> colorMap;
    private final GeoReferencingService geoReferencingService;
    /**
     * Starting at the infinities lets the first row set both bounds. With zero rows they stay
     * infinite, and the view's drawing loop then colours nothing.
     */
    private double min = Double.POSITIVE_INFINITY;
    private double max = Double.NEGATIVE_INFINITY;

    public DefaultCartoPlotModel(DataFrame dataFrame, ColorMapFactory<C> colorMapFactory, GeoReferencingService geoReferencingService) {
        this.dataFrame = dataFrame;
        this.colorMap = colorMapFactory.createDefault();
        this.geoReferencingService = geoReferencingService;
        for (int row = 0; row < dataFrame.getRowCount(); row++) {
            min = Math.min(min, getValue(row));
            max = Math.max(max, getValue(row));
        }
    }

    public int getRowCount() {
        return dataFrame.getRowCount();
    }

    public Point2D getLocation(int row) {
        return geoReferencingService.getLocation(row);
    }

    /**
     * Normalises to 0..1 before the lookup. With values 10, 20 and 30, the row holding 20 maps to
     * (20 - 10) / (30 - 10) = 0.5.
     */
    public CPColor<C> getColor(int row) {
        return colorMap.getColor((getValue(row) - min) / (max - min));
    }

    private double getValue(int row) {
        // Every cell of the last column must hold a Number, or the cast fails. The value is read
        // from the frame again on each call rather than cached.
        return ((Number) dataFrame.getValueAt(row, dataFrame.getColumnCount() - 1)).doubleValue();
    }
}

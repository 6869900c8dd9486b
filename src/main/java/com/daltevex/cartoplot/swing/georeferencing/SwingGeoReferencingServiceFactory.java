/*
 * Creates georeferencing services that read a row's location from fixed columns of one data frame.
 */
package com.daltevex.cartoplot.swing.georeferencing;

import com.daltevex.cartoplot.georeferencing.GeoReferencingService;
import com.daltevex.geom.Point2D;
import com.daltevex.molap.dataframe.DataFrame;

public class SwingGeoReferencingServiceFactory {

    private final DataFrame dataFrame;

    private SwingGeoReferencingServiceFactory(DataFrame dataFrame) {
        this.dataFrame = dataFrame;
    }

    /**
     * Returns a new factory on every call; nothing is shared between calls.
     */
    public static SwingGeoReferencingServiceFactory getInstance(DataFrame dataFrame) {
        return new SwingGeoReferencingServiceFactory(dataFrame);
    }

    public GeoReferencingService getDefault() {
        // Column 1 becomes x (longitude) and column 0 becomes y (latitude), matching the column
        // layout TableHelper generates. Both cells must hold Numbers and are read at lookup time.
        return row -> new Point2D(((Number) dataFrame.getValueAt(row, 1)).doubleValue(), ((Number) dataFrame.getValueAt(row, 0)).doubleValue());
    }
}

/*
 * Platform-independent map view that draws each model row as a coloured dot on a Mercator plane
 * where both axes span -180 to 180 degrees. The constructor gets a canvas, a 200 ms refresh timer
 * and a default colour theme from the platform factory, then builds the drawing layers. setModel
 * rebuilds them so the dot layer reads the current model. Latitudes pass through lat2y before the
 * y axis of screenTransform maps them, and the tile helpers work in the same projected units.
 */
package com.daltevex.cartoplot;

import com.daltevex.common.properties.Properties;
import com.daltevex.common.properties.Property;
import com.daltevex.crossplatform.CPTimer;
import com.daltevex.crossplatform.CrossPlatformFactory;
import com.daltevex.geom.Point2D;
import com.daltevex.geom.Rectangle;
import com.daltevex.geom.Rectangle2D;
import com.daltevex.igraphics.AbstractIDrawing;
import com.daltevex.igraphics.ICanvas;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.colortheme.ColorTheme;
import com.daltevex.transform.ScreenTransform;

public abstract class AbstractCartoPlotView<N, C, R, Col> implements CartoPlotView<N, C> {

    public enum PropertyType { ColorTheme, TileEffect, Wrap, DrawTileGrid }

    public enum TileEffect { None, BlackWhite }

    /**
     * Change notifications for every property below go to listeners registered on this set, tagged
     * with the PropertyType name.
     */
    protected final Properties<PropertyType> properties = new Properties<>();
    protected final ScreenTransform screenTransform = new ScreenTransform();
    protected final ICanvas<N> canvas;
    protected final CPTimer timer;

    /**
     * Created in the constructor rather than inline because its default colours come from the
     * factory: not dark, an opaque white background and an opaque black foreground.
     */
    private final Property<ColorTheme<C>> colorTheme;
    private final Property<TileEffect> tileEffect = properties.create(PropertyType.TileEffect, TileEffect.None);
    private final Property<Boolean> wrap = properties.create(PropertyType.Wrap, true);
    private final Property<Boolean> drawTileGrid = properties.create(PropertyType.DrawTileGrid, false);

    private CartoPlotModel<C, ?, ?> model;

    public AbstractCartoPlotView(CrossPlatformFactory<N, C> factory) {
        canvas = factory.createCanvas();
        // With SwingFactory each restart pushes the single refresh back to 200 ms after the latest
        // call.
        timer = factory.createTimer(200, canvas::refresh);
        colorTheme = properties.create(PropertyType.ColorTheme, new ColorTheme<>(false, factory.createRGBAColor(255, 255, 255, 255), factory.createRGBAColor(0, 0, 0, 255)));
        // Runs after every field is set, so the layers exist from the start but stay inactive
        // until a model arrives.
        createOverplots();
    }

    public ScreenTransform getScreenTransform() {
        return screenTransform;
    }

    public Property<ColorTheme<C>> getColorTheme() {
        return colorTheme;
    }

    public Property<TileEffect> getTileEffect() {
        return tileEffect;
    }

    public Property<Boolean> getWrap() {
        return wrap;
    }

    public Property<Boolean> getDrawTileGrid() {
        return drawTileGrid;
    }

    public void setModel(CartoPlotModel<C, ?, ?> model) {
        this.model = model;
        createOverplots();
    }

    protected void createOverplots() {
        // Clearing first keeps layers from piling up across repeated model changes.
        canvas.removeLayers();
        populateOverplots();
        canvas.refresh();
    }

    protected void populateOverplots() {
        // The layer is skipped while no model is set, and draw reads the model field on every
        // paint, so a newly set model shows at the next repaint.
        canvas.addLayer(new AbstractIDrawing() {
            public boolean isActive() {
                return model != null;
            }

            public void draw(IGraphics g, Point2D point, double width, double height, Rectangle clipBounds) {
                for (int row = 0; row < model.getRowCount(); row++) {
                    Point2D location = model.getLocation(row);
                    g.setColor(model.getColor(row));
                    // Each dot is a 5-pixel circle whose box starts 2 pixels up and left of the
                    // projected point, which centres it there. Longitude maps straight to x, while
                    // latitude is first projected by lat2y.
                    g.fillOval(screenTransform.getX().worldToScreen(location.x) - 2, screenTransform.getY().worldToScreen(lat2y(location.y)) - 2, 5, 5);
                }
            }
        });
    }

    /**
     * Splits the 360 degrees of longitude into 2^zoom columns. For example, longitude 0 at zoom 1
     * gives floor(180 / 360 * 2) = 1, and -180 gives 0.
     */
    protected int getTileX(double longitude, int zoom) {
        return (int) Math.floor((longitude + 180) / 360 * (1 << zoom));
    }

    /**
     * Counts rows from the top, so a projected y of 180 is row 0. Latitude 0 at zoom 1 gives
     * floor(180 / 360 * 2) = 1.
     */
    protected int getTileY(double latitude, int zoom) {
        return (int) Math.floor((180 - lat2y(latitude)) / 360 * (1 << zoom));
    }

    /**
     * Turns a tile index back into its bounds in projected units. Zoom 1, tile (0, 0) gives x
     * -180, y 180, width 180 and height -180, and the negative height extends the box downward
     * from its top edge.
     */
    protected Rectangle2D tile2boundingBox(int x, int y, int zoom) {
        double size = 360. / (1 << zoom);
        return new Rectangle2D(x * size - 180, 180 - y * size, size, -size);
    }

    /**
     * Mercator projection of a latitude, returned in degrees so it shares the -180..180 scale of
     * longitude; latitude 0 gives 0.
     */
    public static double lat2y(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }

    /**
     * Inverse of lat2y, so y2lat(lat2y(l)) returns l up to rounding.
     */
    public static double y2lat(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.toRadians(y))));
    }
}

/*
 * Wraps a map plot in a Swing layered pane whose modal layer holds the drawing canvas and, when
 * the license is not valid, a text banner. A private drawing layer paints web-map tiles from a
 * tile factory, which is rebuilt on every property change and picked by whether the color theme is
 * dark. Tiles can be turned gray on load. Screen-transform changes, resizes, showing and tile
 * arrivals all lead back to repaints or timer restarts, and the native component's size is fed
 * into the screen transform.
 */
package com.daltevex.cartoplot.swing;

import com.daltevex.cartoplot.AbstractCartoPlotView;
import com.daltevex.cartoplot.CartoPlotView;
import com.daltevex.cartoplot.swing.tile.SwingTile;
import com.daltevex.cartoplot.swing.tile.SwingTileFactory;
import com.daltevex.cartoplot.tile.CartoDBDarkTileFactoryInfo;
import com.daltevex.cartoplot.tile.CartoDBLightTileFactoryInfo;
import com.daltevex.cartoplot.tile.OSMTileFactoryInfo;
import com.daltevex.cartoplot.tile.Tile;
import com.daltevex.cartoplot.tile.TileFactoryInfo;
import com.daltevex.cartoplot.tile.TileListener;
import com.daltevex.common.properties.PropertiesListener;
import com.daltevex.common.properties.PropertyEvent;
import com.daltevex.crossplatform.swing.SwingFactory;
import com.daltevex.geom.Point2D;
import com.daltevex.geom.Rectangle;
import com.daltevex.geom.Rectangle2D;
import com.daltevex.helper.SwingHelper;
import com.daltevex.igraphics.AbstractIDrawing;
import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.CPColorFactory;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.colortheme.ColorTheme;
import com.daltevex.igraphics.swing.SwingIGraphics;
import com.daltevex.labeling.EnhancedJLabel;
import com.daltevex.labeling.EnhancedLabel;
import com.daltevex.license.LicenseModel;
import com.daltevex.plot.guide.Guide;
import com.daltevex.plot.guide.SwingXNumberOneDScreenTransformAxisGuide;
import com.daltevex.plot.guide.SwingYNumberOneDScreenTransformAxisGuide;
import com.daltevex.transform.ScreenTransformEvent;
import com.daltevex.transform.ScreenTransformListener;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.color.ColorSpace;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.LookupOp;
import java.awt.image.LookupTable;
import java.awt.image.RescaleOp;
import java.awt.image.ShortLookupTable;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.OverlayLayout;

public class SwingCartoPlotView<Row, C, Column> extends AbstractCartoPlotView<JComponent, java.awt.Color, Row, Column> {

    /**
     * The layered pane returned to callers; its anonymous subclass also keeps the color theme and
     * the component's colors in step.
     */
    private final JComponent nativeComponent;

    private Guide xGuide;
    private Guide yGuide;

    private CPColorFactory<java.awt.Color> colorFactory = SwingFactory.getInstance();

    private LicenseModel licenseModel;
    private JPanel unregisteredPanel;
    private ComponentAdapter unregisteredPanelListener;

    TileFactoryInfo info = new OSMTileFactoryInfo();

    /**
     * Current tile source; the drawing layer and updateUI read it, and only setTileFactory swaps
     * it so the load listener moves along.
     */
    SwingTileFactory tileFactory;

    /**
     * Every property change rebuilds the tile factory (dropping the old one's cached tiles),
     * recreates the overplots and schedules an update; only a ColorTheme change also re-syncs the
     * component colors.
     */
    private final PropertiesListener<PropertyType> propertiesListener = new PropertiesListener<PropertyType>() {
        public void propertyChanged(PropertyType name, PropertyEvent event) {

            updateTileFactory();

            createOverplots();
            scheduleUpdate();

            if (name == PropertyType.ColorTheme) {
                nativeComponent.updateUI();
                nativeComponent.repaint();
            }
        }
    };
    private float backgroundAlpha = 0.3f;
    /**
     * Tiles load asynchronously, and the drawing layer skips tiles that are not loaded yet, so
     * each arrival triggers a repaint that picks them up.
     */
    private TileListener tileLoadListener = new TileListener() {
        public void tileLoaded(Tile tile) {
            nativeComponent.repaint();
        }
    };

    protected void scheduleUpdate() {

        // Hidden views skip the work; the hierarchy and componentShown listeners cover the moment
        // they become visible.
        if (nativeComponent.isShowing()) {
            timer.restart();
            nativeComponent.repaint();
        }
    }

    protected void repaint() {
        nativeComponent.repaint();
    }

    public SwingCartoPlotView() {
        super(SwingFactory.getInstance());

        // Clearing the background first makes getBackground return the parent's inherited color,
        // which then becomes the theme background, so the map blends with its container.
        nativeComponent = new JLayeredPane() {
            @Override
            public void updateUI() {
                nativeComponent.setBackground(null);

                ColorTheme<java.awt.Color> colorTheme = getColorTheme().getValue();
                if (colorTheme != null) {
                    java.awt.Color background = nativeComponent.getBackground();
                    if (background != null) {
                        colorTheme.setBackground(colorFactory.createRGBAColor(background.getRed(), background.getGreen(), background.getBlue(), background.getAlpha()));
                    }

                    nativeComponent.setBackground(colorTheme.getBackground().getNativeColor());
                    nativeComponent.setForeground(colorTheme.getForeground().getNativeColor());
                }

                // Cached tiles were converted using the previous theme's darkness, so they are
                // dropped and reloaded.
                if (tileFactory != null) {
                    tileFactory.clearCache();
                }
            }
        };
        nativeComponent.setLayout(new OverlayLayout(nativeComponent));
        // The canvas shares the modal layer with the license banner, and OverlayLayout stacks both
        // over the full area.
        nativeComponent.add(canvas.getNativeComponent(), JLayeredPane.MODAL_LAYER);

        properties.addPropertiesListener(propertiesListener);

        nativeComponent.setOpaque(true);
        nativeComponent.addHierarchyListener(new HierarchyListener() {
            @Override
            public void hierarchyChanged(HierarchyEvent e) {
                if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0) {
                    refresh();
                }
            }
        });

        // Needs the color theme from the superclass to be set already, since updateTileFactory
        // reads its isDark flag.
        updateTileFactory();

        xGuide = new SwingXNumberOneDScreenTransformAxisGuide(screenTransform.getX());
        yGuide = new SwingYNumberOneDScreenTransformAxisGuide(Guide.Type.Left, screenTransform.getY());

        // Restarts the inherited timer rather than redrawing overplots at once, while the repaint
        // shows the new view immediately.
        screenTransform.addScreenTransformListener(new ScreenTransformListener() {
            public void transformChanged(ScreenTransformEvent event) {
                timer.restart();
                nativeComponent.repaint();
            }
        });

        // Keeps the screen transform's size equal to the component, so the tile layer's width and
        // height match the world bounds it maps.
        nativeComponent.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                Dimension d = nativeComponent.getSize();
                screenTransform.setScreenSize(d.width, d.height);
            }
        });

        nativeComponent.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                scheduleUpdate();
            }

            @Override
            public void componentResized(ComponentEvent e) {
                scheduleUpdate();
            }
        });
    }

    /**
     * Builds a new factory on each call even when darkness is unchanged; setTileFactory then
     * detaches the old one.
     */
    private void updateTileFactory() {
        TileFactoryInfo info;
        if (getColorTheme().getValue().isDark()) {
            info = new CartoDBDarkTileFactoryInfo();
        } else {
            info = new CartoDBLightTileFactoryInfo();
        }

        setTileFactory(new SwingTileFactory(info) {
            @Override
            protected BufferedImage createImage(byte[] bimg) throws IOException {
                BufferedImage image = super.createImage(bimg);

                if (getTileEffect().getValue() == TileEffect.BlackWhite) {
                    BufferedImage copy = null;

                    if (image != null) {
                        // Drawing onto a fresh ARGB copy gives the color ops a known pixel format
                        // whatever the decoder produced.
                        copy = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
                        Graphics graphics = copy.getGraphics();
                        graphics.drawImage(image, 0, 0, null);

                        ColorConvertOp op = new ColorConvertOp(ColorSpace.getInstance(ColorSpace.CS_GRAY), null);
                        copy = op.filter(copy, copy);
                        if (getColorTheme().getValue().isDark()) {
                            // Inverts and halves the gray level for dark themes: gray 0 becomes
                            // 127 and 255 becomes about 0, while the alpha factor 1 and offset 0
                            // leave transparency alone.
                            RescaleOp rescaleOp = new RescaleOp(new float[]{-0.5f, -0.5f, -0.5f, 1f}, new float[]{127, 127, 127, 0}, null);
                            copy = rescaleOp.filter(copy, copy);
                        } else {
                            // Light themes keep the gray order but compress it into the upper
                            // half: 0 becomes 127 and 255 becomes about 254.
                            RescaleOp rescaleOp = new RescaleOp(new float[]{0.5f, 0.5f, 0.5f, 1f}, new float[]{127, 127, 127, 0}, null);
                            copy = rescaleOp.filter(copy, copy);
                        }

                        if (!getColorTheme().getValue().isDark()) {
                        }
                    }

                    // Null when decoding gave no image, matching what the non-BlackWhite branch
                    // would return.
                    return copy;
                } else {
                    return image;
                }
            }

            // Maps each color channel v to 255 − v through a lookup table while the fourth table
            // leaves alpha unchanged; for example 40 becomes 215.
            private BufferedImage invert(BufferedImage copy) {
                short inverted[] = new short[256];
                short normal[] = new short[256];
                short[][] data = {inverted, inverted, inverted, normal};

                for (short i = 0; i < 256; i++) {
                    inverted[i] = (short) (255 - i);
                    normal[i] = (short) i;
                }

                LookupTable lookupTable = new ShortLookupTable(0, data);
                LookupOp lookupOp = new LookupOp(lookupTable, null);
                copy = lookupOp.filter(copy, copy);
                return copy;
            }
        });
    }

    /**
     * The map layer is added before the layers the superclass adds.
     */
    protected void populateOverplots() {
        canvas.addLayer(new SwingMapIDrawing());
        super.populateOverplots();
    }

    public JComponent getNativeComponent() {
        return nativeComponent;
    }

    public void setLicenseModel(LicenseModel licenseModel) {

        // Removes any earlier banner and its listener so repeated calls never stack banners.
        if (unregisteredPanel != null) {
            nativeComponent.removeComponentListener(unregisteredPanelListener);
            nativeComponent.remove(unregisteredPanel);
            unregisteredPanel = null;
            unregisteredPanelListener = null;
        }

        // The banner is shown for a null model or any state other than Valid; verify is called
        // again for the message text.
        if (licenseModel == null || licenseModel.verify() != LicenseModel.State.Valid) {

            EnhancedJLabel unregisteredLabel = new EnhancedJLabel();
            unregisteredLabel.setEffect(EnhancedLabel.Effect.Outline);
            final String message;
            if (licenseModel == null) {
                message = "Unregistered version";
            } else {
                message = licenseModel.verify().toString();
            }
            unregisteredLabel.setText(message);
            // Low-alpha black text with a faint outline keeps the banner readable but unobtrusive
            // over map tiles.
            unregisteredLabel.setForeground(new java.awt.Color(0, 0, 0, 63));
            unregisteredLabel.setBackground(new java.awt.Color(255, 255, 255));
            unregisteredLabel.setEffectOpacity(0.2f);

            unregisteredPanel = new JPanel() {
                public void paint(Graphics g) {
                    Graphics2D g2 = (Graphics2D) g;
                    g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                    super.paint(g2);
                }
            };
            unregisteredPanel.setOpaque(false);
            unregisteredPanel.setLayout(new OverlayLayout(unregisteredPanel));
            unregisteredPanel.add(unregisteredLabel);
            unregisteredLabel.setFont(unregisteredLabel.getFont().deriveFont(Font.BOLD, 32));

            // Position 0 puts the banner in front of the canvas within the same layer.
            nativeComponent.add(unregisteredPanel, JLayeredPane.MODAL_LAYER, 0);

            // Repositions the banner through SwingHelper.centerBottom each time the view is
            // resized.
            unregisteredPanelListener = new ComponentAdapter() {
                @Override
                public void componentResized(ComponentEvent e) {
                    SwingHelper.centerBottom(nativeComponent, unregisteredPanel);
                }
            };
            nativeComponent.addComponentListener(unregisteredPanelListener);
        }
    }

    public Guide getXGuide() {
        return xGuide;
    }

    public Guide getYGuide() {
        return yGuide;
    }

    /**
     * Called when showing changes so the canvas redraws after the view has been hidden.
     */
    private void refresh() {
        canvas.refresh();
    }

    public void setTileFactory(SwingTileFactory tileFactory) {

        // The identity check keeps the listener from being registered twice on the same factory;
        // passing null just detaches the current one.
        if (this.tileFactory != tileFactory) {

            if (this.tileFactory != null) {
                this.tileFactory.removeTileListener(tileLoadListener);
            }

            this.tileFactory = tileFactory;

            if (this.tileFactory != null) {
                tileFactory.addTileListener(tileLoadListener);

                // The pool size is applied to each new factory because it is not carried over from
                // the old one.
                tileFactory.setThreadPoolSize(6);
            }
        }
    }

    private class SwingMapIDrawing extends AbstractIDrawing {

        public boolean isActive() {
            return true;
        }

        /**
         * Draws tiles covering the visible world area and, when enabled, a labelled tile grid; it
         * draws nothing while no factory is set.
         */
        public void draw(IGraphics g, Point2D point, double width, double height, Rectangle clipBounds) {

            if (tileFactory != null) {

                // Assumes the canvas hands out Swing graphics; any other IGraphics fails the cast.
                Graphics2D context = ((SwingIGraphics)g).getContext();

                int tileSize = tileFactory.getInfo().getTileSize();
                Rectangle2D worldBounds = screenTransform.screenToWorld(new Rectangle(0, 0, (int)width, (int)height));

                // Chooses the zoom whose tiles show at about one image pixel per screen pixel,
                // clamped to the factory's range: with width 1024, a world width of 90 and
                // tileSize 256, 1024·360/90/256 = 16, log2 gives 4, so zoom 4.
                int zoom = Math.min(tileFactory.getInfo().getMaximumZoomLevel(), Math.max(tileFactory.getInfo().getMinimumZoomLevel(), ((int) Math.round(Math.log(width * 360. / worldBounds.getWidth() / tileSize) / Math.log(2.)))));

                // Longitudes are clamped to ±180 and y2lat results to ±90, and one extra tile is
                // taken on every side so edge tiles partly in view are not missed.
                int startX = getTileX(Math.max(-180., worldBounds.getMinX()), zoom) - 1;
                int startY = getTileY(Math.max(-90., y2lat(worldBounds.getMinY())), zoom) - 1;
                int endX = getTileX(Math.min(180., worldBounds.getMaxX()), zoom) + 1;
                int endY = getTileY(Math.min(90., y2lat(worldBounds.getMaxY())), zoom) + 1;

                // Keeps any text antialiasing already set and otherwise turns it on, then asks for
                // smooth, bilinear-scaled tile images.
                Object antialias = context.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
                context.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, antialias != null ? antialias : RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                context.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                context.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                context.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

                for (int x = startX; x <= endX; x++) {

                    for (int y = startY; y <= endY; y++) {

                        // The wrap setting is passed to the factory with each request; indices
                        // outside the base range come from the one-tile margin.
                        SwingTile tile = tileFactory.getTile(x, y, zoom, getWrap().getValue());

                        // Missing or unloaded tiles leave a gap until tileLoadListener's repaint.
                        if (tile != null && tile.isLoaded()) {
                            Rectangle2D bounds = tile2boundingBox(x, y, zoom);
                            Rectangle p = screenTransform.worldToScreen(bounds);

                            BufferedImage image = tile.getImage();
                            if (image != null) {
                                // Scales the whole tile image into its projected screen rectangle,
                                // so tiles stretch when the chosen zoom does not match the view
                                // exactly.
                                context.drawImage(image,
                                        p.x, p.y, p.x + p.width, p.y + p.height,
                                        0, 0, image.getWidth(), image.getHeight(),
                                        null);
                            }
                        }
                    }
                }

                // Grid overlay with translucent colors so tiles stay visible underneath.
                if (getDrawTileGrid().getValue()) {
                    // debug
                    CPColor<java.awt.Color> black = colorFactory.createRGBAColor(0, 0, 0, 40);
                    CPColor<java.awt.Color> white = colorFactory.createRGBAColor(255, 255, 255, 40);

                    for (int x = startX; x <= endX; x++) {
                        for (int y = startY; y <= endY; y++) {
                            Rectangle2D bounds = tile2boundingBox(x, y, zoom);
                            Rectangle p = screenTransform.worldToScreen(bounds);

                            int ox = p.x;
                            int oy = p.y;

                            // Black then white outlines one pixel apart keep the grid visible on
                            // both light and dark tiles.
                            g.setColor(black);
                            g.drawRectangle(ox, oy, p.width, p.height);
                            g.setColor(white);
                            g.drawRectangle(ox + 1, oy + 1, p.width, p.height);

                            final String text = x + ", " + y + ", " + zoom;

                            // The label "x, y, zoom" is drawn in black at two offsets with white
                            // between them, giving an outline that reads on any background.
                            context.setColor(black.getNativeColor());
                            context.drawString(text, ox + 10, oy + 20);
                            context.drawString(text, ox + 10 + 2, oy + 20 + 2);

                            context.setColor(white.getNativeColor());
                            context.drawString(text, ox + 10 + 1, oy + 20 + 1);
                        }
                    }
                }
            }
        }
    }
}

/*
 * Tests a Swing CartoPlot on a 200 by 200 component without opening a window. The tests check
 * painted point colours, tile caching, wrapping and theming, the watermark text, wheel zoom and
 * drag panning. Every test builds its plot with the helper below.
 */
package com.daltevex.cartoplot.swing;

import com.daltevex.cartoplot.AbstractCartoPlotView.TileEffect;
import com.daltevex.cartoplot.swing.tile.SwingTile;
import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.colortheme.ColorTheme;
import com.daltevex.transform.OneDScreenTransform;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

import static org.junit.Assert.*;

public class SwingCartoPlotTest {

    private static SwingCartoPlot plot() throws Exception {
        // Three rows whose second column is -90, 0 and 90; the painting test expects them at x 50,
        // 100 and 150.
        SwingCartoPlot plot = new SwingCartoPlot(new DefaultTableModel(new Object[][]{{0., -90., 1}, {0., 0., 2}, {0., 90., 3}}, new Object[3]));
        plot.getNativeComponent().setSize(200, 200);
        // addNotify makes the component displayable without a window, so that it lays out and
        // paints.
        plot.getNativeComponent().addNotify();
        plot.getNativeComponent().validate();
        // Waiting for an empty task drains the events already on the Swing queue, so setup has
        // finished before any test looks at the plot.
        SwingUtilities.invokeAndWait(() -> { });
        return plot;
    }

    private static String watermark() throws Exception {
        // Builds a new plot on every call and reads the label inside the view's first child, so
        // each call shows the licence state at that moment.
        return ((JLabel) ((Container) plot().getView().getNativeComponent().getComponent(0)).getComponent(0)).getText();
    }

    @Test
    public void paintsEachRowInItsColour() throws Exception {
        SwingCartoPlot plot = plot();
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        plot.getNativeComponent().paint(image.getGraphics());
        for (int row = 0; row < 3; row++) {
            Color colour = (Color) plot.getModel().getColor(row).getNativeColor();
            assertEquals(colour.getRGB(), image.getRGB(50 + 50 * row, 100));
            // Comparing each row with the next one, modulo 3, covers all three pairs, so the three
            // colours are distinct.
            assertNotEquals(colour, plot.getModel().getColor((row + 1) % 3).getNativeColor());
        }
    }

    @Test
    public void tilesWrapLoadGreyAndFollowTheTheme() throws Exception {
        new File("target/tiles/light_all/1/0").mkdirs();
        BufferedImage red = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        red.setRGB(0, 0, 0xff0000);
        // A single red pixel stands as the tile for zoom 1, column 0, row 0 under the light path.
        ImageIO.write(red, "png", new File("target/tiles/light_all/1/0/0.png"));
        System.setProperty("cartoplot.tiles", "file:target/tiles");
        SwingCartoPlotView view = plot().getView();
        view.getTileEffect().setValue(TileEffect.BlackWhite);
        // At zoom 1, column 2 is expected to wrap to the same cached tile as column 0.
        SwingTile tile = view.tileFactory.getTile(0, 0, 1, true);
        assertSame(tile, view.tileFactory.getTile(2, 0, 1, true));
        // When the last argument is false, the same request is expected to return null.
        assertNull(view.tileFactory.getTile(2, 0, 1, false));
        while (!tile.isLoaded()) {
            Thread.sleep(10);
        }
        Color pixel = new Color(tile.getImage().getRGB(0, 0));
        // Pure red passed through the BlackWhite effect must come out grey, so its red and blue
        // parts are equal.
        assertEquals(pixel.getRed(), pixel.getBlue());
        // A theme whose first argument is true switches tile URLs to the dark path.
        view.getColorTheme().setValue(new ColorTheme<>(true, new CPColor<>(Color.BLACK), new CPColor<>(Color.WHITE)));
        assertTrue(view.tileFactory.getInfo().getTileUrl(0, 0, 1).contains("/dark_all/"));
    }

    @Test
    public void watermarkShowsLicenceStateAboveCanvas() throws Exception {
        assertEquals("Unregistered version", watermark());
        SwingCartoPlot.setLicenseKey("Example Licensee", "XXXXX-XXXXX-XXXXX-XXXXX-XXXXX-XXXXX");
        assertEquals("Invalid", watermark());
    }

    @Test
    public void wheelZoomsAboutMouseAndDragPans() throws Exception {
        SwingCartoPlotView view = plot().getView();
        Container component = view.getNativeComponent();
        OneDScreenTransform x = view.getScreenTransform().getX();
        OneDScreenTransform y = view.getScreenTransform().getY();
        // Records the world point under screen position (60, 80) before zooming.
        double worldX = x.screenToWorld(60);
        double worldY = y.screenToWorld(80);
        // A wheel rotation of -1 at (60, 80) must keep that same world point under the mouse.
        component.dispatchEvent(new MouseWheelEvent(component, MouseEvent.MOUSE_WHEEL, 0, 0, 60, 80, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1));
        assertEquals(worldX, x.screenToWorld(60), 1e-9);
        assertEquals(worldY, y.screenToWorld(80), 1e-9);
        // A visible x span under 360 world units shows that the view zoomed in.
        assertTrue(x.screenToWorld(200) - x.screenToWorld(0) < 360);
        component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_PRESSED, 0, 0, 60, 80, 0, 0, 1, false, 1));
        // Dragging from (60, 80) to (90, 100) moves the view 30 and 20 pixels, so the grabbed
        // point now sits under (90, 100).
        component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_DRAGGED, 0, 0, 90, 100, 0, 0, 1, false, 1));
        assertEquals(worldX, x.screenToWorld(90), 1e-9);
        assertEquals(worldY, y.screenToWorld(100), 1e-9);
    }
}

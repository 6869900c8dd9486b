/*
 * Fetches map tile images in the background and caches one tile object per URL. getTile returns at
 * once with a tile that is not yet loaded and queues its download on the thread pool. When the
 * download ends, the tile is marked loaded and every listener is notified on the Swing event
 * thread. setThreadPoolSize must be called before the first getTile, because downloads are
 * submitted to that pool.
 */
package com.daltevex.cartoplot.swing.tile;

import com.daltevex.cartoplot.tile.TileFactoryInfo;
import com.daltevex.cartoplot.tile.TileListener;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

public class SwingTileFactory {

    private final TileFactoryInfo info;
    private final List<TileListener> listeners = new ArrayList<>();
    /**
     * Keyed by the full tile URL, so the same tile at the same zoom is downloaded only once until
     * clearCache runs.
     */
    private final Map<String, SwingTile> cache = new HashMap<>();
    private ThreadPoolExecutor pool;

    public SwingTileFactory(TileFactoryInfo info) {
        this.info = info;
    }

    public TileFactoryInfo getInfo() {
        return info;
    }

    public void addTileListener(TileListener listener) {
        listeners.add(listener);
    }

    public void removeTileListener(TileListener listener) {
        listeners.remove(listener);
    }

    public void setThreadPoolSize(int size) {
        // Fixed size: the core and maximum thread counts are equal, extra requests wait in an
        // unbounded queue, and idle threads exit after one second.
        pool = new ThreadPoolExecutor(size, size, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        pool.allowCoreThreadTimeOut(true);
    }

    public void clearCache() {
        // Downloads already queued still finish and notify listeners with their tile, even though
        // that tile is no longer cached.
        cache.clear();
    }

    public SwingTile getTile(int x, int y, int zoom, boolean wrap) {
        int count = 1 << zoom;
        // Only x wraps around the globe. At zoom 2 (4 columns), x -1 becomes 3 and x 5 becomes 1;
        // y is never wrapped.
        int tileX = wrap ? Math.floorMod(x, count) : x;
        // Out-of-range tiles yield null rather than a tile, so callers must check the result.
        if (tileX < 0 || tileX >= count || y < 0 || y >= count) {
            return null;
        }
        return cache.computeIfAbsent(info.getTileUrl(tileX, y, zoom), url -> {
            SwingTile tile = new SwingTile();
            pool.execute(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    tile.image = createImage(in.readAllBytes());
                } catch (IOException e) {
                    // A failed download still ends with loaded set, so listeners hear about
                    // failures too, and the tile is not fetched again while it stays cached.
                    tile.image = null;
                }
                tile.loaded = true;
                // Listeners run on the event thread, where painting code can use the tile
                // directly.
                SwingUtilities.invokeLater(() -> listeners.forEach(listener -> listener.tileLoaded(tile)));
            });
            return tile;
        });
    }

    /**
     * ImageIO.read returns null when no installed reader recognises the bytes. Subclasses can
     * override this method to decode differently.
     */
    protected BufferedImage createImage(byte[] bytes) throws IOException {
        return ImageIO.read(new ByteArrayInputStream(bytes));
    }
}

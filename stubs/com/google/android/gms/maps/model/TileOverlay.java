// Stand-in for Google Maps' com.google.android.gms.maps.model.TileOverlay: fetches tiles from its
// provider on demand and caches them until clearTileCache.
package com.google.android.gms.maps.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TileOverlay {
    private final TileProvider provider;
    private final List<TileOverlay> owner;
    private final Map<String, Tile> cache = new HashMap<>();

    public TileOverlay(TileOverlayOptions options, List<TileOverlay> owner) {
        this.provider = options.getTileProvider();
        this.owner = owner;
    }

    /** The tile the map would draw at (x, y, zoom); null when the provider has none. */
    public Tile getTile(int x, int y, int zoom) {
        String key = zoom + "/" + x + "/" + y;
        if (!cache.containsKey(key)) {
            Tile tile = provider.getTile(x, y, zoom);
            if (tile == null) return null;
            cache.put(key, tile);
        }
        Tile tile = cache.get(key);
        return tile == TileProvider.NO_TILE ? null : tile;
    }

    public void clearTileCache() { cache.clear(); }

    public void remove() { owner.remove(this); }
}

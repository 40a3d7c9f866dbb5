package tiles

import android.content.Context
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import java.io.IOException

/** The collectibles map's 256x256 tiles from assets/collectibles, e.g. collectibles/3-5_2.jpg. */
class CollectibleTileProvider(context: Context) : TileProvider {

    private val assets = context.assets

    override fun getTile(x: Int, y: Int, zoom: Int): Tile? {
        // A missing tile falls back to the map's shared image, as AssetTileProvider does.
        val bytes = listOf("collectibles/$zoom-${x}_$y.jpg", "map/fallback.jpg").firstNotNullOfOrNull { path ->
            try {
                assets.open(path).use { it.readBytes() }
            } catch (e: IOException) {
                null
            }
        } ?: return null
        return Tile(256, 256, bytes)
    }
}

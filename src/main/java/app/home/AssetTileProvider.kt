/*
 * Serves 256 by 256 map tiles from bundled assets named by zoom and coordinates. getTile asks
 * loadTileBytes for the bytes and passes on a null when reading fails. A missing tile asset is
 * replaced by one shared fallback image.
 */
package app.home

import android.content.Context
import android.content.res.AssetManager
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class AssetTileProvider(context: Context) : TileProvider {

    private val tileWidth: Int = 256
    private val tileHeight: Int = 256
    private val bufferSize = 16384

    private val assetManager: AssetManager by lazy { context.resources.assets }

    private val fallbackPath: String = "map/fallback.jpg"

    /**
     * For example, x=3, y=5, zoom=2 gives "map/2-3_5.jpg".
     */
    private fun buildTilePath(x: Int, y: Int, zoom: Int): String =
        "map/$zoom-${x}_$y.jpg"

    private fun loadTileBytes(x: Int, y: Int, zoom: Int): ByteArray? {
        var inputStream: InputStream? = null
        var buffer: ByteArrayOutputStream? = null

        return try {
            val path = buildTilePath(x, y, zoom)

            // If the fallback cannot be opened either, its IOException reaches the outer catch and
            // the result is null.
            inputStream = try {
                assetManager.open(path)
            } catch (e: IOException) {
                // fallback if the tile is missing
                assetManager.open(fallbackPath)
            }

            buffer = ByteArrayOutputStream()
            val data = ByteArray(bufferSize)
            var read: Int

            // Copies up to 16384 bytes per pass until read reports the end of the stream with -1.
            while (true) {
                read = inputStream.read(data, 0, bufferSize)
                if (read == -1) break
                buffer.write(data, 0, read)
            }

            buffer.flush()
            buffer.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            null
        } finally {
            // Each close has its own try, so a failure closing the stream still lets the buffer
            // close; close errors are ignored.
            try {
                inputStream?.close()
            } catch (e: Exception) {
            }
            try {
                buffer?.close()
            } catch (e: Exception) {
            }
        }
    }

    override fun getTile(x: Int, y: Int, zoom: Int): Tile? {
        val bytes = loadTileBytes(x, y, zoom) ?: return null
        return Tile(tileWidth, tileHeight, bytes)
    }
}

package app.collectibles

import com.welnorex.rdr2.database.Collectible

/** CollectibleDialogFragment tells its activity about a changed collectible or a pro request. */
interface CollectibleCallback {
    fun onCollectibleSelected(collectible: Collectible?)
    fun onProRequested()
}

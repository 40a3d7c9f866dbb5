package app.actions

import com.welnorex.rdr2.database.Collectible

/** What a card row of the collectibles list asks its screen to do. */
interface CollectibleActions {
    fun moveCameraTo(collectible: Collectible)
    fun onCollectedChanged(collectible: Collectible, collected: Boolean)
}

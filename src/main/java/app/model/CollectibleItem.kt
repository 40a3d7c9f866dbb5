/*
 * Wraps one Collectible as a card row of the collectibles list.
 */
package app.model

import app.ui.base.ListItem
import com.welnorex.rdr2.database.Collectible

data class CollectibleItem(val collectible: Collectible) : ListItem

/*
 * Defines the seven pin groups that PinCategory files into, each carrying the string resource for
 * its heading title.
 */
package com.welnorex.rdr2.shared.enums

import androidx.annotation.StringRes
import com.welnorex.rdr2.shared.R

enum class PinGroup(@StringRes val title: Int) {
    COLLECTIBLES(R.string.group_collectibles),
    PICKUPS(R.string.group_pickups),
    ONLINE(R.string.group_online),
    AMENITIES(R.string.group_amenities),
    EVENTS(R.string.group_events),
    MINIGAMES(R.string.group_minigames),
    OTHER(R.string.group_other);
}

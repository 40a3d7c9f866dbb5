/*
 * Records one heat-map point, a group name with double coordinates, as a Realm model class.
 */
package com.welnorex.rdr2.database

import com.welnorex.rdr2.shared.enums.HeatMapGroup
import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class HeatMapEntry(
    var group: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
) : RealmModel {

    /**
     * valueOf throws IllegalArgumentException when group matches no HeatMapGroup constant name
     * exactly.
     */
    fun getGroupEnum() = HeatMapGroup.valueOf(group)
}

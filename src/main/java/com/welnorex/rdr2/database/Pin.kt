/*
 * A map pin kept in Realm and made parcelable, whose category and group strings are read back as
 * enums.
 */
package com.welnorex.rdr2.database

import android.os.Parcelable

import com.welnorex.rdr2.shared.enums.PinCategory
import com.welnorex.rdr2.shared.enums.PinGroup

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import kotlinx.parcelize.Parcelize

@RealmClass
@Parcelize
open class Pin(
    @PrimaryKey var id: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var collectible: Boolean? = false,
    var done: Boolean? = false,
    var category: String = "",
    var group: String = "",
) : RealmModel, Parcelable {
    /**
     * valueOf throws if the stored string names no constant, as it does with the empty default.
     */
    val categoryEnum: PinCategory get() = PinCategory.valueOf(category)

    val groupEnum: PinGroup get() = PinGroup.valueOf(group)
}

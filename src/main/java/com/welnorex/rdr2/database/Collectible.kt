/*
 * Stores one map collectible as a Realm object keyed by key, with float coordinates, texts, a
 * picture reference and nullable collectible and done flags.
 */
package com.welnorex.rdr2.database

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Collectible(
    @PrimaryKey var key: String? = "",
    var type: String? = "",
    var latitude: Float = 0F,
    var longitude: Float = 0F,
    var title: String? = "",
    var desc: String? = "",
    var subCategory: String? = "",
    var picture: String? = "",
    var isCollectible: Boolean? = false,
    var done: Boolean? = false
) : RealmObject()

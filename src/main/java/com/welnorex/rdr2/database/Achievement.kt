/*
 * Stores one achievement as a Realm object keyed by id, with trophy type, gamerscore and done
 * flag.
 */
package com.welnorex.rdr2.database

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Achievement(
    @PrimaryKey var id: String? = "",
    var title: String? = "",
    var desc: String? = "",
    var info: String? = "",
    var trophyType: String? = "",
    var gamerscore: Int? = 0,
    var done: Boolean? = false
) : RealmObject()

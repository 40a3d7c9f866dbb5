/*
 * A Realm-stored item in a Mission's tasks list, whose done flags set the mission's progress.
 */
package com.welnorex.rdr2.database

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SubTask(
    @PrimaryKey var id: String? = "",
    var title: String? = "",
    var desc: String? = "",
    var done: Boolean? = false,
) : RealmObject()

/*
 * Stores one checklist task as a Realm object keyed by id, with category, description and done
 * flag.
 */
package com.welnorex.rdr2.database

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ChecklistTask(
    @PrimaryKey var id: String? = "",
    var category: String? = "",
    var title: String? = "",
    var desc: String? = "",
    var done: Boolean? = false
) : RealmObject()

/*
 * Stores one challenge as a Realm object keyed by id, with category, reward and done flag.
 */
package com.welnorex.rdr2.database

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ChallengeTask(
    @PrimaryKey var id: String? = "",
    var category: String? = "",
    var title: String? = "",
    var reward: String? = "",
    var done: Boolean? = false
) : RealmObject()

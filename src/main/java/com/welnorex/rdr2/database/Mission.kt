/*
 * Realm-stored mission with optional subtasks; getCompletionStateDrawable maps the percentage from
 * getProgress onto one of three completion icons.
 */
package com.welnorex.rdr2.database

import com.welnorex.rdr2.R

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import kotlin.math.roundToInt

open class Mission(
    @PrimaryKey var id: String? = "",
    var category: String? = "",
    var title: String? = "",
    var info: String? = "",
    var done: Boolean? = false,
    var tasks: RealmList<SubTask>? = null,
) : RealmObject() {
    fun getCompletionStateDrawable(): Int? {
        // A null done flag is not equal to false, so it passes on to the progress check.
        if (done == false) return null
        // An empty task list shows no icon, although getProgress would report 100 for it.
        if (tasks != null && tasks?.size == 0) return null
        return when (getProgress()) {
            in 0..49 -> R.drawable.ic_normal_completion
            in 50..99 -> R.drawable.ic_perfect_completion
            100 -> R.drawable.ic_top_completion
            else -> null
        }
    }

    // Percentage of finished subtasks; a mission without subtasks counts as fully done.
    fun getProgress(): Int {
        if (done == false) return 0

        // With 2 of 3 subtasks done, this gives 0.667 times 100, rounded to 67.
        return (tasks?.takeIf { it.size > 0 }?.let {
            (it.filter { task -> task.done == true }.size.toFloat() / it.size.toFloat())
        } ?: 1f).times(100).roundToInt()
    }
}

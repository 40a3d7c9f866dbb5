/*
 * Holds string suffix constants; each begins with an underscore, and SUBTASK also ends with one.
 */
package com.welnorex.rdr2.database

object Keys {
    const val DESC = "_desc"
    const val INFO = "_info"
    const val PICTURE = "_picture"
    const val REWARD = "_reward"
    const val SUBTASK = "_subtask_"
    const val TITLE = "_title"
    const val VIDEO = "_video"
    const val WALKTHROUGH = "_walkthrough"
}

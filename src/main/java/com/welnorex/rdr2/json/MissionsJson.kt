/*
 * Immutable holder of a mission key and its number of subtasks.
 */
package com.welnorex.rdr2.json

class MissionsJson(val key: String, val numberOfSubtasks: Int)

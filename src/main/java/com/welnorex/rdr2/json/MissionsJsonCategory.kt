/*
 * Immutable holder grouping MissionsJson entries under one category name.
 */
package com.welnorex.rdr2.json

class MissionsJsonCategory(val category: String, val missions: List<MissionsJson>)

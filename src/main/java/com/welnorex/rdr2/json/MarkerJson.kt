/*
 * Mutable marker holder; collectible is nullable and defaults to false, while category and group
 * are Ints.
 */
package com.welnorex.rdr2.json

class MarkerJson(var latitude: Double, var longitude: Double, var key: String, var collectible: Boolean? = false, var category: Int, var group: Int)

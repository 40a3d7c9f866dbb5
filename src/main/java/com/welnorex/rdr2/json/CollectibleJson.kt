/*
 * Immutable holder for one collectible key, its position and a nullable subCategory.
 */
package com.welnorex.rdr2.json

class CollectibleJson(val key: String, val position: PositionJson, val subCategory: String?)

/*
 * Immutable holder for a category type, two flags and its list of collectible markers.
 */
package com.welnorex.rdr2.json

class CollectibleCategoryJson(val type: String, val isCollectible: Boolean, val hasSubCategories: Boolean, val marker: List<CollectibleJson>)

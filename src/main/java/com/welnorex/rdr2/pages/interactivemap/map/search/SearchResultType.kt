/*
 * Marks whether a search result stands for a whole category or a single marker.
 */
package com.welnorex.rdr2.pages.interactivemap.map.search

enum class SearchResultType {
    CATEGORY,
    MARKER
}

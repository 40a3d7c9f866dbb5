/*
 * Receives the SearchResult whose suggestion row the user tapped.
 */
package com.welnorex.rdr2.pages.interactivemap.map.search.adapter

import com.welnorex.rdr2.pages.interactivemap.map.search.SearchResult

interface SearchAdapterCallback {
    fun onSearchResultClicked(searchResult: SearchResult)
}

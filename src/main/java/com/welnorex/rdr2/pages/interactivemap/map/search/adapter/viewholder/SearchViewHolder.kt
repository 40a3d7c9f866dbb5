/*
 * Fills one suggestion row from a SearchResult and forwards taps on that row to the adapter's
 * callback. The row's title comes from the result text, its icon from the result's category, and
 * its label from the result type.
 */
package com.welnorex.rdr2.pages.interactivemap.map.search.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconTitleBinding
import com.welnorex.rdr2.R
import com.welnorex.rdr2.pages.interactivemap.map.search.SearchResult
import com.welnorex.rdr2.pages.interactivemap.map.search.SearchResultType
import com.welnorex.rdr2.pages.interactivemap.map.search.adapter.SearchAdapterCallback

class SearchViewHolder(private val binding: IconTitleBinding, private val callback: SearchAdapterCallback) : RecyclerView.ViewHolder(binding.root) {

    /**
     * CATEGORY results show the "all" string, and every other type shows the current-location
     * string.
     */
    private fun getDescription(type: SearchResultType) = if (type == SearchResultType.CATEGORY) {
        binding.root.context.getString(R.string.all)
    } else {
        binding.root.context.getString(R.string.current_location)
    }

    fun setData(searchResult: SearchResult) {
        binding.title.text = searchResult.text
        binding.label.text = getDescription(searchResult.type)
        binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, searchResult.category.icon))
        // The listener is replaced on each bind, so a recycled row reports only the result it now
        // shows.
        binding.root.setOnClickListener {
            callback.onSearchResultClicked(searchResult)
        }
    }
}

/*
 * Supplies the search bar's suggestion rows: it filters SearchResult items by case-insensitive
 * substring match on their text, publishes the filtered list back into suggestions, and binds each
 * item into a SearchViewHolder built from IconTitleBinding. Filtering reads the unfiltered
 * suggestions_clone kept by the base adapter, so only items in that copy can ever match. Row taps
 * travel from each holder to the SearchAdapterCallback passed to the constructor.
 */
package com.welnorex.rdr2.pages.interactivemap.map.search.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import app.binding.IconTitleBinding
import com.mancj.materialsearchbar.adapter.SuggestionsAdapter
import com.welnorex.rdr2.pages.interactivemap.map.search.SearchResult
import com.welnorex.rdr2.pages.interactivemap.map.search.adapter.viewholder.SearchViewHolder
import java.util.Locale

class SearchAdapter(inflater: LayoutInflater, private val callback: SearchAdapterCallback) : SuggestionsAdapter<SearchResult, SearchViewHolder>(inflater) {

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val results = FilterResults()
                // A null query leaves the current suggestions untouched. An empty query restores
                // the full list from suggestions_clone. This runs off the UI thread, so only
                // publishResults assigns suggestions.
                results.values = charSequence?.toString()?.let {
                    if (TextUtils.isEmpty(charSequence)) {
                        suggestions_clone
                    } else {
                        val filterList = arrayListOf<SearchResult>()
                        for (result in suggestions_clone) {
                            // The match can fall anywhere in the text, ignoring case: the query
                            // "lake" keeps an item titled "Big Lake" but drops "River".
                            if (result.text.lowercase(Locale.getDefault()).contains(it, true)) {
                                filterList.add(result)
                            }
                        }
                        filterList
                    }
                } ?: suggestions
                return results
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // If suggestions is not an ArrayList, the filtered values are discarded and the
                // list keeps its previous contents.
                if (suggestions is ArrayList<*>) {
                    suggestions = filterResults?.values as ArrayList<SearchResult>
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Every row reports the same fixed height to the base adapter, whatever its content.
     */
    override fun getSingleViewHeight(): Int = 56

    override fun onBindSuggestionHolder(searchResult: SearchResult?, holder: SearchViewHolder?, position: Int) {
        // A null result or null holder skips binding, so that row keeps whatever it showed before.
        searchResult?.let { holder?.setData(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself, and each holder
        // gets the shared callback.
        val view = IconTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SearchViewHolder(view, callback)
    }

}

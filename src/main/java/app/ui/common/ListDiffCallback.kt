/*
 * Tells DiffUtil how to compare two ListItem lists: rows match when their runtime classes are
 * equal, and their contents match by equals.
 */
package app.ui.common

import androidx.recyclerview.widget.DiffUtil
import app.ui.base.ListItem

class ListDiffCallback(
    private val oldItems: List<ListItem>,
    private val newItems: List<ListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Any two items of one class pair up, so two different items of that class are reported as
        // a change rather than a removal plus an insertion.
        return oldItems[oldItemPosition]::class == newItems[newItemPosition]::class
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil asks this only for pairs that passed areItemsTheSame.
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}

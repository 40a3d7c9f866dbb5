/*
 * Shows a mixed list of category headings and collectible rows in one RecyclerView. Each row's
 * layout and holder are chosen from the item's type, and every collectible holder gets the same
 * actions object so that its row can call back to the screen.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actions.CollectibleActions
import app.binding.CheckItemBinding
import app.binding.TextItemBinding
import app.model.CategoryItem
import app.model.CollectibleItem
import app.ui.base.ListItem

class CollectibleAdapter(
    private var items: List<ListItem>,
    private val actions: CollectibleActions
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Swaps in the new list and redraws every row, because notifyDataSetChanged reports no
     * per-item changes.
     */
    fun updateItems(newItems: List<ListItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * Type 0 is a category heading and 1 is anything else, so the list [category, collectible]
     * gives the types [0, 1].
     */
    override fun getItemViewType(position: Int) = if (items[position] is CategoryItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) CategoryViewHolder(TextItemBinding.inflate(inflater, parent, false))
        else CollectibleViewHolder(CheckItemBinding.inflate(inflater, parent, false), actions)
    }

    /**
     * Casts the item to match the holder made in onCreateViewHolder, so every item that is not a
     * CategoryItem must be a CollectibleItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> holder.bind(items[position] as CategoryItem)
            is CollectibleViewHolder -> holder.bind(items[position] as CollectibleItem)
        }
    }

    override fun getItemCount() = items.size
}

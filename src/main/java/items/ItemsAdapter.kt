/*
 * Displays the Items tab's ListEntry rows in a RecyclerView; update replaces the whole list. View
 * type 1 is the version row (ListItem) and 0 is every other row. The title row's click is wired
 * here and reports its layoutPosition to the listener, which also goes to each MenuItemViewHolder.
 */
package items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImageBinding
import app.binding.TextItemBinding
import app.more.item.ListEntry
import app.more.item.ListItem
import app.more.item.MenuItem
import app.more.item.PageItem
import app.ui.base.OnItemClickListener
import app.ui.model.TitleItem
import app.ui.viewholder.MenuItemViewHolder
import app.ui.viewholder.TitleViewHolder

/** Pages and menu entries as [MenuItemViewHolder] rows, the version row as a [TitleViewHolder]. */
class ItemsAdapter(private val listener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ListEntry> = emptyList()

    fun update(items: List<ListEntry>) {
        this.items = items
        // The whole list is redrawn; no diff is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Must agree with onCreateViewHolder: 1 builds a TitleViewHolder, and any other value builds a
     * MenuItemViewHolder.
     */
    override fun getItemViewType(position: Int) = if (items[position] is ListItem) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) return MenuItemViewHolder(ItemImageBinding.inflate(inflater, parent, false), listener)
        return TitleViewHolder(TextItemBinding.inflate(inflater, parent, false)).apply {
            itemView.setOnClickListener { listener.onItemClick(layoutPosition) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A divider closes the group of pages.
        val lastPage = items[position] is PageItem && items.getOrNull(position + 1) !is PageItem
        when (val entry = items[position]) {
            is PageItem -> (holder as MenuItemViewHolder).bind(
                holder.itemView.context.getString(entry.tab.titleRes()), entry.tab.iconRes(), showDividerBottom = lastPage
            )
            is MenuItem -> (holder as MenuItemViewHolder).bind(entry.text)
            is ListItem -> (holder as TitleViewHolder).bind(TitleItem(entry.text))
        }
    }
}

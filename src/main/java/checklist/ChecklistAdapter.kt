/*
 * Shows a checklist in a RecyclerView as header rows and task rows, choosing each row's layout
 * from the class of its item. updateItems compares the held list with a new one, dispatches the
 * changes, then keeps the new list. getItemViewType and onBindViewHolder read that kept list. Both
 * holder kinds share one ChecklistListener, which receives header clicks and checkbox changes by
 * row position.
 */
package checklist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.binding.ChecklistHeaderBinding
import app.binding.ChecklistTaskBinding

import app.checklist.item.ChecklistHeaderItem
import app.checklist.item.ChecklistTaskItem

import app.ui.base.ListItem
import app.ui.common.ListDiffCallback

import checklist.holder.ChecklistHeaderViewHolder
import checklist.holder.ChecklistTaskViewHolder

class ChecklistAdapter(
    private var items: List<ListItem>,
    private val callback: ChecklistListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder branches on them, so
     * the two must stay in step.
     */
    private val TYPE_HEADER = 0
    private val TYPE_TASK = 1

    fun updateItems(newItems: List<ListItem>) {
        // The diff compares the list still held with the new one, and items is replaced only after
        // the changes are dispatched.
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(items, newItems))
        diffResult.dispatchUpdatesTo(this)
        items = newItems
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // An item that is neither a header nor a task falls back to the task type.
        return when (items[position]) {
            is ChecklistHeaderItem -> TYPE_HEADER
            is ChecklistTaskItem -> TYPE_TASK
            else -> TYPE_TASK
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is ChecklistHeaderViewHolder -> {
                val headerItem = items[position] as ChecklistHeaderItem
                viewHolder.bind(headerItem)
                // Sets the arrow without animation from the item's collapsed flag, so a recycled
                // holder shows the stored state instead of its previous one; for example,
                // collapsed = true gives setExpanded(false, false).
                viewHolder.setExpanded(!headerItem.collapsed, false)
            }
            is ChecklistTaskViewHolder -> viewHolder.bind(items[position] as ChecklistTaskItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER ->{
                val binding = ChecklistHeaderBinding.inflate(
                    inflater, parent, false
                )
                ChecklistHeaderViewHolder(binding, callback)
            }
            TYPE_TASK -> {
                val binding = ChecklistTaskBinding.inflate(
                    inflater, parent, false
                )
                ChecklistTaskViewHolder(binding, callback)
            }
            else -> {
                val binding = ChecklistTaskBinding.inflate(
                    inflater, parent, false
                )
                ChecklistTaskViewHolder(binding, callback)
            } 
        }
    }
}

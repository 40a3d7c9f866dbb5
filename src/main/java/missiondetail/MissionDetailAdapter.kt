/*
 * Shows a mission's details in a RecyclerView as title, task, empty-task and completion rows,
 * choosing the holder from the class of each item. updateItems compares the held list with a new
 * one, dispatches the changes, then keeps the new list. Only task rows get the DetailTaskListener,
 * and they report check changes by task id, not by position.
 */
package missiondetail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.binding.EmptyTaskBinding
import app.binding.TaskItemBinding
import app.binding.TaskTitleBinding
import app.binding.TextLabelBinding

import app.detail.DetailCompletionState
import app.detail.DetailEmptyTask
import app.detail.DetailTask
import app.detail.DetailTitle

import app.ui.base.ListItem
import app.ui.common.ListDiffCallback

import missiondetail.holder.CompletionViewHolder
import missiondetail.holder.DetailTaskViewHolder
import missiondetail.holder.DetailTitleViewHolder
import missiondetail.holder.EmptyTaskViewHolder

class MissionDetailAdapter(
    private var items: List<ListItem>,
    private val callback: DetailTaskListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Type codes start at 1, and getItemViewType and onCreateViewHolder must use the same mapping.
     */
    private val TYPE_TITLE = 1
    private val TYPE_EMPTY_TASK = 2
    private val TYPE_TASK = 3
    private val TYPE_COMPLETION = 4

    fun updateItems(newItems: List<ListItem>) {
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(items, newItems))
        diffResult.dispatchUpdatesTo(this)
        items = newItems
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // An item of an unrecognised class maps to the completion type.
        return when (items[position]) {
            is DetailTitle -> TYPE_TITLE
            is DetailTask -> TYPE_TASK
            is DetailEmptyTask -> TYPE_EMPTY_TASK
            is DetailCompletionState -> TYPE_COMPLETION
            else -> TYPE_COMPLETION
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the item at position to the type its holder expects, relying on
        // getItemViewType having chosen that holder for this item.
        when (viewHolder) {
            is DetailTitleViewHolder -> viewHolder.bind(items[position] as DetailTitle)
            is EmptyTaskViewHolder -> viewHolder.bind(items[position] as DetailEmptyTask)
            is DetailTaskViewHolder -> viewHolder.bind(items[position] as DetailTask)
            is CompletionViewHolder -> viewHolder.bind(items[position] as DetailCompletionState)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_TITLE -> DetailTitleViewHolder(TaskTitleBinding.inflate(inflater, parent, false))
            TYPE_EMPTY_TASK -> EmptyTaskViewHolder(EmptyTaskBinding.inflate(inflater, parent, false))
            TYPE_TASK -> DetailTaskViewHolder(TaskItemBinding.inflate(inflater, parent, false), callback)
            TYPE_COMPLETION -> CompletionViewHolder(TextLabelBinding.inflate(inflater, parent, false))
            else -> DetailTitleViewHolder(TaskTitleBinding.inflate(inflater, parent, false))
        }
    }
}

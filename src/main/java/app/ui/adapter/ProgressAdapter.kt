/*
 * Shows ProgressItem rows in a RecyclerView. submitList diffs the current list against a new one
 * with ProgressDiffCallback, dispatches the resulting inserts, removals and changes, then keeps
 * the new list for binding. No view type is overridden, so every row is created as a
 * ProgressViewHolder.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressItemBinding
import app.progress.ProgressViewHolder
import app.progress.model.ProgressItem
import app.ui.common.ProgressDiffCallback

class ProgressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ProgressItem> = listOf()

    fun submitList(list: List<ProgressItem>) {
        // The diff runs synchronously on the calling thread; rows of the same class count as the
        // same item, so only their contents decide whether a row is rebound.
        val diffResult = DiffUtil.calculateDiff(ProgressDiffCallback(items, list))
        diffResult.dispatchUpdatesTo(this)
        items = list
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProgressViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ProgressViewHolder) {
            viewHolder.bind(items[position])
        }
    }

    override fun getItemCount(): Int = items.size
}

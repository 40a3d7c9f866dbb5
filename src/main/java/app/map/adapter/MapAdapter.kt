/*
 * Shows a mixed list of group headers and category items in a RecyclerView. submitList diffs the
 * old and new lists with SectionDiffCallback, dispatches the changes, then stores the new list.
 * getItemViewType maps each row's class to a view type, onCreateViewHolder inflates the matching
 * binding for that type, and onBindViewHolder casts the row to bind it. The same PinCallback is
 * handed to every holder.
 */
package app.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemContentBinding
import app.binding.ItemHeaderBinding
import app.ui.common.SectionDiffCallback
import app.ui.list.HeaderViewHolder
import app.ui.list.ItemViewHolder

class MapAdapter(private val callback: PinCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    private var list: List<AdapterData> = ArrayList()

    fun submitList(list: List<AdapterData>) {
        // Captures the current list as the old side of the diff, so it must be built before the
        // field is replaced.
        val diffCallback = SectionDiffCallback(this.list, list)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        diffResult.dispatchUpdatesTo(this)
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val headerBinding = ItemHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(headerBinding, callback)
            }

            TYPE_ITEM -> {
                val itemBinding = ItemContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemViewHolder(itemBinding, callback)
            }

            else -> throw IllegalStateException()
        }
    }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is AdapterData.Header -> TYPE_HEADER
            is AdapterData.Item -> TYPE_ITEM
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Each holder gets the row at its position cast to the matching AdapterData subclass; the
        // cast holds because getItemViewType chose the holder type from that same row.
        when (viewHolder) {
            is HeaderViewHolder -> viewHolder.bind(list[position] as AdapterData.Header)
            is ItemViewHolder -> viewHolder.bind(list[position] as AdapterData.Item)
        }
    }
}

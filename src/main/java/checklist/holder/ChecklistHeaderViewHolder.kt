/*
 * Shows a checklist header's title and an arrow whose rotation follows an expanded flag. A click
 * flips the flag, animates the arrow, then reports the row position to the listener.
 */
package checklist.holder

import androidx.recyclerview.widget.RecyclerView

import app.binding.ChecklistHeaderBinding

import app.checklist.item.ChecklistHeaderItem

import app.ui.common.ArrowAnimator

import checklist.ChecklistListener

class ChecklistHeaderViewHolder(
    private val binding: ChecklistHeaderBinding,
    private val callback: ChecklistListener
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts expanded, and the adapter overwrites it on each bind through setExpanded.
     */
    private var expanded: Boolean = true

    fun bind(headerItem: ChecklistHeaderItem) {
        binding.title.text = headerItem.title

        itemView.setOnClickListener {
            setExpanded(!expanded, true)
            callback.onHeaderClicked(layoutPosition)
        }
    }

    fun setExpanded(expanded: Boolean, animate: Boolean) {
        this.expanded = expanded
        ArrowAnimator.rotateArrow(binding.arrow, expanded, animate)
    }
}

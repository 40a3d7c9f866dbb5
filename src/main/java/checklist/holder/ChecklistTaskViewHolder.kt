/*
 * Shows a task as a titled checkbox with an optional description, and reports check changes by the
 * row's layout position.
 */
package checklist.holder

import androidx.recyclerview.widget.RecyclerView

import app.binding.ChecklistTaskBinding

import app.checklist.item.ChecklistTaskItem

import app.ui.common.setVisible

import checklist.ChecklistListener

class ChecklistTaskViewHolder(
    private val binding: ChecklistTaskBinding,
    private val callback: ChecklistListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(taskItem: ChecklistTaskItem) {
        binding.checkbox.text = taskItem.title
        binding.description.text = taskItem.description
        binding.description.setVisible(taskItem.description.isNotEmpty())
        // The listener is removed before isChecked is set, so restoring a recycled row's state
        // does not call onTaskChecked. It is attached again afterwards.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = taskItem.done
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            callback.onTaskChecked(layoutPosition, isChecked)
        }
    }
}

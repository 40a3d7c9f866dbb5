/*
 * Shows a mission task's title, optional description and done checkbox, and reports checkbox
 * changes with the task id captured at bind time.
 */
package missiondetail.holder

import androidx.recyclerview.widget.RecyclerView

import app.binding.TaskItemBinding

import app.detail.DetailTask

import app.ui.common.setVisible

import missiondetail.DetailTaskListener

class DetailTaskViewHolder(
    private val binding: TaskItemBinding,
    private val callback: DetailTaskListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(detailTask: DetailTask) {
        binding.title.text = detailTask.title
        binding.description.text = detailTask.desc
        binding.description.setVisible(detailTask.desc.isNotEmpty())
        // Removing the listener first keeps the isChecked restore from reporting a change.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = detailTask.done
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            callback.onTaskChecked(detailTask.id, isChecked)
        }
    }
}

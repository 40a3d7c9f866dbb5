package missiondetail.holder

import androidx.recyclerview.widget.RecyclerView

import app.binding.EmptyTaskBinding

import app.detail.DetailEmptyTask

/**
 * The item passed to bind is unused. The parameter only keeps the adapter's dispatch uniform.
 */
class EmptyTaskViewHolder(private val binding: EmptyTaskBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(emptyTask: DetailEmptyTask) {
        // The layout is static; nothing to bind.
    }
}

/*
 * Shows a detail title's text in a single view.
 */
package missiondetail.holder

import androidx.recyclerview.widget.RecyclerView

import app.binding.TaskTitleBinding

import app.detail.DetailTitle

class DetailTitleViewHolder(private val binding: TaskTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(data: DetailTitle) {
        binding.title.text = data.title
    }
}

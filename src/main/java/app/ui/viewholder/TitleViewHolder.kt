/*
 * Shows a TitleItem's title in a single text row.
 */
package app.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextItemBinding
import app.ui.model.TitleItem

class TitleViewHolder(
    private val binding: TextItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TitleItem) {
        binding.text.text = item.title
    }
}

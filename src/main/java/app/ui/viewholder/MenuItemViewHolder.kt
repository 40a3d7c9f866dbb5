/*
 * Binds a label, an optional icon and top and bottom dividers into a menu row, and forwards row
 * clicks to the adapter's OnItemClickListener as a position.
 */
package app.ui.viewholder

import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImageBinding
import app.ui.base.OnItemClickListener
import app.ui.common.setVisible

class MenuItemViewHolder(
    private val binding: ItemImageBinding,
    private val adapterCallback: OnItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        text: String,
        @DrawableRes iconRes: Int? = null,
        showDividerTop: Boolean = false,
        showDividerBottom: Boolean = false
    ) {
        // A recycled holder keeps its old image resource, but the image is hidden when iconRes is
        // null.
        iconRes?.let { binding.imageView.setImageResource(it) }
        binding.imageView.setVisible(iconRes != null)

        binding.label.text = text

        binding.dividerTop.setVisible(showDividerTop)
        binding.dividerBottom.setVisible(showDividerBottom)

        // The listener is replaced on each bind; layoutPosition is read at click time, so it
        // reflects moves since binding.
        binding.root.setOnClickListener { onRootClick(it) }
    }

    private fun onRootClick(view: View) {
        adapterCallback.onItemClick(layoutPosition)
    }
}

/*
 * Shows a category row, turning the item's category name into its localized title.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextItemBinding
import app.model.CategoryItem
import com.welnorex.rdr2.shared.enums.SetCategory

class CategoryViewHolder(
    private val binding: TextItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CategoryItem) {
        val category = item.category
        // This looks up the constant by name, so a name with no matching constant throws
        // IllegalArgumentException.
        val title = SetCategory.valueOf(category).title
        binding.text.text = itemView.context.getString(title)
    }
}

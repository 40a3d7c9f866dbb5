/*
 * Fills one RecyclerView progress row from a ProgressItem with the category's icon and title, a
 * bar scaled to 0–100, and a collected-of-total caption built from a string resource.
 */
package app.progress

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.progress.model.ProgressItem
import com.welnorex.rdr2.R
import app.binding.ProgressItemBinding

class ProgressViewHolder(
    private val binding: ProgressItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val context
        get() = binding.root.context

    fun bind(item: ProgressItem) {
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, item.category.icon))
        binding.subtitle.text = context.getString(item.category.title)
        binding.progress.max = 100
        binding.progress.progress = computePercent(item.collected, item.total)

        binding.title.text = context.getString(R.string.progress_item_text, item.collected, item.total)
    }

    /**
     * The float division makes the result truncate toward zero, so 2 collected of 3 gives 66.6,
     * which becomes 66.
     */
    private fun computePercent(collected: Int, total: Int) = (collected.toFloat() / total * 100).toInt()
}

/*
 * Binds one category row: the title text and leading icon, a disabled, struck-through look when
 * the category is off, and a click that sends the category and its bound enabled flag to the
 * callback.
 */
package app.ui.list

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemContentBinding
import app.map.adapter.AdapterData
import app.map.adapter.PinCallback

internal class ItemViewHolder(
    private val binding: ItemContentBinding,
    private val callback: PinCallback
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: AdapterData.Item) {
        binding.title.text = itemView.context.getString(data.category.title)
        val enabled = data.isEnabled
        binding.title.isEnabled = enabled
        binding.title.setCompoundDrawablesWithIntrinsicBounds(data.category.icon, 0, 0, 0)
        // Sets or clears only the strike-through bit, so other paint flags survive when a recycled
        // view is bound again.
        binding.title.paintFlags = if (enabled) {
            binding.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        } else {
            binding.title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        itemView.setOnClickListener {
            callback.onCategoryToggled(data.category, data.isEnabled)
        }
    }
}

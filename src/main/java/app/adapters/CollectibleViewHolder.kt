/*
 * Binds one collectible to a checkbox row and forwards image taps and check changes to the
 * supplied actions.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.actions.CollectibleActions
import app.binding.CheckItemBinding
import app.model.CollectibleItem
import app.ui.common.getLocalizedString
import com.welnorex.rdr2.database.Collectible

class CollectibleViewHolder(
    private val binding: CheckItemBinding,
    private val callback: CollectibleActions
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var collectible: Collectible

    init {
        // This is set once per holder and reads the field at tap time, so it acts on whatever bind
        // stored last.
        binding.image.setOnClickListener { callback.moveCameraTo(collectible) }
    }

    fun bind(item: CollectibleItem) {
        collectible = item.collectible
        binding.checkBox.text = itemView.context.getLocalizedString(item.collectible.title)
        binding.checkBox.apply {
            // Clearing the listener first keeps a recycled row's old listener from reporting this
            // programmatic change for the previous collectible.
            setOnCheckedChangeListener(null)
            isChecked = item.collectible.done ?: false
            setOnCheckedChangeListener { _, isChecked ->
                callback.onCollectedChanged(item.collectible, isChecked)
            }
        }
    }
}

/*
 * Binds a section header row: it shows the group title, mirrors the group's enabled state on the
 * toggle button and rotates the arrow to match expansion. Taps on the row and on the toggle go to
 * the callback. The holder keeps its own copies of the toggle and arrow state between binds.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHeaderBinding
import app.map.adapter.AdapterData
import app.map.adapter.PinCallback
import app.ui.common.ArrowAnimator

internal class HeaderViewHolder(
    private val binding: ItemHeaderBinding,
    private val callback: PinCallback
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, so the first updateArrow call always rotates the arrow, without
     * animation.
     */
    private var expanded: Boolean? = null
    private var selected = true

    fun bind(data: AdapterData.Header) {
        selected = data.isEnabled
        updateActivated()

        binding.title.text = itemView.context.getString(data.group.title)

        itemView.setOnClickListener {
            callback.onGroupToggled(data.group, data.isExpanded)
            // Animates toward the flipped bound value, and expanded records that new state.
            updateArrow(data.isExpanded.not(), true)
        }

        updateArrow(data.isExpanded, false)

        binding.toggle.setOnClickListener {
            // Flips the local copy, not the bound data, so repeated taps alternate true and false
            // before any rebind.
            selected = selected.not()
            callback.onGroupChecked(data.group, selected)
            updateActivated()
        }
    }

    private fun updateActivated() {
        binding.toggle.isActivated = selected
    }

    private fun updateArrow(expand: Boolean, animate: Boolean) {
        if (expanded != expand) {
            expanded = expand
            ArrowAnimator.rotateArrow(binding.arrow, expand, animate)
        }
    }
}

/*
 * Receiver, given by MapAdapter to every view holder, for group and category toggle events.
 */
package app.map.adapter

import com.welnorex.rdr2.shared.enums.PinCategory
import com.welnorex.rdr2.shared.enums.PinGroup

interface PinCallback {

    fun onGroupToggled(group: PinGroup, expanded: Boolean)

    fun onCategoryToggled(category: PinCategory, enabled: Boolean)

    fun onGroupChecked(group: PinGroup, enabled: Boolean)
}

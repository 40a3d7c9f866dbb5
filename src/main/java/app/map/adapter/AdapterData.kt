/*
 * Pin list rows: a group header with expanded and enabled flags, or a category item with an
 * enabled flag.
 */
package app.map.adapter

import com.welnorex.rdr2.shared.enums.PinCategory
import com.welnorex.rdr2.shared.enums.PinGroup

sealed class AdapterData {

    class Header(val group: PinGroup, val isExpanded: Boolean, val isEnabled: Boolean) :
        AdapterData()

    class Item(val category: PinCategory, val isEnabled: Boolean) : AdapterData()
}

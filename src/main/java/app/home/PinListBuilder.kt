/*
 * Flattens pins into adapter rows: a header for each group, followed by one row per category when
 * that group is expanded. Any state missing from the maps counts as true. For example, pins
 * (cat1,g1), (cat1,g1), (cat2,g2) give header g1, item cat1, header g2, item cat2.
 */
package app.home

import app.map.adapter.AdapterData
import com.welnorex.rdr2.database.Pin
import com.welnorex.rdr2.shared.enums.PinCategory
import com.welnorex.rdr2.shared.enums.PinGroup

class PinListBuilder {

    fun buildPinItems(
        expandedState: Map<PinGroup, Boolean>,
        groupState: Map<PinGroup, Boolean>,
        categoryState: Map<PinCategory, Boolean>,
        pinList: List<Pin>
    ): MutableList<AdapterData> {

        val dataSet = mutableListOf<AdapterData>()

        // Keeps the first pin of each category, so a category yields one row; groups keep their
        // first-appearance order.
        val distinctList = pinList.distinctBy { it.categoryEnum }

        val groupedList = distinctList
            .groupBy { it.groupEnum }

        for ((group, pins) in groupedList) {
            val isExpanded = expandedState[group] ?: true
            val isGroupEnabled = groupState[group] ?: true

            dataSet.add(
                AdapterData.Header(group, isExpanded, isGroupEnabled)
            )

            // A collapsed group contributes only its header row.
            if (isExpanded) {
                for (pin in pins) {
                    val isCategoryEnabled =
                        categoryState[pin.categoryEnum] ?: true

                    dataSet.add(
                        AdapterData.Item(pin.categoryEnum, isCategoryEnabled)
                    )
                }
            }
        }
        return dataSet
    }
}

/*
 * Compares old and new AdapterData section lists for DiffUtil, matching entries by runtime class
 * and treating them as unchanged only when equals holds.
 */
package app.ui.common

import androidx.recyclerview.widget.DiffUtil
import app.map.adapter.AdapterData

class SectionDiffCallback(private val oldSectionList: List<AdapterData>, private val newSectionList: List<AdapterData>): DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldSectionList[oldItemPosition]::class == newSectionList[newItemPosition]::class

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldSectionList[oldItemPosition] == newSectionList[newItemPosition]

    override fun getNewListSize(): Int {
        return newSectionList.size
    }

    override fun getOldListSize(): Int {
        return oldSectionList.size
    }
}

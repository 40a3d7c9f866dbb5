/*
 * Holds one category's collected and total counts for a progress row.
 */
package app.progress.model

import com.welnorex.rdr2.shared.enums.PinCategory

data class ProgressItem(
    val category: PinCategory,
    val collected: Int,
    val total: Int
)

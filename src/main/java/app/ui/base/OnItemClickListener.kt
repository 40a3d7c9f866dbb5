/*
 * Callback that reports the adapter position of a clicked item.
 */
package app.ui.base

interface OnItemClickListener {
    fun onItemClick(position: Int)
}

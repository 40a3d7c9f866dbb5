/*
 * Callbacks for checklist rows, which are identified by adapter position.
 */
package checklist

interface ChecklistListener {
    fun onHeaderClicked(position: Int)
    fun onTaskChecked(position: Int, checked: Boolean)
}

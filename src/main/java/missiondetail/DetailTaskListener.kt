/*
 * Receives task check changes, identified by the task's id.
 */
package missiondetail

interface DetailTaskListener {
    fun onTaskChecked(id: String, checked: Boolean)
}

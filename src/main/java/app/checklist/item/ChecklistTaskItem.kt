/*
 * Immutable list row for one checklist task with its texts and done flag.
 */
package app.checklist.item

import app.ui.base.ListItem

data class ChecklistTaskItem(
    val id: String,
    val title: String,
    val description: String,
    val done: Boolean
) : ListItem

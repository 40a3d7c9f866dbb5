/*
 * Immutable list row holding a section key, its title and whether it is collapsed.
 */
package app.checklist.item

import app.ui.base.ListItem

data class ChecklistHeaderItem(
    val key: String,
    val title: String,
    val collapsed: Boolean
) : ListItem

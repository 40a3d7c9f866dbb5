/*
 * A plain text title row; the Items tab binds its version row with it.
 */
package app.ui.model

import app.ui.base.ListItem

data class TitleItem(val title: String) : ListItem

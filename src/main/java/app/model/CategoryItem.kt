package app.model

import app.ui.base.ListItem

/** A SetCategory name heading its cards in the collectibles list. */
data class CategoryItem(val category: String) : ListItem

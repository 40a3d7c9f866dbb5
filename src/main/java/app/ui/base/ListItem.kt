package app.ui.base

/**
 * A row of a list adapter; rows compare by class and equals (MenuItemDiffCallback).
 */
interface ListItem

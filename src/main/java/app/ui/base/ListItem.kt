package app.ui.base

/**
 * A row of a list adapter; rows compare by class and equals (ListDiffCallback).
 */
interface ListItem

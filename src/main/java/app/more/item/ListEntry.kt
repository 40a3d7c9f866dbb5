package app.more.item

import app.tabs.MainTab

/** One row of the Items tab; its type decides what a click does. */
sealed class ListEntry(val type: MoreItemType)

data class PageItem(val tab: MainTab) : ListEntry(MoreItemType.PAGE)

class MenuItem(type: MoreItemType, val text: String) : ListEntry(type)

/** The version row; a click shows the "why" dialog. */
class ListItem(val text: String) : ListEntry(MoreItemType.MORE)

/*
 * View contract for a cheats list: showing items and refreshing.
 */
package app.items

import app.model.Cheat
import app.mvp.base.BaseView

interface ItemsView : BaseView {
    fun showItems(items: List<Cheat>)
    fun refresh()
}

package app.view

import app.mvp.base.BaseView
import app.more.item.ListEntry
import app.tabs.MainTab

/**
 * Contract a list screen implements so callers can drive its loading, content, empty, error,
 * detail and dialog states.
 */
interface CollectibleListView : BaseView {

    /**
     * Called when the data in the list has to be displayed
     *
     * @param items    the items to be visualized
     */
    fun showItems(items: List<ListEntry>)

    /**
     * Called when there are no items to show
     */
    fun showEmpty()

    /**
     * Cleanup items
     */
    fun clearItems()

    /**
     * Called when there is an error
     */
    fun showError(error: String)

    /**
     * Called when a loading starts
     */
    fun showLoading()

    /**
     * Called when a loading ends
     */
    fun hideLoading()

    /**
     * Called to refresh list
     */
    fun onRefresh()

    /**
     * Called to notify a retry after an error occurred
     */
    fun onRetry()

    /**
     * Called to show a detail view
     *
     * @param argument for detail view
     */
    fun showDetail(argument: MainTab)

    /**
     * Shows a dialog with a custom message
     */
    fun showDialog(title: String, message: String)
}

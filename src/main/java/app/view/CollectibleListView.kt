package app.view

import app.mvp.base.BaseView
import app.more.item.ListEntry
import app.tabs.MainTab

/**
 * Contract a list screen implements so callers can drive its loading, content, empty, detail and
 * dialog states and carry out its entries' actions.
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
     * Asks for consent again
     */
    fun showConsent()

    /**
     * Opens a link
     */
    fun openLink(url: String)

    /**
     * Shares the app's store link
     */
    fun shareApp()

    /**
     * Called when a loading ends
     */
    fun hideLoading()

    /**
     * Opens this app's page in the system settings
     */
    fun openAppSettings()

    /**
     * Starts the purchase of the pro version
     */
    fun launchPurchaseFlow()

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

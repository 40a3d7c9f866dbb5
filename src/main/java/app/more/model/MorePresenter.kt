/*
 * Presents the More screen's menu. On create and on resume it rebuilds the entry list and hands it
 * to the view, and on pause it tells the view to show an empty state. The list holds fixed page
 * entries, then menu entries, some included only depending on user settings, and a trailing
 * version line. Clicks are routed by the tapped entry's type to a view action.
 */
package app.more.model

import app.mvp.base.ResourceProvider
import app.more.item.ListEntry
import app.more.item.ListItem
import app.more.item.MenuItem
import app.more.item.MoreItemType
import app.more.item.MoreItemType.*
import app.more.item.PageItem
import app.mvp.BasePresenter
import app.tabs.MainTab
import app.view.CollectibleListView
import com.welnorex.rdr2.R
import com.welnorex.rdr2.util.preferences.UserSettings

class MorePresenter(
    private val model: ResourceProvider,
    private val userSettings: UserSettings
) : BasePresenter<CollectibleListView>() {

    /**
     * Set by onCreate and onResume; onItemClicked indexes into it, so the clicked index must refer
     * to the list last shown.
     */
    private lateinit var items: List<ListEntry>

    override fun onCreate() {
        items = buildItems()
        view?.showItems(items)
    }

    override fun onPause() {
        view?.showEmpty()
    }

    override fun onResume() {
        items = buildItems()
        view?.showItems(items)
    }

    private fun buildItems() = mutableListOf<ListEntry>().apply {
        add(PageItem(MainTab.CHECKLIST))
        add(PageItem(MainTab.ACHIEVEMENTS))
        add(PageItem(MainTab.CHEATS))
        add(PageItem(MainTab.COLLECTIBLES_LEGACY))

        // The PRO entry appears only when isCowboy is false, and CONSENT_UPDATE only when
        // isEeaUser is true, so the positions of later entries shift with these settings.
        if (!userSettings.isCowboy) {
            add(MenuItem(MoreItemType.PRO, model.getString(R.string.item_pro_status)))
        }

        add(MenuItem(MoreItemType.SETTINGS, model.getString(R.string.item_settings)))
        add(MenuItem(MoreItemType.SHARE, model.getString(R.string.item_share)))
        add(MenuItem(MoreItemType.DISCLAIMER, model.getString(R.string.item_disclaimer)))

        if (userSettings.isEeaUser) {
            add(MenuItem(MoreItemType.CONSENT_UPDATE, model.getString(R.string.item_consent)))
        }

        add(MenuItem(MoreItemType.TWITTER, model.getString(R.string.item_twitter)))
        add(ListItem(model.getFormattedString(R.string.item_app_version, "2.07")))
    }

    override fun onBackPressed() {
        view?.hideLoading()
    }

    override fun onItemClicked(index: Int) {
        when (items[index].type) {
            // MAIN entries ignore clicks.
            MAIN -> Unit
            MORE -> view?.showDialog(
                model.getString(R.string.title_why_detail),
                model.getString(R.string.detail_why)
            )

            PRO -> view?.launchPurchaseFlow()
            // Only PAGE entries are cast to PageItem, to read the tab they open.
            PAGE -> view?.showDetail((items[index] as PageItem).tab)
            SHARE -> view?.shareApp()
            SETTINGS -> view?.openAppSettings()
            DISCLAIMER -> view?.showDialog(
                model.getString(R.string.title_disclaimer),
                model.getString(R.string.detail_disclaimer)
            )

            CONSENT_UPDATE -> view?.showConsent()
            TWITTER -> view?.openLink("https://twitter.com/ExampleStudio")
        }
    }
}

/*
 * Opens MainActivity on the Items tab and checks each entry: the labels in order, and what a click
 * starts or shows, from a detail page and system settings to sharing, dialogs, consent and an
 * outside link. A second test buys the pro product and expects its entry gone after a pause and
 * resume. Both tests begin with openItemsTab, which also sets the controller that the resume uses.
 */
package items

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.ui.idle
import app.ui.rows
import app.ui.texts
import com.android.billingclient.api.BillingClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welnorex.rdr2.R
import com.welnorex.rdr2.pages.consent.ConsentActivity
import com.welnorex.rdr2.pages.details.DetailActivity
import com.welnorex.rdr2.pages.main.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ItemsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by openItemsTab; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<MainActivity>

    private fun openItemsTab(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Setting the selected id runs the same listener a tap would, and idle lets the fragment
        // transaction complete.
        controller.get().findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.navigationItems
        idle()
        return controller.get()
    }

    private fun MainActivity.rows(): List<View> =
        (supportFragmentManager.findFragmentById(R.id.container) as ItemsFragment).requireBinding.list.rows()

    /**
     * Clicks the first row whose texts include the label, throwing NoSuchElementException if none
     * does, and returns the next started activity, or null when the click only shows a dialog.
     */
    private fun MainActivity.click(label: Int): Intent? {
        rows().first { getString(label) in it.texts() }.performClick()
        idle()
        return shadowOf(this).nextStartedActivity
    }

    private fun dialogMessage() =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    @After
    fun forgetPurchases() = BillingClient.testPurchase(null)

    @Test
    fun everyEntryActs() {
        // The first-run consent answer is what makes the consent update entry apply.
        Robolectric.buildActivity(ConsentActivity::class.java).setup().get().findViewById<Button>(R.id.firstButton).performClick()
        val activity = openItemsTab()
        val labels = listOf(
            R.string.more_item_checklist, R.string.more_item_achievements, R.string.more_item_cheats,
            R.string.more_item_collectibles_legacy, R.string.item_pro_status, R.string.item_settings,
            R.string.item_share, R.string.item_disclaimer, R.string.item_consent, R.string.item_twitter
        ).map { app.getString(it) } + "Version 2.07"
        // Texts are flattened across rows, so count and order are checked together, ending with
        // the version row.
        assertEquals(labels, activity.rows().flatMap { it.texts() })

        val page = activity.click(R.string.more_item_cheats)!!
        assertEquals(DetailActivity::class.java.name, page.component!!.className)
        assertEquals("CHEATS", page.getStringExtra("extra_page"))

        val settings = activity.click(R.string.item_settings)!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.welnorex.rdr2", settings.dataString)

        // The started intent carries the actual send intent under EXTRA_INTENT, the way a chooser
        // does.
        val share = activity.click(R.string.item_share)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.welnorex.rdr2", share.getStringExtra(Intent.EXTRA_TEXT))

        activity.click(R.string.item_disclaimer)
        assertEquals(app.getString(R.string.detail_disclaimer), dialogMessage())

        assertEquals(ConsentActivity::class.java.name, activity.click(R.string.item_consent)!!.component!!.className)

        val link = activity.click(R.string.item_twitter)!!
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://twitter.com/ExampleStudio", link.dataString)

        // The last row, the version entry, opens a dialog rather than an activity.
        activity.rows().last().performClick()
        assertEquals(app.getString(R.string.detail_why), dialogMessage())
    }

    @Test
    fun purchaseFromProEntryRemovesIt() {
        val activity = openItemsTab()
        BillingClient.testPurchase("pro_version")
        activity.click(R.string.item_pro_status)
        // The product query runs on the IO dispatcher before the flow starts.
        repeat(50) { if (!activity.userSettings.isCowboy) { Thread.sleep(20); idle() } }
        assertTrue(activity.userSettings.isCowboy)

        // Pausing and resuming lets the screen rebuild its rows with the new pro state.
        controller.pause().resume()
        assertFalse(activity.rows().any { app.getString(R.string.item_pro_status) in it.texts() })
    }
}

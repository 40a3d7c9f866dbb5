/*
 * Drives MainActivity under Robolectric and checks its start-up work: the first tab and bottom
 * navigation, purchase state and the banner, an unpaid purchase flow, removal and news dialogs,
 * the daily use counter, the rate prompt and topic subscriptions. Every test builds the activity
 * through start, and most read results back through a fresh UserSettings. State that outlives one
 * activity, in Appodeal, FirebaseMessaging, BillingClient and a system property, is reset around
 * each test.
 */
package com.welnorex.rdr2.pages.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.missions.MissionsFragment
import app.rate.ui.RateDialogFragment
import challenges.ChallengesFragment
import com.android.billingclient.api.BillingClient
import com.appodeal.ads.Appodeal
import com.google.firebase.messaging.FirebaseMessaging
import com.welnorex.rdr2.R
import com.welnorex.rdr2.notification.NotificationMessagingService
import com.welnorex.rdr2.pages.interactivemap.map.MapActivity
import com.welnorex.rdr2.pages.main.view.MainActivity
import com.welnorex.rdr2.util.preferences.UserSettings
import items.ItemsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Getters, so each use builds a new UserSettings over the current default preferences and sees
     * what the activity just wrote.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val settings get() = UserSettings(PreferenceManager.getDefaultSharedPreferences(app))

    @Before
    fun clean() {
        // Both are reached through the class or a shared instance, so banners and topics from
        // earlier tests would remain unless cleared.
        Appodeal.shown.clear()
        FirebaseMessaging.getInstance().topics.clear()
    }

    @After
    fun reset() {
        // Forgets products owned through testPurchase and drops the storage folder override, so a
        // purchase or news file from one test cannot reach the next.
        BillingClient.testPurchase(null)
        System.clearProperty("firebase.storage.dir")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start and resume, and idling then lets posted
     * start-up work finish; each call builds a new activity.
     */
    private fun start(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.container)

    private fun latestDialogText() =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun startsOnMissionsAndBottomNavigationSwitchesTabs() {
        val activity = start()
        assertTrue(activity.shown() is MissionsFragment)
        activity.findViewById<android.view.View>(R.id.navigationChallenges).performClick(); idle()
        assertTrue(activity.shown() is ChallengesFragment)
        activity.findViewById<android.view.View>(R.id.navigationItems).performClick(); idle()
        assertTrue(activity.shown() is ItemsFragment)
        activity.findViewById<android.view.View>(R.id.navigationMap).performClick(); idle()
        // The map tab starts MapActivity instead of swapping fragments, so the Items fragment
        // stays in the container.
        assertEquals(MapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.shown() is ItemsFragment)
    }

    @Test
    fun reportedPurchaseMakesUserProAndHidesBanner() {
        settings.saveAppUsedCounter(3)
        start()
        assertFalse(settings.isCowboy)
        assertTrue(Appodeal.BANNER_VIEW in Appodeal.shown)

        // With the product now owned, the next start learns of it from the purchase query and is
        // expected to make the user pro.
        BillingClient.testPurchase("pro_version")
        start()
        assertTrue(settings.isCowboy)
        assertFalse(Appodeal.BANNER_VIEW in Appodeal.shown)
        assertEquals(app.getString(R.string.iab_thank_you_purchase), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unpaidPurchaseFlowSaysErrorAndLeavesUserUnpaid() {
        start(Intent(app, MainActivity::class.java).putExtra("extra_launch_purchase_flow", true))
        val error = app.getString(R.string.iab_error_purchase)
        // The error toast follows work that does not run on the main looper, so the test sleeps 20
        // ms and idles up to 50 times, about one second in all.
        repeat(50) { if (ShadowToast.getTextOfLatestToast() != error) { Thread.sleep(20); idle() } }
        assertEquals(error, ShadowToast.getTextOfLatestToast())
        assertFalse(settings.isCowboy)
    }

    @Test
    fun removalMessageIsCachedAndShownAsPromo() {
        fun deliver(from: String) = Robolectric.buildService(
            NotificationMessagingService::class.java,
            Intent().putExtra("from", from).putExtra("title", "Moving").putExtra("message", "Get the new app")
                .putExtra("ctaText", "Open").putExtra("url", "https://example.com/new")
        ).create().startCommand(0, 1)
        // A message from the ad-config topic is not cached as a removal notice, while the same
        // message from the removal topic is.
        deliver("/topics/ad-config")
        assertNull(settings.removalNotice)
        deliver("/topics/removal")
        assertEquals("Moving", settings.removalNotice?.title)

        start()
        assertEquals("Get the new app", latestDialogText())
    }

    @Test
    fun newsFromStorageIsShownOnce() {
        val dir = Files.createTempDirectory("storage").toFile()
        File(dir, "news.json").writeText(
            """{"id":4,"title":"News","message":"New maps are out","ctaText":"Open","url":"https://example.com","cancellable":true}"""
        )
        System.setProperty("firebase.storage.dir", dir.path)

        start()
        assertEquals("New maps are out", latestDialogText())
        // Id 4 from the file is recorded as read, so the second start adds no dialog and the shown
        // count stays at 1.
        assertEquals(4, settings.lastReadNews)
        start()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun useIsCountedOnceADayAndAnUnreadableTimestampCountsAsToday() {
        // Trace: two starts on one day count once; a 2000-01-01 timestamp is a past day, so the
        // count rises to 2; an unparsable timestamp counts as today and leaves 2.
        start()
        start()
        assertEquals(1, settings.appUsedCounter)
        settings.setLastUsedTimestamp("2000-01-01")
        start()
        assertEquals(2, settings.appUsedCounter)
        settings.setLastUsedTimestamp("not a date")
        start()
        assertEquals(2, settings.appUsedCounter)
    }

    @Test
    fun rateDialogIsOfferedOnANewDayAfterFiveUsesUntilRatedOrRefused() {
        // Presets the counter and both flags and backdates the last use so the next start counts a
        // new day, then returns the rate dialog if one was added.
        fun offered(counter: Int, rated: Boolean = false, never: Boolean = false): RateDialogFragment? {
            settings.saveAppUsedCounter(counter)
            settings.setHasRated(rated)
            settings.setNeverRate(never)
            settings.setLastUsedTimestamp("2000-01-01")
            return start().supportFragmentManager.findFragmentByTag(RateDialogFragment::class.java.name) as? RateDialogFragment
        }
        fun RateDialogFragment.tap(button: Int) {
            (dialog as AlertDialog).getButton(button).performClick(); idle()
        }
        // offered(3) reaches 4 on the new day and gets no dialog, offered(4) reaches 5 and gets
        // one, and at 10 either flag suppresses it.
        assertNull(offered(3))
        assertNull(offered(10, rated = true))
        assertNull(offered(10, never = true))
        assertNull(start().supportFragmentManager.findFragmentByTag(RateDialogFragment::class.java.name))

        offered(4)!!.tap(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(settings.neverRate())

        val rate = offered(10)!!
        // Taken before tapping, since requireActivity throws once the dismissed fragment is no
        // longer attached.
        val activity = rate.requireActivity()
        rate.tap(DialogInterface.BUTTON_POSITIVE)
        assertTrue(settings.hasRated())
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.dataString)
    }

    @Test
    fun topicsAreSubscribedOnceAndTheirFlagsSaved() {
        start()
        // The first start subscribes to both topics and saves a flag for each; those flags keep
        // the second start from subscribing again.
        assertEquals(setOf("removal", "ad-config"), FirebaseMessaging.getInstance().topics)
        assertTrue(settings.isSubscribedToRemovalTopic && settings.isSubscribedToAdTopic)
        FirebaseMessaging.getInstance().topics.clear()
        start()
        assertTrue(FirebaseMessaging.getInstance().topics.isEmpty())
    }
}

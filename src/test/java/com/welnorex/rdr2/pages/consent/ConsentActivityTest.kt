/*
 * Checks ConsentActivity's two answers against UserSettings on the default shared preferences. On
 * a first run, the first button saves consent, marks it as displayed, starts MainActivity and
 * finishes. When consent was already given and displayed, the second button saves a refusal and
 * finishes without starting anything.
 */
package com.welnorex.rdr2.pages.consent

import android.preference.PreferenceManager
import android.widget.Button
import com.welnorex.rdr2.R
import com.welnorex.rdr2.pages.main.view.MainActivity
import com.welnorex.rdr2.util.preferences.UserSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentActivityTest {
    private val settings get() = UserSettings(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))

    /**
     * Builds a fresh activity through its whole lifecycle, then clicks the given button id on it.
     */
    private fun answer(button: Int) = Robolectric.buildActivity(ConsentActivity::class.java).setup().get()
        .also { it.findViewById<Button>(button).performClick() }

    @Test
    fun agreeingSavesTheConsentAndOpensTheMainScreen() {
        val activity = answer(R.id.firstButton)

        assertTrue(settings.consent)
        assertTrue(settings.wasConsentDisplayed())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aConsentUpdateSavesTheAnswerAndGoesBack() {
        // Setting both flags first puts the screen in its update case, where the answer is
        // expected to close the screen rather than open the main screen.
        settings.saveConsent(true)
        settings.setConsentDisplayed(true)

        val activity = answer(R.id.secondButton)

        assertFalse(settings.consent)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}

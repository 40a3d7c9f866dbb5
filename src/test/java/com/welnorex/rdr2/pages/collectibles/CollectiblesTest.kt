/*
 * Tests the legacy collectibles page and the map screens its rows open. The Realm data stored
 * before each test holds two dreamcatchers (d1 done), one bone, and three cards across the GEMS
 * and FLORA sets. openMap follows a row click to the recorded intent and builds that activity by
 * hand. googleMap pulls the GoogleMap from the screen's single SupportMapFragment, so markers can
 * be read and clicked. The tests cover progress texts, hiding collected markers, set chips that
 * hide a set and save the filter, card ticks, and shouldShowCollectible.
 */
package com.welnorex.rdr2.pages.collectibles

import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.idle
import app.ui.rows
import app.ui.startPage
import app.ui.store
import app.ui.texts
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.welnorex.rdr2.R
import com.welnorex.rdr2.database.Collectible
import com.welnorex.rdr2.shared.enums.SetCategory
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map a screen's SupportMapFragment delivered. */
fun FragmentActivity.googleMap(): GoogleMap {
    // Pending looper work runs first. single() requires exactly one map fragment, and the !!
    // expects getMapAsync to have called back before it returns.
    idle()
    var map: GoogleMap? = null
    supportFragmentManager.fragments.filterIsInstance<SupportMapFragment>().single().getMapAsync { map = it }
    return map!!
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CollectiblesTest {

    /**
     * A card keeps its set as the enum name in subCategory. For example, card("c1", GEMS) has
     * subCategory "GEMS" and title c1_title.
     */
    private fun card(key: String, set: SetCategory) = Collectible(key, "CARDS", 1f, 2f, "${key}_title", subCategory = set.name)

    @Before
    fun data() = store(
        Collectible("d1", "DREAMCATCHER", done = true), Collectible("d2", "DREAMCATCHER"), Collectible("b1", "BONES"),
        card("c1", SetCategory.GEMS), card("c2", SetCategory.GEMS), card("c3", SetCategory.FLORA)
    )

    /** The collectibles page as the items tab opens it, then the map its row [row] opens. */
    private fun <T : BaseMapActivity> openMap(row: Int, type: Class<T>): T {
        val page = startPage("COLLECTIBLES_LEGACY")
        // row is a view id such as R.id.row1, not a list position. The click records the intent,
        // which is then built with the same extras.
        page.findViewById<View>(row).performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun BaseMapActivity.chip(set: SetCategory) =
        findViewById<ChipGroup>(R.id.categoryChips).let { g -> (0 until g.childCount).map { g.getChildAt(it) as Chip } }.single { it.tag == set }

    /**
     * A marker's tag holds its Collectible, so markers are matched by the collectible's key.
     */
    private fun BaseMapActivity.marker(key: String) = googleMap().markers.single { (it.tag as Collectible).key == key }

    @Test
    fun pageShowsEachTypesCountsAndOpensItsMap() {
        val page = startPage("COLLECTIBLES_LEGACY")
        // Dreamcatchers read 1/2 because only d1 is done. None of the three cards is done.
        assertEquals(listOf("Dreamcatchers 1/2"), page.findViewById<View>(R.id.progressBar1).texts())
        assertEquals(listOf("Cigarette cards 0/3"), page.findViewById<View>(R.id.progressBar4).texts())
        // row2 opens the simple map for bones, and the type reaches it as the bundle_arg_type
        // extra.
        assertEquals("BONES", openMap(R.id.row2, SimpleCollectiblesActivity::class.java).intent.getStringExtra("bundle_arg_type"))
        openMap(R.id.row4, CardCollectibleActivity::class.java)
    }

    @Test
    fun simpleMapHidesWhatIsMarkedCollected() {
        val activity = openMap(R.id.row1, SimpleCollectiblesActivity::class.java)
        // The dreamcatcher map has a marker for each dreamcatcher, in stored order, and none for
        // other types.
        assertEquals(listOf("d1", "d2"), activity.googleMap().markers.map { (it.tag as Collectible).key })
        activity.findViewById<View>(R.id.hideCollectedSwitch).performClick()
        // With the switch on, the done d1 is hidden.
        assertEquals(false, activity.marker("d1").isVisible)
        val d2 = activity.marker("d2")
        // The marker click opens CollectibleDialogFragment. Its checkbox updates the same
        // Collectible the marker's tag holds, and with hiding on, the marker disappears at once.
        activity.googleMap().clickMarker(d2)
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CollectibleDialogFragment>().single().dialog!!
        dialog.findViewById<CheckBox>(R.id.collectibleCollected).performClick()
        assertEquals(true, (d2.tag as Collectible).done)
        assertEquals(false, d2.isVisible)
    }

    @Test
    fun cardSetChipAndCardTickAreSaved() {
        val activity = openMap(R.id.row4, CardCollectibleActivity::class.java)
        activity.chip(SetCategory.GEMS).performClick()
        // The GEMS chip hides both gem cards but not the flora card, and the set is saved as false
        // in the filter map.
        assertEquals(listOf(false, false, true), listOf("c1", "c2", "c3").map { activity.marker(it).isVisible })
        assertEquals(false, activity.userSettings.filterConfig!!.filterMap!![SetCategory.GEMS])

        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView).rows()
        // The card list starts with a Gems header row, followed by that set's cards.
        assertEquals(listOf("Gems", "c1_title"), rows.take(2).flatMap { it.texts() })
        rows[1].findViewById<CheckBox>(R.id.checkBox).performClick()
        assertEquals(true, (activity.marker("c1").tag as Collectible).done)
    }

    @Test
    fun shouldShowCollectibleRules() {
        val simple = openMap(R.id.row1, SimpleCollectiblesActivity::class.java)
        val unknown = Collectible("x", "DREAMCATCHER", done = null)
        // With hiding off, a collectible whose done flag is null is shown. With hiding on, only
        // done == false is shown, so null is hidden.
        assertEquals(true, simple.shouldShowCollectible(unknown))
        simple.findViewById<View>(R.id.hideCollectedSwitch).performClick()
        assertEquals(listOf(false, true), listOf(unknown, Collectible("y", done = false)).map { simple.shouldShowCollectible(it) })

        val cards = openMap(R.id.row4, CardCollectibleActivity::class.java)
        val done = card("z", SetCategory.FLORA).apply { this.done = true }
        // The card map opens after the simple map's switch was turned on above, and here a done
        // card is hidden at first. Clicking this switch shows it again.
        assertEquals(false, cards.shouldShowCollectible(done))
        cards.findViewById<View>(R.id.hideCollectedSwitch).performClick()
        assertEquals(true, cards.shouldShowCollectible(done))
        cards.chip(SetCategory.FLORA).performClick()
        // With FLORA turned off by its chip, a card of that set is hidden even when it is not
        // done.
        assertEquals(false, cards.shouldShowCollectible(card("w", SetCategory.FLORA)))
    }
}

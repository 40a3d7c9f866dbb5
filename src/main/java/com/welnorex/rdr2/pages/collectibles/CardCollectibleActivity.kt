/*
 * Shows every card collectible on a map and in a bottom-sheet list, with one filter chip per
 * category and a switch that hides collected cards. The lazily built Realm query feeds both the
 * adapter, through the mapper, and the base class, through getCollectibles. Chip and switch
 * changes update filterMap, re-evaluate marker visibility through shouldShowCollectible, and then
 * persist the filter to userSettings. initViews restores saved values before any listener is
 * attached, so restoring them does not trigger a refresh or a save.
 */
package com.welnorex.rdr2.pages.collectibles

import app.actions.CollectibleActions
import app.adapters.CollectibleAdapter
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.welnorex.rdr2.R
import com.welnorex.rdr2.database.Collectible
import com.welnorex.rdr2.json.FilterConfig
import com.welnorex.rdr2.shared.enums.CollectibleType
import com.welnorex.rdr2.shared.enums.SetCategory
import app.binding.CardCollectibleBinding
import io.realm.Realm
import io.realm.RealmResults

class CardCollectibleActivity : BaseMapActivity(), CompoundButton.OnCheckedChangeListener,
    CollectibleActions {

    /**
     * The query is built lazily on first use, and the same results object serves the list, the
     * markers and later remapping after a selection.
     */
    private val collectibleQuery: RealmResults<Collectible> by lazy {
        realm.where(Collectible::class.java).equalTo("type", CollectibleType.CARDS.name)
            .findAll()
    }

    /**
     * CardSourceFactory is itself a function returning a mapper, so lazy calls it once on first
     * access and keeps that instance.
     */
    private val collectibleMapper by lazy(CardSourceFactory)
    private lateinit var adapter: CollectibleAdapter
    private lateinit var binding: CardCollectibleBinding

    // Every category is shown until a filter has been saved
    private val filterMap: HashMap<SetCategory, Boolean> by lazy {
        val filterConfig = userSettings.filterConfig
        if (filterConfig?.filterMap == null) {
            val newMap =
                HashMap<SetCategory, Boolean>(SetCategory.values().count())
            SetCategory.values().forEach {
                newMap[it] = true
            }
            newMap
        } else {
            filterConfig.filterMap
        }
    }

    override fun createContentView(): View {
        binding = CardCollectibleBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun configureMapLayers(map: GoogleMap) {
    }

    override fun initViews() {
        // This runs before setupClickListeners attaches the switch listener, so setting the
        // restored value causes no refresh or save.
        restoreHideCollectedSwitch()
        setupBottomSheet()
        addCategoryChips()
        setupClickListeners()
        setupRecyclerView()
    }

    private fun createCategoryChip(title: String, category: SetCategory): Chip {
        return Chip(this, null, R.style.collectiblesThemeFilter).apply {
            text = title
            isClickable = true
            isCheckable = true
            tag = category
            // A category missing from a saved map shows as checked; isChecked is set before the
            // listener on the next lines, so creating the chip fires no callback.
            isChecked = filterMap[category] ?: true
            isCheckedIconEnabled = false
            chipBackgroundColor = ContextCompat.getColorStateList(
                this@CardCollectibleActivity,
                R.color.collectible_card_filterchip_background
            )
            setTextAppearanceResource(R.style.ChipTextAppearance)
            setOnCheckedChangeListener(this@CardCollectibleActivity)
        }
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.sheetLayout.bottomSheet)
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

            // Collapsing, by button or by drag, brings back the open button that was hidden when
            // the sheet was expanded.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.openSheetButton.show()
                }
            }
        })
    }

    private fun addCategoryChips() {
        SetCategory.values().forEach { category ->
            binding.sheetLayout.categoryChips.addView(
                createCategoryChip(
                    getString(category.title),
                    category
                )
            )
        }
    }

    private fun setupClickListeners() {
        binding.openSheetButton.setOnClickListener {
            binding.openSheetButton.hide()
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        // Every marker is re-evaluated, because the switch affects all categories, and the new
        // state is then persisted.
        binding.sheetLayout.hideCollectedSwitch.setOnCheckedChangeListener { _, _ ->
            refreshMarkerVisibility()
            saveFilter()
        }

        binding.sheetLayout.collapseButton.setOnClickListener {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.drawerButton.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }
    }

    private fun setupRecyclerView() {
        // The activity is passed as the adapter's CollectibleActions receiver, so list
        // interactions come back to onCollectibleSelected and onCollectedChanged.
        val items = collectibleMapper.mapToItems(collectibleQuery)
        adapter = CollectibleAdapter(items, this)
        binding.recyclerView.adapter = adapter
    }

    private fun restoreHideCollectedSwitch() {
        // With no saved config the switch starts on, so collected cards are hidden by default.
        binding.sheetLayout.hideCollectedSwitch.isChecked =
            userSettings.filterConfig?.hideCollectedItem ?: true
    }


    /**
     * Only Chip senders are handled. Only markers whose collectible subCategory equals the
     * category name are recomputed, and the rest keep their visibility.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, checked: Boolean) {
        (compoundButton as? Chip)?.let { chip ->
            val category = chip.tag as SetCategory
            filterMap[category] = chip.isChecked
            markers.filter {
                (it.tag as Collectible).subCategory == category.name
            }.forEach { marker ->
                marker.isVisible = shouldShowCollectible(marker.tag as Collectible)
            }
            saveFilter()
        }
    }

    private fun saveFilter() {
        // An existing config is copied with its first two properties replaced positionally by the
        // switch state and the map. Otherwise a new config is built from the same values.
        val config = userSettings.filterConfig?.copy(
            binding.sheetLayout.hideCollectedSwitch.isChecked,
            filterMap
        ) ?: FilterConfig(
            binding.sheetLayout.hideCollectedSwitch.isChecked, filterMap
        )
        userSettings.saveFilterConfig(config)
    }

    override fun onCollectibleSelected(collectible: Collectible?) {
        super.onCollectibleSelected(collectible)
        // The list is remapped from the query after a selection, so the adapter shows the current
        // state of every card.
        adapter.updateItems(collectibleMapper.mapToItems(collectibleQuery))
    }

    /**
     * A card is visible when it is uncollected or the switch is off, and its category is enabled.
     * For example, done=true with the switch on is hidden whatever its category, and done=false in
     * a disabled category is also hidden. A null done counts as collected. subCategory must be
     * non-null and match a SetCategory name, or this throws.
     */
    override fun shouldShowCollectible(collectible: Collectible) =
        (collectible.done == false || !binding.sheetLayout.hideCollectedSwitch.isChecked) && run {
            val category = SetCategory.valueOf(collectible.subCategory!!)
            filterMap[category] == true
        }

    /**
     * Each card is centred at a fixed zoom of 5.
     */
    override fun moveCameraTo(collectible: Collectible) {
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    collectible.latitude.toDouble(),
                    collectible.longitude.toDouble()
                ), 5f
            )
        )
    }

    override fun getCollectibleType() = CollectibleType.CARDS
    override fun getCollectibles() = collectibleQuery

    override fun getMapContainerId(): Int {
        return R.id.map_container
    }

    /**
     * The done flag is written inside a Realm transaction before the marker is updated, so
     * updateMarkerVisibility reads the new value.
     */
    override fun onCollectedChanged(collectible: Collectible, collected: Boolean) {
        realm.executeTransaction { markCollected(collectible, collected, it) }
        updateMarkerVisibility(collectible)
    }

    private fun markCollected(collectible: Collectible, collected: Boolean, backgroundRealm: Realm) {
        collectible.done = collected
    }
}

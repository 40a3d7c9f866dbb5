package com.welnorex.rdr2.pages.interactivemap.map

import android.content.Intent
import android.graphics.Rect
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import billing.BillingHelper
import app.binding.DrawerScreenBinding
import app.binding.ScrollContentBinding
import app.binding.SwitchRowBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.appodeal.ads.Appodeal
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.mancj.materialsearchbar.MaterialSearchBar
import com.welnorex.rdr2.R
import com.welnorex.rdr2.database.Pin
import com.welnorex.rdr2.json.FilterConfigMap
import com.welnorex.rdr2.pages.interactivemap.heatmap.HeatMapActivity
import com.welnorex.rdr2.pages.interactivemap.map.search.SearchResult
import com.welnorex.rdr2.pages.interactivemap.map.search.SearchResultType
import com.welnorex.rdr2.pages.interactivemap.map.search.adapter.SearchAdapter
import com.welnorex.rdr2.pages.interactivemap.map.search.adapter.SearchAdapterCallback
import com.welnorex.rdr2.shared.BaseInteractiveMapActivity
import com.welnorex.rdr2.shared.enums.PinCategory
import com.welnorex.rdr2.shared.enums.PinGroup
import com.welnorex.rdr2.shared.enums.StringSuffix
import io.realm.RealmResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.home.AnalyticsTracker
import app.home.AssetTileProvider
import app.home.PinInfoWindowAdapter
import app.home.PinListBuilder
import app.progress.model.ProgressItem
import app.map.adapter.MapAdapter
import app.map.adapter.PinCallback
import progress.ProgressTracker
import app.ui.adapter.ProgressAdapter
import app.ui.common.MapConfigurator
import app.ui.common.dipToPx
import app.ui.common.setVisible

/**
 * Interactive map screen.
 *
 * Shows the pins stored in Realm as markers on a Google map with a tile overlay
 * and handles:
 *  - The category filter bottom sheet, and a second bottom sheet with pin
 *    details shown when a marker is clicked.
 *  - The search bar (categories and marker titles).
 *  - Collectible progress tracking and the pro version purchase flow.
 */
class MapActivity :
    BaseInteractiveMapActivity(),
    OnMapReadyCallback,
    PinCallback,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener,
    GoogleMap.OnInfoWindowCloseListener,
    SearchAdapterCallback,
    AnalyticsTracker {

    // region Fields
    private lateinit var binding: DrawerScreenBinding
    /**
     * Null until onMapReady; moveCameraTo does nothing before that.
     */
    private var map: GoogleMap? = null

    // Bindings of the two bottom sheets (included in the main layout).
    private lateinit var bottomSheetBinding: SwitchRowBinding      // category filter sheet
    private lateinit var bottomSheetMarkerBinding: ScrollContentBinding // pin info sheet

    // Realm query for every pin in the database.
    private val pinList: RealmResults<Pin> by lazy { realm.where(Pin::class.java).findAll() }

    // Subset of pins flagged as collectible (counted in the progress tracker).
    private val collectiblePins: RealmResults<Pin> by lazy {
        realm.where(Pin::class.java)
            .equalTo("collectible", true)
            .findAll()
    }

    private val tileProvider: AssetTileProvider by lazy { AssetTileProvider(this) }

    private val markers = ArrayList<Marker>()

    // State for the filter sheet + marker visibility.
    private lateinit var expandedState: HashMap<PinGroup, Boolean>
    private lateinit var groupState: HashMap<PinGroup, Boolean>
    private lateinit var categoryState: HashMap<PinCategory, Boolean>
    private lateinit var sheetBehavior: BottomSheetBehavior<View>
    private lateinit var sheetBehaviorMarker: BottomSheetBehavior<View>
    private val pinAdapter: MapAdapter by lazy { MapAdapter(this) }

    private val searchAdapter: SearchAdapter by lazy {
        SearchAdapter(LayoutInflater.from(this), this)
    }

    private val progressTracker: ProgressTracker by lazy { ProgressTracker(this, userSettings) }
    private val progressAdapter: ProgressAdapter by lazy { ProgressAdapter() }
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * True means done pins are hidden; shouldShowPin reads it on every visibility check.
     */
    private var showHide: Boolean = true
    private val pinFilter = PinListBuilder()
    private val billingManager: BillingHelper by lazy {
        BillingHelper(progressTracker)
    }

    private val purchasesListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            onPurchasesUpdated(billingResult, purchases)
        }
    /**
     * Built on the first connectBilling call. The listener above is already set by then, because
     * property initializers run before any click.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(this)
            .setListener(purchasesListener)
            .enablePendingPurchases()
            .build()
    }
    // endregion

    // region Lifecycle Methods

    /**
     * Build the layout, wire up the map / sheets / search / progress trackers,
     * then attach and start the billing helper.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bottomSheetMarkerBinding = binding.bottomSheetMarker
        // Both sheet bindings must be assigned before setupSwitch and the other setup calls read
        // them.
        bottomSheetBinding = binding.bottomSheet
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setupSwitch()
        // The three filter maps are lateinit and must be loaded before refreshFilterList and
        // before onMapReady adds markers through shouldShowPin.
        loadFilterState()
        // The map is delivered later through onMapReady, after onCreate returns. Until then map is
        // null and markers is empty.
        addMapFragment()
        setupPinRecycler()
        setupBottomSheets()
        setupProgressButtons()
        setupClickListeners()
        setupSearchBar()
        setupProgressRecycler()
        refreshFilterList()
        // attach runs before showAds, so the helper is bound to this activity before a purchase
        // result arrives.
        billingManager.attach(this)
        billingManager.showAds()
    }

    /** Nothing happens when an info window is clicked. */
    override fun onInfoWindowClick(marker: Marker) {
    }

    /** When the info window closes, collapse the marker sheet. */
    override fun onInfoWindowClose(marker: Marker) {
        showMarkerSheet(marker, false)
    }

    /**
     * Fired once the GoogleMap instance is ready. Attaches marker/info-window
     * listeners, adds the tile overlay and the pin markers.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Keep room at the bottom of the map for the collapsed bottom sheet.
        googleMap.setPadding(0, 0, 0, 80.dipToPx(this).toInt())

        setupMap(googleMap)

        addTileOverlay(googleMap)
        addMarkers(googleMap)
        configureMap(googleMap)
        googleMap.setInfoWindowAdapter(PinInfoWindowAdapter(this))
        // The tour reads marker screen positions, so it starts only after the markers have been
        // added.
        maybeShowIntro()
    }

    /**
     * Tapping a marker collapses the category sheet if it is expanded and
     * opens the detail bottom sheet for the marker.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        billingManager.onMarkerTapped()
        // Only an expanded category sheet is collapsed, so it does not stay open under the detail
        // sheet.
        if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            setSheetExpanded(sheetBehavior, false)
        }
        showMarkerSheet(marker, true)
        // Returning false keeps the map's default marker handling, which opens the info window and
        // moves the camera to the marker.
        return false
    }

    /** A BadParcelableException while restoring the saved state is ignored. */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (e: BadParcelableException) {
        }
    }

    /**
     * Handle a tap on a search suggestion. For a category, all category filters
     * are reset, only the picked one is enabled and the camera moves to one of
     * its pins (zoomed out); for a marker, its category is enabled and the
     * camera moves to the pin (zoomed in).
     */
    override fun onSearchResultClicked(result: SearchResult) {
        binding.searchBar.closeSearch()
        if (result.type == SearchResultType.CATEGORY) {
            // The keys are copied first so the map is written while none of its own key views is
            // being iterated.
            categoryState.keys.toList().forEach { categoryState[it] = false }
            categoryState[result.category] = true
            // The group is switched on as well; otherwise shouldShowPin would still hide the
            // category's pins.
            groupState[result.category.group] = true
            refreshMarkerVisibility()
            // The camera stays put when the picked category has no marker, as before onMapReady
            // has filled markers.
            val pin = markers
                .asSequence()
                .map { it.tag as Pin }
                .firstOrNull { it.categoryEnum == result.category }
            // Zoom 3 shows the area around the category; marker results use the default zoom 6.
            pin?.let { moveCameraTo(it, 3f) }
        } else {
            categoryState[result.category] = true
            groupState[result.category.group] = true
            result.pin?.let {
                refreshCategoryMarkers(result.category)
                moveCameraTo(it)
            }
        }
        // Rebuilds the filter list and persists the changed states.
        refreshFilterList()
        saveFilterState()
    }

    override fun trackCounter(count: Int, event: String) {
        val bundle = Bundle()
        bundle.putInt("counter", count)
        firebaseAnalytics.logEvent(event, bundle)
    }
    // endregion

    override fun onDestroy() {
        super.onDestroy()
        // Realm is closed after super.onDestroy; the pin queries and the progress listener can't
        // be used after this.
        realm.close()
    }

    override fun onBackPressed() {
        when {
            // `or` is not short-circuit, so both drawer sides are queried. An open drawer closes
            // before any sheet is touched, then the category sheet, then the detail sheet.
            binding.drawer.isDrawerOpen(GravityCompat.START) or binding.drawer.isDrawerOpen(GravityCompat.END) ->
                binding.drawer.closeDrawers()
            sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED ->
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            sheetBehaviorMarker.state == BottomSheetBehavior.STATE_EXPANDED ->
                sheetBehaviorMarker.setState(BottomSheetBehavior.STATE_COLLAPSED)
            else ->
                super.onBackPressed()
        }
    }

    // region PinCallback Implementation

    /** Notification from the category list adapter that a group checkbox changed. */
    override fun onGroupChecked(group: PinGroup, checked: Boolean) {
        groupState[group] = checked
        // A group change sets every category of that group to the same value.
        categoryState.filterKeys { it.group == group }
            .keys.forEach { categoryState[it] = checked }
        refreshFilterList()
        refreshGroupMarkers(group)
        saveFilterState()
    }

    /** Notification from a category row checkbox. */
    override fun onCategoryToggled(category: PinCategory, checked: Boolean) {
        // The stored value is the negation of `checked`, so the argument is treated as the row's
        // state before the tap: checked = true switches the category off.
        categoryState[category] = !checked
        // A category change in a group switched off also switches the group on, since
        // shouldShowPin also requires the group. A group with no entry already counts as on.
        if (groupState[category.group] == false) {
            groupState[category.group] = true
        }
        refreshFilterList()
        refreshCategoryMarkers(category)
        saveFilterState()
    }

    /** Collapse/expand a group's category rows. */
    override fun onGroupToggled(group: PinGroup, expanded: Boolean) {
        // Also stored negated: `expanded` is treated as the state before the tap.
        expandedState[group] = !expanded
        // Expansion only changes the filter list, so markers are not refreshed here.
        refreshFilterList()
        saveFilterState()
    }
    // endregion

    // region AnalyticsTracker Implementation

    override fun showAdContainer() {
        binding.adContainer.setVisible(true)
    }

    override fun showMessage(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    override fun removeAds() {
        Appodeal.hide(this, Appodeal.BANNER_VIEW)
        binding.adContainer.setVisible(false)
    }

    override fun showInterstitial() {
        Appodeal.show(this, 3)
    }

    override fun finish() {
        super.finish()
        // Called after finish so the slide animations replace the default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }


    override fun trackEvent(event: String) {
        logEvent(event)
    }
    // endregion

    // region View Setup Methods
    /**
     * Inject the Google Maps fragment. Placed in `mapContainer` and notifies
     * `onMapReady()` when the underlying GoogleMap instance is ready.
     */
    private fun addMapFragment() {
        val mapFragment = SupportMapFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mapContainer, mapFragment)
            .commit()
        // The fragment transaction commits asynchronously; onMapReady arrives later on the main
        // thread.
        mapFragment.getMapAsync(this)
    }

    /**
     * Wire up the two-column grid for the filter rows; rows of view type 0
     * span the full width.
     */
    private fun setupPinRecycler() {
        bottomSheetBinding.list.adapter = pinAdapter
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (pinAdapter.getItemViewType(position) != 0) 1 else 2
            }
        })
        (bottomSheetBinding.list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        bottomSheetBinding.list.layoutManager = layoutManager
    }

    /**
     * Set up the two bottom sheets. `sheetBehavior` is the sheet listing the
     * pin categories; `sheetBehaviorMarker` is the pin-detail sheet shown when
     * the user taps a marker. Collapsing either one calls back on the FAB.
     */
    private fun setupBottomSheets() {
        sheetBehavior = BottomSheetBehavior.from(bottomSheetBinding.root)
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.fab.show()
                }
            }
        })
        sheetBehaviorMarker = BottomSheetBehavior.from(bottomSheetMarkerBinding.root)
        sheetBehaviorMarker.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.fab.show()
                }
            }
        })
    }

    /** Wire up the animal map and progress tracker buttons. */
    private fun setupProgressButtons() {
        binding.animalMapButton.setOnClickListener { onAnimalMapClicked() }
        binding.progressTrackerButton.setOnClickListener { onProgressTrackerClicked() }
    }

    /**
     * Wire up the FAB, the filter dialog button, the sheet close buttons and
     * the pin-sheet pro button.
     */
    private fun setupClickListeners() {
        binding.fab.setOnClickListener { onShowSheetClicked() }
        bottomSheetBinding.icon.setOnClickListener { onHideSheetClicked() }
        binding.actionButton.setOnClickListener { onOpenCategoryFilter() }
        bottomSheetMarkerBinding.toggle.setOnClickListener { onMarkerSheetClose() }
        bottomSheetMarkerBinding.button.setOnClickListener { onMarkerGoPro() }
    }

    /**
     * Attach the search bar to the search adapter and map text/action events
     * back at the adapter filter.
     */
    private fun setupSearchBar() {
        searchAdapter.setSuggestions(buildSearchSuggestions())
        binding.searchBar.setCardViewElevation(4)
        binding.searchBar.setCustomSuggestionAdapter(searchAdapter)
        binding.searchBar.setOnSearchActionListener(object : MaterialSearchBar.OnSearchActionListener {
            override fun onSearchConfirmed(text: CharSequence?) {}
            override fun onSearchStateChanged(enabled: Boolean) {}
            override fun onButtonClicked(buttonCode: Int) {
                if (buttonCode == MaterialSearchBar.BUTTON_BACK) {
                    binding.searchBar.closeSearch()
                }
            }
        })
        binding.searchBar.addTextChangeListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters on the bar's whole current text, not on `s`.
                searchAdapter.filter.filter(binding.searchBar.text)
            }
        })
    }

    /** Attach the progress recycler and kick off progress rebuilding. */
    private fun setupProgressRecycler() {
        binding.list.adapter = progressAdapter
        loadProgressList()
        observePinChanges()
    }

    private fun maybeShowIntro() {
        if (userSettings.showIntro()) {
            // The tour starts 1000 ms after the map is ready. The marker step uses the map
            // projection at that moment.
            Handler().postDelayed({ showIntroTour() }, 1000)
        }
    }

    /**
     * Sync the show/hide-done switch with the persisted setting.
     */
    private fun setupSwitch() {
        bottomSheetBinding.toggle.isChecked = userSettings.switchShowHide
        showHide = userSettings.switchShowHide
        bottomSheetBinding.toggle.setOnCheckedChangeListener { _, isChecked ->
            onShowHideChanged(isChecked)
        }
    }
    // endregion

    // region Map Configuration Methods
    private fun configureMap(googleMap: GoogleMap) {
    }

    /** Add the tile overlay on top of the base map. */
    private fun addTileOverlay(googleMap: GoogleMap) {
        googleMap.addTileOverlay(TileOverlayOptions().tileProvider(tileProvider))
    }

    /**
     * Restore the filter state from the persisted [FilterConfigMap].
     */
    private fun loadFilterState() {
        val filterConfig = userSettings.filterConfigMap
        // The loaded maps are mutated in place, and saveFilterState wraps these same instances.
        expandedState = filterConfig.expandedState
        groupState = filterConfig.groupState
        categoryState = filterConfig.categoryState
    }

    /**
     * Add a marker for every pin in Realm (visible only if the filters allow it)
     * and store the pin as the marker's tag for later lookups.
     */
    private fun addMarkers(googleMap: GoogleMap) {
        // Markers follow Realm order. A pin whose addMarker returns null gets no entry in markers,
        // so later visibility changes skip it.
        pinList.forEach { pin ->
            val markerOptions = MarkerOptions()
                .position(LatLng(pin.latitude, pin.longitude))
                .icon(BitmapDescriptorFactory.fromResource(pin.categoryEnum.markerIcon))
            val marker = googleMap.addMarker(
                markerOptions
                    .visible(shouldShowPin(pin))
                    .title(getPinTitle(pin))
            )
            marker?.let {
                // Every marker in markers carries its Pin as tag; all lookups cast the tag back to
                // Pin.
                it.tag = pin
                markers.add(it)
            }
        }
    }

    /**
     * Shared map setup and the marker/info-window listeners.
     */
    private fun setupMap(googleMap: GoogleMap) {
        MapConfigurator.configureMap(googleMap)
        googleMap.setOnMarkerClickListener(this)
        googleMap.setOnInfoWindowClickListener(this)
        googleMap.setOnInfoWindowCloseListener(this)
    }
    // endregion

    /** Rebuild the filter list from [expandedState]/[groupState]/[categoryState]. */
    private fun refreshFilterList() {
        val pinItems = pinFilter.buildPinItems(
            expandedState,
            groupState,
            categoryState,
            pinList
        )
        pinAdapter.submitList(pinItems)
    }

    /** Persist the active filter state to the user settings. */
    private fun saveFilterState() {
        userSettings.saveFilterConfigMap(
            FilterConfigMap(expandedState, groupState, categoryState)
        )
    }

    /**
     * Category suggestions come first, then one marker suggestion per distinct title. Pins sharing
     * a title keep only the first in Realm order. Built once, so later pin changes are not
     * reflected.
     */
    private fun buildSearchSuggestions(): List<SearchResult> {
        val results = mutableListOf<SearchResult>()
        PinCategory.values()
            .forEach { results.add(SearchResult(it, getString(it.title), SearchResultType.CATEGORY)) }
        pinList.filter { pin ->
            val title = resolveString(pin.id + StringSuffix.TITLE.key)
            title.isNotEmpty()
        }
            .groupBy { pin -> resolveString(pin.id + StringSuffix.TITLE.key) }
            .mapValues { entry -> entry.value[0] }
            .forEach { (title, pin) ->
                results.add(SearchResult(pin.categoryEnum, title, SearchResultType.MARKER, pin))
            }
        return results
    }

    private fun refreshMarkerVisibility() {
        markers.forEach { it.setVisible(shouldShowPin(it.tag as Pin)) }
    }

    /**
     * A pin is shown if its category and its group are not switched off, and
     * it isn't done or done pins are not being hidden.
     */
    private fun shouldShowPin(pin: Pin) =
        (categoryState[pin.categoryEnum] ?: true) &&
                (groupState[pin.groupEnum] ?: true) &&
                (pin.done == false || !showHide)

    /** Animate the map camera to a particular pin at the given [zoom]. */
    private fun moveCameraTo(pin: Pin, zoom: Float = 6f) {
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(pin.latitude, pin.longitude), zoom)
        )
    }

    /**
     * Show the guided tour (filter, search, marker, navigation drawer). The
     * marker step is anchored to the screen position of the "item_963" pin when
     * it can be found, otherwise to a view of the layout.
     */
    private fun showIntroTour() {
        // A zero-size rect at the pin's screen point. It is null when the map isn't ready or no
        // marker has this id; the step then falls back to pageContainer.
        val markerRect = map?.let { googleMap ->
            val projection = googleMap.projection
            val position = markers.firstOrNull { (it.tag as Pin).id == "item_963" }?.position
            val point = position?.let { projection.toScreenLocation(it) }
            point?.let { Rect(it.x, it.y, it.x, it.y) }
        }

        val filterSection = TapTarget.forView(findViewById(R.id.filters), getString(R.string.intro_5_title), getString(R.string.intro_5_description))
        styleTarget(filterSection)

        val searchBarSection = TapTarget.forView(binding.searchBar, getString(R.string.intro_4_title), getString(R.string.intro_4_description))
        styleTarget(searchBarSection)

        val markerStep = if (markerRect == null) {
            TapTarget.forView(binding.pageContainer, getString(R.string.intro_1_title), getString(R.string.intro_1_description))
        } else {
            TapTarget.forBounds(markerRect, getString(R.string.intro_1_title), getString(R.string.intro_1_description))
        }
        styleTarget(markerStep)
        markerStep.targetRadius(60)

        val drawerSection = TapTarget.forView(findViewById(R.id.hamburger), getString(R.string.intro_2_title), getString(R.string.intro_2_description))
        styleTarget(drawerSection)

        TapTargetSequence(this)
            .targets(
                filterSection,
                searchBarSection,
                markerStep,
                drawerSection
            )
            .listener(object : TapTargetSequence.Listener {
                // Cancelling and finishing both clear the intro flag, so the tour starts on its
                // own only while that flag is set.
                override fun onSequenceCanceled(lastTarget: TapTarget?) {
                    logEvent("intro_cancelled")
                    userSettings.setShowIntro(false)
                }

                override fun onSequenceFinish() {
                    logEvent("intro_completed")
                    userSettings.setShowIntro(false)
                }

                override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {}
            })
            .start()
    }

    private fun styleTarget(target: TapTarget) {
        target.transparentTarget(true)
        target.targetCircleColor(android.R.color.white)
        target.outerCircleColor(R.color.black)
        target.titleTextColor(R.color.textTitle)
        target.descriptionTextColor(R.color.textDescription)
    }

    // region Event Handlers
    /** Open the category list bottom sheet when the FAB is tapped. */
    private fun onShowSheetClicked() {
        binding.fab.hide()
        setSheetExpandedMain(expanded = true)
    }

    /** Collapse the category sheet. */
    private fun onHideSheetClicked() {
        setSheetExpandedMain(expanded = false)
    }

    private fun onShowHideChanged(checked: Boolean) {
        // The setting is saved before markers are refreshed; the filter list is not rebuilt.
        userSettings.switchShowHide = checked
        showHide = checked
        refreshMarkerVisibility()
    }

    /** Open the collectible categories dialog. */
    private fun onOpenCategoryFilter() {
        showCategoryFilterDialog()
    }

    /** Collapse the pin detail sheet. */
    private fun onMarkerSheetClose() {
        setMarkerSheetExpanded(false)
    }

    /** Show the pro upsell dialog and collapse the marker sheet. */
    private fun onMarkerGoPro() {
        showProDialog()
        setMarkerSheetExpanded(false)
    }

    private fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        billingManager.handlePurchases(billingResult, purchases)
    }

    /** Tap "Progress Tracker" to open the right-hand drawer. */
    private fun onProgressTrackerClicked() {
        logEvent("progress_tracker_clicked")
        binding.drawer.openDrawer(GravityCompat.END)
    }

    /** Open the animal heat map, or the pro dialog for non-pro users. */
    private fun onAnimalMapClicked() {
        logEvent("animal_map_clicked")
        openHeatMapOrPro()
    }


    /** Buy button of the pro dialog: start the purchase flow once billing is connected. */
    private fun onProDialogBuy(dialog: AlertDialog) {
        logEvent("iab_cta_clicked")
        // The purchase flow starts only after a successful connection. The dialog is dismissed
        // right away, whether or not billing connects.
        connectBilling { lifecycleScope.launch { processPurchases() } }
        dialog.dismiss()
    }

    private fun onProDialogLater(dialog: AlertDialog) {
        // "Later" still connects and queries owned in-app purchases, so an existing purchase is
        // handled the same way as a new one.
        connectBilling { lifecycleScope.launch { queryPurchases() } }
        dialog.dismiss()
    }
    // endregion

    // region UI Helper Methods

    /** Wrap both sheet expand/collapse calls for convenience. */
    private fun setSheetExpanded(behavior: BottomSheetBehavior<View>, expanded: Boolean) {
        behavior.setState(
            if (expanded) BottomSheetBehavior.STATE_EXPANDED
            else BottomSheetBehavior.STATE_COLLAPSED
        )
    }

    private fun setSheetExpandedMain(expanded: Boolean) {
        setSheetExpanded(sheetBehavior, expanded)
    }

    private fun setMarkerSheetExpanded(expanded: Boolean) {
        setSheetExpanded(sheetBehaviorMarker, expanded)
    }


    private fun resolveString(key: String): String {
        // getIdentifier returns 0 when no string resource has this name; the key itself is then
        // returned.
        val resourceId = resources.getIdentifier(key, "string", packageName)
        return when {
            resourceId != 0 -> getString(resourceId)
            else -> key
        }
    }
    // endregion

    // region Data Operations

    /**
     * Open a dialog listing the pin categories with their collectible flag and
     * apply the toggled ones on confirm.
     */
    private fun showCategoryFilterDialog() {
        val categories = realm.where(Pin::class.java)
            .distinct("category")
            .findAll()
        // Labels and checked flags come from the same result, so index `which` refers to the same
        // pin in both.
        val items = categories.map { getString(it.categoryEnum.title) }.toTypedArray()
        val checkedItems = categories.map { it.collectible ?: false }.toBooleanArray()
        // Holds only the rows toggled in this dialog. Only OK applies them; closing the dialog
        // another way discards them.
        val newState = mutableMapOf<PinCategory, Boolean>()
        AlertDialog.Builder(this).apply {
            setMultiChoiceItems(items, checkedItems) { _, which, isChecked ->
                newState[categories[which]!!.categoryEnum] = isChecked
            }
            setPositiveButton(android.R.string.ok) { _, _ -> applyCategoryChanges(newState) }
            show()
        }
    }

    /**
     * Store the new collectible flags of the changed categories in Realm and
     * re-subscribe the progress listener.
     */
    private fun applyCategoryChanges(newState: Map<PinCategory, Boolean>) {
        collectiblePins.removeAllChangeListeners()

        realm.executeTransaction {
            newState.forEach { (category, isCollectible) ->
                realm.where(Pin::class.java)
                    .equalTo("category", category.name)
                    .findAll()
                    .forEach { it.collectible = isCollectible }
            }
        }
        observePinChanges()
    }
    // endregion

    // region Utility Methods
    private fun queryPurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        ) { billingResult, purchases -> onPurchasesUpdated(billingResult, purchases) }
    }

    private suspend fun processPurchases() {
        // Create product detail
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("pro_version")
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
        queryProductDetailsParams.setProductList(productList)

        // Query product details
        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(queryProductDetailsParams.build())
        }

        // No product details ends the flow with no dialog, message or log.
        val productDetails = productDetailsResult.productDetailsList?.firstOrNull()
            ?: return

        // Create billing flow params
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // Launch the billing flow
        val billingResult = billingClient.launchBillingFlow(this, billingFlowParams)

        // The actual purchase result will be delivered via PurchasesUpdatedListener
        Log.d("Billing", "BillingResult: $billingResult")
    }

    private fun connectBilling(callback: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            // The callback runs only when setup returns OK. Any other response, or a later
            // disconnect, ends the attempt with no feedback. Each call starts a new connection.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    callback()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun showProDialog() {
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.pro_version_dialog, null)
        val buyButton = dialogView.findViewById<Button>(R.id.pro_version_buy_button)
        val declineButton = dialogView.findViewById<Button>(R.id.pro_version_decline_button)
        val dialog = AlertDialog.Builder(this, R.style.ProDialogTheme)
            .setView(dialogView)
            .create()
        buyButton.setOnClickListener { onProDialogBuy(dialog) }
        declineButton.setOnClickListener { onProDialogLater(dialog) }
        dialog.show()
        // Logged each time the dialog is shown, including from a marker sheet or the heat map
        // button.
        logEvent("iab_shown")
    }

    /** Open the heat-map screen if entitled, else show the pro-upsell dialog. */
    private fun openHeatMapOrPro() {
        // The heat map opens only when isCowboy() is true; otherwise the pro dialog opens.
        if (userSettings.isCowboy) {
            startActivity(Intent(this, HeatMapActivity::class.java))
        } else {
            showProDialog()
        }
    }

    private fun logEvent(event: String) {
        firebaseAnalytics.logEvent(event, null)
    }
    // endregion

    // region Progress Tracking Methods

    private fun buildProgressList(): List<ProgressItem> {
        val result = mutableListOf<ProgressItem>()

        // One item per category of collectible pins, in first-seen order. Only done == true
        // counts. Example: 5 collectible pins, 2 done, 1 null gives (category, 2, 5). A category
        // without collectible pins gets no item.
        collectiblePins
            .groupBy { it.categoryEnum }
            .forEach { (category, categoryPins) ->
                val count = categoryPins.count { it.done == true }
                result.add(ProgressItem(category, count, categoryPins.size))
            }
        return result
    }

    /** Start a Realm change-listener on the collectible-pin subset; repaints the tracker. */
    private fun observePinChanges() {
        // Every change to the collectible subset rebuilds the whole progress list.
        collectiblePins.addChangeListener {
            loadProgressList()
        }
    }

    /** Rebuild the progress list in the right-hand drawer. */
    private fun loadProgressList() {
        val progressItemsList = buildProgressList()
        progressAdapter.submitList(progressItemsList)
    }
    // endregion

    // region Marker Methods
    /**
     * Fill the detail sheet for the marker's pin. Non-pro users see the pro
     * info instead of an available description.
     */
    private fun showMarkerSheet(marker: Marker, isShown: Boolean) {
        bottomSheetMarkerBinding.let { ui ->
            if (isShown) {
                val pin = marker.tag as Pin
                val description = getPinDescription(pin)
                // For users without isCowboy(), a non-empty description is replaced by the pro
                // info. An empty description stays hidden for everyone.
                if (description.isNotEmpty() && !userSettings.isCowboy) {
                    ui.markerDescription.setVisible(false)
                    ui.markerGoProInfo.setVisible(true)
                } else {
                    ui.markerGoProInfo.setVisible(false)
                    ui.markerDescription.setVisible(!TextUtils.isEmpty(description))
                }
                // The title set when the marker was added.
                ui.message.text = marker.title
                ui.markerDescription.text = description
                // The last shown pin's listener is removed and this pin's attached after the
                // initial checked state is set, so that assignment isn't reported as a change.
                ui.checkBox.setOnCheckedChangeListener(null)
                ui.checkBox.isChecked = pin.done ?: false
                ui.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    onDoneChanged(marker, pin, isChecked)
                }
            }
            else {
                // Removing the listener keeps later checkbox changes from writing to the last
                // shown pin.
                ui.checkBox.setOnCheckedChangeListener(null)
            }
        }
        setMarkerSheetExpanded(isShown)
    }

    /** Update a single marker's visibility. */
    private fun refreshMarker(marker: Marker) {
        marker.setVisible(shouldShowPin(marker.tag as Pin))
    }

    /** Refresh every marker belonging to [group] after a group-wide filter change. */
    private fun refreshGroupMarkers(group: PinGroup) {
        markers.filter { (it.tag as Pin).groupEnum == group }
            .forEach { it.setVisible(shouldShowPin(it.tag as Pin)) }
    }

    private fun refreshCategoryMarkers(category: PinCategory) {
        markers.filter { (it.tag as Pin).categoryEnum == category }
            .forEach { it.setVisible(shouldShowPin(it.tag as Pin)) }
    }

    /**
     * The category title is used only when the resolved title is empty.
     */
    private fun getPinTitle(pin: Pin): String = resolveString(pin.id + StringSuffix.TITLE.key)
        .let { title ->
            if (title.isEmpty()) getString(pin.categoryEnum.title) else title
        }

    private fun getPinDescription(pin: Pin): CharSequence {
        // getText keeps styled text from the resource. Without a resource, the key is used as the
        // description.
        val resourceId = resources.getIdentifier(pin.id + StringSuffix.DESC.key, "string", packageName)
        return if (resourceId != 0) getText(resourceId) else pin.id + StringSuffix.DESC.key
    }

    private fun setPinDone(pin: Pin, isChecked: Boolean) {
        pin.done = isChecked
    }

    /** Toggle a pin's done state in Realm and update the marker. */
    private fun onDoneChanged(
        marker: Marker,
        pin: Pin,
        isChecked: Boolean
    ) {
        // The done flag is written inside the Realm write block. The marker is refreshed
        // afterwards; with showHide on, checking the box hides the marker at once.
        realm.executeTransaction { setPinDone(pin, isChecked) }
        refreshMarker(marker)
    }
    // endregion
}

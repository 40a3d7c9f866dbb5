/*
 * Shows a map of one heat-map group's points, loaded from Realm, as a heat layer over a grid tile
 * layer. onCreate loads the default group and starts async map loading, and onMapReady configures
 * the map, adds the grid tiles and builds the heat overlay with its radius, opacity and gradient.
 * Picking a group in the spinner reruns the query and swaps the provider's data. Each camera stop
 * at a new zoom resizes the radius, and both paths clear the overlay's tile cache so tiles redraw.
 * heatMapPoints, heatMapProvider and tileOverlay are the shared state these paths read and
 * replace.
 */
package com.welnorex.rdr2.pages.interactivemap.heatmap

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.binding.ActivityHeatmapBinding
import app.home.AssetTileProvider
import app.ui.common.MapConfigurator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.maps.android.heatmaps.Gradient
import com.google.maps.android.heatmaps.HeatmapTileProvider
import com.welnorex.rdr2.R
import com.welnorex.rdr2.database.HeatMapEntry
import com.welnorex.rdr2.shared.BaseInteractiveMapActivity
import com.welnorex.rdr2.shared.enums.HeatMapGroup
import io.realm.RealmResults

class HeatMapActivity : BaseInteractiveMapActivity(), OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener {
    /**
     * Result of the last group query, replaced by loadEntries and read only by collectLatLngs.
     */
    private lateinit var heatMapPoints: RealmResults<HeatMapEntry>
    private var googleMap: GoogleMap? = null
    private var heatMapProvider: HeatmapTileProvider? = null
    private var tileOverlay: TileOverlay? = null
    private lateinit var binding: ActivityHeatmapBinding
    private val overlayOpacity = 0.7
    /**
     * Filled only as a side effect of evaluating groupNames, so it stays empty until the spinner
     * adapter first reads that list.
     */
    private val groupsByName = HashMap<String, HeatMapGroup>()
    private val gridTileProvider: AssetTileProvider by lazy { AssetTileProvider(this) }

    /**
     * Display names come from each group's string resource and are sorted alphabetically, so
     * spinner positions index this array rather than enum order.
     */
    private val groupNames by lazy {
        ArrayList<String>()
            .also { list ->
                HeatMapGroup.values().forEach {
                    val name = this@HeatMapActivity.getString(it.getName())
                    list.add(name)
                    groupsByName[name] = it
                }
            }
            .also { list -> list.sort() }
            .toTypedArray()
    }
    /**
     * Zero intensity is fully transparent, and from 0.2 up to 1 the color is a fixed opaque red,
     * so even weak clusters show in full color.
     */
    private var gradientColors = intArrayOf(
        Color.argb(0, 200, 0, 0),
        Color.rgb(200, 30, 31),
        Color.rgb(200, 30, 31)
    )
    private var gradientStarts = floatArrayOf(0f, 0.2f, 1f)
    private var gradient = Gradient(gradientColors, gradientStarts)

    /**
     * Starts at 2, so the radius first applied in onMapReady is 40.
     */
    private var zoom = 2f

    // The spinner reports an initial selection when it is set up; that first event is ignored.
    private var skipSelection = true

    private fun collectLatLngs(): List<LatLng> = ArrayList<LatLng>()
        .also { list ->
            heatMapPoints.forEach { entry ->
                list.add(LatLng(entry.latitude, entry.longitude))
            }
        }

    // Heat map radius for the given camera zoom level.
    private fun zoomToRadius(zoomLevel: Float) = when {
        // Example: zoom 2.5 gives 40, 3.5 gives 70, and 4, the maximum set in configureMap, gives
        // 100.
        zoomLevel < 3.0 -> 40

        zoomLevel < 4.0 -> 70

        else -> 100
    }

    private fun updateHeatMapLayer() {
        // Until the overlay is on the map (it can't be before onMapReady), a call builds the
        // provider and adds its overlay. Later calls swap the data and clear cached tiles so they
        // redraw.
        if (tileOverlay == null) {
            val provider = HeatmapTileProvider.Builder()
                .data(collectLatLngs())
                .build()

            tileOverlay = googleMap?.addTileOverlay(
                TileOverlayOptions().tileProvider(provider)
            )
            heatMapProvider = provider
        } else {
            heatMapProvider?.setData(collectLatLngs())
            // Without clearing, the overlay would keep serving tiles already drawn from the old
            // points.
            tileOverlay!!.clearTileCache()

        }
    }

    /**
     * With no provider or overlay yet, both steps do nothing, so this only has effect after
     * updateHeatMapLayer has built them.
     */
    private fun applyHeatMapOptions() {
        heatMapProvider?.apply {
            setRadius(zoomToRadius(zoom))
            setOpacity(overlayOpacity)
            setGradient(gradient)
        }
        tileOverlay?.clearTileCache()
    }

    private fun refreshOverlays() {
        updateHeatMapLayer()
        applyHeatMapOptions()
    }

    private fun configureMap(map: GoogleMap) = map.apply {
        MapConfigurator.configureMap(this)
        setMaxZoomPreference(4f)
        setOnCameraIdleListener(this@HeatMapActivity)
    }

    private fun addMapFragment() {
        val mapFragment = SupportMapFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.map_preview_fragment, mapFragment)
            .commit()

        // The map arrives later in onMapReady, so all map-dependent setup waits there.
        mapFragment.getMapAsync(this)
    }

    private fun setupGroupSpinner() {
        val adapter = ArrayAdapter(
            this,
            R.layout.layout_spinner_item_white,
            groupNames
        )
        adapter.setDropDownViewResource(R.layout.layout_spinner_item_black_small_dropdown)

        binding.groupSpinner.also { spinner ->
            spinner.adapter = adapter
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (skipSelection) {
                        skipSelection = false
                        return
                    }

                    // position indexes the same sorted array the adapter shows, and groupsByName
                    // maps that name back to its group.
                    selectGroup(groupNames[position])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }
    }

    private fun addGridOverlay(map: GoogleMap) {
        map.addTileOverlay(
            TileOverlayOptions()
                .tileProvider(gridTileProvider)
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The filter compares against the enum constant's name, which is what selectGroup passes.
     */
    private fun loadEntries(group: String) {
        heatMapPoints = realm.where(HeatMapEntry::class.java)
            .equalTo("group", group)
            .findAll()
    }

    /**
     * The !! throws for a name missing from groupsByName, but only names taken from groupNames
     * reach here.
     */
    private fun selectGroup(name: String) = groupsByName[name]!!.also { group ->
        loadEntries(group.name)
        updateHeatMapLayer()
    }

    override fun onCameraIdle() {
        val cameraPosition = googleMap?.cameraPosition ?: return
        val zoomLevel = cameraPosition.zoom

        // A stop at an unchanged zoom, such as after a pan, leaves the radius and cached tiles
        // alone.
        if (zoom != zoomLevel) {
            zoom = zoomLevel
            heatMapProvider?.setRadius(zoomToRadius(zoomLevel))
            tileOverlay?.clearTileCache()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHeatmapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // heatMapPoints must be set before onMapReady calls refreshOverlays, or the lateinit read
        // in collectLatLngs throws.
        loadEntries("ALLIGATOR")
        addMapFragment()
        setupToolbar()
        setupGroupSpinner()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Results in heatMapPoints come from this realm and can't be read once it is closed.
        realm.close()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // The map is stored before refreshOverlays so that updateHeatMapLayer has a map to add its
        // overlay to.
        configureMap(map)

        addGridOverlay(map)

        refreshOverlays()
    }
}

/*
 * Base screen that shows one collectible type on a Google map and offers an in-app upgrade.
 * onCreate builds the subclass's views and attaches a map fragment that returns its map
 * asynchronously. When the map is ready, a tile overlay and one marker per collectible are added;
 * each marker is tagged with its Collectible and kept in markers, so visibility can later be
 * recomputed through the subclass's shouldShowCollectible filter. A pro request connects billing,
 * looks up the "pro_version" product and launches the purchase flow, whose result arrives in
 * purchasesListener.
 */
package com.welnorex.rdr2.pages.collectibles

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import app.collectibles.CollectibleCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welnorex.rdr2.R
import com.welnorex.rdr2.database.Collectible
import com.welnorex.rdr2.shared.SubActivity
import com.welnorex.rdr2.shared.enums.CollectibleType
import com.welnorex.rdr2.shared.enums.PlayerType
import com.unity3d.services.store.gpbl.BillingResultResponseCode
import io.realm.Realm
import io.realm.RealmResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.common.MapConfigurator
import tiles.CollectibleTileProvider

abstract class BaseMapActivity :
    SubActivity(),
    OnMapReadyCallback,
    CollectibleCallback,
    GoogleMap.OnMarkerClickListener {
    /**
     * Opened lazily on first access and closed in onDestroy.
     */
    val realm: Realm by lazy { Realm.getDefaultInstance() }
    private val tileProvider: CollectibleTileProvider by lazy { CollectibleTileProvider(this) }
    /**
     * Lazy, so purchasesListener, declared further down, is already initialized when the builder
     * reads it; the client is created only on the first pro request.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient
            .newBuilder(this)
            .setListener(purchasesListener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Null until onMapReady delivers the map; only this class can set it.
     */
    var googleMap: GoogleMap? = null
        private set

    /**
     * Holds only the markers the map actually returned, each tagged with its Collectible; both
     * visibility methods search this list.
     */
    val markers = mutableListOf<Marker>()
    var bottomSheetBehavior:BottomSheetBehavior<View>? = null

    abstract fun getMapContainerId(): Int
    abstract fun getCollectibles(): RealmResults<Collectible>
    abstract fun getCollectibleType(): CollectibleType

    abstract fun shouldShowCollectible(collectible: Collectible): Boolean
    abstract fun createContentView():View
    abstract fun configureMapLayers(googleMap: GoogleMap)
    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Views come first so the container from getMapContainerId exists before the map fragment
        // is placed into it.
        setContentView(createContentView())
        initViews()
        setupMapFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    private fun setupMapFragment() {
        val mapFragment = SupportMapFragment()

        supportFragmentManager
            .beginTransaction()
            .replace(getMapContainerId(), mapFragment)
            .commit()

        // The map arrives later in onMapReady, so googleMap stays null and markers stays empty
        // until then.
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        configureMap(googleMap = googleMap)
        addTileOverlay(googleMap = googleMap)
        addCollectibleMarkers(googleMap = googleMap)

        // Runs last, so the subclass hook already sees the tile overlay and the filled markers
        // list.
        configureMapLayers(googleMap)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Relies on the Collectible tag set in addCollectibleMarkers; a null key makes !! throw.
        val collectible = marker.tag as Collectible
        val dialog = CollectibleDialogFragment.newInstance(collectible.key!!)

        dialog.show(supportFragmentManager, null)
        // Returning true consumes the click, so the map skips its default info window and camera
        // move.
        return true
    }

    /**
     * A null selection is ignored.
     */
    override fun onCollectibleSelected(collectible: Collectible?) {
        collectible?.let {
            updateMarkerVisibility(it)
        }
    }

    override fun onProRequested() {
        startPurchaseFlow()
    }

    private fun configureMap(googleMap: GoogleMap) {
        MapConfigurator.configureMap(googleMap)
        googleMap.setOnMarkerClickListener(this)
    }

    private fun addTileOverlay(googleMap: GoogleMap) {
        val options = TileOverlayOptions().tileProvider(tileProvider)
        googleMap.addTileOverlay(options)
    }

    private fun addCollectibleMarkers(googleMap: GoogleMap) {
        // Each position is the collectible's latitude and longitude converted to Double, and every
        // marker uses the icon of the type the subclass returns. Markers the filter hides are
        // still created, so they can be shown later.
        getCollectibles().forEach { collectible ->

            val options =
                MarkerOptions()
                    .position(LatLng(collectible.latitude.toDouble(), collectible.longitude.toDouble()))
                    .icon(BitmapDescriptorFactory.fromResource(getCollectibleType().icon))

            val marker =
                googleMap.addMarker(
                    options
                        .visible(shouldShowCollectible(collectible))
                        .title("${collectible.key} ${collectible.type}"),
                )

            // addMarker can return null; such a collectible gets no tracked marker.
            if (marker != null) {
                marker.tag = collectible
                markers.add(marker)
            }
        }
    }

    /**
     * Recomputes visibility for every tracked marker, for example after the criteria behind
     * shouldShowCollectible change.
     */
    fun refreshMarkerVisibility() {
        markers.forEach { marker ->
            val collectible = marker.tag as Collectible
            marker.isVisible = shouldShowCollectible(collectible)
        }
    }

    fun updateMarkerVisibility(collectible: Collectible) {
        // Matches the marker whose tag equals the given collectible; if none matches, nothing
        // changes.
        markers
            .firstOrNull { it.tag == collectible }
            ?.let {
                it.isVisible = shouldShowCollectible(collectible)
            }
    }

    private fun startPurchaseFlow() {
        // Each call opens a connection. Only an OK setup result goes on to query the product; any
        // other result ends the flow without feedback.
        billingClient.startConnection(
            object : BillingClientStateListener {

                override fun onBillingServiceDisconnected() {}

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            // Runs in lifecycleScope on the main thread, so the work is cancelled
                            // when the activity is destroyed.
                            lifecycleScope.launch {
                                processPurchases()
                            }
                        }
                    }
                }
            },
        )
    }

    private fun onPurchaseSucceeded() {
        // Reached both from a completed purchase and from an already-owned response.
        userSettings.setPlayerType(PlayerType.COWBOY)

        hideAds()

        showToast(R.string.iab_thank_you_purchase)
    }

    private fun showToast(
        @StringRes stringId: Int,
    ) {
        Toast.makeText(this, getString(stringId), Toast.LENGTH_SHORT).show()
    }

    private val purchasesListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            when {
                // Only purchases in PURCHASED state count, and only the "pro_version" product
                // triggers success; purchases in any other state are skipped without a message.
                billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                    purchases
                        .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        .forEach { purchase ->
                        purchase.products.forEach { productId ->
                            when (productId) {
                                "pro_version" -> onPurchaseSucceeded()
                            }
                        }
                    }
                }
                else -> {
                    // Any non-OK response, including a cancelled purchase, or a null purchase list
                    // shows the error toast.
                    showToast(R.string.iab_error_purchase)
                }
            }
        }

    private suspend fun processPurchases() {
        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("pro_version")
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build(),
            ),
        )

        val productDetailsResult =
            withContext(Dispatchers.IO) {
                // The product lookup runs on the IO dispatcher; launching the flow afterwards
                // happens back on the main thread.
                billingClient.queryProductDetails(params.build())
            }

        // If the lookup returns no product details, no billing flow is launched.
        productDetailsResult
            .productDetailsList
            ?.firstOrNull()
            ?.let { productDetails ->

                val productDetailsParamsList =
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build(),
                    )

                val billingFlowParams =
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()

                // The final purchase outcome is delivered to purchasesListener; here only the
                // immediate response code is checked.
                val billingResult = billingClient.launchBillingFlow(this, billingFlowParams)

                // An ITEM_ALREADY_OWNED response is treated as a success, so a user who already
                // owns the product gets the pro state back.
                if (billingResult.responseCode == BillingResultResponseCode.ITEM_ALREADY_OWNED.responseCode) {
                    onPurchaseSucceeded()
                }
            }
    }
}

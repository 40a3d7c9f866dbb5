/*
 * Hosts the main screen: a bottom navigation that swaps mission, item and challenge fragments into
 * one container or opens the map, plus dialogs, analytics, topic subscriptions and in-app billing.
 * onCreate inflates the layout before setup, because setup wires the navigation on the binding and
 * then creates the MainPresenter, attaches this activity as its view and starts it. The presenter
 * drives the rest through MainView callbacks. Purchase requests go through whenBillingReady, which
 * connects the lazily built BillingClient and runs the request only after an OK setup. Results
 * from both the purchase listener and the inventory query go to presenter.onPurchasesResult.
 */
package com.welnorex.rdr2.pages.main.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.BannerNavBinding
import items.ItemsFragment
import app.missions.MissionsFragment
import app.news.News
import app.news.NewsManager
import app.rate.ui.RateDialogFragment
import challenges.ChallengesFragment
import contract.MainView
import presenter.MainPresenter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.welnorex.rdr2.R
import com.welnorex.rdr2.pages.interactivemap.map.MapActivity
import com.welnorex.rdr2.shared.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : BaseActivity(), MainView {
    private lateinit var binding: BannerNavBinding
    private lateinit var presenter: MainPresenter
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Receives the results of flows started by launchBillingFlow; presenter is read only when a
     * result arrives, which is after setup has assigned it.
     */
    private val purchasesListener = PurchasesUpdatedListener { billingResult, purchases ->
        presenter.onPurchasesResult(billingResult, purchases)
    }

    /**
     * Built on first use, so no billing client exists until a purchase or inventory request needs
     * one.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(this)
            .setListener(purchasesListener)
            .enablePendingPurchases()
            .build()
    }

    private val newsManager: NewsManager by lazy { NewsManager(this, userSettings) }

    /**
     * The result only matters on failure, which leads to a dialog that ends the activity.
     */
    private fun checkPlayServices() {
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this)
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    Log.d("Debug", "Google Play Services available")
                } else {
                    showPlayServicesDialog()
                }
            }
    }

    private fun showPlayServicesDialog() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.dialog_services_title)
            .setMessage(R.string.dialog_services_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }.setCancelable(false)
            .show()
    }

    /**
     * Runs from onCreate after binding is assigned; firebaseAnalytics is set before the presenter
     * starts, so trackEvent calls made during start can use it.
     */
    private fun setup(savedInstanceState: Bundle?) {
        checkPlayServices()
        setupBottomNavigation()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // isRestored is true when the activity is recreated with saved state; launchPurchaseFlow
        // falls back to false when the intent has no extras or lacks the key.
        presenter = MainPresenter(
            isRestored = savedInstanceState != null,
            launchPurchaseFlow = intent.extras?.getBoolean("extra_launch_purchase_flow", false) ?: false,
            helper = newsManager
        )
        presenter.attachView(this)
        presenter.start()
    }

    private fun setupBottomNavigation() {
        // Returning false for the map item keeps the current tab selected while the map opens as
        // its own activity; every other item returns showFragment's true, so it becomes selected.
        binding.bottomNav.setOnNavigationItemSelectedListener { item ->
            if (item.itemId == R.id.navigationMap) {
                openMap()
                return@setOnNavigationItemSelectedListener false
            }
            showFragment(item.itemId)
        }
    }

    private fun showFragment(id: Int): Boolean {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
        // Yields null when the chosen tab's fragment is already in the container or the id is
        // unknown, so tapping Items while ItemsFragment is shown leaves it in place.
        val fragment = currentFragment.let { fragment: Fragment? ->
            when (id) {
                R.id.navigationChallenges -> if (fragment !is ChallengesFragment) ChallengesFragment.newInstance() else null
                R.id.navigationItems -> if (fragment !is ItemsFragment) ItemsFragment.newInstance() else null
                R.id.navigationMissions -> if (fragment !is MissionsFragment) MissionsFragment.newInstance() else null
                else -> null
            }
        }
        // The transaction is committed only when a new fragment was chosen; otherwise it is
        // dropped unused.
        fragment?.also { transaction.replace(R.id.container, it).commit() }
        return true
    }

    /**
     * Starts a connection on each call; the request runs only after an OK setup, so a failed
     * connection drops it without any callback.
     */
    private fun whenBillingReady(onReady: () -> Unit) {
        billingClient.startConnection(BillingSetupListener(onReady = onReady))
    }

    private fun openMap() {
        startActivity(Intent(this, MapActivity::class.java), createAnimationBundle())
    }

    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BannerNavBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup(savedInstanceState)
    }

    /**
     * The positive button opens the news url in an outside viewer, and whether back or an outside
     * tap closes the dialog comes from the news item.
     */
    override fun showNews(news: News) {
        with(news) {
            AlertDialog.Builder(this@MainActivity, R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(ctaText) { _, _ ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }.setNegativeButton(android.R.string.cancel, null)
                .setCancelable(cancellable).show()
        }
    }

    override fun removeAds() {
        hideAds()
    }

    /**
     * Only the missions tab is reloaded; any other fragment in the container is left as it is.
     */
    override fun refreshFragment() {
        (currentFragment as? MissionsFragment)?.reload()
    }

    override fun onDestroy() {
        // The presenter is detached before the activity is torn down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun requestInventory() {
        whenBillingReady {
            lifecycleScope.launch {
                loadPurchases()
            }
        }
    }

    override fun trackEvent(event: String) {
        logEvent(event)
    }

    override fun subscribeTopic(topic: String) {
        // Both success and failure of the subscription are reported to the presenter with the
        // topic name.
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnCompleteListener { presenter.onTopicResult(topic, it) }
    }

    override fun showPromo(
        title: String,
        message: String,
        ctaText: String,
        ctaUrl: String
    ) {
        AlertDialog.Builder(this@MainActivity, R.style.AlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(ctaText) { _, _ -> openUrl(ctaUrl) }.show()
    }

    override fun showRateDialog() {
        RateDialogFragment().show(supportFragmentManager, RateDialogFragment::class.java.name)
    }

    override fun navigateTo(idItem: Int) {
        showFragment(idItem)
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun launchPurchaseFlow() {
        whenBillingReady {
            lifecycleScope.launch {
                processPurchases()
            }
        }
    }

    /**
     * Owned in-app purchases are handed to the same presenter callback as new purchases, so both
     * paths share one handler.
     */
    private fun loadPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP)
            .build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            presenter.onPurchasesResult(billingResult, purchases)
        }
    }

    // Queries the pro version product and starts the billing flow for it
    private suspend fun processPurchases() {
        val queryParams = QueryProductDetailsParams.newBuilder().setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("pro_version")
                    .setProductType(BillingClient.SkuType.INAPP)
                    .build()
            )
        )
        // The product query runs on the IO dispatcher, and the coroutine then resumes on the
        // lifecycleScope's main dispatcher to launch the flow.
        val productDetailsResult =
            withContext(Dispatchers.IO) { billingClient.queryProductDetails(queryParams.build()) }
        // If no product details come back, the method returns without launching a flow or telling
        // the presenter.
        val details = productDetailsResult.productDetailsList?.firstOrNull() ?: return
        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .build()
            )

        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // The outcome of the flow arrives later through purchasesListener.
        billingClient.launchBillingFlow(this, flowParams)
    }

    fun launchLoadInventory() {
        // Skips whenBillingReady, so it relies on the billing client already being connected.
        lifecycleScope.launch { loadPurchases() }
    }

    fun logEvent(event: String) {
        // Needs setup to have run first, since firebaseAnalytics is lateinit.
        firebaseAnalytics.logEvent(event, null)
    }

    /**
     * Looked up on each access, so it reflects whatever is in the container now, or null before
     * the first fragment is added.
     */
    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.container)
}

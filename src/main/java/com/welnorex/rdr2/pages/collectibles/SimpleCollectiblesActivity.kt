/*
 * Shows a single collectible type on the map, chosen from the intent extra "bundle_arg_type", with
 * a bottom sheet and a hide-collected switch. The type selects the Realm query that the base class
 * receives through getCollectibles. Unlike the card screen, there is no category filter and the
 * switch state is never saved.
 */
package com.welnorex.rdr2.pages.collectibles

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welnorex.rdr2.R
import com.welnorex.rdr2.database.Collectible
import com.welnorex.rdr2.shared.enums.CollectibleType
import app.binding.SimpleCollectiblesBinding
import io.realm.RealmResults

class SimpleCollectiblesActivity : BaseMapActivity() {

    /**
     * Without the renamed getter, the property's JVM getter would clash with the
     * getCollectibleType override.
     */
    @get:JvmName("typeFromIntent")
    private val collectibleType: CollectibleType by lazy {
        // Missing extras or a string matching no enum name fall back to BONES.
        CollectibleType.values().find {
            it.name == intent?.extras?.getString("bundle_arg_type")
        } ?: CollectibleType.BONES
    }

    private val collectibleQuery: RealmResults<Collectible> by lazy {
        realm.where(Collectible::class.java).equalTo("type", collectibleType.name).findAll()
    }

    private lateinit var binding: SimpleCollectiblesBinding

    override fun createContentView(): View {
        binding = SimpleCollectiblesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun configureMapLayers(map: GoogleMap) {}

    override fun initViews() {
        setupBottomSheet()
        setupClickListeners()
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.sheetLayout.bottomSheet)
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.openSheetButton.show()
                }
            }
        })
    }

    private fun setupClickListeners() {
        binding.openSheetButton.setOnClickListener {
            binding.openSheetButton.hide()
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        // This only refreshes markers. Nothing is persisted, so the switch starts from its layout
        // state on every launch.
        binding.sheetLayout.hideCollectedSwitch.setOnCheckedChangeListener { _, _ ->
            refreshMarkerVisibility()
        }

        binding.sheetLayout.collapseButton.setOnClickListener {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }

        binding.backButton.setOnClickListener {
            finish()
        }
    }

    override fun shouldShowCollectible(collectible: Collectible): Boolean {
        // A marker is hidden only when done is true or null and the switch is on.
        return !(collectible.done != false && binding.sheetLayout.hideCollectedSwitch.isChecked)
    }

    override fun getCollectibleType(): CollectibleType {
        return collectibleType
    }

    override fun getCollectibles(): RealmResults<Collectible> {
        return collectibleQuery
    }

    override fun getMapContainerId(): Int {
        return R.id.map_container
    }

}

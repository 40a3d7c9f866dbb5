/*
 * Loads map pins and heat-map points from two JSON assets into Realm. importAll first rebuilds the
 * pins, keeping the done flag of pins already stored as done through the doneIds map. It then
 * upserts the heat-map entries and calls the callback, all on the calling thread. Numeric category
 * and group codes in the marker JSON are turned into enum constant strings before storage, and a
 * code with no mapping throws.
 */
package com.welnorex.rdr2.pages.entry

import android.content.Context
import app.ui.common.readAsset
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnorex.rdr2.database.HeatMapEntry
import com.welnorex.rdr2.database.Pin
import com.welnorex.rdr2.json.HeatMapJson
import com.welnorex.rdr2.json.MarkerJson
import com.welnorex.rdr2.shared.enums.PinCategory
import com.welnorex.rdr2.shared.enums.PinGroup
import io.realm.Realm

class MapDataImporter(private val context: Context, private val realm: Realm, private val callback: MapImportCallback) {

    private val gson by lazy { Gson() }
    /**
     * Only true is ever stored, so a pin missing from the map is treated as not done.
     */
    private val doneIds = hashMapOf<String, Boolean>()

    private fun importHeatMap() {
        val json = readAsset(context, "heatmap.json")
        // The anonymous TypeToken keeps the element type ArrayList<HeatMapJson> at runtime, so
        // Gson can build typed objects.
        val entries = gson.fromJson<List<HeatMapJson>>(json, object : TypeToken<ArrayList<HeatMapJson>>() {
        }.type)

        realm.beginTransaction()

        // Heat-map points keep no done state, so no stored records are read first.
        entries.forEach { entry ->
            val model = HeatMapEntry(
                group = entry.group,
                latitude = entry.latitude,
                longitude = entry.longitude
            )

            realm.copyToRealmOrUpdate(model)
        }
        realm.commitTransaction()
    }

    private fun importMarkers() {
        // Cleared so that a second importAll call on the same instance starts from the current
        // stored state.
        doneIds.clear()
        val json = readAsset(context, "marker.json")
        val entries = gson.fromJson<List<MarkerJson>>(json, object : TypeToken<ArrayList<MarkerJson>>() {
        }.type)

        // Read before the transaction opens, so done flags are taken from the pins as they were
        // before this import.
        for (pin in realm.where(Pin::class.java).findAll()) {
            if (pin.done == true) {
                doneIds[pin.id] = true
            }
        }

        realm.beginTransaction()

        // Each JSON marker replaces the stored pin with the same key and keeps only its done flag.
        entries.forEach { entry ->
            val pin = Pin(
                id = entry.key,
                latitude = entry.latitude,
                longitude = entry.longitude,
                collectible = entry.collectible,
                done = doneIds[entry.key] == true,
                category = entry.category.pinCategoryName(),
                group = entry.group.pinGroupName()
            )
            realm.copyToRealmOrUpdate(pin)
        }

        realm.commitTransaction()
    }

    /**
     * Maps a JSON category code to its PinCategory constant and returns that constant's toString.
     * For example, code 5 gives PinCategory.LANDMARK. Codes with no case throw
     * IllegalArgumentException, which stops importAll before the callback.
     */
    private fun Int.pinCategoryName(): String {
        val category = when (this) {
            1 -> PinCategory.BLACKJACK
            2 -> PinCategory.POKER
            3 -> PinCategory.DOMINOES
            4 -> PinCategory.FIVE_FINGER
            5 -> PinCategory.LANDMARK
            6 -> PinCategory.CAMP
            7 -> PinCategory.STAGECOACH
            8 -> PinCategory.POST_OFFICE
            9 -> PinCategory.STORE
            10 -> PinCategory.GUNSMITH
            11 -> PinCategory.HOTEL
            12 -> PinCategory.DOCTOR
            13 -> PinCategory.BUTCHER
            14 -> PinCategory.BAIT_SHOP
            15 -> PinCategory.TRAPPER
            16 -> PinCategory.FENCE
            17 -> PinCategory.TAILOR
            18 -> PinCategory.BARBER
            19 -> PinCategory.NEWSPAPER
            20 -> PinCategory.SALOON
            21 -> PinCategory.CAMERA
            22 -> PinCategory.SHOW
            23 -> PinCategory.STABLE
            24 -> PinCategory.WEAPON
            25 -> PinCategory.ROCK_CARVING
            26 -> PinCategory.TREASURE
            27 -> PinCategory.STRANGER
            28 -> PinCategory.MISC
            29 -> PinCategory.BONE
            30 -> PinCategory.DREAMCATCHER
            31 -> PinCategory.CRAVE
            32 -> PinCategory.POI
            33 -> PinCategory.BOUNTY
            34 -> PinCategory.ROBBERY
            35 -> PinCategory.SHACK
            36 -> PinCategory.CIGARETTE
            37 -> PinCategory.LEGENDARY_ANIMAL
            38 -> PinCategory.LEGENDARY_FISH
            39 -> PinCategory.EASTER_EGG
            40 -> PinCategory.HORSE
            41 -> PinCategory.ITEM
            43 -> PinCategory.PLANT
            44 -> PinCategory.EXOTIC
            45 -> PinCategory.EVENT
            46 -> PinCategory.HIDEOUT
            47 -> PinCategory.HUNTING
            48 -> PinCategory.LOOT
            99 -> PinCategory.HIDEOUT_ONLINE
            100 -> PinCategory.TREASURE_ONLINE
            else -> throw IllegalArgumentException()
        }
        return category.toString()
    }

    /**
     * Maps group codes 1 to 7 to PinGroup constants, for example 3 to AMENITIES. Any other code
     * throws IllegalArgumentException.
     */
    private fun Int.pinGroupName(): String {
        val group = when (this) {
            1 -> PinGroup.OTHER
            2 -> PinGroup.COLLECTIBLES
            3 -> PinGroup.AMENITIES
            4 -> PinGroup.MINIGAMES
            5 -> PinGroup.PICKUPS
            6 -> PinGroup.EVENTS
            7 -> PinGroup.ONLINE
            else -> throw IllegalArgumentException()
        }
        return group.toString()
    }

    /**
     * Markers are imported first, then the heat map. The callback runs only if both finish without
     * throwing.
     */
    fun importAll() {
        importMarkers()
        importHeatMap()
        callback.onMapImported()
    }

    interface MapImportCallback {
        /**
         * Called synchronously at the end of importAll.
         */
        fun onMapImported()
    }
}

/*
 * Stores app state and user choices in the SharedPreferences passed in, each value under its own
 * string key and exposed as a property or a getter and setter pair. Every write goes through
 * edit().apply(), which updates the in-memory values at once and writes to disk in the background,
 * so a read right after a write already sees the new value. Objects such as the ad config, removal
 * notice and filter configs are kept as Gson JSON strings and decoded again on each read. Enums
 * are kept by constant name and matched back, with a fallback when the name is missing or unknown.
 * Nothing is cached in fields, so every getter reflects the latest stored value.
 */
package com.welnorex.rdr2.util.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import com.welnorex.rdr2.json.AdConfig
import com.welnorex.rdr2.json.FilterConfig
import com.welnorex.rdr2.json.FilterConfigMap
import com.welnorex.rdr2.json.RemovalNotice
import com.welnorex.rdr2.shared.enums.MissionCategory
import com.welnorex.rdr2.shared.enums.PinCategory
import com.welnorex.rdr2.shared.enums.PinGroup
import com.welnorex.rdr2.shared.enums.PlayerType
import app.ads.AdsConfig

class UserSettings(private val preferences: SharedPreferences) : UserSettingsContract {

    /**
     * Built on first use, so code that only touches primitive flags never creates a Gson instance.
     */
    private val gson: Gson by lazy { Gson() }

    /**
     * Renaming any key makes the value already stored under the old key unreachable, and the
     * getter then returns its default; note that prefSwitchState and prefFilterConfigMap do not
     * share the pref_ prefix.
     */
    private val prefImportDone = "pref_key_import_done"
    private val prefMapImportDone = "pref_key_map_import_done"
    private val prefAppVersion = "pref_key_app_version"
    private val prefLastUsed = "pref_key_last_used"
    private val prefCounter = "pref_key_app_used_counter"
    private val prefHasRated = "pref_key_has_rated"
    private val prefNeverRate = "pref_key_never_rate"
    private val prefFilterConfig = "pref_key_filter_config"
    private val prefPlayerType = "pref_key_player_type"
    private val prefSubscribedToAdTopic = "pref_key_subscribed_ad_topic"
    private val prefSubscribedToRemovalTopic = "pref_key_subscribed_removal_topic"
    private val prefCachedRemovalNotice = "pref_cached_notice"
    private val prefCachedAdConfig = "pref_cached_ad_config"
    private val prefMissionCategory = "pref_mission_category"
    private val prefReadNews = "pref_read_news"
    private val prefSwitchState = "switch_show_hide"
    private val prefFilterConfigMap = "switch_key_filter_config_map"
    private val prefInterstitialShown = "pref_interstitial_shown"
    private val prefShowIntro = "pref_show_intro"
    private val prefMarkerPress = "pref_marker_press"
    private val prefConsent = "pref_consent"
    private val prefConsentDisplayed = "pref_consent_displayed"
    private val prefEeaUser = "pref_eea_user"

    override var isImportDone: Boolean
        get() = preferences.getBoolean(prefImportDone, false)
        set(value) {
            preferences.edit().putBoolean(prefImportDone, value).apply()
        }

    override var isMapImportDone: Boolean
        get() = preferences.getBoolean(prefMapImportDone, false)
        set(value) {
            preferences.edit().putBoolean(prefMapImportDone, value).apply()
        }

    /**
     * Returns 0 until saveAppVersion has been called once.
     */
    override val appVersion: Int
        get() = preferences.getInt(prefAppVersion, 0)

    override fun saveAppVersion(version: Int) {
        preferences.edit().putInt(prefAppVersion, version).apply()
    }

    /**
     * Returns null until setLastUsedTimestamp has been called; the string's format is whatever the
     * caller passes in.
     */
    override val lastUsedTimestamp: String?
        get() = preferences.getString(prefLastUsed, null)

    override fun setLastUsedTimestamp(timestamp: String) {
        preferences.edit().putString(prefLastUsed, timestamp).apply()
    }

    override val appUsedCounter: Int
        get() = preferences.getInt(prefCounter, 0)

    /**
     * Only stores the given number; the caller reads appUsedCounter, adds to it and saves the
     * result.
     */
    override fun saveAppUsedCounter(counter: Int) {
        preferences.edit().putInt(prefCounter, counter).apply()
    }

    override fun hasRated(): Boolean = preferences.getBoolean(prefHasRated, false)

    override fun setHasRated(hasRated: Boolean) {
        preferences.edit().putBoolean(prefHasRated, hasRated).apply()
    }

    override fun neverRate(): Boolean = preferences.getBoolean(prefNeverRate, false)

    override fun setNeverRate(neverRate: Boolean) {
        preferences.edit().putBoolean(prefNeverRate, neverRate).apply()
    }

    override var isSubscribedToAdTopic: Boolean
        get() = preferences.getBoolean(prefSubscribedToAdTopic, false)
        set(value) {
            preferences.edit().putBoolean(prefSubscribedToAdTopic, value).apply()
        }

    override var isSubscribedToRemovalTopic: Boolean
        get() = preferences.getBoolean(prefSubscribedToRemovalTopic, false)
        set(value) {
            preferences.edit().putBoolean(prefSubscribedToRemovalTopic, value).apply()
        }

    override val adConfig: AdConfig?
        get() {
            // A missing key gives null, and no decoding is attempted; a stored string that is not
            // valid JSON for AdConfig makes Gson throw instead.
            val adConfig = preferences.getString(prefCachedAdConfig, null)
            return if (adConfig != null) {
                gson.fromJson(adConfig, AdConfig::class.java)
            } else null
        }

    /**
     * Replaces the whole cached object; no fields are merged with the earlier value.
     */
    override fun cacheAdConfig(adConfig: AdConfig) {
        val json = gson.toJson(adConfig)
        preferences.edit().putString(prefCachedAdConfig, json).apply()
    }

    override val removalNotice: RemovalNotice?
        get() {
            val notice = preferences.getString(prefCachedRemovalNotice, null)
            return if (notice != null) {
                gson.fromJson(notice, RemovalNotice::class.java)
            } else null
        }

    override fun cacheRemovalNotice(notice: RemovalNotice) {
        val json = gson.toJson(notice)
        preferences.edit().putString(prefCachedRemovalNotice, json).apply()
    }

    /**
     * When AdsConfig.FORCE_INTRO is set, the stored flag is ignored; otherwise the default is
     * true, so the intro shows until setShowIntro(false) is stored.
     */
    override fun showIntro(): Boolean {
        return if (AdsConfig.FORCE_INTRO) true
        else preferences.getBoolean(prefShowIntro, true)
    }

    override fun setShowIntro(showIntro: Boolean) {
        preferences.edit().putBoolean(prefShowIntro, showIntro).apply()
    }

    override val missionCategory: MissionCategory
        get() {
            // A stored name with no matching MissionCategory constant, for example after a
            // constant is renamed, also falls back to CHAPTER1 through the elvis below.
            val missionCategory = preferences.getString(prefMissionCategory, "CHAPTER1")

            return MissionCategory.values().find { category ->
                category.name == missionCategory
            } ?: MissionCategory.CHAPTER1
        }

    override fun setMissionCategory(category: MissionCategory) {
        preferences.edit().putString(prefMissionCategory, category.name).apply()
    }

    override fun interstitialShownToday(): Boolean =
        preferences.getBoolean(prefInterstitialShown, false)

    override fun setInterstitialShownToday(shown: Boolean) {
        preferences.edit().putBoolean(prefInterstitialShown, shown).apply()
    }

    override val isCowboy: Boolean
        get() {
            // With nothing stored, or a name that matches no PlayerType, find returns null, which
            // is not COWBOY, so the result is false.
            val playerType = preferences.getString(prefPlayerType, null)
            return PlayerType.values().find { type ->
                type.name == playerType
            } == PlayerType.COWBOY
        }

    override fun setPlayerType(playerType: PlayerType) {
        preferences.edit().putString(prefPlayerType, playerType.name).apply()
    }

    /**
     * -1 means no news has been marked read.
     */
    override val lastReadNews: Int
        get() = preferences.getInt(prefReadNews, -1)

    override fun markNewsAsRead(newsId: Int) {
        // Keeps only the single latest id, overwriting the one before it rather than collecting a
        // set of read ids.
        preferences.edit().putInt(prefReadNews, newsId).apply()
    }

    /**
     * Defaults to true when never set.
     */
    override var switchShowHide: Boolean
        get() = preferences.getBoolean(prefSwitchState, true)
        set(value) {
            preferences.edit().putBoolean(prefSwitchState, value).apply()
        }

    override val filterConfig: FilterConfig?
        get() {
            // Unlike filterConfigMap, this one has no default and returns null when nothing is
            // stored.
            val filterConfig = preferences.getString(prefFilterConfig, null)
            return if (filterConfig != null) {
                gson.fromJson(filterConfig, FilterConfig::class.java)
            } else null
        }

    override fun saveFilterConfig(filterConfig: FilterConfig) {
        preferences.edit().putString(prefFilterConfig, gson.toJson(filterConfig)).apply()
    }

    override val filterConfigMap: FilterConfigMap
        get() {
            val filterConfigMap = preferences.getString(prefFilterConfigMap, null)

            // Falls back to the defaults when nothing is stored or the stored JSON parses to null
            return (if (filterConfigMap != null) {
                // The default map is built anew on each such read and is not written back, so it
                // only becomes stored once saveFilterConfigMap is called.
                gson.fromJson(filterConfigMap, FilterConfigMap::class.java)
            } else null) ?: getDefaultFilterConfig()
        }

    override fun saveFilterConfigMap(filterConfig: FilterConfigMap) {
        preferences.edit().putString(prefFilterConfigMap, gson.toJson(filterConfig)).apply()
    }

    override val markerCounter: Int
        get() = preferences.getInt(prefMarkerPress, 0)

    override fun increaseMarkerCounter() {
        // Read, add one, write: with 4 stored it writes 5; with nothing stored it reads 0 and
        // writes 1.
        preferences.edit().putInt(prefMarkerPress, markerCounter + 1).apply()
    }

    /**
     * False both when consent was declined and when it was never asked, so wasConsentDisplayed is
     * needed to tell the two apart.
     */
    override val consent: Boolean
        get() = preferences.getBoolean(prefConsent, false)

    override fun saveConsent(consent: Boolean) {
        preferences.edit().putBoolean(prefConsent, consent).apply()
    }

    override fun wasConsentDisplayed(): Boolean =
        preferences.getBoolean(prefConsentDisplayed, false)

    override fun setConsentDisplayed(consentDisplayed: Boolean) {
        preferences.edit().putBoolean(prefConsentDisplayed, consentDisplayed).apply()
    }

    override var isEeaUser: Boolean
        get() = preferences.getBoolean(prefEeaUser, false)
        set(value) {
            preferences.edit().putBoolean(prefEeaUser, value).apply()
        }

    /**
     * Every PinGroup listed starts expanded and visible, and every PinCategory listed starts
     * visible except CIGARETTE, HORSE, EXOTIC, LOOT, HIDEOUT_ONLINE and TREASURE_ONLINE. A
     * constant later added to either enum but not listed here gets no entry in these maps.
     */
    private fun getDefaultFilterConfig(): FilterConfigMap {
        val expandedStateMap = hashMapOf(
            PinGroup.COLLECTIBLES to true,
            PinGroup.PICKUPS to true,
            PinGroup.ONLINE to true,
            PinGroup.AMENITIES to true,
            PinGroup.EVENTS to true,
            PinGroup.MINIGAMES to true,
            PinGroup.OTHER to true
        )

        // Same content as expandedStateMap but a separate map instance, so changing one does not
        // change the other.
        val pinGroupMap = hashMapOf(
            PinGroup.COLLECTIBLES to true,
            PinGroup.PICKUPS to true,
            PinGroup.ONLINE to true,
            PinGroup.AMENITIES to true,
            PinGroup.EVENTS to true,
            PinGroup.MINIGAMES to true,
            PinGroup.OTHER to true
        )

        val pinCategoryMap = hashMapOf(
            PinCategory.BLACKJACK to true,
            PinCategory.POKER to true,
            PinCategory.DOMINOES to true,
            PinCategory.FIVE_FINGER to true,
            PinCategory.LANDMARK to true,
            PinCategory.CAMP to true,
            PinCategory.STAGECOACH to true,
            PinCategory.POST_OFFICE to true,
            PinCategory.STORE to true,
            PinCategory.GUNSMITH to true,
            PinCategory.HOTEL to true,
            PinCategory.DOCTOR to true,
            PinCategory.BUTCHER to true,
            PinCategory.BAIT_SHOP to true,
            PinCategory.TRAPPER to true,
            PinCategory.FENCE to true,
            PinCategory.TAILOR to true,
            PinCategory.BARBER to true,
            PinCategory.NEWSPAPER to true,
            PinCategory.SALOON to true,
            PinCategory.CAMERA to true,
            PinCategory.SHOW to true,
            PinCategory.STABLE to true,
            PinCategory.WEAPON to true,
            PinCategory.ROCK_CARVING to true,
            PinCategory.TREASURE to true,
            PinCategory.STRANGER to true,
            PinCategory.MISC to true,
            PinCategory.BONE to true,
            PinCategory.DREAMCATCHER to true,
            PinCategory.CRAVE to true,
            PinCategory.POI to true,
            PinCategory.BOUNTY to true,
            PinCategory.ROBBERY to true,
            PinCategory.SHACK to true,
            PinCategory.CIGARETTE to false,
            PinCategory.LEGENDARY_ANIMAL to true,
            PinCategory.LEGENDARY_FISH to true,
            PinCategory.EASTER_EGG to true,
            PinCategory.HORSE to false,
            PinCategory.ITEM to true,
            PinCategory.PLANT to true,
            PinCategory.EXOTIC to false,
            PinCategory.EVENT to true,
            PinCategory.HIDEOUT to true,
            PinCategory.HUNTING to true,
            PinCategory.LOOT to false,
            PinCategory.HIDEOUT_ONLINE to false,
            PinCategory.TREASURE_ONLINE to false
        )

        // Arguments go in order: expanded state, group visibility, category visibility.
        return FilterConfigMap(expandedStateMap, pinGroupMap, pinCategoryMap)
    }
}

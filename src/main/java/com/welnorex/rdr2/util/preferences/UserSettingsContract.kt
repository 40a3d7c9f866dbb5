/*
 * Declares the settings operations that UserSettings implements over SharedPreferences. Values
 * that callers only read are val, and each is changed through a matching set, save, cache, mark or
 * increase function. Simple flags that callers both read and write are var properties.
 */
package com.welnorex.rdr2.util.preferences

import com.welnorex.rdr2.json.AdConfig
import com.welnorex.rdr2.json.FilterConfig
import com.welnorex.rdr2.json.FilterConfigMap
import com.welnorex.rdr2.json.RemovalNotice
import com.welnorex.rdr2.shared.enums.MissionCategory
import com.welnorex.rdr2.shared.enums.PlayerType

interface UserSettingsContract {
    val lastUsedTimestamp: String?
    val isCowboy: Boolean
    /**
     * Holds a single news id, the last one marked read, not a list of ids.
     */
    val lastReadNews: Int
    val appUsedCounter: Int
    /**
     * Changes only through increaseMarkerCounter; there is no setter or reset.
     */
    val markerCounter: Int
    /**
     * Nullable when nothing is saved, whereas filterConfigMap always returns a value and falls
     * back to defaults.
     */
    val filterConfig: FilterConfig?
    val filterConfigMap: FilterConfigMap
    val adConfig: AdConfig?
    val removalNotice: RemovalNotice?
    val missionCategory: MissionCategory
    val appVersion: Int
    val consent: Boolean

    var switchShowHide: Boolean
    var isImportDone: Boolean
    var isMapImportDone: Boolean
    var isSubscribedToAdTopic: Boolean
    var isSubscribedToRemovalTopic: Boolean
    var isEeaUser: Boolean

    /**
     * Can return true regardless of what setShowIntro stored.
     */
    fun showIntro(): Boolean
    fun setShowIntro(showIntro: Boolean)
    fun interstitialShownToday(): Boolean
    fun setInterstitialShownToday(shown: Boolean)
    fun setLastUsedTimestamp(timestamp: String)
    fun saveAppUsedCounter(counter: Int)
    fun saveAppVersion(version: Int)
    fun hasRated(): Boolean
    fun setHasRated(hasRated: Boolean)
    fun neverRate(): Boolean
    fun setNeverRate(neverRate: Boolean)
    fun setMissionCategory(category: MissionCategory)
    fun setPlayerType(playerType: PlayerType)
    fun cacheAdConfig(adConfig: AdConfig)
    fun cacheRemovalNotice(notice: RemovalNotice)
    fun markNewsAsRead(newsId: Int)
    fun increaseMarkerCounter()
    fun saveFilterConfig(filterConfig: FilterConfig)
    fun saveFilterConfigMap(filterConfig: FilterConfigMap)
    /**
     * Tracks whether consent was asked, separately from the answer itself held in consent.
     */
    fun wasConsentDisplayed(): Boolean
    fun setConsentDisplayed(consentDisplayed: Boolean)
    fun saveConsent(consent: Boolean)
}

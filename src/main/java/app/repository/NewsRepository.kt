/*
 * Data source behind MainPresenter: user settings, strings, day checks on timestamps, news fetched
 * through a listener callback, and read-news and player-type storage.
 */
package app.repository

import app.mvp.base.ResourceProvider
import app.news.NewsListener
import com.welnorex.rdr2.shared.enums.PlayerType
import com.welnorex.rdr2.util.preferences.UserSettingsContract

interface NewsRepository : ResourceProvider {
    val userSettings: UserSettingsContract
    fun getCurrentTimestamp(): String
    fun isToday(timestamp: String): Boolean
    fun fetchNews(listener: NewsListener)
    fun getAppVersion(): Int
    fun getLastReadNews(): Int
    fun markNewsAsRead(newsId: Int)
    fun setPlayerType(playerType: PlayerType)
}

/*
 * Implements NewsRepository by formatting and comparing dates, handing news fetches to
 * NewsDownloader, and passing read state and player type to the injected UserSettingsContract.
 * Dates are text in year-month-day form, so a value from getCurrentTimestamp can later be passed
 * to isToday.
 */
package app.news

import android.content.Context
import app.repository.NewsRepository
import app.resources.StringProvider
import app.ui.common.NewsDownloader
import com.welnorex.rdr2.shared.enums.PlayerType
import com.welnorex.rdr2.util.preferences.UserSettingsContract
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NewsManager(
    context: Context,
    override val userSettings: UserSettingsContract
) : NewsRepository, StringProvider(context) {
    private val dateFormatPattern = "yyyy-MM-dd"
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat(dateFormatPattern, Locale.getDefault())
    }

    /**
     * Two dates match only when era, year and day of year all agree in the default calendar and
     * time zone, so the time of day is ignored.
     */
    private fun isSameDay(date1: Date, date2: Date): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.time = date1
        val calendar2 = Calendar.getInstance()
        calendar2.time = date2
        return calendar1.get(Calendar.ERA) == calendar2.get(Calendar.ERA) &&
                calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
    }

    override fun getCurrentTimestamp(): String {
        val currentTime = Date()
        return dateFormat.format(currentTime)
    }

    override fun isToday(timestamp: String): Boolean {
        val currentTime = Date()
        // An unparseable timestamp falls back to the current time and is therefore reported as
        // today.
        val parsedTimestamp = try {
            dateFormat.parse(timestamp)
        } catch (e: ParseException) {
            Date() // Fallback if the timestamp is invalid
        }
        return isSameDay(currentTime, parsedTimestamp)
    }

    override fun fetchNews(listener: NewsListener) {
        NewsDownloader(context).fetchNews(listener)
    }

    override fun getAppVersion(): Int {
        return 20
    }

    /**
     * Reads and writes go straight to userSettings, and nothing is cached here.
     */
    override fun getLastReadNews(): Int {
        return userSettings.lastReadNews
    }

    override fun markNewsAsRead(newsId: Int) {
        userSettings.markNewsAsRead(newsId)
    }

    override fun setPlayerType(playerType: PlayerType) {
        userSettings.setPlayerType(playerType)
    }
}

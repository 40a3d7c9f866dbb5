/*
 * Implements UserSettingsView on top of StringProvider with the given UserSettings, and reports
 * the app's package name as the player name.
 */
package settings

import android.content.Context
import app.resources.StringProvider
import app.settings.UserSettingsView
import com.welnorex.rdr2.util.preferences.UserSettings

class ContextSettings(context: Context, override val userSettings: UserSettings) :
    StringProvider(context),
    UserSettingsView {

    override fun getPlayerName(): String = context.packageName

}

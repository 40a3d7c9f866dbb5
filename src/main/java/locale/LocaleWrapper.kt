package locale

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

object LocaleWrapper {

    // Resources of the returned context resolve in the app's locale: the device's default one.
    fun wrap(context: Context): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.getDefault())
        return ContextWrapper(context.createConfigurationContext(configuration))
    }
}

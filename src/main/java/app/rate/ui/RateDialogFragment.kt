/*
 * Builds the rating prompt as an AlertDialog whose buttons write the user's answer to UserSettings
 * over the default shared preferences. Rate sets the rated flag before opening the store page.
 * Never sets the never-rate flag. Later writes nothing, so a later prompt stays possible.
 */
package app.rate.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welnorex.rdr2.R
import com.welnorex.rdr2.util.preferences.UserSettings

/** Asks for a store rating: rate (opens the store page), later (asks again), never. */
class RateDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val settings = UserSettings(PreferenceManager.getDefaultSharedPreferences(context))
        return AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setTitle(R.string.rate_title)
            .setMessage(R.string.rate_message)
            .setPositiveButton(R.string.rate_now) { _, _ ->
                settings.setHasRated(true)
                // The store details page for this build, keyed by its own package name.
                val url = "https://play.google.com/store/apps/details?id=${context.packageName}"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            .setNeutralButton(R.string.rate_later, null)
            .setNegativeButton(R.string.rate_never) { _, _ -> settings.setNeverRate(true) }
            .create()
    }
}

package app.ui.common

import android.content.Context
import android.util.TypedValue
import android.view.View

fun View.setVisible(visible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

// Looks up a string resource by its name; falls back to the name itself or an empty string.
fun Context.getLocalizedString(
    name: String?,
    returnEmptyIfMissing: Boolean = false
): String {
    return if (name != null) {
        val id = resources.getIdentifier(name, "string", packageName)
        // Unknown name gives "" if asked, else the name; a null name always gives "".
        if (id == 0) if (returnEmptyIfMissing) "" else name else getString(id)
    } else ""
}

/**
 * E.g. 16dp at density 2.0 gives 32f px.
 */
fun dipToPx(dipValue: Float, context: Context) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dipValue,
    context.resources.displayMetrics
)

fun Int.dipToPx(context: Context) = dipToPx(this.toFloat(), context)

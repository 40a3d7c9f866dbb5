/*
 * Runs the app under Robolectric as a printed walk-through rather than an assertion test. The
 * launcher activity is built from the launch intent, then follow builds each activity the current
 * one asked for and prints every screen it reaches. Each text given in the clicks property is
 * looked up on screen and tapped, and the walk is followed again after each tap. The final window
 * is drawn to a PNG. print lists the visible non-blank texts and, for map fragments, the marker
 * and tile-overlay counts.
 */
package com.welnorex.rdr2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.SupportMapFragment
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: launches the manifest's launcher activity as a phone would, follows
 * every activity the app starts, taps the texts given in -Dclicks (comma-separated, in order) and
 * prints what each screen shows. The last screen is saved as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        var activity = launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        print(activity)
        // printUnchanged is false because the launcher screen was just printed; with it true, a
        // launcher that starts nothing would be printed twice.
        activity = follow(activity, printUnchanged = false)
        // An unset property gives an empty string, which the filter turns into no taps. For
        // example, clicks=Map, Back taps Map, then Back.
        for (text in System.getProperty("clicks", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            val view = find(activity.window.decorView, text)
            println("== tap \"$text\"" + if (view == null) ": not on screen" else "")
            if (view == null) break
            var target: View = view
            // A matched text is often a non-clickable child of a clickable row, so the click
            // climbs to the nearest clickable ancestor. If none is found, the topmost View reached
            // gets the click.
            while (!target.isClickable && target.parent is View) target = target.parent as View
            target.performClick()
            // The looper runs the work posted by the click before follow checks for a started
            // activity.
            shadowOf(Looper.getMainLooper()).idle()
            activity = follow(activity)
            // Tapping stops once the current screen has finished itself.
            if (activity.isFinishing) break
        }
        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, so a window that was never laid out still
        // gets a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        // The path is relative to the working directory the test runs in.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun launch(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // Queued main-looper work runs before the new screen is printed.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Starts each activity the current one asked for, as the system would, and prints each screen. */
    private fun follow(start: Activity, printUnchanged: Boolean = true): Activity {
        var activity = start
        var next = shadowOf(activity).nextStartedActivity
        if (next == null && printUnchanged) print(activity)
        while (next != null) {
            // An intent without a component names no class to build, so it is only printed, and
            // the walk stays on the current activity and keeps reading its started intents.
            if (next.component == null) println("== ${activity.javaClass.simpleName} asked for $next")
            else activity = launch(next).also { print(it) }
            next = shadowOf(activity).nextStartedActivity
        }
        return activity
    }

    private fun print(activity: Activity) {
        println("== screen: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("   $it") }
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<SupportMapFragment>()?.forEach { fragment ->
            fragment.getMapAsync { map ->
                val shown = map.markers.filter { it.isVisible }
                println("   map: ${shown.size} of ${map.markers.size} markers shown, ${map.tileOverlays.size} tile layers")
                // At most eight visible markers are listed. The title is used when set, otherwise
                // the tag.
                shown.take(8).forEach { println("     marker ${it.title ?: it.tag} at ${it.position.latitude},${it.position.longitude}") }
            }
        }
    }

    private fun texts(view: View): List<String> = when {
        // isShown also depends on the ancestors' visibility, so a hidden subtree adds nothing.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? {
        if (!view.isShown) return null
        // The search is depth-first and returns the first match in child order. The match ignores
        // case but must cover the whole text.
        if (view is TextView && view.text.toString().equals(text, ignoreCase = true)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }
}

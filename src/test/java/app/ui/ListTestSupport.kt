package app.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnorex.rdr2.pages.details.DetailActivity
import io.realm.Realm
import io.realm.RealmModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Stores the objects in the app's default Realm. */
fun store(vararg objects: RealmModel) {
    Realm.getDefaultInstance().executeTransaction { realm -> objects.forEach { realm.copyToRealmOrUpdate(it) } }
}

fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

/** Lays the list out on a phone-sized screen and returns its row views. */
fun RecyclerView.rows(): List<View> {
    idle()
    measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return (0 until childCount).map { getChildAt(it) }
}

/** Every text shown in the view and its children. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** A page as the items tab opens it: DetailActivity with its MainTab name. */
fun startPage(tab: String): DetailActivity = Robolectric.buildActivity(
    DetailActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java).putExtra("extra_page", tab)
).setup().get()

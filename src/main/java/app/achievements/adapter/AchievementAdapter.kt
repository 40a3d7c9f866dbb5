package app.achievements.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import achievements.AchievementViewHolder
import com.welnorex.rdr2.database.Achievement
import app.binding.CardItemBinding
import io.realm.OrderedRealmCollection
import io.realm.RealmRecyclerViewAdapter

/**
 * Adapter for displaying a list of achievements in a RecyclerView.
 *
 * The adapter receives a collection of achievements and a callback to toggle their status.
 */
class AchievementAdapter(
    private var collection: OrderedRealmCollection<Achievement>,
    autoUpdate: Boolean,
    private val callback: AchievementToggleListener
) : RealmRecyclerViewAdapter<Achievement, AchievementViewHolder>(collection, autoUpdate) {

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
        // Rows are read by position from the same collection the fragment indexes in
        // onDoneChanged, so both must use one ordering.
        holder.bind(collection[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
        // Every holder shares the single callback and reports toggles by adapter position rather
        // than by object.
        return AchievementViewHolder(
            CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            callback
        )
    }
}

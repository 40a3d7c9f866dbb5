package app.achievements

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.achievements.adapter.AchievementAdapter
import app.achievements.adapter.AchievementToggleListener
import app.animator.ListItemAnimator
import app.ui.base.RealmFragment
import com.welnorex.rdr2.R
import com.welnorex.rdr2.database.Achievement
import app.binding.ProgressListBinding
import io.realm.OrderedRealmCollection
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.kotlin.where

/**
 * A Fragment that displays a list of achievements and allows the user to track their progress.
 */
class AchievementsFragment :
    RealmFragment<ProgressListBinding>(ProgressListBinding::inflate),
    AchievementToggleListener {

    /**
     * Both queries run lazily on first use, so realm must already be open by then.
     */
    private val collection: OrderedRealmCollection<Achievement> by lazy {
        realm.where<Achievement>().findAll()
    }

    private val doneCollection: RealmResults<Achievement> by lazy {
        realm.where<Achievement>().equalTo("done", true).findAll()
    }

    private fun refreshProgress() {
        updateProgress(doneCollection.size, collection.size)
        // The listener is removed in onDestroyView. The lazy results outlive the view, so each new
        // view adds a fresh listener.
        doneCollection.addChangeListener(RealmChangeListener { results -> onCollectionChanged(results) })
    }

    private fun onCollectionChanged(results: RealmResults<Achievement>) {
        // The callback's argument is ignored; both sizes are read again so the total stays current
        // as well.
        updateProgress(doneCollection.size, collection.size)
    }

    private fun setupRecycler() {
        binding?.let { binding ->
            val adapter = AchievementAdapter(collection, false, this)

            binding.list.adapter = adapter
            binding.list.itemAnimator = ListItemAnimator()
            binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The toolbar is marked selected whenever the list is scrolled away from the
                    // top.
                    binding.toolbar.isSelected = recyclerView.canScrollVertically(-1)
                }
            })
        }
    }

    /**
     * Updates the visual progress indicator with the count of collected items.
     *
     * @param collected The number of achievements marked as done.
     * @param total The total number of achievements.
     */
    private fun updateProgress(collected: Int, total: Int) {
        binding?.let { binding ->
            binding.progressBar.setProgress(collected.toFloat() / total)
            // At zero, the text is cleared rather than showing "0".
            binding.progressBar.setText(if (collected == 0) null else collected.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, listeners from earlier views would keep calling updateProgress on the
        // shared results.
        doneCollection.removeAllChangeListeners()
    }

    override fun onDoneChanged(done: Boolean, position: Int) {
        realm.executeTransaction {
            // The position indexes the same unfiltered results the adapter shows, and Realm writes
            // must run inside a transaction.
            collection[position].done = done
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            binding.title.text = getString(R.string.title_achievements)

            setupRecycler()
            refreshProgress()

            binding.image.setOnClickListener {
                activity?.finish()
            }
        }
    }

    /**
     * Companion object to provide a factory method for creating instances of the Fragment.
     */
    companion object Factory {

        /**
         * Creates a new instance of [AchievementsFragment].
         * @return A new instance of [AchievementsFragment].
         */
        fun newInstance(): AchievementsFragment {
            return AchievementsFragment()
        }
    }
}

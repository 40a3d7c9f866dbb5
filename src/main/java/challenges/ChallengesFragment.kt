/*
 * Shows every ChallengeTask in Realm as a checklist grouped by category, with a collapsible header
 * above each group. buildAdapterList flattens the query results into headers and tasks, using
 * collapsedSections to decide which groups are expanded. Header taps flip that map and rebuild the
 * list. Task checks write done to Realm inside a transaction. Click positions index into
 * adapterList, so it must stay equal to the list the adapter last received.
 */
package challenges

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListToolbarBinding
import app.checklist.item.ChecklistHeaderItem
import app.checklist.item.ChecklistTaskItem
import app.ui.base.ListItem
import app.ui.base.RealmFragment
import app.ui.common.formatReward
import app.ui.common.getLocalizedString
import checklist.ChecklistAdapter
import checklist.ChecklistListener
import com.welnorex.rdr2.database.ChallengeTask
import com.welnorex.rdr2.shared.enums.ChallengeCategory
import io.realm.Realm
import io.realm.RealmResults

class ChallengesFragment : RealmFragment<ListToolbarBinding>(ListToolbarBinding::inflate), ChecklistListener {

    private val adapter by lazy {
        ChecklistAdapter(emptyList(), this)
    }

    private val results: RealmResults<ChallengeTask> by lazy {
        realm.where(ChallengeTask::class.java).findAll()
    }

    private lateinit var adapterList: MutableList<ListItem>
    private var tasksByCategory: Map<String?, List<ChallengeTask>>? = null
    private val collapsedSections = HashMap<String, Boolean>()

    private fun buildAdapterList(): List<ListItem> {
        adapterList = ArrayList<ListItem>()

        // groupBy keeps categories in the order they first appear in the results, so header order
        // follows query order. A null category fails the key!! below.
        tasksByCategory = results.groupBy { it.category }

        // A category with no entry in collapsedSections counts as expanded.
        // ChallengeCategory.valueOf throws if the key names no constant.
        tasksByCategory?.forEach { (key, tasks) ->
            val isCollapsed = collapsedSections[key!!] ?: false
            adapterList.add(
                ChecklistHeaderItem(
                    key = key,
                    title = getString(ChallengeCategory.valueOf(key).title),
                    collapsed = isCollapsed
                )
            )
            // A collapsed group contributes only its header. For example, with category A holding
            // 3 tasks and B holding 2, the expanded list has 7 items with B's header at 4.
            // Collapsing A leaves 4 items with B's header at 1.
            if (!isCollapsed) {
                tasks.forEach { task ->
                    adapterList.add(
                        ChecklistTaskItem(
                            id = task.id!!,
                            title = requireContext().getLocalizedString(task.title),
                            description = requireContext().formatReward(task.reward, true),
                            done = task.done!!
                        )
                    )
                }
            }
        }

        return adapterList
    }

    private fun setupRecycler(list: List<ListItem>) {
        binding?.let { bind ->
            bind.list.adapter = adapter
            // The toolbar is selected whenever the list can still scroll up, meaning it is no
            // longer at the top.
            bind.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    bind.toolbar?.isSelected = recyclerView.canScrollVertically(-1)
                }
            })
            adapter.updateItems(list)
        }
    }

    private fun setTaskDone(id: String, done: Boolean) {
        val task = realm.where(ChallengeTask::class.java)
            .equalTo("id", id)
            .findFirst()

        // If no task has this id, nothing is written.
        task?.let {
            realm.executeTransaction { realm ->
                applyTaskDone(it, done, realm)
            }
        }
    }

    private fun applyTaskDone(task: ChallengeTask, done: Boolean, realm: Realm) {
        task.done = done
    }

    override fun onHeaderClicked(position: Int) {
        // The cast throws if the position holds a task rather than a header.
        val header = adapterList[position] as ChecklistHeaderItem
        val newCollapsed = !header.collapsed

        // The rebuild at the end takes each collapsed flag from collapsedSections, so the map
        // decides what is shown, not this copy.
        adapterList[position] = header.copy(collapsed = newCollapsed)
        if (newCollapsed) {
            collapsedSections[header.key] = true
        } else {
            collapsedSections.remove(header.key)
        }

        adapter.updateItems(buildAdapterList())
    }

    /**
     * Only adapterList and Realm are updated here; the adapter is not given a new list. Positions
     * holding headers are ignored.
     */
    override fun onTaskChecked(position: Int, isChecked: Boolean) {
        val task = adapterList[position]
        if (task is ChecklistTaskItem) {
            adapterList[position] = task.copy(done = isChecked)
            setTaskDone(task.id, isChecked)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler(buildAdapterList())
    }

    companion object {

        fun newInstance(): ChallengesFragment {
            return ChallengesFragment()
        }

    }

}

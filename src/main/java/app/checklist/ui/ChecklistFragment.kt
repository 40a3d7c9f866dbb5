/*
 * Shows all checklist tasks from Realm grouped into collapsible category sections, with a progress
 * bar of done tasks over all tasks. buildItems rebuilds the flat row list from the query on every
 * call and reads collapsedSections, so header toggles survive rebuilds. A change listener on the
 * done-tasks query refreshes the progress, and checking a task writes its done flag back to Realm.
 */
package app.checklist.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checklist.item.ChecklistHeaderItem
import app.checklist.item.ChecklistTaskItem
import app.ui.base.ListItem
import app.ui.base.RealmFragment
import app.ui.common.getLocalizedString
import checklist.ChecklistAdapter
import checklist.ChecklistListener
import com.welnorex.rdr2.R
import com.welnorex.rdr2.database.ChecklistTask
import app.binding.ToolbarListBinding2
import com.welnorex.rdr2.shared.enums.CheckListCategory
import io.realm.RealmResults

class ChecklistFragment : RealmFragment<ToolbarListBinding2>(ToolbarListBinding2::inflate), ChecklistListener {

    /**
     * Mirror of the rows last given to the adapter; adapter callback positions index into it, so
     * it is reassigned on every rebuild.
     */
    private lateinit var adapterList: MutableList<ListItem>
    private var tasksByCategory: Map<String?, List<ChecklistTask>>? = null
    /**
     * Holds only collapsed category keys, and a missing key means the section is expanded.
     */
    private val collapsedSections = HashMap<String, Boolean>()

    private val adapter by lazy { ChecklistAdapter(emptyList(), this) }
    /**
     * Both queries are built on first use and are live Realm results, so their sizes follow later
     * writes.
     */
    private val tasks by lazy { realm.where(ChecklistTask::class.java).findAll() }
    private val doneTasks by lazy { realm.where(ChecklistTask::class.java).equalTo("done", true).findAll() }

    private fun buildItems(): List<ListItem> {
        adapterList = mutableListOf()
        tasksByCategory = tasks.groupBy { it.category }
        // Category must be non-null, and valueOf throws unless it is a CheckListCategory name; a
        // collapsed section contributes only its header row.
        tasksByCategory?.forEach { (category, list) ->
            val isCollapsed = collapsedSections[category!!] ?: false
            adapterList.add(
                ChecklistHeaderItem(
                    key = category,
                    title = getString(CheckListCategory.valueOf(category).title),
                    collapsed = isCollapsed
                )
            )
            if (!isCollapsed) {
                list.forEach { task ->
                    adapterList.add(
                        ChecklistTaskItem(
                            id = task.id!!,
                            title = requireContext().getLocalizedString(task.title),
                            description = requireContext().getLocalizedString(task.desc, true),
                            done = task.done!!
                        )
                    )
                }
            }
        }
        return adapterList
    }

    private fun setupList(items: List<ListItem>) {
        binding?.apply {
            list.adapter = adapter
            list.addOnScrollListener(ScrollListener(this))
            adapter.updateItems(items)
        }
    }

    private fun observeTasks() {
        updateProgress(doneTasks.size, tasks.size)
        doneTasks.addChangeListener(::onTasksChanged)
    }

    private fun onTasksChanged(results: RealmResults<ChecklistTask>) {
        updateProgress(doneTasks.size, tasks.size)
    }

    private fun onCloseClicked(view: View) {
        activity?.finish()
    }

    private fun updateProgress(doneCount: Int, totalCount: Int) {
        binding?.apply {
            // Example: 3 of 12 done gives 0.25 and a hint formatted with 25.0, while a ratio of
            // zero clears the hint.
            val value = doneCount.toFloat() / totalCount
            progressBar.setProgress(value)
            val hint = if (value == 0f) null else getString(R.string.task_completion_percentage, value * 100)
            progressBar.setText(hint)
        }
    }

    private fun updateTaskDone(id: String, done: Boolean) {
        realm.where(ChecklistTask::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.let { task -> realm.executeTransaction { task.done = done } }
    }

    override fun onHeaderClicked(position: Int) {
        // The cast assumes the tapped position is a header; after the flag is recorded, all rows
        // are rebuilt so the section's tasks are dropped or reinserted.
        val item = adapterList[position] as ChecklistHeaderItem
        val collapsed = !item.collapsed
        adapterList[position] = item.copy(collapsed = collapsed)
        if (collapsed) {
            collapsedSections[item.key] = true
        } else {
            collapsedSections.remove(item.key)
        }
        adapter.updateItems(buildItems())
    }

    override fun onTaskChecked(position: Int, done: Boolean) {
        val item = adapterList[position]
        // Only task rows react; the mirror row is updated without redrawing, and the Realm write
        // then triggers the done-tasks listener.
        if (item is ChecklistTaskItem) {
            adapterList[position] = item.copy(done = done)
            updateTaskDone(item.id, done)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the progress listener so it stops writing to the destroyed view.
        doneTasks.removeAllChangeListeners()
    }

    private class ScrollListener(private val binding: ToolbarListBinding2) : RecyclerView.OnScrollListener() {

        /**
         * canScrollVertically(-1) is true once the list has left its top, which marks the toolbar
         * selected.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            binding.toolbar.setSelected(recyclerView.canScrollVertically(-1))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the rows, draws the initial progress and starts listening; the image acts as a
        // close button that finishes the activity.
        setupList(buildItems())
        observeTasks()
        requireBinding.image.setOnClickListener(::onCloseClicked)
    }

    companion object Factory {
        fun newInstance(): ChecklistFragment = ChecklistFragment()
    }
}

/*
 * Lists the missions of one category from Realm with their localized titles and completion icons,
 * plus the category's mean progress. The spinner's position maps to MissionCategory by ordinal,
 * and the chosen category is saved in UserSettings. reload runs on every resume and on each new
 * choice, and it queries the saved category. The loaded missions are kept beside the adapter's
 * rows, so a tap at a position opens that mission's detail.
 */
package app.missions

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImageBinding
import app.binding.SpinnerListBinding
import app.ui.base.OnItemClickListener
import app.ui.base.RealmFragment
import app.ui.common.getLocalizedString
import app.ui.viewholder.MenuItemViewHolder
import com.welnorex.rdr2.R
import com.welnorex.rdr2.database.Mission
import com.welnorex.rdr2.pages.missiondetail.MissionDetailActivity
import com.welnorex.rdr2.shared.BaseActivity
import com.welnorex.rdr2.shared.enums.MissionCategory
import com.welnorex.rdr2.util.preferences.UserSettings

/**
 * The missions of the chapter chosen in the spinner (saved in the settings), each with its
 * completion icon, and the chapter's mean progress.
 */
class MissionsFragment : RealmFragment<SpinnerListBinding>(SpinnerListBinding::inflate), OnItemClickListener {

    /**
     * lazy because requireContext would throw while the fragment is being constructed, before it
     * is attached.
     */
    private val userSettings by lazy { UserSettings(PreferenceManager.getDefaultSharedPreferences(requireContext())) }
    private val adapter = MissionAdapter(this)
    /**
     * Kept in the same order as adapter.items, so a row position indexes the mission to open.
     */
    private var missions: List<Mission> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding
        binding.title.setText(R.string.nav_missions)
        binding.list.adapter = adapter
        val spinnerAdapter = ArrayAdapter.createFromResource(
            requireContext(), R.array.mission_categories, R.layout.layout_spinner_item_white
        )
        spinnerAdapter.setDropDownViewResource(R.layout.layout_spinner_item_black_small_dropdown)
        binding.spinner.adapter = spinnerAdapter
        // The saved category is selected before the listener is set. If the spinner then reports
        // this initial selection, the check below sees the saved category and skips the reload.
        binding.spinner.setSelection(userSettings.missionCategory.ordinal)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The mission_categories array must list the categories in MissionCategory order,
                // since the position is used as the ordinal.
                val category = MissionCategory.values()[position]
                if (category != userSettings.missionCategory) {
                    userSettings.setMissionCategory(category)
                    reload()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    // Also after returning from a mission's detail, whose ticks change the states shown here.
    override fun onResume() {
        super.onResume()
        reload()
    }

    fun reload() {
        val binding = binding ?: return
        missions = realm.where(Mission::class.java)
            .equalTo("category", userSettings.missionCategory.name)
            .findAll()
        val context = requireContext()
        adapter.items = missions.map { context.getLocalizedString(it.title) to it.getCompletionStateDrawable() }
        // Mean of the missions' progress scaled to 0–1. For example, progress values 100, 50 and 0
        // sum to 150; divided by 3 and then by 100 that gives 0.5, and the label shows 50. An
        // empty category gives 0 instead of dividing by zero.
        val progress = if (missions.isEmpty()) 0f else missions.sumOf { it.getProgress() }.toFloat() / missions.size / 100
        binding.progressBar.setProgress(progress)
        binding.progressBar.setText(getString(R.string.task_completion_percentage, progress * 100))
    }

    override fun onItemClick(position: Int) {
        val intent = Intent(requireContext(), MissionDetailActivity::class.java)
            .putExtra("arg_key_mission", missions[position].id)
        // When the host is not a BaseActivity the options bundle is null and the default
        // transition is used.
        startActivity(intent, (activity as? BaseActivity)?.createAnimationBundle())
    }

    private class MissionAdapter(private val callback: OnItemClickListener) : RecyclerView.Adapter<MenuItemViewHolder>() {
        var items: List<Pair<String, Int?>> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MenuItemViewHolder(
            ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback
        )

        override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
            val (text, icon) = items[position]
            // Every row but the last gets a bottom divider: with three items, positions 0 and 1
            // have one and position 2 does not.
            holder.bind(text, icon, showDividerBottom = position < items.size - 1)
        }
    }

    companion object {
        fun newInstance() = MissionsFragment()
    }
}

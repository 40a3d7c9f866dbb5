/*
 * Turns a mission into an ordered list of detail rows: first a localized title, then one row per
 * task or a single placeholder row, and last a completion row. The completion text is chosen by
 * matching the drawable the mission reports, so the icon and the message shown in that row come
 * from the same value.
 */
package app.checklist.mapper

import android.content.Context
import app.detail.DetailCompletionState
import app.detail.DetailEmptyTask
import app.detail.DetailTask
import app.detail.DetailTitle
import app.ui.base.ListItem
import app.ui.common.getLocalizedString
import com.welnorex.rdr2.R
import com.welnorex.rdr2.database.Mission

class MissionChecklistBuilder {
    fun buildItems(context: Context, mission: Mission): List<ListItem> {
        val items = mutableListOf<ListItem>()
        val title = context.getLocalizedString(mission.title)
        items.add(DetailTitle(title))

        val tasks = mission.tasks
        // A null or empty task list yields one placeholder row instead of task rows; for each
        // task, id and done must be non-null or the !! throws.
        if (tasks != null && tasks.size > 0) {
            tasks.forEach { task ->
                items.add(
                    DetailTask(
                        id = task.id!!,
                        title = context.getLocalizedString(task.title),
                        desc = context.getLocalizedString(task.desc),
                        done = task.done!!
                    )
                )
            }
        } else {
            items.add(DetailEmptyTask(context.getString(R.string.mission_detail_no_tasks)))
        }

        val completionDrawable = mission.getCompletionStateDrawable()
        // Any drawable other than the three known ones falls back to the missing-completion text,
        // and that same drawable is still passed on to the row.
        val message = when (completionDrawable) {
            R.drawable.ic_normal_completion -> {
                context.getString(R.string.mission_completion, context.getString(R.string.mission_normal))
            }

            R.drawable.ic_perfect_completion -> {
                context.getString(R.string.mission_completion, context.getString(R.string.mission_perfect))
            }

            R.drawable.ic_top_completion -> {
                context.getString(R.string.mission_completion, context.getString(R.string.mission_top))
            }

            else -> {
                context.getString(R.string.mission_detail_completion_missing)
            }
        }

        items.add(
            DetailCompletionState(
                completionStateText = message,
                completionStateDrawable = completionDrawable
            )
        )

        return items
    }
}

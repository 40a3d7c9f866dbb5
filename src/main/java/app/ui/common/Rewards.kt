package app.ui.common

import android.content.Context
import com.welnorex.rdr2.R

/**
 * The reward text of a task from its string key; withLabel puts it after the "Reward" label.
 */
fun Context.formatReward(reward: String?, withLabel: Boolean): String {
    val text = getLocalizedString(reward, true)
    return if (withLabel && text.isNotEmpty()) getString(R.string.task_reward, text) else text
}

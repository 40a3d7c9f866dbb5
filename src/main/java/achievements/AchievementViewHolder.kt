/*
 * Fills one achievement card with its localized title, description and info text, gamerscore,
 * trophy label and icon, and a done checkbox. Checkbox changes go to the listener with the row's
 * layout position rather than the achievement, so the listener has to map that position back to
 * its own data.
 */
package achievements

import android.text.TextUtils
import app.achievements.adapter.AchievementToggleListener
import app.binding.CardItemBinding
import app.ui.common.getLocalizedString
import app.ui.common.setVisible
import com.welnorex.rdr2.database.Achievement
import com.welnorex.rdr2.shared.enums.Trophy
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class AchievementViewHolder(
    private val binding: CardItemBinding,
    private val callback: AchievementToggleListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(achievement: Achievement) {
        val context = itemView.context

        binding.title.text = context.getLocalizedString(achievement.title)

        val desc = context.getLocalizedString(achievement.desc)
        binding.text1.text = desc
        // TextUtils.isEmpty is true for both null and "", so the description row is hidden in
        // either case; the info row below follows the same rule.
        binding.text1.setVisible(!TextUtils.isEmpty(desc))

        val info = context.getLocalizedString(achievement.info)
        binding.info.text = info
        binding.info.setVisible(!TextUtils.isEmpty(info))

        binding.text2.text = achievement.gamerscore.toString()

        // Trophy.valueOf throws IllegalArgumentException when the uppercased trophyType names no
        // constant. When trophyType is null, the subtitle text and icon are not set here.
        achievement.trophyType?.let {
            val trophy = Trophy.valueOf(it.uppercase(Locale.getDefault()))
            binding.subtitle.text = trophy.getText(context)
            binding.subtitle.setCompoundDrawablesWithIntrinsicBounds(trophy.getDrawable(context), null, null, null)
        }

        // The old listener is removed first. Otherwise setting isChecked on a recycled row would
        // report a change for this position that the user never made.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = achievement.done ?: false
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            callback.onDoneChanged(isChecked, layoutPosition)
        }
    }

}

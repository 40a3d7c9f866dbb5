/*
 * Lists the checklist sections, each tied to its title's string resource; ordinals follow the
 * order declared here.
 */
package com.welnorex.rdr2.shared.enums

import androidx.annotation.StringRes
import com.welnorex.rdr2.R

enum class CheckListCategory(@StringRes val title: Int) {
    MISSIONS_EVENTS(R.string.checklist_category_missions_events),
    COLLECTIBLES(R.string.checklist_category_collectibles),
    COMPENDIUM(R.string.checklist_category_compendium),
    PLAYER(R.string.checklist_category_player),
    MISC(R.string.checklist_category_misc)
}

/*
 * Describes each collectible kind by four resource ids: a text string, an icon drawable, and the
 * title and message of its dialog.
 */
package com.welnorex.rdr2.shared.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnorex.rdr2.R

/**
 * All three string parameters share the same Int type, so swapping two of them still compiles;
 * keep each entry in the order text, icon, dialog title, dialog message.
 */
enum class CollectibleType(
        @StringRes val text: Int,
        @DrawableRes val icon: Int,
        @StringRes val dialogTitle: Int,
        @StringRes val dialogMessage: Int
) {
    /**
     * Every entry's text uses a resource ending in _number, and its dialog strings follow the same
     * dialog_collectible_<kind> pattern.
     */
    DREAMCATCHER(R.string.checklist_category_collectibles_dreamcatcher_number, R.drawable.ic_dream_catcher, R.string.dialog_collectible_dreamcatcher_title, R.string.dialog_collectible_dreamcatcher_message),
    BONES(R.string.checklist_category_collectibles_bones_number, R.drawable.ic_bones, R.string.dialog_collectible_bones_title, R.string.dialog_collectible_bones_message),
    CARVINGS(R.string.checklist_category_collectibles_carvings_number, R.drawable.ic_carvings, R.string.dialog_collectible_carvings_title, R.string.dialog_collectible_carvings_message),
    CARDS(R.string.checklist_category_collectibles_cards_number, R.drawable.ic_cards, R.string.dialog_collectible_cards_title, R.string.dialog_collectible_cards_message)
}

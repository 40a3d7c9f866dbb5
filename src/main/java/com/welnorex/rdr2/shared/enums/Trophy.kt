/*
 * Names the four trophy tiers and resolves each one to its drawable and display text through the
 * caller's Context. trophyName holds a lowercase tag kept apart from the constant name.
 */
package com.welnorex.rdr2.shared.enums

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.welnorex.rdr2.shared.R

enum class Trophy(private val trophyName: String) {
    BRONZE("bronze"),
    SILVER("silver"),
    GOLD("gold"),
    PLATINUM("platinum");

    fun getDrawable(context: Context): Drawable? {
        // The when covers every constant with no else branch, so adding a tier fails to compile
        // until both lookups map it.
        return ContextCompat.getDrawable(context, when(this) {
            BRONZE -> R.drawable.ic_trophy_bronze
            GOLD -> R.drawable.ic_trophy_gold
            PLATINUM -> R.drawable.ic_trophy_platinum
            SILVER -> R.drawable.ic_trophy_silver
        })
    }

    fun getText(context: Context) : String {
        return context.getString(when(this) {
            BRONZE -> R.string.text_trophy_bronze
            GOLD -> R.string.text_trophy_gold
            PLATINUM -> R.string.text_trophy_platinum
            SILVER -> R.string.text_trophy_silver
        })
    }

    fun getTrophyName(): String {
        return trophyName
    }
}

/*
 * Lists the challenge categories, each paired with the string resource of its displayed title.
 */
package com.welnorex.rdr2.shared.enums

import androidx.annotation.StringRes
import com.welnorex.rdr2.R

/**
 * title holds a resource id, not text, so resolve it through a Context before showing it.
 */
enum class ChallengeCategory(@StringRes val title: Int) {
    BANDIT(R.string.challenge_category_bandit),
    EXPLORER(R.string.challenge_category_explorer),
    GAMBLER(R.string.challenge_category_gambler),
    HERBALIST(R.string.challenge_category_herbalist),
    HORSEMAN(R.string.challenge_category_horseman),
    MASTERHUNTER(R.string.challenge_category_master_hunter),
    SHARPSHOOTER(R.string.challenge_category_sharpshooter),
    SURVIVALIST(R.string.challenge_category_survivalist),
    WEAPONSEXPERT(R.string.challenge_category_weapons_expert)
}

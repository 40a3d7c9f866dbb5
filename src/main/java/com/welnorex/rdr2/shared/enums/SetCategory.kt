/*
 * Lists the twelve set categories, each tied to the string resource for its displayed title.
 * Declaration order fixes each constant's ordinal.
 */
package com.welnorex.rdr2.shared.enums

import androidx.annotation.StringRes
import com.welnorex.rdr2.shared.R

enum class SetCategory(@StringRes val title: Int) {
    GUNSLINGER(R.string.set_gunslinger_title),
    ARTISTS(R.string.set_artists_title),
    VISTAS(R.string.set_vistas_title),
    GEMS(R.string.set_gems_title),
    FLORA(R.string.set_flora_title),
    STARS(R.string.set_stars_title),
    FAUNA(R.string.set_fauna_title),
    MARVELS(R.string.set_marvels_title),
    CHAMPIONS(R.string.set_champions_title),
    INVENTIONS(R.string.set_inventions_title),
    HORSES(R.string.set_horses_title),
    /**
     * The trailing comma after the last constant is allowed because the enum has no body.
     */
    PROMINENT(R.string.set_prominent_title),
}

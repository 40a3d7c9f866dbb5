/*
 * Two-value player type, OUTLAW or COWBOY, with no attached data.
 */
package com.welnorex.rdr2.shared.enums

enum class PlayerType {
    OUTLAW,
    COWBOY
}

/*
 * Immutable holder pairing an achievement key with its trophy type and gamerscore.
 */
package com.welnorex.rdr2.json

class AchievementsJson(val key: String, val trophyType: String, val gamerscore: Int)

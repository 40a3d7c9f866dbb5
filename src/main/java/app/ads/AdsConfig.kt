/*
 * Holds two compile-time flags, FORCE_ADS and FORCE_INTRO, both false.
 */
package app.ads

object AdsConfig {
    const val FORCE_ADS = false
    const val FORCE_INTRO = false
}

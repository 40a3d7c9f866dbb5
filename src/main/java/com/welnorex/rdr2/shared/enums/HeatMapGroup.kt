/*
 * Enumerates the animal groups offered for heat maps, each linked to the string resource of its
 * shown name. The constant itself identifies the group in code. Its label comes from getName(),
 * which returns a resource id that still has to be resolved to text.
 */
package com.welnorex.rdr2.shared.enums

import androidx.annotation.StringRes
import com.welnorex.rdr2.R

/**
 * nameResId is private, so getName() is the only way to read it, and it returns the id rather than
 * the resolved string.
 */
enum class HeatMapGroup(@StringRes private val nameResId: Int) {
    /**
     * The first run of constants, from ALLIGATOR to WOLF, is in alphabetical order.
     */
    ALLIGATOR(R.string.heat_map_alligator),
    ARMADILLO(R.string.heat_map_armadillo),
    BADGER(R.string.heat_map_badger),
    BAT(R.string.heat_map_bat),
    BEAR(R.string.heat_map_bear),
    BEAVER(R.string.heat_map_beaver),
    BISON(R.string.heat_map_bison),
    BLACKBEAR(R.string.heat_map_blackbear),
    BOAR(R.string.heat_map_boar),
    BUCK(R.string.heat_map_buck),
    BULL(R.string.heat_map_bull),
    BULLFROG(R.string.heat_map_bullfrog),
    CHIPMUNK(R.string.heat_map_chipmunk),
    COUGAR(R.string.heat_map_cougar),
    COW(R.string.heat_map_cow),
    COYOTE(R.string.heat_map_coyote),
    CRAB(R.string.heat_map_crab),
    ELK(R.string.heat_map_elk),
    GILAMONSTER(R.string.heat_map_gilamonster),
    GOAT(R.string.heat_map_goat),
    IGUANA(R.string.heat_map_iguana),
    MOOSE(R.string.heat_map_moose),
    MUSKRAT(R.string.heat_map_muskrat),
    OPOSSUM(R.string.heat_map_opossum),
    OXEN(R.string.heat_map_oxen),
    PANTHER(R.string.heat_map_panther),
    PECCARYPIG(R.string.heat_map_peccarypig),
    PIG(R.string.heat_map_pig),
    PRONGHORN(R.string.heat_map_pronghorn),
    RAM(R.string.heat_map_ram),
    RAT(R.string.heat_map_rat),
    SHEEP(R.string.heat_map_sheep),
    TOAD(R.string.heat_map_toad),
    TURTLE(R.string.heat_map_turtle),
    WOLF(R.string.heat_map_wolf),
    /**
     * A second alphabetical run starts here, so values() and ordinals are not alphabetical
     * overall; sort explicitly if a sorted list is needed.
     */
    CHICKEN(R.string.heat_map_chicken),
    CONDOR(R.string.heat_map_condor),
    CORMORANT(R.string.heat_map_cormorant),
    CRANE(R.string.heat_map_crane),
    DUCK(R.string.heat_map_duck),
    EAGLE(R.string.heat_map_eagle),
    EGRET(R.string.heat_map_egret),
    GOOSE(R.string.heat_map_goose),
    GULL(R.string.heat_map_gull),
    HERON(R.string.heat_map_heron),
    LOON(R.string.heat_map_loon),
    ORIOLE(R.string.heat_map_oriole),
    PARAKEET(R.string.heat_map_parakeet),
    PELICAN(R.string.heat_map_pelican),
    PHEASANT(R.string.heat_map_pheasant),
    PIGEON(R.string.heat_map_pigeon),
    QUAIL(R.string.heat_map_quail),
    RAVEN(R.string.heat_map_raven),
    SPOONBILL(R.string.heat_map_spoonbill),
    /**
     * The semicolon ends the constant list, which Kotlin requires before member declarations such
     * as getName.
     */
    WAXWING(R.string.heat_map_waxwing);

    // String resource of the group's display name (Enum.name stays the constant's name)
    fun getName(): Int = nameResId
}

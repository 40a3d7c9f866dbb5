/*
 * Catalogues every kind of map pin. Each constant bundles a localized title, a list icon, a
 * separate map-marker drawable and the PinGroup it is filed under, so callers take all of a pin's
 * display data from one value. The constants are not declared in group order, and the prefix of
 * each string key does not track its group. Any grouping or filtering must therefore read the
 * group field, never the resource name or the position.
 */
package com.welnorex.rdr2.shared.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnorex.rdr2.shared.R

/**
 * Icon and marker drawables are not unique per constant. HIDEOUT and HIDEOUT_ONLINE share the gang
 * pair, and TREASURE and TREASURE_ONLINE share the treasure pair, so a drawable cannot be mapped
 * back to one category; compare the constant itself.
 */
enum class PinCategory(@StringRes val title: Int, @DrawableRes val icon: Int, @DrawableRes val markerIcon: Int, val group: PinGroup) {
    /**
     * The 49 constants split as 17 amenities, 15 collectibles, 4 minigames, 4 pickups, 4 other, 3
     * events and 2 online, so every PinGroup value is used at least once. Ordinal follows this
     * declaration order, which interleaves groups.
     */
    BLACKJACK(R.string.minigame_blackjack_title, R.drawable.ic_pin_blackjack,   R.drawable.ic_marker_blackjack,     PinGroup.MINIGAMES),
    POKER(R.string.minigame_poker_title,         R.drawable.ic_pin_poker,       R.drawable.ic_marker_poker,         PinGroup.MINIGAMES),
    DOMINOES(R.string.minigame_dominoes_title,   R.drawable.ic_pin_dominoes,    R.drawable.ic_marker_dominoes,      PinGroup.MINIGAMES),
    FIVE_FINGER(R.string.minigame_five_finger_title,R.drawable.ic_pin_five_finger,R.drawable.ic_marker_five_finger, PinGroup.MINIGAMES),
    /**
     * LANDMARK and CAMP use amenity_ string keys but are filed under OTHER, not AMENITIES; the
     * group argument, not the resource name, decides where they appear.
     */
    LANDMARK(R.string.amenity_landmark_title,    R.drawable.ic_pin_landmark,    R.drawable.ic_marker_landmark,      PinGroup.OTHER),
    CAMP(R.string.amenity_camp_title,            R.drawable.ic_pin_camp,        R.drawable.ic_marker_camp,          PinGroup.OTHER),
    /**
     * STAGECOACH through STABLE form the one contiguous run of AMENITIES, and all 17 amenity
     * constants are in it.
     */
    STAGECOACH(R.string.amenity_stagecoach_title,R.drawable.ic_pin_stagecoach,  R.drawable.ic_marker_stagecoach,    PinGroup.AMENITIES),
    POST_OFFICE(R.string.amenity_post_office_title,R.drawable.ic_pin_post_office,R.drawable.ic_marker_post_office,  PinGroup.AMENITIES),
    STORE(R.string.amenity_store_title,          R.drawable.ic_pin_store,       R.drawable.ic_marker_store,         PinGroup.AMENITIES),
    GUNSMITH(R.string.amenity_gunsmith_title,    R.drawable.ic_pin_gunsmith,    R.drawable.ic_marker_gunsmith,      PinGroup.AMENITIES),
    HOTEL(R.string.amenity_hotel_title,          R.drawable.ic_pin_hotel,       R.drawable.ic_marker_hotel,         PinGroup.AMENITIES),
    DOCTOR(R.string.amenity_doctor_title,        R.drawable.ic_pin_doctor,      R.drawable.ic_marker_doctor,        PinGroup.AMENITIES),
    BUTCHER(R.string.amenity_butcher_title,      R.drawable.ic_pin_butcher,     R.drawable.ic_marker_butcher,       PinGroup.AMENITIES),
    BAIT_SHOP(R.string.amenity_bait_shop_title,  R.drawable.ic_pin_bait_shop,   R.drawable.ic_marker_bait_shop,    PinGroup.AMENITIES),
    TRAPPER(R.string.amenity_trapper_title,      R.drawable.ic_pin_trapper,     R.drawable.ic_marker_trapper,       PinGroup.AMENITIES),
    FENCE(R.string.amenity_fence_title,          R.drawable.ic_pin_fence,       R.drawable.ic_marker_fence,         PinGroup.AMENITIES),
    TAILOR(R.string.amenity_tailor_title,        R.drawable.ic_pin_tailor,      R.drawable.ic_marker_tailor,        PinGroup.AMENITIES),
    BARBER(R.string.amenity_barber_title,        R.drawable.ic_pin_barber,      R.drawable.ic_marker_barber,        PinGroup.AMENITIES),
    NEWSPAPER(R.string.amenity_newspaper_title,  R.drawable.ic_pin_newspaper,   R.drawable.ic_marker_newspaper,     PinGroup.AMENITIES),
    SALOON(R.string.amenity_saloon_title,        R.drawable.ic_pin_saloon,      R.drawable.ic_marker_saloon,        PinGroup.AMENITIES),
    CAMERA(R.string.amenity_camera_title,        R.drawable.ic_pin_camera,      R.drawable.ic_marker_camera,        PinGroup.AMENITIES),
    SHOW(R.string.amenity_show_title,            R.drawable.ic_pin_show,        R.drawable.ic_marker_show,          PinGroup.AMENITIES),
    STABLE(R.string.amenity_stable_title,        R.drawable.ic_pin_stable,      R.drawable.ic_marker_stable,        PinGroup.AMENITIES),
    /**
     * WEAPON is the first PICKUPS constant, with a custom_ key; HORSE, ITEM and LOOT join it
     * further down, so pickups are scattered through the declaration order.
     */
    WEAPON(R.string.custom_weapon_title,         R.drawable.ic_pin_weapon,      R.drawable.ic_marker_weapon,        PinGroup.PICKUPS),
    ROCK_CARVING(R.string.collectible_rock_carving_title, R.drawable.ic_pin_rock_carving, R.drawable.ic_marker_rock_carving, PinGroup.COLLECTIBLES),
    TREASURE(R.string.collectible_treasure_title,R.drawable.ic_pin_treasure,    R.drawable.ic_marker_treasure,      PinGroup.COLLECTIBLES),
    /**
     * STRANGER uses a mission_ string key yet sits in EVENTS alongside EVENT and HIDEOUT, whose
     * keys start with custom_.
     */
    STRANGER(R.string.mission_stranger_title,    R.drawable.ic_pin_stranger,    R.drawable.ic_marker_stranger,      PinGroup.EVENTS),
    /**
     * MISC falls between an EVENTS and a COLLECTIBLES constant but belongs to OTHER, another case
     * where declaration position says nothing about grouping.
     */
    MISC(R.string.amenity_misc_title,            R.drawable.ic_pin_misc,        R.drawable.ic_marker_misc,          PinGroup.OTHER),
    BONE(R.string.collectible_bone_title,        R.drawable.ic_pin_bone,        R.drawable.ic_marker_bone,          PinGroup.COLLECTIBLES),
    DREAMCATCHER(R.string.collectible_dreamcatcher_title, R.drawable.ic_pin_dreamcatcher, R.drawable.ic_marker_dreamcatcher, PinGroup.COLLECTIBLES),
    CRAVE(R.string.collectible_crave_title,      R.drawable.ic_pin_crave,       R.drawable.ic_marker_crave,         PinGroup.COLLECTIBLES),
    POI(R.string.collectible_poi_title,          R.drawable.ic_pin_poi,         R.drawable.ic_marker_poi,           PinGroup.COLLECTIBLES),
    BOUNTY(R.string.collectible_bounty_title,    R.drawable.ic_pin_bounty,      R.drawable.ic_marker_bounty,        PinGroup.COLLECTIBLES),
    ROBBERY(R.string.collectible_robbery_title,  R.drawable.ic_pin_robbery,     R.drawable.ic_marker_robbery,       PinGroup.COLLECTIBLES),
    SHACK(R.string.collectible_shack_title,      R.drawable.ic_pin_shack,       R.drawable.ic_marker_shack,         PinGroup.COLLECTIBLES),
    CIGARETTE(R.string.collectible_cigarette_title, R.drawable.ic_pin_cigarette,R.drawable.ic_marker_cigarette,     PinGroup.COLLECTIBLES),
    LEGENDARY_ANIMAL(R.string.collectible_legendary_animal_title, R.drawable.ic_pin_legendary_animal, R.drawable.ic_marker_legendary_animal, PinGroup.COLLECTIBLES),
    LEGENDARY_FISH(R.string.collectible_legendary_fish_title,R.drawable.ic_pin_legendary_fish,R.drawable.ic_marker_legendary_fish, PinGroup.COLLECTIBLES),
    /**
     * EASTER_EGG, like LANDMARK, CAMP and MISC, carries an amenity_ key while belonging to OTHER.
     */
    EASTER_EGG(R.string.amenity_easter_egg_title, R.drawable.ic_pin_easter_egg, R.drawable.ic_marker_easter_egg,    PinGroup.OTHER),
    HORSE(R.string.custom_horse_title,           R.drawable.ic_pin_horse,       R.drawable.ic_marker_horse,         PinGroup.PICKUPS),
    ITEM(R.string.custom_item_title,             R.drawable.ic_pin_item,        R.drawable.ic_marker_item,          PinGroup.PICKUPS),
    PLANT(R.string.collectible_plant_title,      R.drawable.ic_pin_plant,       R.drawable.ic_marker_plant,         PinGroup.COLLECTIBLES),
    EXOTIC(R.string.collectible_exotic_title,    R.drawable.ic_pin_exotic,      R.drawable.ic_marker_exotic,        PinGroup.COLLECTIBLES),
    EVENT(R.string.custom_event_title,           R.drawable.ic_pin_event,       R.drawable.ic_marker_event,         PinGroup.EVENTS),
    HIDEOUT(R.string.custom_hideout_title,       R.drawable.ic_pin_gang,        R.drawable.ic_marker_gang,          PinGroup.EVENTS),
    /**
     * HUNTING keeps the collectible_ key prefix and COLLECTIBLES group even though it is declared
     * after the events constants.
     */
    HUNTING(R.string.collectible_hunting_title,  R.drawable.ic_pin_hunting,     R.drawable.ic_marker_hunting,       PinGroup.COLLECTIBLES),
    LOOT(R.string.custom_loot_title,             R.drawable.ic_pin_loot,        R.drawable.ic_marker_loot,          PinGroup.PICKUPS),
    /**
     * The two ONLINE constants reuse the drawables of HIDEOUT and TREASURE, so when rendered only
     * their titles and group tell them apart from those two.
     */
    HIDEOUT_ONLINE(R.string.custom_online_hideout_title, R.drawable.ic_pin_gang, R.drawable.ic_marker_gang,         PinGroup.ONLINE),
    TREASURE_ONLINE(R.string.custom_online_treasure_title, R.drawable.ic_pin_treasure, R.drawable.ic_marker_treasure, PinGroup.ONLINE);
}

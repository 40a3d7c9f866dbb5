/*
 * Pairs each importable data set with its JSON file name and the Gson Type of the list it parses
 * into. Every constant overrides both abstract properties, so a caller can pass listType to Gson's
 * fromJson for any type.
 */
package com.welnorex.rdr2.shared.enums

import com.google.gson.reflect.TypeToken
import com.welnorex.rdr2.json.AchievementsJson
import com.welnorex.rdr2.json.ChallengesJson
import com.welnorex.rdr2.json.CollectibleCategoryJson
import com.welnorex.rdr2.json.CompletionJson
import com.welnorex.rdr2.json.MissionsJsonCategory
import java.lang.reflect.Type

enum class ImportType {

    MISSIONS {
        override val jsonName = "missions_new.json"
        // An anonymous TypeToken subclass keeps the generic element type at runtime, which a raw
        // ArrayList class would lose. The getter builds a new token on each access.
        override val listType: Type get() = object : TypeToken<ArrayList<MissionsJsonCategory>>() {}.type
    },
    ACHIEVEMENTS {
        override val jsonName = "achievements_new.json"
        override val listType: Type get() = object : TypeToken<ArrayList<AchievementsJson>>() {}.type
    },
    COMPLETION {
        override val jsonName = "completion.json"
        override val listType: Type get() = object : TypeToken<ArrayList<CompletionJson>>() {}.type
    },
    COLLECTIBLES {
        override val jsonName = "collectibles_test.json"
        override val listType: Type get() = object : TypeToken<ArrayList<CollectibleCategoryJson>>() {}.type
    },
    CHALLENGE {
        override val jsonName = "challenges.json"
        override val listType: Type get() = object : TypeToken<ArrayList<ChallengesJson>>() {}.type
    };

    /**
     * Holds only the file name, and each constant gives its own.
     */
    abstract val jsonName: String

    // Gson type of the list parsed from the JSON file
    abstract val listType: Type
}

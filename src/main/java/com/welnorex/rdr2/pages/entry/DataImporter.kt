/*
 * Copies five JSON assets into Realm while keeping the done flag of records that were already
 * stored. Each import step clears the shared importedIds map and fills it with the ids of stored
 * records marked done. It then opens one write transaction and upserts a fresh model for every
 * JSON entry, looking up its done flag in that map. importAll runs the steps in a fixed order on
 * the calling thread and then notifies the callback. Display fields are not real text but strings
 * built from the entry key plus a suffix such as _title or _desc.
 */
package com.welnorex.rdr2.pages.entry

import android.content.Context
import app.ui.common.readAsset
import com.google.gson.Gson
import com.welnorex.rdr2.database.Achievement
import com.welnorex.rdr2.database.ChallengeTask
import com.welnorex.rdr2.database.ChecklistTask
import com.welnorex.rdr2.database.Collectible
import com.welnorex.rdr2.database.Mission
import com.welnorex.rdr2.database.SubTask
import com.welnorex.rdr2.json.AchievementsJson
import com.welnorex.rdr2.json.ChallengesJson
import com.welnorex.rdr2.json.CollectibleCategoryJson
import com.welnorex.rdr2.json.CompletionJson
import com.welnorex.rdr2.json.MissionsJsonCategory
import com.welnorex.rdr2.shared.enums.ImportType
import io.realm.Realm

/**
 * Class for importing data to realm
 *
 * @param context used to read asset files for import
 * @param realm used for writing data to database
 * @param callback passed for executing code after import
 */
class DataImporter(private val context: Context, private val realm: Realm, private val callback: ImportCallback) {

    /**
     * Created on the first import and shared by every step.
     */
    private val gson by lazy { Gson() }
    /**
     * Holds the ids of records stored as done before the current step. Only true is ever written,
     * so a missing key reads as not done.
     */
    private val importedIds = hashMapOf<String, Boolean>()

    /**
     * Import missions from json
     */
    private fun importMissions() {
        // Without this clear, ids left from an earlier step would mark any record of this type
        // that has the same id as done.
        importedIds.clear()
        val json = readAsset(context, ImportType.MISSIONS.jsonName)
        val entries = gson.fromJson<List<MissionsJsonCategory>>(json, ImportType.MISSIONS.listType)

        // Read before the transaction opens. Mission ids and subtask ids go into one map, so a
        // subtask that shares a mission's id inherits its done state. The !! throws if a stored
        // done mission has a null id.
        for (existing in realm.where(Mission::class.java).findAll()) {
            if (existing.done == true) {
                importedIds[existing.id!!] = true
            }

            for (task in existing.tasks.orEmpty()) {
                if (task.done == true) {
                    importedIds[task.id!!] = true
                }
            }
        }

        realm.beginTransaction()

        entries.forEach { entry ->
            entry.missions.forEach { mission ->
                val model = Mission(
                    id = mission.key,
                    category = entry.category,
                    title = "${mission.key}_title",
                    info = "${mission.key}_info",
                    done = importedIds[mission.key] == true
                )
                // Upserts by primary key and returns the managed copy. Subtasks must be linked to
                // this returned object, not to the unmanaged model.
                val managed = realm.copyToRealmOrUpdate(model)
                // For numberOfSubtasks = 3 this loops over 1, 2, 3. For 0 or a negative count
                // validOrNull gives null, so no subtasks are created.
                mission.numberOfSubtasks.validOrNull()?.forEach { number ->
                    val subTaskId = "${mission.key}_subtask_$number"
                    // For mission key "m1" and number 2, the id is "m1_subtask_2" and the title is
                    // "m1_subtask_2_title".
                    val subTask = SubTask(
                        id = subTaskId,
                        title = "${subTaskId}_title",
                        desc = "${subTaskId}_desc",
                        done = importedIds[subTaskId] == true
                    )
                    realm.copyToRealmOrUpdate(subTask)
                    // tasks is nullable, so nothing is linked when the managed mission has no
                    // list.
                    managed.tasks?.add(subTask)
                }
            }
        }

        realm.commitTransaction()
    }

    /**
     * Import achievements from json
     */
    private fun importAchievements() {
        importedIds.clear()
        val json = readAsset(context, ImportType.ACHIEVEMENTS.jsonName)
        // listType supplies the generic list type, so Gson builds AchievementsJson elements rather
        // than untyped maps.
        val entries = gson.fromJson<List<AchievementsJson>>(json, ImportType.ACHIEVEMENTS.listType)

        for (existing in realm.where(Achievement::class.java).findAll()) {
            if (existing.done == true) {
                importedIds[existing.id!!] = true
            }
        }

        realm.beginTransaction()

        // trophyType and gamerscore come straight from the JSON. Only done is carried over from
        // the stored record.
        entries.forEach { entry ->
            val model = Achievement(
                id = entry.key,
                title = "${entry.key}_title",
                desc = "${entry.key}_desc",
                info = "${entry.key}_info",
                trophyType = entry.trophyType,
                gamerscore = entry.gamerscore,
                done = importedIds[entry.key] == true
            )
            realm.copyToRealmOrUpdate(model)
        }

        realm.commitTransaction()
    }

    /**
     * Import challenges from json
     */
    private fun importChallenges() {
        importedIds.clear()
        val json = readAsset(context, ImportType.CHALLENGE.jsonName)
        val entries = gson.fromJson<List<ChallengesJson>>(json, ImportType.CHALLENGE.listType)

        // Only ChallengeTask records feed the map for this step.
        for (existing in realm.where(ChallengeTask::class.java).findAll()) {
            if (existing.done == true) {
                importedIds[existing.id!!] = true
            }
        }

        realm.beginTransaction()

        // Each task string is used as the id and inherits its parent entry's category.
        entries.forEach { entry ->
            entry.tasks.forEach { item ->
                val model = ChallengeTask(
                    id = item,
                    category = entry.category,
                    title = "${item}_title",
                    reward = "${item}_reward",
                    done = importedIds[item] == true
                )
                realm.copyToRealmOrUpdate(model)
            }
        }

        realm.commitTransaction()
    }

    /**
     * Import checklist tasks from json
     */
    private fun importChecklistTasks() {
        importedIds.clear()
        val json = readAsset(context, ImportType.COMPLETION.jsonName)
        // The COMPLETION asset feeds ChecklistTask records.
        val entries = gson.fromJson<List<CompletionJson>>(json, ImportType.COMPLETION.listType)

        for (existing in realm.where(ChecklistTask::class.java).findAll()) {
            if (existing.done == true) {
                importedIds[existing.id!!] = true
            }
        }

        realm.beginTransaction()

        // Each task string becomes one ChecklistTask with its entry's category and a derived title
        // key.
        entries.forEach { entry ->
            entry.tasks.forEach { item ->
                val model = ChecklistTask(
                    id = item,
                    category = entry.category,
                    title = "${item}_title",
                    done = importedIds[item] == true
                )
                realm.copyToRealmOrUpdate(model)
            }
        }

        realm.commitTransaction()
    }

    /**
     * Import collectibles from json
     */
    private fun importCollectibles() {
        importedIds.clear()
        val json = readAsset(context, ImportType.COLLECTIBLES.jsonName)
        val entries = gson.fromJson<List<CollectibleCategoryJson>>(json, ImportType.COLLECTIBLES.listType)

        // Collectibles are matched by key, not id. The !! throws if a stored done collectible has
        // a null key.
        for (existing in realm.where(Collectible::class.java).findAll()) {
            if (existing.done == true) {
                importedIds[existing.key!!] = true
            }
        }

        realm.beginTransaction()

        // type and isCollectible come from the category entry. subCategory and position come from
        // each marker.
        entries.forEach { entry ->
            entry.marker.forEach { item ->
                val model = Collectible(
                    key = item.key,
                    type = entry.type,
                    isCollectible = entry.isCollectible,
                    title = "${item.key}_title",
                    desc = "${item.key}_desc",
                    subCategory = item.subCategory,
                    picture = "${item.key}_picture",
                    done = importedIds[item.key] == true,
                    latitude = item.position.lat,
                    longitude = item.position.long
                )
                realm.copyToRealmOrUpdate(model)
            }
        }

        realm.commitTransaction()
    }

    /**
     * Turns a count into the range 1..count. For example, 4 gives 1..4, while 0 or below gives
     * null.
     */
    private fun Int.validOrNull(): IntRange? {
        return if (this > 0) 1..this else null
    }

    /**
     * Import all data to the database
     */
    fun importAll() {
        // The steps run one after another on the calling thread. If any step throws, the callback
        // is never called.
        importMissions()
        importAchievements()
        importChecklistTasks()
        importCollectibles()
        importChallenges()
        callback.onDataImported()
    }

    /**
     * Interface for callbacks after import is done
     */
    interface ImportCallback {
        /**
         * Called once, after all five imports have finished.
         */
        fun onDataImported()
    }
}

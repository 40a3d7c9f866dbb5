/*
 * Upgrades a Realm database stored at an older schema version by adding classes through the
 * dynamic schema. Realm calls migrate when the stored version is below the configured one. Only
 * files older than version 2 get the Pin and HeatMapEntry classes.
 */
package com.welnorex.rdr2.database

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmSchema

class Migration : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {

        val schema: RealmSchema = realm.schema

        // A file already at version 2 skips this block, so each class is created only once.
        if (oldVersion < 2) {
            // Pin's id is a required primary key; collectible and done are boxed Booleans and may
            // be null, while latitude and longitude are non-null primitive doubles.
            schema.create("Pin")
                .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField("latitude", Double::class.java)
                .addField("longitude", Double::class.java)
                .addField("collectible", Boolean::class.javaObjectType)
                .addField("done", Boolean::class.javaObjectType)
                .addField("category", String::class.java, FieldAttribute.REQUIRED)
                .addField("group", String::class.java, FieldAttribute.REQUIRED)

            // HeatMapEntry gets no primary key, matching its model class, which declares none.
            schema.create("HeatMapEntry")
                .addField("group", String::class.java, FieldAttribute.REQUIRED)
                .addField("latitude", Double::class.java)
                .addField("longitude", Double::class.java)
        }

    }
}

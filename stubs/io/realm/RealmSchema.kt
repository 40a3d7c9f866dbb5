// Stand-in for Realm Java's migration API (Realm cannot run on the JVM/Robolectric): the schema is
// recorded as a migration declares it; the in-memory store itself holds the model objects.
package io.realm

fun interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}

class DynamicRealm(val schema: RealmSchema)

enum class FieldAttribute { PRIMARY_KEY, REQUIRED }

class RealmSchema {
    private val classes = LinkedHashMap<String, RealmObjectSchema>()

    fun create(className: String): RealmObjectSchema {
        require(className !in classes) { "Class already exists: $className" }
        return RealmObjectSchema(className).also { classes[className] = it }
    }

    operator fun get(className: String): RealmObjectSchema? = classes[className]
}

class RealmObjectSchema(val className: String) {
    val fields = LinkedHashMap<String, Pair<Class<*>, Set<FieldAttribute>>>()

    fun addField(fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute): RealmObjectSchema {
        fields[fieldName] = fieldType to attributes.toSet()
        return this
    }
}

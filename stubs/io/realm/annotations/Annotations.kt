// Stand-in for Realm Java's io.realm.annotations (Realm cannot run on the JVM/Robolectric); the
// in-memory store reads @PrimaryKey to replace objects in copyToRealmOrUpdate.
package io.realm.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class PrimaryKey

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RealmClass

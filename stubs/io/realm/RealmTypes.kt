// Stand-in for Realm Java's model and collection types (Realm cannot run on the JVM/Robolectric).
package io.realm

interface RealmModel

abstract class RealmObject : RealmModel

/** A to-many link of a model; the store keeps the objects themselves in it. */
class RealmList<E> : ArrayList<E>()

interface OrderedRealmCollection<E> : List<E>

fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}

package app.extras

/** Values stored under typed [ExtraKey]s. */
abstract class Extras {
    internal val extras: MutableMap<ExtraKey<*>, Any?> = mutableMapOf()

    @Suppress("UNCHECKED_CAST")
    fun <T> getExtra(key: ExtraKey<T>): T? = extras[key] as T?

    /** Extras holding nothing. */
    object Empty : Extras()
}

/** The key of an extra whose value is a [T]. */
interface ExtraKey<T>

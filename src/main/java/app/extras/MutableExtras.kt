package app.extras

/**
 * Mutable version of [Extras].
 */
class MutableExtras(initialExtras: Extras) : Extras() {

    init {
        // Starts with every entry of initialExtras.
        extras.putAll(initialExtras.extras)
    }

    /**
     * Associates an [ExtraKey] to the given [value].
     */
    fun <@Suppress("unused") T> putExtra(key: ExtraKey<T>, value: T) {
        // An existing value under the same key is replaced.
        extras[key] = value
    }

}

package app.random

import java.util.Random

/**
 * [RandomSource] that uses [ThreadLocal] so that every thread gets its own [Random] instance.
 */
class ThreadLocalRandomSource : RandomSource() {

    // Holds a separate Random for each thread.
    private val implStorage = object : ThreadLocal<Random>() {
        // Called once per thread on its first get(), so threads never share one Random.
        override fun initialValue(): Random = Random()
    }

    override val random: Random get() {
        return implStorage.get()
    }
}

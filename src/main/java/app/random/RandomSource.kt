package app.random

import java.util.Random

/** A [RandomProvider] drawing from a [java.util.Random]. */
abstract class RandomSource : RandomProvider() {
    abstract val random: Random

    override fun nextInt(): Int = random.nextInt()
}

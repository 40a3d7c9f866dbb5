package app.random

import app.exception.RandomProviderFactory
import java.io.Serializable

/**
 * Provider of random integers.
 */
abstract class RandomProvider {

    /**
     * Generates a random integer.
     */
    abstract fun nextInt(): Int

    /**
     * [RandomProvider] that delegates to the default [RandomProvider] instance and is serializable.
     */
    companion object SerializableRandomProvider : RandomProvider(), Serializable {

        /**
         * Created once when the companion is first used, and every call shares it.
         */
        private val instance = RandomProviderFactory.Default.create()

        /**
         * Delegates, so serializing this object never writes the underlying generator.
         */
        override fun nextInt() = instance.nextInt()
    }
}

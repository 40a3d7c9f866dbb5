package app.exception

import app.random.RandomProvider
import random.ThreadLocalRandomSource

/** Creates the platform's default [RandomProvider]: the JDK's ThreadLocalRandom. */
object RandomProviderFactory {
    object Default {
        fun create(): RandomProvider = ThreadLocalRandomSource()
    }
}

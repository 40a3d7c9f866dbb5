/*
 * Attaches one throwable to another as suppressed through a reflectively found
 * Throwable.addSuppressed, and creates a ThreadLocalRandomSource as the RandomProvider; both
 * methods are open for subclasses to override.
 */
package app.exception

import app.random.RandomProvider
import app.random.ThreadLocalRandomSource
import java.lang.reflect.Method

open class ThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When no matching method was found the ?. skips the call entirely, so nothing is attached
        // and no error is raised.
        MethodCache.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createRandomProvider(): RandomProvider {
        return ThreadLocalRandomSource()
    }

    // Throwable methods resolved by reflection; null when not present.
    private object MethodCache {
        @JvmField
        val addSuppressedMethod: Method?
        @JvmField
        val getSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            // Matches only the overload taking exactly one Throwable parameter.
            addSuppressedMethod = throwableMethods.firstOrNull {
                it.name == "addSuppressed" &&
                    it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            getSuppressedMethod = throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}

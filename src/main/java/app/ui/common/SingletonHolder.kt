/*
 * Lazily builds one shared T from the first argument and returns that same instance on every later
 * call.
 */
package app.ui.common

// Creates the instance once from the first argument, using double-checked locking.
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) return i

        return synchronized(this) {
            val i = instance
            if (i != null) i else {
                // Nulling creator afterwards releases the lambda and what it captures; args of
                // later calls are ignored.
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}

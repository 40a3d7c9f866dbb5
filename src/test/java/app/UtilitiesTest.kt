/*
 * Unit tests for small helpers: an uninterceptd coroutine, random providers, suppressed
 * exceptions, Extras copying, FileIo writes and javaObjectType. Each test builds its own inputs,
 * so they share no state.
 */
package app

import app.exception.ThrowableSuppressor
import app.extras.ExtraKey
import app.extras.Extras
import app.extras.MutableExtras
import app.io.FileIo
import app.random.RandomProvider
import app.util.reflect.javaObjectType
import coroutines.intrinsics.createCoroutine
import coroutines.intrinsics.intercepted
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class UtilitiesTest {
    @Test
    fun createdCoroutineRunsWhenResumed() {
        var result: Result<Int>? = null
        val block: suspend String.() -> Int = { length }
        val coroutine = block.createCoroutine("four", Continuation(EmptyCoroutineContext) { result = it })
        // createCoroutine only builds the continuation; the lambda has not run yet.
        assertNull(result)
        // Resuming with Unit runs the lambda on the receiver "four", and its length, 4, reaches
        // the completion.
        coroutine.intercepted().resume(Unit)
        assertEquals(4, result!!.getOrThrow())
    }

    @Test
    fun eachProviderDrawsNumbers() {
        val providers = listOf(RandomProvider, ThrowableSuppressor().createRandomProvider(), random.ThreadLocalRandomSource())
        // Twenty draws with more than one distinct value show that no provider returns a constant.
        providers.forEach { provider -> assertTrue(List(20) { provider.nextInt() }.toSet().size > 1) }
    }

    @Test
    fun suppressedExceptionIsAttached() {
        val cause = IllegalStateException("cause")
        val other = RuntimeException("other")
        ThrowableSuppressor().addSuppressed(cause, other)
        assertSame(other, cause.suppressed.single())
    }

    @Test
    fun extrasAreCopiedThenPut() {
        val name = object : ExtraKey<String> {}
        val count = object : ExtraKey<Int> {}
        val first = MutableExtras(Extras.Empty).apply { putExtra(name, "a") }
        // second starts from first's extras and then overrides name, while first keeps "a" and
        // never gets count.
        val second = MutableExtras(first).apply { putExtra(count, 2); putExtra(name, "b") }
        assertEquals("a", first.getExtra(name))
        assertNull(first.getExtra(count))
        assertEquals("b", second.getExtra(name))
        assertEquals(2, second.getExtra(count))
    }

    @Test
    fun bytesAreWritten() {
        val file = File.createTempFile("fileio", ".bin").apply { deleteOnExit() }
        with(FileIo) { file.writeBytes(byteArrayOf(1, 2, 3)) }
        // Reading the file back with File.readBytes checks FileIo's write.
        assertArrayEquals(byteArrayOf(1, 2, 3), file.readBytes())
    }

    @Test
    fun primitiveClassMapsToItsBox() {
        // Int maps to its boxed Integer, while a non-primitive class maps to itself.
        assertEquals(Integer::class.java, Int::class.javaObjectType)
        assertEquals(String::class.java, String::class.javaObjectType)
    }
}

/*
 * Checks number parsing and appendValue: toLongOrNull with a radix and at the Long limits,
 * parseDoubleOrNull with spaces, exponents and hex floats, and how each kind of value is appended.
 */
package text

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TextTest {
    @Test
    fun parsesNumbersAndRejectsOthers() {
        assertEquals(255L, "+ff".toLongOrNull(16))
        assertEquals(Long.MIN_VALUE, "-9223372036854775808".toLongOrNull())
        // One past Long.MAX_VALUE, so null, even though its negative fits as MIN_VALUE.
        assertNull("9223372036854775808".toLongOrNull())
        assertNull("12a".toLongOrNull(10))
        assertEquals(-1500.0, " -1.5e3 ".parseDoubleOrNull()!!, 0.0)
        // Hex float: 0x1 times 2^1 is 2.
        assertEquals(2.0, "0x1p1".parseDoubleOrNull()!!, 0.0)
        assertNull("1.5.2".parseDoubleOrNull())
    }

    @Test(expected = IllegalArgumentException::class)
    fun rejectsRadixOutOfRange() {
        "1".toLongOrNull(37)
    }

    @Test
    fun appendsEachKindOfValue() {
        val out = StringBuilder()
        out.appendValue('c', null)
        out.appendValue(null, null)
        out.appendValue(7, null)
        out.appendValue(7) { "<$it>" }
        assertEquals("cnull7<7>", out.toString())
    }
}

package text

/** Returns [radix], or throws when it is not a radix a number may be written in (2..36). */
internal fun checkRadix(radix: Int): Int {
    if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
        throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
    }
    return radix
}

/** The value of this digit in [radix], or -1 when it is not a digit of that radix. */
internal fun Char.numericValue(radix: Int): Int = Character.digit(code, radix)

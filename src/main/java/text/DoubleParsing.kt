package text

/**
 * Parses the string as a [Double] number and returns the result
 * or null if the string is not a valid representation of a number.
 */
public fun String.parseDoubleOrNull(): Double? {
    try {
        if (FloatSyntax.pattern.matches(this)) return toDouble()
    } catch (e: NumberFormatException) {
        return null
    }
    return null
}

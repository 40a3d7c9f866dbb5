package text

/**
 * Parses the string as a signed [Long] number and returns the result,
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.toLongOrNull(): Long? = toLongOrNull(10)


/**
 * Parses the string as a signed [Long] number in the specified [radix]
 * and returns the result, or `null` if the string is not a valid representation of a number.
 */
public fun String.toLongOrNull(radix: Int): Long? {
    checkRadix(radix)

    val length = length
    if (length == 0) return null

    var index = 0
    val firstChar = this[index]
    // Digits accumulate as a negative value, so this is the lowest it may reach: -Long.MAX_VALUE
    // for positive input, Long.MIN_VALUE for negative.
    var limit = -Long.MAX_VALUE
    var isNegative = false
    if (firstChar < '0') { // Possible leading sign
        // A lone sign is not a number.
        if (length == 1) return null
        if (firstChar == '-') {
            limit = Long.MIN_VALUE
            isNegative = true
        } else if (firstChar != '+')
            return null
        index = 1
    }
    // A bound that holds for any radix up to 36. Once result passes it, the exact bound limit /
    // radix replaces it.
    val limitForMaxRadix = Long.MIN_VALUE / 36
    var limitBeforeMul = limitForMaxRadix

    // accumulated as a negative value so that Long.MIN_VALUE can be represented
    var result: Long = 0

    while (index < length) {
        val digit = this[index].numericValue(radix)
        if (digit < 0) {
            // unrecognized character has been encountered
            return null
        }
        if (result < limitBeforeMul) {
            // The exact bound is already in use, so multiplying would overflow.
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = limit / radix
            if (result < limitBeforeMul) {
                // multiplying by the radix would overflow
                return null
            }
        }
        result *= radix
        // Checks result - digit >= limit without overflowing the subtraction.
        if (result < limit + digit) {
            return null
        }
        result -= digit
        index++
    }

    return if (isNegative) result else -result
}

package text

/**
 * Appends [value] to this appendable: the result of [transform] when one is given,
 * otherwise a char sequence or null as is, a [Char] as a single character,
 * and anything else as its string form.
 */
internal fun <T> Appendable.appendValue(value: T, transform: ((T) -> CharSequence)?) {
    if (transform != null)
        append(transform(value))
    else if (value == null || value is CharSequence)
        // The cast sends null to append(CharSequence?), which Appendable writes as "null".
        append(value as CharSequence?)
    else if (value is Char)
        // Uses the Char overload rather than converting to a string.
        append(value)
    else
        append(value.toString())
}

/*
 * Maps three content kinds to the underscore-led key suffixes stored in key.
 */
package com.welnorex.rdr2.shared.enums

enum class StringSuffix(val key: String) {
    TITLE("_title"),
    DESC("_desc"),
    PICTURE("_picture");
}

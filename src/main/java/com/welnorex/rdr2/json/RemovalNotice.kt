/*
 * Immutable holder for a notice's title, message, ctaText and url, each nullable.
 */
package com.welnorex.rdr2.json

class RemovalNotice(val title: String?, val message: String?, val ctaText: String?, val url: String?)

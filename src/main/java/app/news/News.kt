/*
 * Immutable record of one news item, with an optional url.
 */
package app.news

data class News(
    val id: Int,
    val title: String,
    val message: String,
    val ctaText: String,
    val url: String?,
    val cancellable: Boolean
)

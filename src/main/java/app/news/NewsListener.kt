/*
 * Callback that receives a News item once it has been loaded.
 */
package app.news

interface NewsListener {
    fun onNewsLoaded(news: News)
}

/*
 * Interface accepting any update, through a suspending send or a non-suspending discard.
 */
package app.callback

internal interface ResultSink {
    suspend fun send(update: Any?)
    fun discard(update: Any?)
}

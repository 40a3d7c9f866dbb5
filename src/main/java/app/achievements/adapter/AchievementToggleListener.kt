package app.achievements.adapter

/**
 * Listener interface for receiving achievement toggle events from an adapter.
 */
fun interface AchievementToggleListener {

    /**
     * Called when the 'done' state of an achievement changes.
     *
     * @param done `true` if the achievement is now marked as done, `false` otherwise.
     * @param position The position of the achievement in the adapter.
     */
    fun onDoneChanged(done: Boolean, position: Int)
}

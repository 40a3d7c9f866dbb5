/*
 * Row kinds for a detail list: a title, a task with its done flag, an empty-task text, and a
 * completion state whose drawable may be null.
 */
package app.detail

import app.ui.base.ListItem

data class DetailTitle(val title: String) : ListItem

data class DetailTask(val id: String, val title: String, val desc: String, val done: Boolean) : ListItem

data class DetailEmptyTask(val text: String) : ListItem

data class DetailCompletionState(val completionStateText: String, val completionStateDrawable: Int?) : ListItem

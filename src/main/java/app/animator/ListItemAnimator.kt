package app.animator

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of the achievements list.
 */
class ListItemAnimator : DefaultItemAnimator()

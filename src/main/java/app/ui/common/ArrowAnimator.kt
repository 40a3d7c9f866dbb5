/*
 * Rotates an arrow view to -180 or 0 degrees; a zero duration snaps it immediately.
 */
package app.ui.common

import android.view.View

object ArrowAnimator {
    fun rotateArrow(view: View, isRotated: Boolean, animate: Boolean) {
        view.animate()
            .rotation(if (isRotated) -180f else 0f)
            .setDuration(if (animate) 300 else 0)
    }
}

/*
 * Shows the completion text with an optional icon drawn to the right of the label.
 */
package missiondetail.holder

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.TextLabelBinding

import app.detail.DetailCompletionState

class CompletionViewHolder(private val binding: TextLabelBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(state: DetailCompletionState) {
        with(binding) {
            label.text = state.completionStateText
            // The icon is set on every bind, so a null resource id clears any drawable left from
            // an earlier use.
            label.setCompoundDrawablesWithIntrinsicBounds(
                /*left =*/ null,
                /*top =*/ null,
                /*right =*/ state.completionStateDrawable.resolveIcon(),
                /*bottom =*/ null
            )
        }
    }

    /**
     * Looks up the resource id with the holder's context, and null passes through unchanged.
     */
    private fun Int?.resolveIcon(): Drawable? = this?.let {
        ContextCompat.getDrawable(itemView.context, it)
    }
}

/*
 * Combines a circular progress bar and a text label in one FrameLayout, and converts fractions to
 * the percent scale the bar uses in setProgress.
 */
package com.welnorex.rdr2.shared.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.welnorex.rdr2.R

class ProgressionBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView: TextView by lazy { findViewById(R.id.progressTextView) }
    private val progressBar: CircularProgressBar by lazy { findViewById(R.id.progressCircle) }

    init {
        // Attaches the inflated children to this view, which the lazy lookups above depend on;
        // they resolve on first use, after this runs.
        View.inflate(context, R.layout.view_cricular, this)
    }

    // Takes a fraction (0..1) and animates the bar to the matching percentage over 500 ms
    fun setProgress(progress: Float) {
        progressBar.setProgressWithAnimation(progress * 100, 500)
    }

    fun setText(text: String?) {
        textView.text = text
    }
}

/*
 * Layout that passes progress values to an optional LinearProgressIndicator; each call does
 * nothing while progressIndicator is null.
 */
package ru.syrivel.lk.fullscreenstories.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.progressindicator.LinearProgressIndicator
import unnamed.dpToPx

class StoriesLinearProgress @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attributeSet, defStyleAttr) {
    /**
     * Eight dp, converted to pixels once when the view is built.
     */
    val spacing = dpToPx(8)
    var progressIndicator: LinearProgressIndicator? = null
    /**
     * For example, 50 animates the bar to 50, while 99 or 150 sets it to 100 at once; values below
     * 99 go to setProgressCompat unchanged.
     */
    fun setProgress(progress: Int) {
        // From 99 on the bar is filled at once without animation
        if (progress >= 99) progressIndicator?.setProgress(100) else
            progressIndicator?.setProgressCompat(progress, true)
    }

    companion object {
        const val INITIAL_PROGRESS = 0
    }
}

/*
 * Shows a percentage as two circular progress indicators with a value label and a description,
 * inflated from view_circle_progressbar into this FrameLayout. updateProgress pushes all five
 * values in one call. Each child is found through findViewById on first use and then served from a
 * per-id cache, so repeated updates skip the view-tree search.
 */
package ru.syrivel.lk.recommendations.personal.screen.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.progressindicator.CircularProgressIndicator

import ru.avapeter.selfservice.R

class PercentageCircleView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    /**
     * Maps a view id to the child found for it, filled lazily by findCachedView.
     */
    private val cachedViews = mutableMapOf<Int, View?>()

    init {
        LayoutInflater.from(context).inflate(
            /* resource = */ R.layout.view_circle_progressbar,
            /* root = */ this,
            /* attachToRoot = */ true
        )
    }

    fun updateProgress(
        progress: Int,
        circleIndicatorColor: Int,
        outerCircleIndicatorColor: Int,
        insideCircleProgressIndicatorText: String?,
        circleProgressDescriptionText: String?,
    ) {
        // Only the outer indicator receives the progress value; the inner one gets just its colour
        // on the next line.
        findCachedView<CircularProgressIndicator>(R.id.outerCircleProgressIndicator).progress = progress
        findCachedView<CircularProgressIndicator>(R.id.circleProgressIndicator).setIndicatorColor(circleIndicatorColor)
        findCachedView<CircularProgressIndicator>(R.id.outerCircleProgressIndicator).setIndicatorColor(outerCircleIndicatorColor)
        findCachedView<AppCompatTextView>(R.id.insideCircleProgressIndicatorTextView).text = insideCircleProgressIndicatorText
        findCachedView<AppCompatTextView>(R.id.circleProgressDescriptionTextView).text = circleProgressDescriptionText
    }

    /**
     * getOrPut also stores a null lookup, so a missing id is not searched again, and the cast to
     * the non-null T then throws.
     */
    private inline fun <reified T : View> findCachedView(id: Int) =
        cachedViews.getOrPut(id, { findViewById<View?>(id) }) as T
}

/*
 * Builds a sequence of segment progress bars, one inflated per count, from styled attributes or a
 * direct call. Segments before the current index are filled to 100, and the segment at that index
 * is kept as activeProgressView so callers can read its progress through currentProgress. The
 * constructor builds once when the count is non-zero; buildProgressBars can be called again,
 * clearing old segments first.
 */
package ru.syrivel.lk.dashboard.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import ru.avapeter.selfservice.R
import unnamed.CollectionArrays

class BannerProgressBarView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Assigned only when currentProgress is within 0 until progressBarCount, so reading it
     * otherwise throws.
     */
    lateinit var activeProgressView: ProgressBar

    val currentProgress: Int
        get() = activeProgressView.progress

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, CollectionArrays.SegmentedBarAttrs, defStyleAttr, 0)

        // Attribute indices within the styleable array
        val progressBarCount = typedArray.getInt(2, 0)
        val currentProgress = typedArray.getInt(0, 0)
        val progressColor =
            typedArray.getColor(1, 0)
        val progressBackgroundColor =
            typedArray.getColor(3, 0)
        val progressBarScale =
            typedArray.getFloat(4, 0f)

        // A zero count builds no segments and leaves activeProgressView unassigned.
        if (progressBarCount != 0) buildProgressBars(
            progressBarCount,
            currentProgress,
            progressColor,
            progressBackgroundColor,
            progressBarScale
        )

        typedArray.recycle()
    }

    fun buildProgressBars(
        progressBarCount: Int,
        currentProgress: Int,
        progressColor: Int,
        progressBackgroundColor: Int,
        progressBarScale: Float
    ) {
        // Clears earlier segments so a repeated call does not add to them.
        removeAllViews()

        for (i in 0 until progressBarCount) {
            val layoutView = View.inflate(context, R.layout.view_banner_progress, this)

            val progressBarView =
                layoutView.findViewById<View>(R.id.bannerProgressBarView) as ProgressBar
            // Inflating into this returns this layout, so the lookup finds the first view still
            // holding the layout id; renaming it lets the next pass find its own new bar.
            progressBarView.id = View.generateViewId()

            if (progressColor != 0) {
                progressBarView.progressTintList = ColorStateList.valueOf(progressColor)
            }

            if (progressBackgroundColor != 0) {
                progressBarView.progressBackgroundTintList =
                    ColorStateList.valueOf(progressBackgroundColor)
            } else {
                // A zero background color falls back to the white_70 resource.
                progressBarView.progressBackgroundTintList =
                    ColorStateList.valueOf(context.resources.getColor(R.color.white_70))
            }


            if (progressBarScale != 0f) {
                progressBarView.scaleY = progressBarScale
            }

            // With currentProgress 2 and count 4, segments 0 and 1 are filled, segment 2 becomes
            // active, and segment 3 keeps its inflated progress.
            if (currentProgress > i) {
                progressBarView.progress = 100
            } else if (currentProgress == i) {
                activeProgressView = progressBarView
            }
        }
    }
}

/*
 * Inflates a progress-bar layout into itself and exposes its frame and progress indicator, so that
 * callers such as the achievements dialog can fill in icons and set progress from outside.
 */
package ru.syrivel.lk.referrals.achievements.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.progressindicator.LinearProgressIndicator
import ru.avapeter.selfservice.R

class AchievementsReferralsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    val frameLayout: FrameLayout
    val progressIndicator: LinearProgressIndicator

    /**
     * count and position are public, mutable and start at 0; nothing in this class changes them.
     */
    var count: Int = 0
    var position = initialPosition

    init {
        // Inflating with this as the root attaches the layout, so the returned view is this and
        // the lookups find its children; the vals must be assigned here.
        val view = View.inflate(context, R.layout.view_group_achievements_progressbar, this)
        frameLayout = view.findViewById(R.id.achievementProgressBarFrameLayout)
        progressIndicator = view.findViewById(R.id.achievementsProgressBarView)
    }

    companion object {

        const val initialPosition = 0
    }
}

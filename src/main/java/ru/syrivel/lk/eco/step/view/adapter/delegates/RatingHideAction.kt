/*
 * Fades out the rating container of a cell and hands off to RatingSentAction once the fade ends.
 */
package ru.syrivel.lk.eco.step.view.adapter.delegates

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import ru.avapeter.selfservice.R
import unnamed.TaskRunnable3

internal class RatingHideAction(private val view: View,
                                private val delegate: EcoStepRatingCellDelegate) : () -> Unit {

    override fun invoke() {
        // Read before the fade and passed on as the sent view's minimum height.
        val height = view.findViewById<LinearLayoutCompat>(R.id.ecoStepRatingContainer).height
        val container = view.findViewById<LinearLayoutCompat>(R.id.ecoStepRatingContainer)
        val onHidden = RatingSentAction(delegate, view, height)
        // Fade waits 500 ms, runs 200 ms.
        container
                .animate()
                .alpha(0f)
                .setStartDelay(500L)
                .setDuration(200L)
                .withEndAction(TaskRunnable3(2, container, onHidden))
    }
}

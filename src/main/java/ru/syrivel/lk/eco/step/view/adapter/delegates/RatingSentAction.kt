/*
 * Fades in a cell's rating-sent view over 200 ms once RatingHideAction has faded the rating
 * container out.
 */
package ru.syrivel.lk.eco.step.view.adapter.delegates

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setVisible

internal class RatingSentAction(private val delegate: EcoStepRatingCellDelegate,
                                private val view: View,
                                private val minHeight: Int) : () -> Unit {

    override fun invoke() {
        view.findViewById<LinearLayoutCompat>(R.id.ecoStepRatingSent).also {
            it.alpha = 0f
            it.animate()
                    .alpha(1f)
                    .setDuration(200L)
            it.setVisible()
            // Takes the height RatingHideAction read from the container as the sent view's minimum
            // height.
            it.minimumHeight = minHeight
        }
    }
}

/*
 * Reports the smile face of a rating cell by passing its image view, the item's value and score 4
 * to handleRating.
 */
package ru.syrivel.lk.eco.step.view.adapter.delegates

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import ru.avapeter.selfservice.R
import unnamed.CellViewHolder
import unnamed.EcoStepRatingItem

internal class RatingSmileAction(private val delegate: EcoStepRatingCellDelegate,
                                 private val holder: CellViewHolder,
                                 private val root: View,
                                 private val item: EcoStepRatingItem) : () -> Unit {

    override fun invoke() {
        // Score 4 is one below love at 5, the highest of the five face actions.
        EcoStepRatingCellDelegate.handleRating(delegate, holder,
                root.findViewById<AppCompatImageView>(R.id.ecoRatingSmile),
                item.value, 4)
    }
}

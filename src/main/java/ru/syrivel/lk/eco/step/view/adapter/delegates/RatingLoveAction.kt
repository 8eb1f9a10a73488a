/*
 * Reports the love face of a rating cell by passing its image view, the item's value and score 5
 * to handleRating.
 */
package ru.syrivel.lk.eco.step.view.adapter.delegates

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import ru.avapeter.selfservice.R
import unnamed.CellViewHolder
import unnamed.EcoStepRatingItem

internal class RatingLoveAction(private val delegate: EcoStepRatingCellDelegate,
                                private val holder: CellViewHolder,
                                private val root: View,
                                private val item: EcoStepRatingItem) : () -> Unit {

    override fun invoke() {
        // Scores run from 1 for very sad to 5 for love across the sibling actions.
        EcoStepRatingCellDelegate.handleRating(delegate, holder,
                root.findViewById<AppCompatImageView>(R.id.ecoRatingLove),
                item.value, 5)
    }
}

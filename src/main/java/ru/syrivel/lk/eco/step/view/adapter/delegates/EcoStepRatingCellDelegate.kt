/*
 * Binds a five-icon rating cell for one step and handles a single choice. Each bind resets the
 * cell to its unrated look and wires each icon to handleRating with a fixed rating from 1 to 5.
 * handleRating reports the choice first, then calls clearClick on every child of the rating list.
 * It then fades the chosen icon to full alpha over 300 ms, and only after that fade swaps the
 * rating container for the sent container.
 */
package ru.syrivel.lk.eco.step.view.adapter.delegates

import android.view.animation.DecelerateInterpolator

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.iterator
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.EcoStepRatingItem
import unnamed.clearClick
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class EcoStepRatingCellDelegate(
    private val onRatingSelected: (stepId: Int, rating: Int) -> Unit
) : BaseViewHolderAdapter<Countable>(
    layoutRes = R.layout.cell_eco_step_rating
) {

    companion object {
        // Reports the chosen rating, then locks the rating icons and animates the chosen one.
        @JvmStatic
        internal fun handleRating(
            delegate: EcoStepRatingCellDelegate,
            holder: CellViewHolder,
            imageView: AppCompatImageView,
            stepId: Int,
            rating: Int
        ) {

            // The callback runs before any view change, so the rating is reported even if the fade
            // below is cancelled.
            delegate.onRatingSelected.also { callback ->
                callback.invoke(stepId, rating)
            }

            holder.itemView.apply {

                // This iterates every direct child of the list layout, not only the five rating
                // icons, and calls clearClick on each one.
                findViewById<ConstraintLayout>(R.id.ecoStepRatingList).also { layout ->
                    layout.iterator().forEach { view ->
                        view.clearClick()
                    }
                }

                // The fade starts from the 0.5 alpha set at bind and ends at 1.0, while the other
                // icons stay at 0.5, which marks the chosen one.
                imageView.animate().alpha(1.0f).apply {
                    setInterpolator(DecelerateInterpolator())
                    setDuration(300)
                    // The container swap waits for this end action, so the rating icons stay on
                    // screen during the 300 ms fade.
                    withEndAction {

                        findViewById<LinearLayoutCompat>(R.id.ecoStepRatingContainer).also { container ->
                            container.setGone()
                        }

                        findViewById<LinearLayoutCompat>(R.id.ecoStepRatingSent).also { container ->
                            container.setVisible()
                        }

                    }
                }

            }

        }
    }

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        cell as EcoStepRatingItem
        holder as CellViewHolder
        // Every bind restores the unrated state, because a recycled view may still show an earlier
        // item's sent container, full-alpha icon or cleared clicks.
        holder.itemView.apply {

            findViewById<LinearLayoutCompat>(R.id.ecoStepRatingContainer).also { container ->
                container.setVisible()
            }

            findViewById<LinearLayoutCompat>(R.id.ecoStepRatingSent).also { container ->
                container.setGone()
            }

            // Dimming every child to 0.5 also undoes the 1.0 alpha left on an icon chosen for a
            // previous item.
            findViewById<ConstraintLayout>(R.id.ecoStepRatingList).also { layout ->
                layout.iterator().forEach { view ->
                    view.alpha = 0.5f
                }
            }

            findViewById<AppCompatImageView>(R.id.ecoRatingVerySad).also { image ->
                image.setOnClick {
                    // The this@ label is needed because inside apply, this is itemView. cell.value
                    // is passed as stepId, and the icons map to ratings from 1 for
                    // ecoRatingVerySad up to 5 for ecoRatingLove.
                    handleRating(this@EcoStepRatingCellDelegate, holder, image, cell.value, 1)
                }
            }

            findViewById<AppCompatImageView>(R.id.ecoRatingSad).also { image ->
                image.setOnClick {
                    handleRating(this@EcoStepRatingCellDelegate, holder, image, cell.value, 2)
                }
            }

            findViewById<AppCompatImageView>(R.id.ecoRatingNeutral).also { image ->
                image.setOnClick {
                    handleRating(this@EcoStepRatingCellDelegate, holder, image, cell.value, 3)
                }
            }

            findViewById<AppCompatImageView>(R.id.ecoRatingSmile).also { image ->
                image.setOnClick {
                    handleRating(this@EcoStepRatingCellDelegate, holder, image, cell.value, 4)
                }
            }

            findViewById<AppCompatImageView>(R.id.ecoRatingLove).also { image ->
                image.setOnClick {
                    handleRating(this@EcoStepRatingCellDelegate, holder, image, cell.value, 5)
                }
            }

        }
    }

}

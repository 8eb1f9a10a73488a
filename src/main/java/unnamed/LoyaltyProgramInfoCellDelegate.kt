/*
 * Binds a loyalty-program cell in a recycler list. The item is cast to its cell type and the
 * holder to the cell holder, and the program status then decides what the points label, level
 * label, progress bar and hint show. Each branch formats a hint template around a clickable part
 * and turns the first match of that part into an action that calls one of the two constructor
 * callbacks: support on failure, program details otherwise. Every bind first makes the progress
 * bar visible, so a reused view hidden by a not-connected item shows it again.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.common.enableLinkMovement
import kotlinx.android.synthetic.main.cell_loyalty_program_info.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgram
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramMember
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import unnamed.SpannableHelper.Companion.spanFirstMatch
import unnamed.SpannableHelper.Companion.toSpannableString
import unnamed.ViewUtils2.setGone

data class LoyaltyProgramInfoCellDelegate(
    val onLoyaltyProgramDetailsClick: () -> Unit,
    val onSupportClick: () -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_loyalty_program_info) {

    companion object {

        // Fills the points and level labels; members see the points inside the member template.
        private fun bindPoints(holder: CellViewHolder, points: String, level: String?, member: Boolean?) {
            holder.itemView.apply {
                // For members the points go into a string resource template. For false or null the
                // raw points text is shown.
                loyaltyProgramPoints.text = if (member == true) {
                    context.getString(R.string.loyalty_program_status_member_points, points)
                } else {
                    points
                }
                // A null level shows the zero-level string resource rather than keeping the text
                // from a previous bind.
                if (level != null) {
                    loyaltyProgramLevel.text = level
                } else {
                    loyaltyProgramLevel.text = context.getString(R.string.loyalty_program_level_zero)
                }
            }
        }
    }

    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        // Both casts throw if another Countable or holder type reaches this delegate.
        val loyaltyProgramInfoCell = item as LoyaltyProgramInfoCell
        val holder = viewHolder as CellViewHolder
        with(holder.itemView) {
            loyaltyProgramHint.enableLinkMovement()
            loyaltyProgramProgressBarView.visibility = View.VISIBLE
            when (loyaltyProgramInfoCell.loyaltyProgramInfo) {
                LoyaltyProgramResult.Status.Disabled,
                is LoyaltyProgramResult.Status.Error -> {

                    // Disabled and Error both show placeholder points and level. Passing false
                    // keeps the placeholder out of the member template.
                    bindPoints(holder, "?", "? уровень", false)
                    val partText = context.getString(R.string.loyalty_program_hint_error_part)
                    // Progress 0 out of max 1 draws an empty bar.
                    loyaltyProgramProgressBarView.progress = 0
                    loyaltyProgramProgressBarView.max = 1

                    // Only the first occurrence of partText in the formatted hint becomes
                    // clickable, and it calls onSupportClick.
                    loyaltyProgramHint.text = toSpannableString(String.format(
                        context.getString(R.string.loyalty_program_hint_error), partText
                    )).spanFirstMatch(
                        SpannableUtils.createActionButton(context, onSupportClick),
                        partText,
                        false
                    )
                }

                is LoyaltyProgramResult.Status.Ok -> {
                    // Only Points, ZeroPoints and NotConnected are bound here. Any other program
                    // leaves the labels and hint as the previous bind set them; only the progress
                    // bar has been made visible.
                    when (val result = loyaltyProgramInfoCell.loyaltyProgramInfo.program) {
                        is LoyaltyProgramMember.Points -> {
                            bindPoints(holder, result.formattedPoints, result.loyaltyLevelLabelCopy, true)
                            val partText = context.getString(R.string.loyalty_program_hint_part)
                            // The bar shows the level against the maximum level. For example,
                            // level 2 of max 5 fills two fifths.
                            loyaltyProgramProgressBarView.progress = result.loyaltyLevelCopy
                            loyaltyProgramProgressBarView.max = result.maxLoyaltyLevelCopy
                            loyaltyProgramHint.text = toSpannableString(String.format(
                                context.getString(R.string.loyalty_program_hint_points), partText
                            )).spanFirstMatch(
                                SpannableUtils.createActionButton(context, onLoyaltyProgramDetailsClick),
                                partText,
                                false
                            )
                        }

                        is LoyaltyProgramMember.ZeroPoints -> {
                            // Shows a literal 0 but still takes the level label and progress from
                            // the result, unlike NotConnected.
                            bindPoints(holder, "0", result.loyaltyLevelLabelCopy, true)
                            val partText = context.getString(R.string.loyalty_program_hint_part)
                            loyaltyProgramProgressBarView.progress = result.loyaltyLevelCopy
                            loyaltyProgramProgressBarView.max = result.maxLoyaltyLevelCopy
                            loyaltyProgramHint.text = toSpannableString(String.format(
                                context.getString(R.string.loyalty_program_hint_points), partText
                            )).spanFirstMatch(
                                SpannableUtils.createActionButton(context, onLoyaltyProgramDetailsClick),
                                partText,
                                false
                            )
                        }

                        is LoyaltyProgram.NotConnected -> {
                            // Not-connected users get 0 points and the zero-level label, outside
                            // the member template.
                            bindPoints(holder, "0", null, false)
                            val partText = context.getString(R.string.loyalty_program_hint_part)
                            // Hidden here; the VISIBLE reset at the start of the bind restores it
                            // when the view is reused.
                            loyaltyProgramProgressBarView.setGone()
                            loyaltyProgramHint.text = toSpannableString(String.format(
                                context.getString(R.string.loyalty_program_hint_zero), partText
                            )).spanFirstMatch(
                                SpannableUtils.createActionButton(context, onLoyaltyProgramDetailsClick),
                                partText,
                                false
                            )
                        }

                        else -> Unit
                    }
                }

                else -> Unit
            }
        }
    }
}

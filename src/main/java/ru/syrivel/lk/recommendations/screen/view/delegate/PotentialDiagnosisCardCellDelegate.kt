/*
 * Binds a potential diagnosis card into a recycled row view. The title string is resolved once and
 * used for both the visible text and the card's accessibility description. Margins come from the
 * item, the hint is shown or hidden together with its click handler, and the badge and image are
 * set. Card taps and hint taps go to separate callbacks, each given the item's diagnosis.
 */
package ru.syrivel.lk.recommendations.screen.view.delegate

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_potential_diagnosis_card_cell.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.BaseViewHolderAdapter
import unnamed.PotentialDiagnosisCardCell
import unnamed.ValueFunction
import unnamed.clearClick
import unnamed.getString
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setOnClick
import unnamed.setMargins
import unnamed.ViewUtils2.setVisible
import unnamed.ViewUtils2.setVisibleOrInvisible

class PotentialDiagnosisCardCellDelegate(
    private val onCardClick: ValueFunction<PotentialDiagnosis, Unit>,
    private val onHintClick: ValueFunction<PotentialDiagnosis, Unit>,
) : BaseViewHolderAdapter<Countable>(R.layout.cell_potential_diagnosis_card_cell) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        item as PotentialDiagnosisCardCell
        holder as CellViewHolder
        holder.itemView.apply {
            // Sharing one string means screen readers announce the same text that is displayed.
            val title = getString(item.titleRes)
            potentialDiagnosisCard.contentDescription = title

            // These margins apply to the whole row, so spacing between cells can differ per item.
            setMargins(
                top = item.marginTopDp,
                bottom = item.marginBottomDp,
            )

            potentialDiagnosisText.text = title

            if (item.hasHint) {
                potentialDiagnosisHint.setVisible()
                potentialDiagnosisHint.setOnClick {
                    onHintClick.invoke(item.diagnosis)
                }
            } else {
                // The click is cleared before hiding, so a recycled row keeps no handler bound to
                // an earlier item's diagnosis.
                potentialDiagnosisHint.clearClick()
                potentialDiagnosisHint.setGone()
            }

            // A missing badge is hidden rather than removed, which keeps its space so the card
            // layout does not shift.
            potentialDiagnosisBadge.setVisibleOrInvisible(item.hasBadge)
            // Reassigned on each bind so a tap reports this item's diagnosis and not that of a
            // previously bound item.
            potentialDiagnosisCard.setOnClick {
                onCardClick.invoke(item.diagnosis)
            }

            potentialDiagnosisImage.setImageResource(item.imageRes)
        }
    }
}

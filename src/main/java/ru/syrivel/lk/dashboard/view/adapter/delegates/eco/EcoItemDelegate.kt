/*
 * Binds one EcoCell into a recycled RecyclerView row: the step view is set up from the model, the
 * title and status icon are styled by the model's status, clicks go to the callback, and a details
 * panel shows only the section matching the details subtype. onBindCell runs for each row bind,
 * and rows are reused. So every bind first clears the strike-through and background, then sets
 * each details section explicitly visible or gone, so nothing carries over from the item shown
 * before.
 */
package ru.syrivel.lk.dashboard.view.adapter.delegates.eco

import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.cell_eco_item_in_card.view.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.dashboard.model.wrt.EcoModel
import ru.syrivel.lk.domain.dashboard.model.wrt.EcoPhaseDetails

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.EcoCell
import unnamed.ViewUtils2.getColor as color
import unnamed.ViewUtils2.getDrawable as drawable
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class EcoItemDelegate(
    val onClickEco: (Int, List<Int>, Int?) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_eco_item_in_card) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // Assumes this delegate is only given EcoCell items; any other Countable makes the cast
        // throw.
        val ecoCell = cell as EcoCell
        val ecoView = (holder as CellViewHolder).itemView
        val rootView = ecoView.findViewById<DashboardEcoStepView>(R.id.ecoItemRootView)
        val model = ecoCell.model
        rootView.setup(model)
        // Clears only the strike-through bit and keeps the other paint flags, since a reused row
        // may still have it from a PAST item.
        ecoView.ecoNameTextView.paintFlags = ecoView.ecoNameTextView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        // Only the CURRENT branch sets a background again, so PAST and FUTURE rows stay without
        // one.
        rootView.background = null
        when (model.status) {
            EcoModel.Status.PAST -> {
                with(ecoView) {
                    ecoNameTextView.setTextAppearance(context, R.style.TextBodyDisabled)
                    ecoNameTextView.paintFlags = ecoNameTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    // No padding beside the check icon, while the arrow icon in the other branches
                    // gets 4 pixels of right padding.
                    ecoStatusView.setPadding(0, 0, 0, 0)
                    ecoStatusView.setImageDrawable(ecoView.drawable(R.drawable.ic_check_green))
                }
            }
            EcoModel.Status.CURRENT -> {
                with(ecoView) {
                    ecoNameTextView.setTextAppearance(context, R.style.TextBody)
                    ecoStatusView.setImageDrawable(ecoView.drawable(R.drawable.ic_arrow_right_gray))
                    ecoStatusView.setPadding(0, 0, 4, 0)
                    ecoItemRootView.setBackgroundColor(ecoView.color(R.color.green_light))
                }
            }

            // Same styling as CURRENT but without the green background.
            EcoModel.Status.FUTURE -> with(ecoView) {
                with(ecoView) {
                    ecoNameTextView.setTextAppearance(context, R.style.TextBody)
                    ecoStatusView.setPadding(0, 0, 4, 0)
                    ecoStatusView.setImageDrawable(ecoView.drawable(R.drawable.ic_arrow_right_gray))
                }
            }
        }
        ecoView.ecoNameTextView.text = model.title
        // The listener is replaced on every bind, so a click reports the id, step ids and medical
        // record id of the cell bound last.
        ecoView.setOnClick { onClickEco(ecoCell.ecoId, ecoCell.stepIds, ecoCell.medicalRecordId) }
        ecoView.ecoPhaseDetails.let { detailsLayout ->
            val details = model.details

            // With null details the whole panel is hidden, and none of the sections below are
            // touched.
            if (details != null) {
                detailsLayout.setVisible()

                if (details is EcoPhaseDetails.StimulationSuperOvulation) {
                    // A null value becomes an empty string, so the blank check below treats it
                    // like a missing amount.
                    val amount = details.value.orEmpty()
                    val drugs = details.drugs
                    // Example: amount " " with drugs ["A", "B"] shows "A\nB", while a blank amount
                    // with no drugs hides this section.
                    if (amount.isNotBlank() || drugs.isNotEmpty()) {
                        detailsLayout.stimulationSuperOvulation.setVisible()
                        // Amount first, then the drugs, one non-blank entry per line
                        detailsLayout.stimulationSuperOvulation.stimulationSuperOvulationTextView.text =
                            (listOf(amount) + drugs).filter { it.isNotBlank() }
                                .joinToString("\n")
                    } else {
                        detailsLayout.stimulationSuperOvulation.setGone()
                    }
                } else {
                    detailsLayout.stimulationSuperOvulation.setGone()
                }

                // Details holds one subtype at a time, so at most one of these blocks shows its
                // section and the rest are set gone.
                if (details is EcoPhaseDetails.FolliclePuncture) {
                    detailsLayout.folliclePuncture.setVisible()
                    detailsLayout.folliclePuncture.setAmountText(details.value)
                } else {
                    detailsLayout.folliclePuncture.setGone()
                }

                if (details is EcoPhaseDetails.EmbrioCultivation) {
                    detailsLayout.embrioCultivationObtained.setVisible()
                    detailsLayout.embrioCultivationObtained.setAmountText(details.value)

                    // The obtained row always shows for this subtype, but the biopsy row shows
                    // only when extra is non-null.
                    val biopsyValue = details.extra
                    if (biopsyValue != null) {
                        detailsLayout.embrioCultivationBiopsy.setVisible()
                        detailsLayout.embrioCultivationBiopsy.setAmountText(biopsyValue)
                    } else {
                        detailsLayout.embrioCultivationBiopsy.setGone()
                    }
                } else {
                    detailsLayout.embrioCultivationObtained.setGone()
                    detailsLayout.embrioCultivationBiopsy.setGone()
                }

                if (details is EcoPhaseDetails.EmbrioTransfer) {
                    detailsLayout.embrioTransfer.setVisible()
                    detailsLayout.embrioTransfer.setAmountText(details.value)
                } else {
                    detailsLayout.embrioTransfer.setGone()
                }

                if (details is EcoPhaseDetails.EmbrioCryopreservation) {
                    detailsLayout.embrioCryopreservation.setVisible()
                    detailsLayout.embrioCryopreservation.setAmountText(details.value)
                } else {
                    detailsLayout.embrioCryopreservation.setGone()
                }
            } else {
                detailsLayout.setGone()
            }
        }
    }
}

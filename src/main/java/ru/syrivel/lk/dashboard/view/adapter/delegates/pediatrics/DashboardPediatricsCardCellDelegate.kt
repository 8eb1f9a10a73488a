/*
 * Binds a pediatrics dashboard card into a recycled RecyclerView row. It wires three section click
 * callbacks, then shows or hides the three section views and pediatricsCollapseButton according to
 * the item's isSelected flag. Clicking the collapse button hides them and sets isSelected to true,
 * and clicking the title row shows them again and clears the flag. The flag lives on the bound
 * item, so rebinding that item restores its state, and onExpandedChange reports each switch to the
 * owner.
 */
package ru.syrivel.lk.dashboard.view.adapter.delegates.pediatrics

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.DashboardPediatricsCard
import unnamed.Countable
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleIf

/**
 * Pediatrics card with buttons
 */
class DashboardPediatricsCardCellDelegate(
    val onCheckupClick: () -> Unit,
    val onGrowthClick: () -> Unit,
    val onVaccinationClick: () -> Unit,
    val onExpandedChange: (Boolean) -> Unit,
) : BaseViewHolderAdapter<Countable>(R.layout.cell_dashboard_pediatrics_card) {

    /**
     * These casts throw ClassCastException if another Countable or holder type is routed here.
     * Listeners are replaced on every bind, so they always capture the current item and holder.
     */
    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        val item = cell as DashboardPediatricsCard
        val cardHolder = holder as CellViewHolder
        val cardView = cardHolder.itemView
        val layoutCheckupButton: ConstraintLayout = cardView.findViewById(R.id.pediatricsCheckup)
        layoutCheckupButton.setOnClick(onCheckupClick)
        val layoutGrowthButton: ConstraintLayout = cardView.findViewById(R.id.pediatricsGrowth)
        layoutGrowthButton.setOnClick(onGrowthClick)
        val layoutVaccinationButton: ConstraintLayout =
            cardView.findViewById(R.id.pediatricsVaccination)
        layoutVaccinationButton.setOnClick(onVaccinationClick)

        // These ids match the buttons above, so the same views are looked up again.
        val layoutCheckupTitle: ConstraintLayout = cardView.findViewById(R.id.pediatricsCheckup)
        layoutCheckupTitle.setVisibleIf(item.isLoading)
        val layoutGrowthTitle: ConstraintLayout = cardView.findViewById(R.id.pediatricsGrowth)
        layoutGrowthTitle.setVisibleIf(item.isExpanded)
        val layoutVaccinationTitle: ConstraintLayout =
            cardView.findViewById(R.id.pediatricsVaccination)
        layoutVaccinationTitle.setVisibleIf(item.isEmpty)

        // This runs after the setVisibleIf calls and sets the same three ids, so their final
        // visibility follows isSelected only.
        when (item.isSelected) {
            true -> expandCard(cardHolder)
            false -> collapseCard(cardHolder)
        }

        val collapseButton: AppCompatButton = cardView.findViewById(R.id.pediatricsCollapseButton)
        // Views are hidden and onExpandedChange(true) runs before the flag is stored, so the
        // callback still sees item.isSelected as false.
        collapseButton.setOnClick {
            expandCard(cardHolder)
            onExpandedChange(true)
            item.isSelected = true
        }

        val titleLayout: ConstraintLayout = cardView.findViewById(R.id.pediatricsTitleCard)
        titleLayout.setOnClick {
            // A title click does nothing unless the card is selected.
            if (item.isSelected) {
                collapseCard(cardHolder)
                onExpandedChange(false)
                item.isSelected = false
            }
        }
    }

    companion object {

        /**
         * Hides all three sections and the collapse button itself, fetching each view by id from
         * the holder's cache.
         */
        private fun expandCard(holder: CellViewHolder) {
            (holder.findCachedViewById(R.id.pediatricsVaccination) as ConstraintLayout)
                .setGone()
            (holder.findCachedViewById(R.id.pediatricsCheckup) as ConstraintLayout)
                .setGone()
            (holder.findCachedViewById(R.id.pediatricsGrowth) as ConstraintLayout)
                .setGone()
            (holder.findCachedViewById(R.id.pediatricsCollapseButton) as AppCompatButton)
                .setGone()
        }

        /**
         * Does the inverse of expandCard and makes the same four views visible.
         */
        private fun collapseCard(holder: CellViewHolder) {
            (holder.findCachedViewById(R.id.pediatricsVaccination) as ConstraintLayout)
                .setVisible()
            (holder.findCachedViewById(R.id.pediatricsCheckup) as ConstraintLayout)
                .setVisible()
            (holder.findCachedViewById(R.id.pediatricsGrowth) as ConstraintLayout)
                .setVisible()
            (holder.findCachedViewById(R.id.pediatricsCollapseButton) as AppCompatButton)
                .setVisible()
        }

    }

}

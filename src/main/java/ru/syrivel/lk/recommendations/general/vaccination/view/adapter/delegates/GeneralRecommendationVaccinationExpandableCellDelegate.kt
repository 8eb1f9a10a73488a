/*
 * Renders one expandable vaccination cell: it fills the title, subtitle and description texts and
 * reports each click to onCellClick with the item's title. The item's expanded flag decides
 * whether the description shows and which arrow icon appears. Clicking does not change the flag
 * here, so whoever handles the callback must supply new items for the cell to change.
 */
package ru.syrivel.lk.recommendations.general.vaccination.view.adapter.delegates

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

import ru.avapeter.selfservice.R

import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.ExpandableItem
import unnamed.BaseViewHolderAdapter
import unnamed.getDrawable
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class GeneralRecommendationVaccinationExpandableCellDelegate(
    val onCellClick: (String) -> Unit
) : BaseViewHolderAdapter<CellItem>(R.layout.cell_general_recommendation_vaccination_item_expandable) {

    /**
     * The cast assumes every cell sent to this delegate is an ExpandableItem, and any other
     * CellItem throws ClassCastException.
     */
    override fun onBindCell(cell: CellItem, holder: CellViewHolder) {
        (cell as ExpandableItem).also { item ->
            holder.itemView.apply {
                findViewById<TextView>(R.id.titleVaccinationTextView).text = item.title
                findViewById<TextView>(R.id.subTitleVaccinationTextView).text = item.subTitle
                findViewById<TextView>(R.id.descriptionVaccinationTextView).text = item.description
                // The title is the only key passed out, so the listener cannot tell apart items
                // that share a title.
                setOnClick { onCellClick(item.title) }

                // Both branches set the description visibility and the icon, so a reused view
                // never keeps the previous item's state.
                if (item.expanded) {
                    findViewById<TextView>(R.id.descriptionVaccinationTextView).setVisible()
                    findViewById<AppCompatImageView>(R.id.iconVaccinationExpandImageView).setImageDrawable(
                        getDrawable(R.drawable.ic_arrow_collapse)
                    )
                } else {
                    findViewById<TextView>(R.id.descriptionVaccinationTextView).setGone()
                    findViewById<AppCompatImageView>(R.id.iconVaccinationExpandImageView).setImageDrawable(
                        getDrawable(R.drawable.ic_arrow_expand)
                    )
                }
            }
        }
    }

}

/*
 * Binds a doctor's referral card in a dashboard list: header text and photo, a progress bar of
 * completed referrals, an expand button and a nested list of referrals. Each bind builds a fresh
 * ReferralsAdapter and picks the shown items from cellItem.expanded. The button's click handler
 * captures that adapter and the cell so it can swap the items later. Items whose isLast is true
 * count as completed throughout. cellItem.expanded is shared mutable state that is reset on every
 * bind and toggled by clicks.
 */
package ru.syrivel.lk.dashboard.view.adapter.delegates.referrals

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.cell_dashboard_referral_by_doctor.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.referrals.list.model.ReferralModel

import unnamed.DividerDecoration
import unnamed.DoctorPhotoLoader
import unnamed.ReferralCellItem
import unnamed.ReferralByDoctorCell
import unnamed.ReferralsAdapter
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.setExpandButtonVisible
import unnamed.setOnClick
import unnamed.BaseViewHolderAdapter
import unnamed.Countable

class DashboardReferralByDoctorCellDelegate(
        private val onReferralClick: (ReferralModel) -> Unit,
        private val doctorPhotoDelegate: DoctorPhotoLoader
) : BaseViewHolderAdapter<Countable>(R.layout.cell_dashboard_referral_by_doctor) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        val cellItem = cell as ReferralByDoctorCell
        val viewHolder = holder as CellViewHolder
        with(viewHolder) {
            // A new adapter on every bind, so a recycled holder does not keep the previous cell's
            // referrals.
            val referralsAdapter = ReferralsAdapter(onReferralClick)
            val filteredReferrals: List<ReferralCellItem> = cellItem.items.filter { item -> item.isLast }

            val completedReferralCount = filteredReferrals.size

            // True when any item is completed or there are more than four items; three open items
            // give false, five give true.
            val shouldShowExpandButton = !cellItem.items.none { item -> item.isLast } || cellItem.items.size > 4

            allReferralsExpandButton.setExpandButtonVisible(shouldShowExpandButton)
            // Overwrites any state left from an earlier bind or click.
            cellItem.expanded = shouldShowExpandButton
            allReferralsExpandButton.setIsCollapsed(cellItem.expanded)
            allReferralsExpandButton.setOnClick {
                val newExpanded = !cellItem.expanded
                cellItem.expanded = newExpanded
                // When expanded, only the first four referrals that are not marked are shown
                val newItems = if (newExpanded) {
                    val filteredItems = cellItem.items.filter { item -> !item.isLast }
                    if (filteredItems.size > 4) {
                        filteredItems.subList(0, 4)
                    } else
                        filteredItems
                } else
                    cellItem.items
                referralsAdapter.setItems(newItems)
                allReferralsExpandButton.setIsCollapsed(newExpanded)
            }

            // Uses the same selection as the click handler. With six items, two of them completed,
            // and expanded set, the four open items are shown.
            referralsAdapter.setItems(
                    if(cellItem.expanded){
                        val filteredItems = cellItem.items.filter { item -> !item.isLast }

                        if(filteredItems.size > 4){
                            filteredItems.subList(0, 4)
                        } else{
                            filteredItems
                        }
                    } else{
                        cellItem.items
                    }
            )

            doctorTextView.text = cellItem.subtitle
            specialityTextView.text = cellItem.description
            doctorPhotoDelegate.loadPhoto(cellItem.title, doctorPhotoImageView)
            // Truncated percent done: 2 of 3 gives 33.33 * 2 = 66.67, shown as 66. With no items,
            // Infinity times 0 is NaN, which toInt turns into 0.
            dashboardReferralsProgressBarView.progress =
                    ((100f / cellItem.items.size) * completedReferralCount).toInt()
            dashboardReferralsProgressBarInfo.text = itemView.context.getString(
                    R.string.referrals_done,
                    completedReferralCount,
                    cellItem.items.size
            )
            recyclerView.adapter = referralsAdapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // Removes dividers left by earlier binds of this reused holder, going backwards so
            // removals don't shift indices still to visit; otherwise each rebind would stack
            // another divider.
            for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
                if (recyclerView.getItemDecorationAt(i) is DividerDecoration) recyclerView.removeItemDecorationAt(i)
            }
            recyclerView.addItemDecoration(DividerDecoration(
                    recyclerView.context,
                    referralsAdapter,
                    marginEndDp = R.dimen.list_divider_margin_start,
                    marginStartDp = R.dimen.list_divider_margin_start
            ))
        }
    }
}

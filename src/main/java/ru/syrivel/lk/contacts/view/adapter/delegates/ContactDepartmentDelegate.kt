/*
 * Binds one department row of a RecyclerView list, filling name, address, distance, discount,
 * subway stations and an optional entrance link, and wiring the click handlers. A tap on the row
 * either toggles the cell's selection or, when the selection checkbox is hidden, passes onMapClick
 * to handleMapClick. Full binds and payload binds both run through bindCell, so a partial update
 * redraws the whole row. Selection lives in the cell's own mutable selected field, so it survives
 * rebinds of that item.
 */
package ru.syrivel.lk.contacts.view.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_department.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.custom.SubwayView
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.DepartmentCell
import unnamed.departmentId
import unnamed.entranceLinkHow
import unnamed.ValueFunction
import unnamed.dpToPx
import unnamed.handleMapClick
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleIf

class ContactDepartmentDelegate(val onMapClick: ValueFunction<Int, Unit>,
                                val onEntranceClick: ValueFunction<String, Unit>? = null,
                                val onSelected: ValueFunction<Long, Unit>? = null,
                                val onDeselected: ValueFunction<Long, Unit>? = null) :
        BaseViewHolderAdapter<Countable>(R.layout.cell_department) {

    /** The contacts list's clicks, given as plain functions. */
    constructor(onMapClick: (Int) -> Unit, onEntranceClick: (String) -> Unit) : this(
        object : ValueFunction<Int, Unit> { override fun invoke(p1: Int) = onMapClick(p1) },
        object : ValueFunction<String, Unit> { override fun invoke(p1: String) = onEntranceClick(p1) })

    /**
     * Payload that requests a rebind. onBindViewHolderWithPayloads ignores any other payload
     * object.
     */
    object PayloadMarker

    override fun onBindViewHolderWithPayloads(item: Countable, holder: CellViewHolder, payloads: List<Any>) {
        item as DepartmentCell
        holder as CellViewHolder

        // Each PayloadMarker triggers a full bindCell, so two markers bind twice. An empty list
        // binds nothing here.
        payloads.forEach {
            if (it is PayloadMarker) {
                bindCell(item, holder)
            }
        }
    }

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        cell as DepartmentCell
        holder as CellViewHolder
        bindCell(cell, holder)
    }

    fun bindCell(cell: DepartmentCell, holder: CellViewHolder): Unit = with(holder) {
        // The listener is replaced on every bind, and its lambda captures this cell, so a recycled
        // holder always acts on the cell bound last.
        itemView.setOnClick {
            if (cell.showSelectClinicCheckBox) {
                val isSelected = cell.selected
                val ehrId = cell.departmentId
                // Model flag and checkbox change together in place, with no rebind, and the
                // department id goes to whichever callback matches the new state.
                if (isSelected) {
                    cell.selected = false
                    containerView.departmentSelectedCheckBox.setActivatedState(false)
                    onDeselected?.invoke(ehrId)
                } else {
                    cell.selected = true
                    containerView.departmentSelectedCheckBox.setActivatedState(true)
                    onSelected?.invoke(ehrId)
                }
            } else {
                // handleMapClick is called with the holder as receiver, through with(holder).
                handleMapClick(onMapClick)
            }
        }
        containerView.clinicContainer.contentDescription = cell.name
        containerView.departmentNameTextView.text = cell.name
        containerView.departmentAddressTextView.text = cell.address
        containerView.departmentAddressTextView.setVisibleIf(cell.address.isNotEmpty())
        containerView.departmentDistanceTextView.text = cell.distance
        containerView.departmentDistanceTextView.setVisibleIf(cell.distance.isNotEmpty())
        containerView.departmentSelectedCheckBox.setVisibleIf(cell.showSelectClinicCheckBox)
        // resetAppearance runs before setActivatedState, so the cell's selected state is applied
        // last.
        containerView.departmentSelectedCheckBox.resetAppearance()
        // Not clickable, so taps fall through to the row listener, which owns toggling.
        containerView.departmentSelectedCheckBox.isClickable = false
        containerView.departmentSelectedCheckBox.setActivatedState(cell.selected)
        containerView.percentDiscountTextView.setDiscountText(cell.discountInfo)
        // Cleared first because a recycled holder still holds the previous cell's subway views.
        // For example, a cell with 2 stations bound after one with 3 shows 2, not 5.
        containerView.departmentSubwaysLayout.removeAllViews()
        if (cell.subways.isNotEmpty()) {
            containerView.departmentSubwaysLayout.setVisible()
            cell.subways.forEach { station ->
                val subwayView = SubwayView(containerView.context)
                subwayView.bind(station)
                containerView.departmentSubwaysLayout.addView(subwayView)
            }
        } else {
            containerView.departmentSubwaysLayout.setGone()
        }
        // Copied to a local so the null check smart-casts it and the click lambda keeps this
        // value.
        val entranceLinkHow = cell.entranceLinkHow
        if (entranceLinkHow != null) {
            // With a link, the bottom spacing moves from the container to the link row: the
            // container's bottom padding becomes 0, and the link gets 14dp above and below.
            containerView.clinicContainer.setPadding(
                    containerView.clinicContainer.paddingLeft,
                    containerView.clinicContainer.paddingTop,
                    containerView.clinicContainer.paddingRight,
                    0)
            containerView.departmentHowToGetEntrance.setVisible()
            containerView.departmentHowToGetEntrance.setPadding(
                    containerView.departmentHowToGetEntrance.paddingLeft,
                    itemView.dpToPx(14),
                    containerView.departmentHowToGetEntrance.paddingRight,
                    itemView.dpToPx(14))
            containerView.departmentHowToGetEntrance.setOnClick {
                onEntranceClick?.invoke(entranceLinkHow)
            }
        } else {
            // Without a link, the container's bottom padding is restored to 16dp, undoing the 0
            // set for an earlier cell in this holder.
            containerView.departmentHowToGetEntrance.setGone()
            containerView.clinicContainer.setPadding(
                    containerView.clinicContainer.paddingLeft,
                    containerView.clinicContainer.paddingTop,
                    containerView.clinicContainer.paddingRight,
                    itemView.dpToPx(16))
        }
    }

}

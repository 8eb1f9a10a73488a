/*
 * Handles a tap on a cell's details control: it notifies the delegate of the details tap first,
 * then passes the cell's link.
 */
package ru.syrivel.lk.recommendations.general.screen.view.adapter.delegates

import unnamed.DoctorRecommendationCell
import unnamed.ResultSupplier

class DetailsClickAction(
    private val delegate: GeneralRecommendationDoctorCellDelegate,
    private val item: DoctorRecommendationCell
) : ResultSupplier<Unit> {

    override fun currentValue() {
        delegate.onDetailsClick()
        delegate.onLinkClick(item.link)
    }
}

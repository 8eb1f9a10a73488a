/*
 * Handles a tap on a cell's prices control: it notifies the delegate of the prices tap first, then
 * passes the cell's link.
 */
package ru.syrivel.lk.recommendations.general.screen.view.adapter.delegates

import unnamed.DoctorRecommendationCell
import unnamed.ResultSupplier

class PricesClickAction(
    private val delegate: GeneralRecommendationDoctorCellDelegate,
    private val item: DoctorRecommendationCell
) : ResultSupplier<Unit> {

    override fun currentValue() {
        delegate.onPricesClick()
        delegate.onLinkClick(item.link)
    }
}

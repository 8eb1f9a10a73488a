/*
 * Handles a tap on a cell's vaccination control: it notifies the delegate of the vaccination tap
 * first, then passes the cell's link.
 */
package ru.syrivel.lk.recommendations.general.screen.view.adapter.delegates

import unnamed.DoctorRecommendationCell
import unnamed.ResultSupplier

class VaccinationClickAction(
    private val delegate: GeneralRecommendationDoctorCellDelegate,
    private val item: DoctorRecommendationCell
) : ResultSupplier<Unit> {

    override fun currentValue() {
        delegate.onVaccinationClick()
        delegate.onLinkClick(item.link)
    }
}

/*
 * Handles a tap on a cell's test control: it reports the cell's test type to the delegate first,
 * then passes its link.
 */
package ru.syrivel.lk.recommendations.general.screen.view.adapter.delegates

import unnamed.DoctorRecommendationCell
import unnamed.ResultSupplier

class TestTypeClickAction(
    private val delegate: GeneralRecommendationDoctorCellDelegate,
    private val item: DoctorRecommendationCell
) : ResultSupplier<Unit> {

    override fun currentValue() {
        delegate.onTestTypeClick(item.testType)
        delegate.onLinkClick(item.link)
    }
}

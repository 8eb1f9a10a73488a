/*
 * Handles a tap on a cell's booking control: it reports the cell's booking type to the delegate
 * first, then its link.
 */
package ru.syrivel.lk.recommendations.general.screen.view.adapter.delegates

import unnamed.DoctorRecommendationCell
import unnamed.ResultSupplier

class BookingTypeClickAction(
    private val delegate: GeneralRecommendationDoctorCellDelegate,
    private val item: DoctorRecommendationCell
) : ResultSupplier<Unit> {

    override fun currentValue() {
        delegate.onBookingTypeClick(item.bookingType)
        delegate.onLinkClick(item.link)
    }
}

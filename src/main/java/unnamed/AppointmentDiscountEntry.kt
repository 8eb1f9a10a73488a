/*
 * Pairs a discount code with its discount info, which may be null.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo

class AppointmentDiscountEntry(
    val discountCode: String,
    val discountInfo: AppointmentDiscountInfo?
)

/*
 * Pairs a service name with its discount info, which may be null.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo

data class CovidService(
    val name: String,
    val discountInfo: AppointmentDiscountInfo?
)

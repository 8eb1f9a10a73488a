package unnamed

import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo

internal class AppointmentDiscountEntry(
    val discountCode: String,
    val discountInfo: AppointmentDiscountInfo
)

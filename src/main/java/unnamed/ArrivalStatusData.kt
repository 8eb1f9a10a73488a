package unnamed

import com.google.gson.annotations.SerializedName


import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsArrivalStatusModel

/**
 * Обертка статуса прибытия
 */
class ArrivalStatusData(
    @field:SerializedName("status") private val status: AppointmentsArrivalStatusModel
)

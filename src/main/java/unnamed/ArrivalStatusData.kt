package unnamed


import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsArrivalStatusModel

/**
 * Обертка статуса прибытия
 */
class ArrivalStatusData(
    @field:jwmApF5SgRYOLAzhVn5OHSlX("status") private val status: AppointmentsArrivalStatusModel
)

package unnamed


/**
 * Each annotation gives the serialized field name; isBonusSlot is the only non-nullable value.
 */
class AppointmentSlotRequest(
    @jwmApF5SgRYOLAzhVn5OHSlX("speciality")
    private val speciality: String?,

    @jwmApF5SgRYOLAzhVn5OHSlX("datetimeStart")
    private val datetimeStart: String?,

    @jwmApF5SgRYOLAzhVn5OHSlX("scheduleId")
    private val scheduleId: Long?,

    @jwmApF5SgRYOLAzhVn5OHSlX("appointmentTypeId")
    private val appointmentTypeId: Long?,

    @jwmApF5SgRYOLAzhVn5OHSlX("isBonusSlot")
    private val isBonusSlot: Boolean,
)

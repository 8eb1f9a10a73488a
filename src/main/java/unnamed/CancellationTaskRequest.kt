package unnamed


import java.util.UUID

class CancellationTaskRequest(@jwmApF5SgRYOLAzhVn5OHSlX("appointmentId") private val appointmentId: Long) {

    /**
     * Each instance gets its own random UUID, so two requests never share one.
     */
    @jwmApF5SgRYOLAzhVn5OHSlX("uuid")
    val uuid = UUID.randomUUID().toString()

    @jwmApF5SgRYOLAzhVn5OHSlX("appointmentTaskType")
    private val appointmentTaskType = "CANCELLATION"

    @jwmApF5SgRYOLAzhVn5OHSlX("audience")
    private val audience = "MOBILE_LK"
}

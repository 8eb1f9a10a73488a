/*
 * Declares the scheduling operations: slot lookups by ID return an AsyncResult, while booking,
 * rescheduling and checkup-call requests return a BonusInfoSubscriber.
 */
package unnamed

interface AppointmentScheduler {

    fun getSlotDetails(slotId: Long): AsyncResult

    fun getSlotPreview(slotId: Long): AsyncResult

    fun bookSlot(nextVisit: Boolean, slotId: Long, appointmentId: Long): BonusInfoSubscriber

    fun rescheduleSlot(slotId: Long, priorToOldNewPersonnel: Boolean): BonusInfoSubscriber

    fun requestCheckupCall(): BonusInfoSubscriber
}

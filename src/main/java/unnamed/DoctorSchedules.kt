/*
 * Groups doctor schedule models with a first slot index and a slot count.
 */
package unnamed

class DoctorSchedules(
    val schedules: List<DoctorScheduleModel>,
    val firstSlotIndex: Int,
    val slotCount: Int
)

/*
 * Holds one doctor's schedule row as a ValueProvider: count() reports the layout resource, and
 * provideValue() reports the sum of the ids.
 */
package unnamed

import ru.avapeter.selfservice.R

class DoctorScheduleCell(
    val doctorId: Long,
    val doctorName: String,
    val doctorPhotoUrl: String,
    val doctorFeatures: String,
    val doctorSpecialities: List<String>,
    val doctorDegree: String,
    val slots: List<DoctorSchedulesCellData>,
    val doctorRank: String,
    val bookable: Boolean,
    val hidden: Boolean,
    val scheduleType: DoctorRating?
) : ValueProvider<Any> {

    override fun count(): Int = layoutId

    /**
     * With doctorId 5 and slot ids 2 and 3, this yields 10; with no slots, it yields doctorId.
     */
    override fun provideValue(): Any = totalWeight

    // Combines the doctor id with the ids of all slots.
    val totalWeight: Long =
        doctorId + slots.sumOf { it.id }

    val layoutId: Int = R.layout.cell_schedule_doctor
}

package unnamed

/**
 * One doctor with the clinic schedules found for him; the order of the properties is the order
 * ScheduleDoctorCellsBuilder destructures them in.
 */
data class DoctorScheduleModel(
    val id: Long,
    val name: String,
    val photoUrl: String,
    val specialities: List<String>,
    val specialFeatures: String,
    val rang: String,
    val doctorSchedules: List<DoctorSchedulesModel>,
    val status: String,
    val rating: DoctorRating?
)

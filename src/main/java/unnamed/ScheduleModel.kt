/*
 * Doctor profile data with the doctor's schedules; the profile URL, degree, special features and
 * rating may be null.
 */
package unnamed

internal data class ScheduleModel(
    val doctorId: Long,
    val doctorName: String,
    val doctorPhotoUrl: String,
    val doctorProfileUrl: String?,
    val doctorDegree: String?,
    val doctorSpecialities: List<String>,
    val appointmentSpecialFeatures: String?,
    val doctorSchedules: List<DoctorSchedulesModel>,
    val doctorRank: String,
    val rating: DoctorRating?,
)

/*
 * Holds a doctor's profile as read from JSON, with nested speciality info that carries child and
 * adult schedule lists and a catalog map of string lists.
 */
package unnamed

import ru.syrivel.lk.data.schedule.api.model.DoctorRank

/**
 * Every field is nullable with a null default, so a key absent from the payload leaves its field
 * null; the JSON key id fills doctorId.
 */
class DoctorProfile(
    @JsonName("id")
    val doctorId: Long? = null,
    @JsonName("fullName")
    val fullName: String? = null,
    @JsonName("specialityInfo")
    val specialityInfo: DoctorProfile.SpecialityInfo? = null,
    @JsonName("appointmentFeature")
    val appointmentFeature: String? = null,
    @JsonName("doctorDegree")
    val doctorDegree: String? = null,
    @JsonName("fullExperienceInfo")
    val fullExperienceInfo: String? = null,
    @JsonName("doctorRank")
    val doctorRank: DoctorRank? = null,
    @JsonName("discountInfo")
    val discountInfo: FilterOption? = null
) : ApiResponse2() {
    
    class SpecialityInfo(
        @JsonName("schedule")
        var schedule: ScheduleSlots? = null,
        @JsonName("catalog")
        var catalog: MutableMap<String, MutableList<String>>? = null
    )

    class ScheduleSlots(
        @JsonName("child")
        var child: MutableList<String>? = null,
        @JsonName("adult")
        var adult: MutableList<String>? = null
    )
}

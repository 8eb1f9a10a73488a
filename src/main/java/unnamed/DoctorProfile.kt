package unnamed

import com.google.gson.annotations.SerializedName
import ru.syrivel.lk.data.schedule.api.model.DoctorRank

/**
 * Every field is nullable and defaults to null, so any key missing from the JSON leaves that
 * property null rather than failing.
 */
class DoctorProfile(
    @SerializedName("id")
    val doctorId: Long? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("specialityInfo")
    val specialityInfo: DoctorProfile.SpecialityInfo? = null,
    @SerializedName("appointmentFeature")
    val appointmentFeature: String? = null,
    @SerializedName("doctorDegree")
    val doctorDegree: String? = null,
    @SerializedName("fullExperienceInfo")
    val fullExperienceInfo: String? = null,
    @SerializedName("doctorRank")
    val doctorRank: DoctorRank? = null,
    @SerializedName("discountInfo")
    val discountInfo: FilterOption? = null
) : ApiResponse2() {
    
    /**
     * Both fields are mutable and nullable, so callers must null-check before reading the schedule
     * or the catalog map.
     */
    class SpecialityInfo(
        @SerializedName("schedule")
        var schedule: ScheduleSlots? = null,
        @SerializedName("catalog")
        var catalog: MutableMap<String, MutableList<String>>? = null
    )

    class ScheduleSlots(
        @SerializedName("child")
        var child: MutableList<String>? = null,
        @SerializedName("adult")
        var adult: MutableList<String>? = null
    )
}

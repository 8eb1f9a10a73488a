/*
 * Maps a paged doctor-schedule response. Each entry holds a clinic and per-date schedules, and
 * each schedule lists free intervals, services, a doctor profile and pricing. Every field is
 * nullable with a null default, so a key missing from the payload leaves null rather than failing,
 * and consumers must check each level. JsonKey gives the wire key for each field.
 */
package unnamed

import java.util.Date
import ru.syrivel.lk.data.schedule.api.model.DoctorRank

class DoctorsPage : ApiResponse2() {
    /**
     * Null when the data key is absent, which is distinct from an empty page.
     */
    @JsonKey("data") val items: List<DoctorEntry>? = null
    @JsonKey("pagination") val pagination: Pagination? = null

    class DoctorEntry {
        @JsonKey("clinic") val clinic: ClinicLocation? = null
        @JsonKey("schedules") val schedules: List<ScheduleDay>? = null

        class ScheduleDay {
            @JsonKey("date") val date: Date? = null
            @JsonKey("doctorSchedules") val doctorSchedules: List<DoctorSchedule>? = null
        }

        /**
         * Unlike ScheduleDay and FreeInterval, its fields are var, so code can reassign them after
         * parsing.
         */
        class DoctorSchedule {
            @JsonKey("id") var scheduleId: Long? = null
            @JsonKey("date") var date: Date? = null
            @JsonKey("freeTimeIntervals") var freeTimeIntervals: List<FreeInterval>? = null
            @JsonKey("appointmentTypes") var appointmentTypes: List<Service2>? = null
            @JsonKey("doctor") var doctor: DoctorProfile? = null
            @JsonKey("discountInfo") var discountInfo: FilterOption? = null
            /**
             * The numeric price and the priceText string are independent fields, and nothing here
             * keeps them in step.
             */
            @JsonKey("price") var price: Double? = null
            @JsonKey("priceText") var priceText: String? = null
        }

        class FreeInterval {
            @JsonKey("startTime") val startTime: Date? = null
            @JsonKey("endTime") val endTime: Date? = null
            @JsonKey("bonus") val bonus: Long? = null
        }

        class DoctorProfile {
            @JsonKey("id") var doctorId: Long? = null
            @JsonKey("profileUrl") var profileUrl: String? = null
            @JsonKey("fullName") var fullName: String? = null
            @JsonKey("appointmentFeature") var appointmentFeature: String? = null
            @JsonKey("specialityInfo") var specialityInfo: ScheduleData? = null
            @JsonKey("ratingInfo") var ratingInfo: ReviewSummary? = null
            @JsonKey("doctorDegree") var doctorDegree: String? = null
            @JsonKey("doctorRank") var doctorRank: DoctorRank? = null
        }
    }

    /**
     * One appointment type offered by a schedule, with a display name, a searchName and a
     * groupName.
     */
    class Service2 {
        @JsonKey("id") val id: Long? = null
        @JsonKey("name") val name: String? = null
        @JsonKey("duration") val duration: Long? = null
        @JsonKey("searchName") val searchName: String? = null
        @JsonKey("groupName") val groupName: String? = null
    }

    class ScheduleData {
        /**
         * Both maps go from a string key to a list of strings, and either may be null.
         */
        @JsonKey("schedule") var schedule: Map<String, List<String>>? = null
        @JsonKey("catalog") var catalog: Map<String, List<String>>? = null
    }
}

package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.syrivel.lk.data.schedule.api.model.DoctorRank

/**
 * Every field defaults to null and is filled only from JSON, so a missing key leaves null.
 */
class DoctorsPage : ApiResponse2() {
    @SerializedName("data") val items: List<DoctorEntry>? = null
    @SerializedName("pagination") val pagination: Pagination? = null

    class DoctorEntry {
        @SerializedName("clinic") val clinic: ClinicLocation? = null
        @SerializedName("schedules") val schedules: List<ScheduleDay>? = null

        class ScheduleDay {
            /**
             * The schedule below has its own "date" key, so this day-level date and that one are
             * set separately.
             */
            @SerializedName("date") val date: Date? = null
            @SerializedName("doctorSchedules") val doctorSchedules: List<DoctorSchedule>? = null
        }

        class DoctorSchedule {
            /**
             * Unlike the other entry classes, these fields are var, so code can change them after
             * parsing.
             */
            @SerializedName("id") var scheduleId: Long? = null
            @SerializedName("date") var date: Date? = null
            @SerializedName("freeTimeIntervals") var freeTimeIntervals: List<FreeInterval>? = null
            @SerializedName("appointmentTypes") var appointmentTypes: List<Service2>? = null
            @SerializedName("doctor") var doctor: DoctorProfile? = null
            @SerializedName("discountInfo") var discountInfo: FilterOption? = null
            /**
             * The numeric price and priceText are separate keys, and either can be absent on its
             * own.
             */
            @SerializedName("price") var price: Double? = null
            @SerializedName("priceText") var priceText: String? = null
        }

        class FreeInterval {
            @SerializedName("startTime") val startTime: Date? = null
            @SerializedName("endTime") val endTime: Date? = null
            @SerializedName("bonus") val bonus: Long? = null
        }

        class DoctorProfile {
            @SerializedName("id") var doctorId: Long? = null
            @SerializedName("profileUrl") var profileUrl: String? = null
            @SerializedName("fullName") var fullName: String? = null
            @SerializedName("appointmentFeature") var appointmentFeature: String? = null
            @SerializedName("specialityInfo") var specialityInfo: ScheduleData? = null
            @SerializedName("ratingInfo") var ratingInfo: ReviewSummary? = null
            @SerializedName("doctorDegree") var doctorDegree: String? = null
            @SerializedName("doctorRank") var doctorRank: DoctorRank? = null
        }
    }

    class Service2 {
        @SerializedName("id") val id: Long? = null
        @SerializedName("name") val name: String? = null
        @SerializedName("duration") val duration: Long? = null
        @SerializedName("searchName") val searchName: String? = null
        @SerializedName("groupName") val groupName: String? = null
    }

    class ScheduleData {
        /**
         * Both maps go from string keys to string lists, and either can be null.
         */
        @SerializedName("schedule") var schedule: Map<String, List<String>>? = null
        @SerializedName("catalog") var catalog: Map<String, List<String>>? = null
    }
}

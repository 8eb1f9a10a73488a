package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.syrivel.lk.data.schedule.api.model.DoctorRank

// Fields are filled in by JSON deserialization.
class DoctorSchedulesResponse : ApiResponse2() {
    /**
     * Null when the key is missing; every field here is nullable for that reason.
     */
    @SerializedName("data")
    val data: List<DoctorEntry>? = null

    @SerializedName("pagination")
    val pagination: Pagination? = null

    class DoctorEntry {
        @SerializedName("doctor")
        val doctor: DoctorInfo? = null

        @SerializedName("schedules")
        val schedules: List<DaySchedule>? = null

        /**
         * Private setters keep the fields read-only to callers; Gson writes the backing fields
         * directly.
         */
        class DoctorInfo {
            @SerializedName("appointmentFeature")
            var appointmentFeature: String? = null
                private set

            @SerializedName("specialityInfo")
            var specialityInfo: ScheduleCatalog? = null
                private set

            @SerializedName("profileUrl")
            var profileUrl: String? = null
                private set

            @SerializedName("fullName")
            var fullName: String? = null
                private set

            @SerializedName("ratingInfo")
            var ratingInfo: ReviewSummary? = null
                private set

            @SerializedName("doctorDegree")
            var doctorDegree: String? = null
                private set

            /**
             * Boxed Long, so a missing id stays null rather than zero.
             */
            @SerializedName("id")
            var id: Long? = null
                private set

            @SerializedName("doctorRank")
            var doctorRank: DoctorRank? = null
                private set

            @SerializedName("fullExperienceInfo")
            private var fullExperienceInfo: String? = null
        }

        class DaySchedule {
            @SerializedName("date")
            private val date: Date? = null

            @SerializedName("doctorSchedules")
            val doctorSchedules: List<ScheduleSlot>? = null
        }

        class ScheduleSlot {
            /**
             * price and priceText are read independently; either may be null on its own.
             */
            @SerializedName("price")
            var price: Double? = null
                private set

            @SerializedName("priceText")
            var priceText: String? = null
                private set

            /**
             * May be null as well as empty; callers must handle both.
             */
            @SerializedName("freeTimeIntervals")
            var freeTimeIntervals: List<FreeInterval>? = null
                private set

            @SerializedName("id")
            var id: Long? = null
                private set

            @SerializedName("discountInfo")
            var discountInfo: FilterOption? = null
                private set

            /**
             * Date values must match the date format of the Gson instance in use, or parsing
             * throws.
             */
            @SerializedName("date")
            var date: Date? = null
                private set

            @SerializedName("appointmentTypes")
            var appointmentTypes: List<AppointmentType>? = null
                private set

            @SerializedName("clinic")
            var clinic: ClinicLocation? = null
                private set
        }

        class FreeInterval {
            @SerializedName("startTime")
            val startTime: Date? = null

            @SerializedName("endTime")
            private val endTime: Date? = null

            @SerializedName("bonus")
            val bonus: Long? = null
        }
    }

    /**
     * Declared at response level rather than inside DoctorEntry, yet used by ScheduleSlot.
     */
    class AppointmentType {
        @SerializedName("id")
        val id: Long? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("duration")
        val duration: Long? = null

        @SerializedName("searchName")
        private val searchName: String? = null

        @SerializedName("groupName")
        val groupName: String? = null
    }

    class ScheduleCatalog {
        /**
         * A missing key leaves null here, not an empty map.
         */
        @SerializedName("schedule")
        var schedule: Map<String, List<String>>? = null
            private set

        @SerializedName("catalog")
        private var catalog: Map<String, List<String>>? = null
    }
}

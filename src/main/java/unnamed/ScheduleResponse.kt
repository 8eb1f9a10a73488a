/*
 * Models a paged doctor-schedule reply: data holds entries, each pairing a Doctor with Days, each
 * day listing slots with price, free intervals, appointment types and clinic. Every property
 * defaults to null and is a val or has a private setter, so values come only from deserialization,
 * a missing key stays null, and callers must null-check at every level.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.syrivel.lk.data.schedule.api.model.DoctorRank

// Fields are filled in by JSON deserialization.
class ScheduleResponse : ApiResponse2() {
    /**
     * Null when the JSON omits the data key, which callers must tell apart from an empty list.
     */
    @SerializedName("data")
    val data: List<DoctorEntry>? = null

    @SerializedName("pagination")
    val pagination: Pagination? = null

    /**
     * Nested, not inner, so Gson can build entries without an enclosing ScheduleResponse instance.
     */
    class DoctorEntry {
        @SerializedName("doctor")
        val doctor: Doctor? = null

        /**
         * Read from the JSON key schedules; renaming the property leaves parsing unchanged, but
         * editing the annotation changes what is read.
         */
        @SerializedName("schedules")
        val days: List<Days>? = null

        class Doctor {
            @SerializedName("appointmentFeature")
            var appointmentFeature: String? = null
                private set

            /**
             * Filled from specialityInfo; the object carries the two string-to-list maps declared
             * in ScheduleCatalog.
             */
            @SerializedName("specialityInfo")
            var scheduleCatalog: ScheduleCatalog? = null
                private set

            @SerializedName("profileUrl")
            var photoUrl: String? = null
                private set

            @SerializedName("fullName")
            var name: String? = null
                private set

            @SerializedName("ratingInfo")
            var rating: ReviewSummary? = null
                private set

            @SerializedName("doctorDegree")
            var degree: String? = null
                private set

            @SerializedName("id")
            var id: Long? = null
                private set

            @SerializedName("doctorRank")
            var rank: DoctorRank? = null
                private set

            @SerializedName("fullExperienceInfo")
            var description: String? = null
                private set
        }

        class Days {
            @SerializedName("date")
            private val date: Date? = null

            /**
             * Read from doctorSchedules; a day may list several slots, or null when the key is
             * absent.
             */
            @SerializedName("doctorSchedules")
            val slots: List<ScheduleSlot>? = null
        }

        class ScheduleSlot {
            @SerializedName("price")
            var amount: Double? = null
                private set

            /**
             * Holds whatever string the server sends as priceText, next to the numeric amount from
             * price.
             */
            @SerializedName("priceText")
            var currency: String? = null
                private set

            @SerializedName("freeTimeIntervals")
            var freeIntervals: List<FreeInterval>? = null
                private set

            @SerializedName("id")
            var id: Long? = null
                private set

            @SerializedName("discountInfo")
            var discount: FilterOption? = null
                private set

            @SerializedName("date")
            var date: Date? = null
                private set

            @SerializedName("appointmentTypes")
            var appointmentTypes: List<AppointmentType>? = null
                private set

            @SerializedName("clinic")
            var location: ClinicLocation? = null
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
     * Declared at response level rather than inside DoctorEntry, and referenced from
     * ScheduleSlot.appointmentTypes.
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
        @SerializedName("schedule")
        var schedule: Map<String, List<String>>? = null
            private set

        @SerializedName("catalog")
        var catalog: Map<String, List<String>>? = null
            private set
    }
}

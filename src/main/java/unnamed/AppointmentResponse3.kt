/*
 * Maps the JSON body of one appointment response with Gson: the "data" key becomes an Appointment
 * with its clinic, doctor, discounts and surveys, and VisitDialogInfo carries an availability flag
 * with reason texts. Each property has a private setter, so callers can only read it, while Gson
 * fills the backing fields by reflection. Any key absent from the JSON keeps the initializer
 * value, which is null for every field except isAvailable. Domain model types such as the status
 * and arrival status are read directly from JSON, so their JSON shape must match those types.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.util.Date
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentStatusModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsArrivalStatusModel

class AppointmentResponse3 : ApiResponse2() {

    /**
     * Stays null when the body has no "data" key or sends JSON null, so readers must check it
     * before touching any appointment field.
     */
    @SerializedName("data")
    var data: Appointment? = null
        private set

    /**
     * Nothing checks one field against another, so, for example, price may be null while priceText
     * is set.
     */
    class Appointment {

        @SerializedName("preparation")
        var preparation: String? = null
            private set

        @SerializedName("howItWorks")
        var howItWorks: String? = null
            private set

        @SerializedName("discounts")
        var discounts: List<DiscountItem>? = null
            private set

        @SerializedName("telemedLink")
        var telemedLink: String? = null
            private set

        @SerializedName("price")
        var price: Double? = null
            private set

        @SerializedName("hasMedicalResults")
        var hasMedicalResults: Boolean? = null
            private set

        @SerializedName("preparationHtml")
        var preparationHtml: String? = null
            private set

        @SerializedName("name")
        var name: String? = null
            private set

        @SerializedName("priceInfo")
        var priceInfo: String? = null
            private set

        @SerializedName("visitDialogInfo")
        var visitDialogInfo: VisitDialogInfo? = null
            private set

        @SerializedName("bookingSpeciality")
        var bookingSpeciality: String? = null
            private set

        /**
         * How the JSON text becomes a Date depends on the date format or adapter of the Gson
         * instance, which this class does not set.
         */
        @SerializedName("date")
        var date: Date? = null
            private set

        @SerializedName("cabinet")
        var cabinet: String? = null
            private set

        @SerializedName("serviceInformation")
        var serviceInformation: String? = null
            private set

        @SerializedName("bookingMode")
        var bookingMode: AppointmentCategoryTypeModel? = null
            private set

        @SerializedName("status")
        var status: AppointmentStatusModel? = null
            private set

        @SerializedName("contraindications")
        var contraindications: String? = null
            private set

        @SerializedName("priceText")
        var priceText: String? = null
            private set

        @SerializedName("surveys")
        var surveys: List<ReviewTriggerPayload>? = null
            private set

        @SerializedName("id")
        var id: Long? = null
            private set

        @SerializedName("bonusAdditionalMessage")
        var bonusAdditionalMessage: String? = null
            private set

        @SerializedName("appointmentType")
        var appointmentType: AppointmentType? = null
            private set

        @SerializedName("doctor")
        var doctor: DoctorProfile? = null
            private set

        @SerializedName("arrivalStatus")
        var arrivalStatus: AppointmentsArrivalStatusModel? = null
            private set

        @SerializedName("webAccess")
        var webAccess: Boolean? = null
            private set

        @SerializedName("faqButtonTitle")
        var faqButtonTitle: String? = null
            private set

        @SerializedName("bonus")
        var bonus: Int? = null
            private set

        @SerializedName("covidVaccinationInfo")
        var covidVaccinationInfo: CovidVaccinationInfo? = null
            private set

        @SerializedName("clinic")
        var clinic: Clinic? = null
            private set

        @SerializedName("duration")
        var duration: Int? = null
            private set

        /**
         * Reuses ClinicLocation.SubwayStation for its subway list, so both read one JSON shape for
         * a station.
         */
        class Clinic {

            @SerializedName("subways")
            var subways: List<ClinicLocation.SubwayStation>? = null
                private set

            @SerializedName("entranceLink")
            var entranceLink: String? = null
                private set

            @SerializedName("address")
            var address: String? = null
                private set

            @SerializedName("name")
            var name: String? = null
                private set

            @SerializedName("phone")
            var phone: String? = null
                private set

            @SerializedName("id")
            var id: Long? = null
                private set

            /**
             * latitude and longitude are separate nullables, so one can arrive without the other;
             * check both before using the coordinates.
             */
            @SerializedName("latitude")
            var latitude: Double? = null
                private set

            @SerializedName("longitude")
            var longitude: Double? = null
                private set

        }

    }

    /**
     * Declared on the response rather than inside Appointment, and reached here through
     * Appointment.visitDialogInfo.
     */
    class VisitDialogInfo {

        @SerializedName("unavailabilityReason")
        var unavailabilityReason: UnavailabilityReason? = null
            private set

        /**
         * The only non-null field here: Gson leaves a primitive boolean untouched on a missing or
         * null key, so it reads false unless the JSON sends true.
         */
        @SerializedName("isAvailable")
        var isAvailable: Boolean = false
            private set

        /**
         * Both texts are independent nullables.
         */
        class UnavailabilityReason {

            @SerializedName("willBeSoon")
            var willBeSoon: String? = null
                private set

            @SerializedName("haveCome")
            var haveCome: String? = null
                private set
        }
    }
}

/*
 * Describes the JSON payload for one appointment's service details, which Gson reads. Every
 * property has a private setter, so other code can only read the values Gson writes by reflection.
 * Any key missing from the JSON leaves its property null.
 */
package unnamed

import com.google.gson.annotations.SerializedName


import java.util.Date

class AppointmentDetailsResponse2 : ApiResponse2() {

    /**
     * Null when the response has no data object, so callers must check it before reading any
     * details.
     */
    @SerializedName("data")
    var data: ServiceDetails? = null
        private set

    class ServiceDetails {

        @SerializedName("serviceInformation")
        var serviceInformation: String? = null
            private set

        @SerializedName("insuranceAdditionalInfo")
        var insuranceAdditionalInfo: String? = null
            private set

        @SerializedName("priceText")
        var priceText: String? = null
            private set

        @SerializedName("contraindications")
        var contraindications: String? = null
            private set

        @SerializedName("clinic")
        var clinic: ClinicLocation? = null
            private set

        @SerializedName("faqButtonTitle")
        var faqButtonTitle: String? = null
            private set

        @SerializedName("serviceName")
        var serviceName: String? = null
            private set

        /**
         * Null rather than an empty list when the key is missing.
         */
        @SerializedName("discounts")
        var discounts: List<DiscountItem>? = null
            private set

        @SerializedName("preparation")
        var preparation: String? = null
            private set

        /**
         * A boxed Double, so a missing price stays null instead of becoming 0.0.
         */
        @SerializedName("price")
        var price: Double? = null
            private set

        @SerializedName("covidVaccinationInfo")
        var covidVaccinationInfo: CovidVaccinationInfo? = null
            private set

        @SerializedName("preparationHtml")
        var preparationHtml: String? = null
            private set

        @SerializedName("howItWorks")
        var howItWorks: String? = null
            private set

        /**
         * How the JSON value becomes a Date depends on the date settings of the Gson instance that
         * parses the response.
         */
        @SerializedName("date")
        var date: Date? = null
            private set

        @SerializedName("name")
        var name: String? = null
            private set

        @SerializedName("priceUrl")
        var priceUrl: String? = null
            private set

        @SerializedName("priceInfo")
        var priceInfo: String? = null
            private set

        @SerializedName("doctor")
        var doctor: DoctorProfile? = null
            private set

        @SerializedName("information")
        var information: String? = null
            private set
    }
}

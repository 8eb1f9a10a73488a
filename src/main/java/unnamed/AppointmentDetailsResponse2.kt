package unnamed


import java.util.Date

/**
 * Every field is nullable and stays null unless it is assigned, so callers must handle each one
 * being absent.
 */
class AppointmentDetailsResponse2 : ApiResponse2() {

    @jwmApF5SgRYOLAzhVn5OHSlX("data")
    var data: ServiceDetails? = null
        /**
         * The setter is private, so outside code can only read these values.
         */
        private set

    class ServiceDetails {

        @jwmApF5SgRYOLAzhVn5OHSlX("serviceInformation")
        var serviceInformation: String? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("insuranceAdditionalInfo")
        var insuranceAdditionalInfo: String? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("priceText")
        var priceText: String? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("contraindications")
        var contraindications: String? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("clinic")
        var clinic: ClinicLocation? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("faqButtonTitle")
        var faqButtonTitle: String? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("serviceName")
        var serviceName: String? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("discounts")
        var discounts: List<DiscountItem>? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("preparation")
        var preparation: String? = null
            private set

        /**
         * The numeric price and the priceText, priceInfo and priceUrl fields are stored
         * independently. None is computed from another here.
         */
        @jwmApF5SgRYOLAzhVn5OHSlX("price")
        var price: Double? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("covidVaccinationInfo")
        var covidVaccinationInfo: CovidVaccinationInfo? = null
            private set

        /**
         * preparation and preparationHtml are separate fields. Neither is filled from the other
         * here.
         */
        @jwmApF5SgRYOLAzhVn5OHSlX("preparationHtml")
        var preparationHtml: String? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("howItWorks")
        var howItWorks: String? = null
            private set

        /**
         * Held as java.util.Date, so its parsing depends on how the response is deserialized.
         */
        @jwmApF5SgRYOLAzhVn5OHSlX("date")
        var date: Date? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("name")
        var name: String? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("priceUrl")
        var priceUrl: String? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("priceInfo")
        var priceInfo: String? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("doctor")
        var doctor: DoctorProfile? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("information")
        var information: String? = null
            private set
    }
}

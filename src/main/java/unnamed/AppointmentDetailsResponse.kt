/*
 * Gson model of an appointment details reply; the data field, which may be absent, carries the
 * service name and type, when and why to visit, and preparation text, each nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class AppointmentDetailsResponse : ApiResponse2() {

    @SerializedName("data")
    val data: Details? = null

    class Details {
        @SerializedName("serviceName")
        var serviceName: String? = null

        @SerializedName("serviceType")
        var serviceType: String? = null

        @SerializedName("whenVisit")
        var whenVisit: String? = null

        @SerializedName("whyVisit")
        var whyVisit: String? = null

        @SerializedName("preparation")
        var preparation: String? = null
    }
}

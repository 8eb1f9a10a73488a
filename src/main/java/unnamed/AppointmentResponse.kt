/*
 * Gson model for an API response whose data field holds one appointment's record, type, price and
 * bonus; appointmentId starts at 0 and the other fields stay null when absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class AppointmentResponse : ApiResponse2() {
    @SerializedName("data")
    var data: AppointmentDto? = null

    class AppointmentDto {
        @SerializedName("ehrId")
        var ehrId: Long? = null

        @SerializedName("appointmentType")
        var appointmentType: String? = null

        @SerializedName("price")
        var price: Long? = null

        @SerializedName("appointmentId")
        var appointmentId: Long = 0

        @SerializedName("bonus")
        var bonus: Long? = null

    }

}

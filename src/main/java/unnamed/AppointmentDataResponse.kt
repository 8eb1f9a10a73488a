/*
 * Gson-mapped appointment response whose optional data object carries price, bonus, discounts,
 * surveys, access token and type fields. Every field is nullable and stays null when its key is
 * missing from the JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName


/**
 * Ответ с данными приёма
 */
class AppointmentDataResponse: ApiResponse2() {
    @SerializedName("data") val data: AppointmentData? = null

    class AppointmentData {
        @SerializedName("priceText") val priceText: String? = null
        @SerializedName("bonus") val bonus: Long? = null
        @SerializedName("accessToken") val accessToken: String? = null
        @SerializedName("surveys") val surveys: List<ReviewTriggerPayload>? = null
        @SerializedName("appFeedbackView") val appFeedbackView: Boolean? = null
        @SerializedName("discounts") val discounts: List<DiscountItem>? = null
        @SerializedName("appointmentType") val appointmentType: String? = null
        @SerializedName("appointmentId") val appointmentId: Long? = null
        @SerializedName("appointmentTypeLabel") val appointmentTypeLabel: String? = null
        /**
         * price is a numeric Double kept beside the display string priceText; neither is derived
         * from the other here.
         */
        @SerializedName("price") val price: Double? = null
    }
}

/*
 * Gson model for review-trigger data; every field is nullable and stays null when its key is
 * missing from the JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class ReviewTriggerPayload {

    @SerializedName("canBeReviewed")
    val canBeReviewed: Boolean? = null

    @SerializedName("trigger")
    val trigger: String? = null

    @SerializedName("reviewId")
    val reviewId: Long? = null

    @SerializedName("beforeAppointment")
    val beforeAppointment: Boolean? = null

}

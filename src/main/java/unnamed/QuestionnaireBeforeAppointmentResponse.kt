/*
 * Gson-mapped flags for whether a review is allowed and its trigger; only deserialization fills
 * them.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class QuestionnaireBeforeAppointmentResponse {
    @SerializedName("canBeReviewed")
    var canBeReviewed: Boolean = false
        private set

    @SerializedName("trigger")
    var trigger: String? = null
        private set
}

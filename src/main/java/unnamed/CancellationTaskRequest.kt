/*
 * Gson request body asking to cancel one appointment, with a fixed task type and audience.
 */
package unnamed

import com.google.gson.annotations.SerializedName


import java.util.UUID

class CancellationTaskRequest(@SerializedName("appointmentId") private val appointmentId: Long) {

    /**
     * Generated per instance, so two requests for the same appointment carry different uuids.
     */
    @SerializedName("uuid")
    val uuid = UUID.randomUUID().toString()

    @SerializedName("appointmentTaskType")
    private val appointmentTaskType = "CANCELLATION"

    @SerializedName("audience")
    private val audience = "MOBILE_LK"
}

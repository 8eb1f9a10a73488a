package unnamed

import com.google.gson.annotations.SerializedName

import java.util.UUID

/**
 * Common base of the appointment request bodies; each subclass declares its own fields.
 */
open class BaseRequest {

    /**
     * Random per request and sent with it under "uuid", as CancellationTaskRequest sends its id to
     * the same queue path; the confirmation status is then polled by this id at {uuid}
     * (AppointmentStatusPollFunction, ConfirmationFunction).
     */
    @SerializedName("uuid")
    val requestId: String = UUID.randomUUID().toString()
}

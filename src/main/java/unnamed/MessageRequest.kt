/*
 * Gson request body carrying a message text together with a reproductologistMedicalRecordId.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class MessageRequest(
    @SerializedName("message") private val message: String,
    @SerializedName("reproductologistMedicalRecordId") private val reproductologistMedicalRecordId: Int
)

package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Request body. All four fields are required and non-null.
 */
class ContactRequestDto(
    @SerializedName("comment") private val comment: String,
    @SerializedName("doctorName") private val doctorName: String,
    @SerializedName("patientName") private val patientName: String,
    @SerializedName("phone") private val phone: String,
)

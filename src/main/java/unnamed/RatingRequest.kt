/*
 * Request body carrying a rating and a medical record id, serialized under fixed JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class RatingRequest(
    @field:SerializedName("rating")
    private val rating: Int,
    @field:SerializedName("reproductologistMedicalRecordId")
    private val medicalRecordId: Int
)

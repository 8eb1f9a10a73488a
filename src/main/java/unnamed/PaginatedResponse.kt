/*
 * Gson model pairing one page of DoctorProfile entries with its pagination data.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class PaginatedResponse : ApiResponse2() {
    @SerializedName("data")
    var data: List<DoctorProfile>? = null

    @SerializedName("pagination")
    var pagination: Pagination? = null
}

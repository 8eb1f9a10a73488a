package unnamed

import com.google.gson.annotations.SerializedName

class ListResponse : ApiResponse2() {
    /**
     * Both fields stay null until set, and only this class can set them.
     */
    @SerializedName("data")
    var data: List<DashboardResponse>? = null
        private set
    @SerializedName("pagination")
    var pagination: Pagination? = null
        private set
}

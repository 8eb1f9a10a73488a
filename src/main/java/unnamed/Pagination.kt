package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Paging block of list responses; any value may be absent.
 */
class Pagination {
    @SerializedName("page")
    val page: Int? = null

    @SerializedName("totalPages")
    val totalPages: Int? = null

    @SerializedName("totalSize")
    val totalSize: Int? = null
}

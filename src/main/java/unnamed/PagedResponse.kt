package unnamed

import com.google.gson.annotations.SerializedName

class PagedResponse : ApiResponse2() {
    @field:SerializedName("pagination")
    var pagination: Pagination? = null
        /**
         * Private setters leave assignment to field-level JSON binding.
         */
        private set

    @field:SerializedName("data")
    var data: List<Invoice2>? = null
        private set
}

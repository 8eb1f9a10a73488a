package unnamed

import com.google.gson.annotations.SerializedName

class EsbEhrIdsRequest : ApiResponse2() {
    @field:SerializedName("esbEhrIds")
    var esbEhrIds: List<Long>? = null
        /**
         * The setter is private, so only this class assigns the list.
         */
        private set
}

/*
 * Gson model whose "data" object carries a bonus count and a review id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ReviewBonusResponse : ApiResponse2() {
    @SerializedName("data")
    var data: Data? = null
        /**
         * Private setters leave the filling to Gson, and keys missing from the JSON stay null.
         */
        private set

    class Data {
        @SerializedName("externalReviewBonuses")
        var externalReviewBonuses: Int? = null
            private set
        @SerializedName("reviewId")
        var reviewId: Long? = null
            private set
    }
}

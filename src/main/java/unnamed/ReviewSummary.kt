/*
 * Gson-mapped review summary; fields stay null when JSON omits them and are readable outside only.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class ReviewSummary {
    @SerializedName("reviewNumberDescription")
    var reviewNumberDescription: String? = null
        private set

    @SerializedName("ratingValue")
    var ratingValue: Float? = null
        private set
}

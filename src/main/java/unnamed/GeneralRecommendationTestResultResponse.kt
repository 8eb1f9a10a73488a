/*
 * Gson maps the data object into Data: a title, a titled description, a score as text and an
 * appointment button; absent keys stay null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class GeneralRecommendationTestResultResponse : ApiResponse2() {
    @SerializedName("data")
    var data: Data? = null
        /**
         * Private setters leave filling to Gson's field reflection.
         */
        private set

    class Data {
        @SerializedName("resultInfo")
        var resultInfo: TitleDescriptionDto? = null
            private set

        @SerializedName("score")
        var score: String? = null
            private set

        @SerializedName("button")
        var button: AppointmentButtonModel? = null
            private set

        @SerializedName("title")
        var title: String? = null
            private set
    }
}

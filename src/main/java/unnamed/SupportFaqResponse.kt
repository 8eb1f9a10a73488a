package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Setters are private, so these values are only set from JSON and read elsewhere.
 */
class SupportFaqResponse : ApiResponse2() {

    /**
     * The JSON key "data" fills sections.
     */
    @SerializedName("data")
    var sections: List<Section>? = null
        private set

    class Section {

        /**
         * The JSON key "id" fills recordId, here and in Question.
         */
        @SerializedName("id")
        var recordId: Long = 0
            private set

        @SerializedName("name")
        var name: String? = null
            private set

        @SerializedName("support")
        var support: Boolean = false
            private set

        @SerializedName("questions")
        var questions: List<Question>? = null
            private set

        class Question {

            @SerializedName("id")
            var recordId: Long = 0
                private set

            @SerializedName("title")
            var title: String? = null
                private set

            @SerializedName("body")
            var body: String? = null
                private set

            @SerializedName("askFeedback")
            var askFeedback: Boolean = false
                private set

            @SerializedName("button")
            var button: AppointmentActionParams? = null
                private set
        }
    }
}

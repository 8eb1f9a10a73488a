/*
 * Gson model of an FAQ response: a data block with title, description, contact details, visibility
 * flags for rating buttons and review input, and a list of question and answer items with an
 * optional action. Setters are private, so values come only from deserialization, which Gson fills
 * through field reflection.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class FaqResponse : ApiResponse2() {
    class Data {
        @SerializedName("contactPhone")
        var contactPhone: String? = null
            private set

        @SerializedName("faq")
        var faq: List<FaqItem>? = null
            private set

        @SerializedName("description")
        var description: String? = null
            private set

        @SerializedName("ratingButtonsVisible")
        var ratingButtonsVisible: Boolean? = null
            private set

        @SerializedName("title")
        var title: String? = null
            private set

        @SerializedName("reviewMessageInputVisible")
        var reviewMessageInputVisible: Boolean? = null
            private set

        @SerializedName("contactInfo")
        var contactInfo: String? = null
            private set

        class FaqItem {
            @SerializedName("answer")
            var answer: String? = null
                private set

            @SerializedName("question")
            var question: String? = null
                private set

            @SerializedName("actionTitle")
            var actionTitle: String? = null
                private set

            /**
             * An id missing from the JSON stays 0, while the other fields stay null.
             */
            @SerializedName("id")
            var id = 0
                private set

            @SerializedName("actionItem")
            var actionItem: String? = null
                private set
        }
    }

    /**
     * Stays null when the response carries no data object.
     */
    @SerializedName("data")
    var data: Data? = null
        private set
}

/*
 * Models the support FAQ payload: the data array maps to sections, and each section holds
 * questions with a title, a body, a feedback flag and an optional button. Setters are private, so
 * the values come only from name-based deserialization.
 */
package unnamed


class SupportFaqResponse : ApiResponse2() {

    @JsonName("data")
    var sections: List<Section>? = null
        private set

    class Section {

        /**
         * A missing id stays 0 and a missing support flag stays false, so an absent field can't be
         * told apart from those values.
         */
        @JsonName("id")
        var recordId: Long = 0
            private set

        @JsonName("name")
        var name: String? = null
            private set

        @JsonName("support")
        var support: Boolean = false
            private set

        /**
         * A missing key leaves this null rather than an empty list.
         */
        @JsonName("questions")
        var questions: List<Question>? = null
            private set

        class Question {

            @JsonName("id")
            var recordId: Long = 0
                private set

            @JsonName("title")
            var title: String? = null
                private set

            @JsonName("body")
            var body: String? = null
                private set

            @JsonName("askFeedback")
            var askFeedback: Boolean = false
                private set

            @JsonName("button")
            var button: AppointmentActionParams? = null
                private set
        }
    }
}

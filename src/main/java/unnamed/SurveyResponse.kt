package unnamed

import com.google.gson.annotations.SerializedName

class SurveyResponse : ApiResponse2() {

    @SerializedName("data")
    val data: AbTestingHolder? = null

    class AbTestingHolder {

        @SerializedName("questions")
        val questions: List<Question>? = null

        @SerializedName("name")
        val name: String? = null

        /**
         * Gson fills this private field reflectively; it stays 0 when absent.
         */
        @SerializedName("id")
        private val id = 0
    }

    /**
     * One question of the test. The ids are what the answers are later sent back with
     * (SelectedAnswer's questionId and answerId).
     */
    class Question {

        @SerializedName("id")
        val id: Int? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("subtitle")
        val subtitle: String? = null

        @SerializedName("answers")
        val answers: List<Answer>? = null
    }

    class Answer {

        @SerializedName("id")
        val id: Int? = null

        @SerializedName("value")
        val value: String? = null
    }

}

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
     * One question of the test; its fields are not read from this response.
     */
    class Question

}

/*
 * Gson wrapper placing the selected answers list under "selectedAnswers".
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SelectedAnswersHolder(
    @SerializedName("selectedAnswers")
    private val selectedAnswers: ArrayList<SelectedAnswer>?,
)

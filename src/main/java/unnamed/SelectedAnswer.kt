package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One chosen answer of a recommended test: the question and the answer picked for it.
 */
class SelectedAnswer(
    @SerializedName("questionId")
    private val questionId: Long,
    @SerializedName("answerId")
    private val answerId: Long
)

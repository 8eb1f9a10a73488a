package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every field may be null. JsonKey fixes the wire names, so renaming a property keeps the JSON
 * names.
 */
class QuestionAnswerRequest(
  @SerializedName("questionId") val questionId: Long?,
  @SerializedName("textValue") val textValue: String?,
  @SerializedName("intValue") val intValue: Long?,
  @SerializedName("checkboxValue") val checkboxValue: Boolean?,
  @SerializedName("toggleValue") val toggleValue: Boolean?,
  @SerializedName("multiselectValue") val multiselectValue: List<Int>?,
  @SerializedName("buttonValue") val buttonValue: Boolean?,
  @SerializedName("singleselectValue") val singleselectValue: List<Int>?
)

/*
 * Carries one question's answer as JSON, keyed by questionId. Each answer kind has its own
 * nullable field, and both select kinds hold lists of Int.
 */
package unnamed


class QuestionAnswerRequest(
  @JsonKey("questionId") val questionId: Long?,
  @JsonKey("textValue") val textValue: String?,
  @JsonKey("intValue") val intValue: Long?,
  @JsonKey("checkboxValue") val checkboxValue: Boolean?,
  @JsonKey("toggleValue") val toggleValue: Boolean?,
  @JsonKey("multiselectValue") val multiselectValue: List<Int>?,
  @JsonKey("buttonValue") val buttonValue: Boolean?,
  @JsonKey("singleselectValue") val singleselectValue: List<Int>?
)

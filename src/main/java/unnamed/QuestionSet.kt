/*
 * Groups questions under a name and an optional description.
 */
package unnamed

class QuestionSet(
    val name: String,
    val description: String?,
    val questions: List<QuestionModel>
)

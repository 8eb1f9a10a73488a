/*
 * Read-only group of survey questions with a title and required and multiple-choice flags.
 */
package unnamed

class QuestionsGroup<out T : SurveyQuestionBase>(
    val title: String,
    val isRequired: Boolean,
    val isMultiple: Boolean,
    val questions: List<T>
)

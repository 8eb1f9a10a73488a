/*
 * Models an API call outcome: either a Success carrying survey fields and question sections, or a
 * Failure built from a message.
 */
package unnamed

sealed class ApiResult()
{

   data class Success(
	val id: Long,
	val title: String,
	val description: String,
	val active: Boolean,
	val sections: List<QuestionsGroup<SurveyQuestion>>
) : ApiResult() {
	}
	class Failure(
		message: String
	) : ApiResult()
}

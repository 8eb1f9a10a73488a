/*
 * Models a survey request's state: idle, success with an id and results, or an error message.
 */
package unnamed

sealed class SurveyResult {
    class Success(val id: Long, val result: List<CovidServiceBio>) : SurveyResult()
    class Error(val message: String) : SurveyResult()
    object Idle : SurveyResult()
}

/*
 * A survey screen's states: loading, empty, or failed with a message.
 */
package unnamed

sealed class SurveyState {
    class Failure(val message: String) : SurveyState()
    object Loading : SurveyState()
    object Empty : SurveyState()
}

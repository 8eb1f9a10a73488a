/*
 * Survey events with one case, Submitted, which carries no data.
 */
package unnamed

sealed class SurveyEvent {
    class Submitted : SurveyEvent()
}

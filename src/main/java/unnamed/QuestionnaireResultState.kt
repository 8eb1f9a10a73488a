/*
 * Loaded is the only state. It keeps the question groups and drops the chart and measure types.
 */
package unnamed

sealed class QuestionnaireResultState {
	class Loaded(chartType: String, measureType: String, items: ArrayList<QuestionsGroup<AcceptedSurveyQuestion>>): QuestionnaireResultState() {
		val items: List<QuestionsGroup<AcceptedSurveyQuestion>> = items
	}
}

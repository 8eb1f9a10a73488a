package unnamed

sealed class ListState2 {
	/**
	 * The given ArrayList is kept without copying, so later changes by the caller show through
	 * items.
	 */
	class Loaded(chartType: String, measureType: String, items: ArrayList<QuestionsGroup<AcceptedSurveyQuestion>>): ListState2() {
		val items: List<QuestionsGroup<AcceptedSurveyQuestion>> = items
	}
}

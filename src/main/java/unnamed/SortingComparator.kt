package unnamed

/**
 * Компаратор вопросов по полю order
 */
class SortingComparator : Comparator<SurveyQuestionBase> {
    /**
     * Null order values sort first, because compareValues treats null as smallest.
     */
    override fun compare(first: SurveyQuestionBase, second: SurveyQuestionBase): Int {
        return compareValues(first.order, second.order)
    }
}

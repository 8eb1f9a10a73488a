/*
 * Holds a threshold, a value and a comparator chosen from an operator string. Matching hands this
 * object to the supplied ValuePredicate, which decides the result.
 */
package unnamed

class Comparison(
    val threshold: Long,
    val value: String,
    val comparator: ConditionComparator
) : SelectionFilter {

    companion object ComparisonFactory {

        fun create(threshold: Long, value: String, operator: String): Comparison? {
            // Only six exact operator strings are recognised; for example "<=" gives
            // IntegerLessOrEqual, while "=<" or " <" gives null.
            val comparator = when (operator) {
                "<" ->
                    LessThanComparator()
                ">" ->
                    AnswerComparator()
                "==" ->
                    SerializableEqualityChecker()
                "!=" ->
                    NotEqualComparator()
                "<=" ->
                    IntegerLessOrEqual()
                ">=" ->
                    IntegerAtLeastComparator()
                else -> null
            }
            // An unknown operator yields no Comparison at all, so callers must handle null.
            return if (comparator == null)
                null
            else
                Comparison(threshold, value, comparator)
        }

    }

    /**
     * Returns whatever the checker reports for this comparison.
     */
    override fun matches(checker: ValuePredicate): Boolean {
        return checker.matches(this)
    }
}

package unnamed

class PriorityComparator<T> : Comparator<T> {
    override fun compare(firstOperand: T, secondOperand: T): Int {
        // Sorts ascending by priority, and non-ExtraInfo elements throw a ClassCastException.
        return ValueComparisons.compareValues((firstOperand as ExtraInfo).priority, (secondOperand as ExtraInfo).priority)
    }
}

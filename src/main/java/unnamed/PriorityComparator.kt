package unnamed

class PriorityComparator<T> : Comparator<T> {
    override fun compare(firstOperand: T, secondOperand: T): Int {
        // Sorts ascending by priority, and non-ConfigurableBannerModel elements throw a ClassCastException.
        return compareValues((firstOperand as ConfigurableBannerModel).priority, (secondOperand as ConfigurableBannerModel).priority)
    }
}

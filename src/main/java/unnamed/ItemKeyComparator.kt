package unnamed

import java.util.Comparator

class ItemKeyComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Orders by rating; an element that is not a RatedItem throws ClassCastException.
        return ValueComparisons.compareValues((o1 as RatedItem).rating, (o2 as RatedItem).rating)
    }
}

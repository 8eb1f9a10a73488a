package unnamed

import java.util.Comparator

class ItemKeyComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Orders by rating; an element that is not a DepartmentRating throws ClassCastException.
        return compareValues((o1 as DepartmentRating).rating, (o2 as DepartmentRating).rating)
    }
}

/*
 * Orders QuestionsGroup items by isMultiple: false before true, null first.
 */
package unnamed

import java.util.Comparator

class AppointmentComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as QuestionsGroup<*>).isMultiple, (second as QuestionsGroup<*>).isMultiple)
    }
}

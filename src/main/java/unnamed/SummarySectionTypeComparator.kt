/*
 * Orders summary section models ascending by their uiOrder value.
 */
package unnamed

import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel

class SummarySectionTypeComparator<T : SummarySectionTypeModel> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(a.uiOrder, b.uiOrder)
    }
}

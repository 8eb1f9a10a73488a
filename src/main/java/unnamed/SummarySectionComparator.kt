/*
 * Orders summary section types by ascending uiOrder, sorting sections into display order.
 */
package unnamed

import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel

class SummarySectionComparator<T> : Comparator<SummarySectionTypeModel> {

    override fun compare(o1: SummarySectionTypeModel, o2: SummarySectionTypeModel): Int =
        compareValues(o1.uiOrder, o2.uiOrder)
}

/*
 * Gives the two orders an examinations list can be sorted by: name or date.
 */
package ru.syrivel.lk.domain.examinations.model

import ru.syrivel.lk.domain.common.sort.SortTypeModel

enum class ExaminationsListSortType : SortTypeModel {
    NAME,
    DATE
}

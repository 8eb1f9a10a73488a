/*
 * Three sort keys for decisions lists, typed as SortTypeModel.
 */
package ru.syrivel.lk.domain.decisions.model

import ru.syrivel.lk.domain.common.sort.SortTypeModel

enum class DecisionsListSortType : SortTypeModel {
    DATE,
    DOCTOR,
    SPECIALITY
}

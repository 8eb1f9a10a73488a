/*
 * Sort keys for the analyses list, usable wherever a SortTypeModel is expected.
 */
package ru.syrivel.lk.domain.analyzes.model

import ru.syrivel.lk.domain.common.sort.SortTypeModel

enum class AnalyzesListSortType : SortTypeModel {
    STATUS,
    DATE_TAKEN
}

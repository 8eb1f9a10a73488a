/*
 * Sort orders offered for the vaccinations list: date, vaccine, infection.
 */
package ru.syrivel.lk.domain.vaccinations.model

import ru.syrivel.lk.domain.common.sort.SortTypeModel

enum class VaccinationsListSortType : SortTypeModel {

    DATE,
    VACCINE,
    INFECTION
}

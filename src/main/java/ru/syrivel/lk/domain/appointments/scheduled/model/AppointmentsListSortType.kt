/*
 * Sort keys for appointment lists, usable wherever a SortTypeModel is expected.
 */
package ru.syrivel.lk.domain.appointments.scheduled.model

import ru.syrivel.lk.domain.common.sort.SortTypeModel

enum class AppointmentsListSortType : SortTypeModel {
    DATE,
    DOCTOR,
    TREATMENT
}

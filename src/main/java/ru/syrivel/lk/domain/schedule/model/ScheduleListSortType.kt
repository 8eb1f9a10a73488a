/*
 * Enumerates three sort keys, time, clinic and doctor, as SortTypeModel values.
 */
package ru.syrivel.lk.domain.schedule.model

import ru.syrivel.lk.domain.common.sort.SortTypeModel

public enum class ScheduleListSortType : SortTypeModel {
    TIME,
    CLINIC,
    DOCTOR;

    public companion object {
        private val DEFAULT: ScheduleListSortType =
            TIME
    }
}

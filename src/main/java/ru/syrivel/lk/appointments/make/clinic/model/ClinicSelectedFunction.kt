/*
 * Reports whether a clinic id is in the shared holder's selected ids.
 */
package ru.syrivel.lk.appointments.make.clinic.model

import unnamed.SeenIdsHolder

class ClinicSelectedFunction constructor(
    private val seenIds: SeenIdsHolder
) : (Long) -> Boolean {

    // Reference to isClinicSelected on the holder
    override fun invoke(id: Long): Boolean {
        return seenIds.selectedIds.contains(id)
    }
}

/*
 * Formats doctor specialities as one comma-joined line or as bottom-sheet list items tied to a
 * doctor id.
 */
package ru.syrivel.lk.common.util

import ru.syrivel.lk.appointments.make.doctors.choose.view.util.DoctorBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments

fun joinDoctorSpecialities(specialties: List<String>): String = specialties
    .joinToString(separator = ", ") { speciality ->
        if (specialties.indexOf(speciality) == 0) speciality else speciality.lowercase()
    }

fun createSpecialityDialogArguments(
    doctorId: Long,
    title: String?,
    specialities: List<String>
): BottomSheetListDialogArguments<DoctorBottomSheetCellArgument> {
    return BottomSheetListDialogArguments(
        title = title.orEmpty(),
        items = specialities.map { DoctorBottomSheetCellArgument(doctorId, it) }
    )
}

/*
 * Turns a page of doctors into list cells, putting a first-letter header before each doctor whose
 * initial differs from the previous doctor's. The comparison carries on from the last DoctorCell
 * already in previousCells, so a later page does not repeat the current letter. When the list is
 * full, a phone banner cell is built only if both the checker and the toggles allow it.
 */
package ru.syrivel.lk.appointments.make.doctors.all.view.adapter.builder

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.util.joinDoctorSpecialities
import ru.syrivel.lk.common.view.cells.image.ImageBannerCell
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.doctors.model.DoctorModel
import unnamed.AppointmentTypeChecker
import unnamed.Countable
import unnamed.DoctorCell
import unnamed.FeatureToggles
import unnamed.SpaceDividerCell
import unnamed.TextItem
import unnamed.addCell
import unnamed.buildCellList

class AllDoctorsCellsBuilder(private val featureFlags: AppointmentTypeChecker) {
    fun build(
        newDoctors: List<DoctorModel>, previousCells: List<Countable>,
        patientType: PatientType, isFullList: Boolean, featureToggles: FeatureToggles
    ): List<Countable> {
        return buildCellList {
            // Seeds the comparison with the full name of the last doctor shown so far; only its
            // first character is compared later.
            val oldDoctorLetter =
                (previousCells.lastOrNull { item: Countable? -> item is DoctorCell } as? DoctorCell)?.name
            var previousLetter = oldDoctorLetter
            for (item in newDoctors) {
                val newName = item.name
                // A letter header is added whenever the first letter of the name changes
                val sameLetter = newName.take(1) == previousLetter?.let { prev ->
                    prev.take(1)
                }
                // The header's flag is true only when no doctor came before, in either old or new
                // cells. Example: previous doctor Anna, new Boris and Bella gives header "B" with
                // false before Boris and no header before Bella.
                val letter: TextItem? = if (sameLetter) null else TextItem(newName.take(1), previousLetter == null)

                // A divider of 8 goes above every header except the first, so the list never opens
                // with a gap.
                val f: SpaceDividerCell? = if (letter != null && previousLetter != null) SpaceDividerCell(8) else null
                val doctorCell = DoctorCell(
                    item.name, item.id, item.surname, item,
                    joinDoctorSpecialities(item.specialities.specialitiesFor(patientType))
                )

                // Cells are emitted in this order: divider, header, then the doctor row.
                f?.let(this::onItemSelected)
                letter?.let(this::onItemSelected)
                onItemSelected(doctorCell)
                previousLetter = item.name
            }

            // The banner comes after all doctor rows, and only for a full list.
            if (isFullList) {
                val shouldShowPhoneBanner = this@AllDoctorsCellsBuilder.featureFlags.shouldShowPhoneBanner
                val bannerCell: ImageBannerCell? = if (shouldShowPhoneBanner && featureToggles.phoneBanner) {
                    val drawableRes: Int = R.drawable.img_speciality_banner_phone
                    ImageBannerCell(drawableRes, "all_doctors_transition_name", 16, 0, 52)
                } else {
                    null
                }

                // bannerCell is null when either the checker or featureToggles.phoneBanner is off.
                addCell(bannerCell)
            }

        }
    }

}

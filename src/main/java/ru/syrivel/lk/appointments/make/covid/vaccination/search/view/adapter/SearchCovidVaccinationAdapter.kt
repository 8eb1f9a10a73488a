/*
 * Builds a delegate adapter that shows doctor cells and spacers alongside whatever the base
 * adapter already renders, with service clicks handled by the base. Taps on a doctor cell look up
 * the item at that position and report its doctor id.
 */
package ru.syrivel.lk.appointments.make.covid.vaccination.search.view.adapter

import ru.syrivel.lk.appointments.make.doctors.all.view.adapter.delegates.DoctorCellDelegate
import unnamed.BaseDelegateAdapter
import unnamed.CovidService
import unnamed.DoctorCell
import unnamed.DoctorPhotoLoader
import unnamed.ResultSupplier
import unnamed.SpacerDelegate

class SearchCovidVaccinationAdapter(
    itemSupplier: ResultSupplier<Unit>,
    onServiceClick: (CovidService) -> Unit,
    onDoctorClick: (Long?) -> Unit,
    doctorPhotoLoader: DoctorPhotoLoader
) : BaseDelegateAdapter(itemSupplier, onServiceClick) {


    init {
        delegates.run {
            // The callback casts the tapped item with as?, so a position not holding a DoctorCell
            // triggers nothing; a null doctorId is passed on as null.
            add(DoctorCellDelegate({ position ->
                (getItem(position) as? DoctorCell)?.let { onDoctorClick(it.doctorId) }
            }, doctorPhotoLoader))
            add(SpacerDelegate())
        }
    }

    /**
     * Keeps every position the base check accepts and adds positions holding a DoctorCell.
     */
    override fun test(i: Int): Boolean =
        super.test(i) || getItem(i) is DoctorCell
}

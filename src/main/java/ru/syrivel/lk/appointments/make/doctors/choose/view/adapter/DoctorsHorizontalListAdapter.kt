/*
 * Adapter for the nested horizontal doctor list. It registers a delegate for doctor cards and one
 * for the all-doctors card.
 */
package ru.syrivel.lk.appointments.make.doctors.choose.view.adapter

import ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.delegates.DoctorCardCellDelegate
import ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.delegates.DoctorsAllCardCellDelegate
import ru.syrivel.lk.domain.doctors.model.DoctorModel
import unnamed.DoctorCardItem
import unnamed.DoctorPhotoLoader
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.ResultSupplier

/**
 * Адаптер горизонтального списка врачей.
 *
 * @param onAllDoctorsClicked Callback, вызываемый при клике на [DoctorsAllCardCell].
 */
internal class DoctorsHorizontalListAdapter(
    onAllDoctorsClicked: ResultSupplier<Unit>,
    doctorPhotoDelegate: DoctorPhotoLoader,
    onDoctorClicked: (doctor: DoctorModel) -> Unit
) : ItemsAdapter(ItemDiffCallback()) {
    init {
        with(delegatesManager) {
            // A card click reports a position. The item there is read back and, only if it is a
            // DoctorCardItem, its model is passed to onDoctorClicked.
            addDelegate(DoctorCardCellDelegate({ position ->
                (getItem(position) as? DoctorCardItem)?.let { onDoctorClicked(it.model) }
            }, doctorPhotoDelegate))
            // The all-doctors click goes straight to the supplier's currentValue.
            addDelegate(DoctorsAllCardCellDelegate(onAllDoctorsClicked::currentValue))
        }
    }
}

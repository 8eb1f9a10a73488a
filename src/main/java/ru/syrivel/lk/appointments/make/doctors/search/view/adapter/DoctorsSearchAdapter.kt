/*
 * Wires a list adapter for doctor search results. Each cell type gets a delegate, and each click
 * callback turns the clicked position back into its item with getItem before calling the outer
 * listener with that item's data. test marks which positions count as searchable, so the adapter
 * also serves as an IndexPredicate.
 */
package ru.syrivel.lk.appointments.make.doctors.search.view.adapter

import android.view.View

import ru.syrivel.lk.appointments.make.doctors.all.view.adapter.delegates.DoctorCellDelegate
import ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.delegates.DoctorSpecialityCellDelegate
import ru.syrivel.lk.common.view.cells.image.ImageBannerCell
import ru.syrivel.lk.common.view.cells.image.ImageBannerCellDelegate
import ru.syrivel.lk.domain.doctors.model.DoctorModel

import unnamed.DoctorCell
import unnamed.DoctorPhotoLoader
import unnamed.DoctorSpecialityCell
import unnamed.ImageBannerId
import unnamed.IndexPredicate
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.SpacerDelegate
import unnamed.SpaceDividerCell2
import unnamed.ZeroDataCell3

internal class DoctorsSearchAdapter(
        onButtonClickListener: () -> Unit,
        doctorPhotoLoader: DoctorPhotoLoader,
        onDoctorSelected: (DoctorModel) -> Unit,
        onSpecialitySelected: (String) -> Unit,
        onItemClick: (ImageBannerId, Pair<View, String>) -> Unit
) : ItemsAdapter(ItemDiffCallback()), IndexPredicate {

    init {
        delegatesManager.addDelegate(ZeroDataCell3(false, onButtonClickListener = onButtonClickListener))
        // Safe cast: if the clicked position does not hold a DoctorCell, the click is dropped and
        // onDoctorSelected is not called.
        delegatesManager.addDelegate(DoctorCellDelegate(
                onDoctorSelected = { (getItem(it) as? DoctorCell)?.let { onDoctorSelected(it.model) } },
                doctorPhotoDelegate = doctorPhotoLoader
        ))
        // Only the speciality's discountCode string is passed on, not the whole cell. A
        // non-speciality item at that position is ignored.
        delegatesManager.addDelegate(DoctorSpecialityCellDelegate(onSpecialityClicked = { (getItem(it) as? DoctorSpecialityCell)?.let { onSpecialitySelected(it.doctor.discountCode) } }))
        delegatesManager.addDelegate(SpaceDividerCell2())
        delegatesManager.addDelegate(SpacerDelegate())
        delegatesManager.addDelegate(LoadingCell(false))
        // The banner id read from the cell at the clicked position is wrapped in ImageBannerId,
        // and the transition pair is passed on unchanged.
        delegatesManager.addDelegate(ImageBannerCellDelegate(onItemClick = { position, transitionPair -> onItemClick(ImageBannerId((getItem(position) as ImageBannerCell).getBannerId()), transitionPair) }))
    }

    // Only doctor and speciality cells take part in search
    override fun test(position: Int): Boolean {
        val item = getItem(position)
        return item is DoctorCell || item is DoctorSpecialityCell
    }
}

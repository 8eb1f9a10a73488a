/*
 * Builds the list adapter for the operation-doctors screen. It registers four cell delegates on
 * the shared delegates manager and turns a tap on a doctor card into the doctor's id, specialties
 * and name for the caller's callback.
 */
package ru.syrivel.lk.referrals.operationdoctors.adapter

import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel
import ru.syrivel.lk.referrals.operationdoctors.adapter.delegates.ReferralDetailOperationDoctorsCardCellDelegate

import unnamed.DoctorCellItem
import unnamed.DoctorPhotoLoader
import unnamed.IndexPredicate
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.ReferralsDoctorsHintFirstHolder
import unnamed.ReferralsHintSecondDelegate

class OperationDoctorsAdapter(
    doctorPhotoLoader: DoctorPhotoLoader,
    onDoctorSelected: (doctorId: Long?, specialties: DoctorSpecialitiesModel, doctorName: String) -> Unit
) : ItemsAdapter(ItemDiffCallback()),
    IndexPredicate {

    init {
        delegatesManager.addDelegate(
            ReferralDetailOperationDoctorsCardCellDelegate(
                onDoctorClick = { position: Int ->
                    val item = getItem(position)
                    if (item is DoctorCellItem)
                        onDoctorSelected(item.doctorId, item.specialties, item.doctorName)
                },
                imageLoader = doctorPhotoLoader
            )
        )
        delegatesManager.addDelegate(LoadingCell(true))
        delegatesManager.addDelegate(ReferralsDoctorsHintFirstHolder())
        delegatesManager.addDelegate(ReferralsHintSecondDelegate())
    }

    /**
     * Returns true only for doctor cells, so any IndexPredicate user picks out just those
     * positions.
     */
    override fun test(position: Int) =
        getItem(position) is DoctorCellItem
}

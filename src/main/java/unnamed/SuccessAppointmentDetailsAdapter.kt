/*
 * Builds the success details list by registering one delegate per cell type at construction, then
 * shows whatever cells setCells receives. The two constructor callbacks reach the clinic and
 * action button delegates through adapter objects. The photo loader goes only to the doctor cell
 * delegate. The ItemDiffCallback instance is passed to the ItemsAdapter base.
 */
package unnamed

import ru.syrivel.lk.appointments.details.view.adapter.delegates.AppointmentDetailClinicCellDelegate
import ru.syrivel.lk.appointments.details.view.adapter.delegates.AppointmentDetailDateDelegate
import ru.syrivel.lk.appointments.details.view.adapter.delegates.PriceCellDelegate
import ru.syrivel.lk.appointments.make.success.details.view.SuccessAppointmentDetailsClickAction
import ru.syrivel.lk.common.view.action.IconActionButtonCellDelegate
import ru.syrivel.lk.domain.departments.model.SubwayModel
import ru.syrivel.lk.manzana.common.view.delegates.BonusCellDelegate

/**
 * The success details page's list: the doctor, the type, date, price, discounts, bonus, the clinic (a tap opens its
 * page) and the entrance button, with their dividers.
 */
class SuccessAppointmentDetailsAdapter(
    onActionClick: (SuccessAppointmentDetailsClickAction) -> Unit,
    onClinicClick: (Long, List<SubwayModel>) -> Unit,
    doctorPhotoLoader: DoctorPhotoLoader,
) : ItemsAdapter(ItemDiffCallback()) {

    init {
        addDelegate(SuccessAppointmentDoctorCellDelegate(doctorPhotoLoader))
        addDelegate(FooterCellDelegate())
        addDelegate(SpaceDividerCell2())
        addDelegate(CaptionedTextCellDelegate())
        addDelegate(AppointmentDetailDateDelegate())
        addDelegate(PriceCellDelegate())
        addDelegate(AppointmentDetailDiscountCell())
        addDelegate(BonusCellDelegate())
        // The clinic delegate takes a BinaryTransform rather than a Kotlin function, so this
        // object forwards both arguments (clinic id and subway list) to onClinicClick unchanged.
        addDelegate(AppointmentDetailClinicCellDelegate(object : BinaryTransform<Long, List<SubwayModel>, Unit> {
            override fun apply(param1: Long, param2: List<SubwayModel>) = onClinicClick(param1, param2)
        }))
        addDelegate(IconActionButtonCellDelegate(object : IconActionButtonCellClickCallback<SuccessAppointmentDetailsClickAction> {
            // The button delegate reports results as ErrorBodyConverter2. Each result must be a
            // SuccessAppointmentDetailsClickAction, or this cast throws ClassCastException.
            override fun onResult(result: ErrorBodyConverter2) = onActionClick(result as SuccessAppointmentDetailsClickAction)
        }))
    }

    /**
     * Forwards the list to setItems as it is; the cells' order is the order shown.
     */
    fun setCells(cells: List<Countable>) = setItems(cells)
}

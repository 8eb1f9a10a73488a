/*
 * Builds a list adapter whose cells are drawn by a fixed set of delegates and compared with
 * ItemDiffCallback on updates. Three ResultSupplier inputs are read through currentValue() each
 * time their delegate's lambda runs. The BinaryTransform receives the clinic cell's id and
 * subways. The photo loader goes straight to the doctor cell.
 */
package unnamed

import ru.syrivel.lk.appointments.details.view.adapter.delegates.TextButtonCellDelegate
import ru.syrivel.lk.appointments.make.confirm.view.adapter.delegates.ConfirmAppointmentBonusInfoCellDelegate
import ru.syrivel.lk.appointments.make.confirm.view.adapter.delegates.ConfirmAppointmentClinicCellDelegate
import ru.syrivel.lk.appointments.make.confirm.view.adapter.delegates.ConfirmAppointmentPriceCellDelegate
import ru.syrivel.lk.appointments.preparation.adapter.delegates.AppointmentDetailFeaturesDelegate

/**
 * Each constructor registers its own set of cell delegates, all with the same diff callback.
 * (The categories screen's set now stands in ChooseAppointmentCategoriesAdapter, the chat list's in ChatListAdapter.)
 */
class AppointmentSelectionAdapter : ItemsAdapter {

    constructor(
        uuid: BinaryTransform<Any, Any, Any?>,
        cosu: DoctorPhotoLoader,
        touchable: ResultSupplier<Any?>,
        txtColor: ResultSupplier<Any?>,
        oauthService: ResultSupplier<Any?>
    ) : super(ItemDiffCallback()) {

        // The lambdas wrap the suppliers, so their values are read when a delegate invokes them,
        // not once here at construction.
        delegatesManager.apply {

            addDelegate(PlainTextWithCaptionCell())
            addDelegate(CaptionedTextCellDelegate())
            addDelegate(SpacerDelegate())
            addDelegate(PlainTextCellDelegate())
            addDelegate(SpaceDividerCell2())
            addDelegate(AppointmentDetailFeaturesDelegate())
            addDelegate(SpaceCell())
            addDelegate(ExpandableTextDelegate())
            addDelegate(TextButtonCellDelegate { touchable.currentValue() })

            addDelegate(DoctorCellAdapter(cosu))
            addDelegate(ConfirmAppointmentBonusInfoCellDelegate { oauthService.currentValue() })
            addDelegate(ConfirmAppointmentPriceCellDelegate { txtColor.currentValue() })
            // Forwards the clinic id and subways to uuid in the same order and returns its result
            // to the delegate.
            addDelegate(ConfirmAppointmentClinicCellDelegate { id, subways -> uuid.apply(id, subways) })
            addDelegate(AppointmentTypeLabelCell())
            addDelegate(ConfirmAppointmentPatientBinder())
            addDelegate(AppointmentDetailDiscountCell())
        }
    }
}

/*
 * Builds the appointment details list adapter by registering one cell delegate per row kind with
 * the delegates manager, each wired to a constructor callback. Some callbacks arrive in a shape
 * that a delegate does not accept, so they are adapted first: nullary actions are wrapped in
 * ResultSupplier, the external-link and clinic callbacks go through anonymous interface objects,
 * and icon action clicks go through ActionWrapper. Registration order matters where two delegates
 * share a layout.
 */
package unnamed

import android.os.Bundle
import ru.syrivel.lk.appointments.common.delegates.AppointmentDetailMoveDeleteButtonCellDelegate
import ru.syrivel.lk.appointments.details.view.adapter.delegates.AppointmentDetailDateDelegate as AppointmentDateCellDelegate
import ru.syrivel.lk.appointments.details.view.adapter.delegates.AppointmentDetailClinicCellDelegate
import ru.syrivel.lk.appointments.details.view.adapter.delegates.AppointmentDetailExternalLinkCellDelegate
import ru.syrivel.lk.appointments.details.view.adapter.delegates.CabinetButtonCellDelegate
import ru.syrivel.lk.appointments.details.view.adapter.delegates.PriceCellDelegate
import ru.syrivel.lk.appointments.details.view.adapter.delegates.TextButtonCellDelegate
import ru.syrivel.lk.appointments.preparation.adapter.delegates.AppointmentDetailFeaturesDelegate
import ru.syrivel.lk.common.view.action.IconActionButtonCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.DepartmentHowGetEntranceCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.SecondaryButtonCellDelegate
import ru.syrivel.lk.domain.departments.model.SubwayModel
import ru.syrivel.lk.manzana.common.view.delegates.BonusCellDelegate
import unnamed.AppointmentDetailsActionClick as UiState
import unnamed.DoctorInfoWithSpecialitiesItem as DoctorPhotoCell
import unnamed.FaqBannerCell2 as FaqBannerCell
import unnamed.MapPreviewCell2 as MapPreviewCell
import unnamed.SpaceCell as DetailSpaceCell
import unnamed.SpaceDividerCell2 as SpaceDividerCell

/**
 * Local aliases name callback shapes by arity; NoResult is Unit, so callbacks typed with it return
 * nothing useful.
 */
private typealias NoResult = Unit
private typealias INullaryFun<R> = () -> R
private typealias IFun<P, R> = (P) -> R
private typealias IBinaryFun<P1, P2, R> = (P1, P2) -> R

/**
 * Parameters without val are not exposed as properties; they are used only in init, either passed
 * straight to a delegate or captured by a wrapper object.
 */
class AppointmentDetailsAdapter(savedInstanceState: Bundle?,
                                onClinicSelect: IBinaryFun<Long, List<SubwayModel>, NoResult>, val refreshAction: INullaryFun<NoResult>, val retryAction: INullaryFun<NoResult>,
                                val openAction: INullaryFun<NoResult>,doctorPhotoLoader: DoctorPhotoLoader,
                                val dismissAction: INullaryFun<NoResult>, val onItemClick: IFun<String, NoResult>, val onFieldChange: IFun<String, NoResult>,
                                val onSelect: INullaryFun<NoResult>, onFaqClick: INullaryFun<NoResult>, onMoveDeleteClick: INullaryFun<NoResult>, val onButtonClick: INullaryFun<NoResult>,
                                val onCancel: INullaryFun<NoResult>, onActionClick: IFun<UiState, Any?>, onCabinetClick: INullaryFun<NoResult>
                                ) : ItemsAdapter(ItemDiffCallback()) {

    init {
        delegatesManager.apply {
            addDelegate(ZeroDataCell3(true, onButtonClickListener = openAction))
            // The saved state bundle may be null on first creation; retryAction and refreshAction
            // are each wrapped separately.
            addDelegate(MapPreviewCell(ResultSupplier(retryAction), savedInstanceState, ResultSupplier(refreshAction)))
            addDelegate(SpaceDividerCell())
            addDelegate(AppointmentDetailFeaturesDelegate())
            addDelegate(LoadingCell(true))
            addDelegate(DoctorPhotoCell(doctorPhotoLoader, 24, 20))
            addDelegate(BonusCellDelegate())
            addDelegate(SecondaryButtonCellDelegate(dismissAction))
            addDelegate(TextButtonCellDelegate(ResultSupplier(onButtonClick)))
            // The delegate may deliver null, and orEmpty turns that into an empty string, so
            // onFieldChange always receives a non-null String.
            addDelegate(AppointmentDetailExternalLinkCellDelegate(object : ValueFunction<String?, Unit> { override fun invoke(p1: String?) = onFieldChange(p1.orEmpty()) }))
            addDelegate(DepartmentHowGetEntranceCellDelegate(onItemClick))
            // The details' caption cell shares PlainTextWithCaption's layout, so its delegate comes first.
            addDelegate(CaptionCellDelegate())
            addDelegate(PlainTextWithCaptionCell())
            addDelegate(PriceCellDelegate())
            // Adapts the plain function to the BinaryTransform interface, passing the clinic id
            // and subway list through unchanged.
            addDelegate(AppointmentDetailClinicCellDelegate(object : BinaryTransform<Long, List<SubwayModel>, Unit> { override fun apply(param1: Long, param2: List<SubwayModel>) = onClinicSelect(param1, param2) }))
            addDelegate(AppointmentDateCellDelegate())
            addDelegate(AppointmentDetailDiscountCell())
            addDelegate(FaqBannerCell(ResultSupplier(onFaqClick)))
            addDelegate(AppointmentDetailMoveDeleteButtonCellDelegate(onMoveDeleteClick))
            addDelegate(IconActionButtonCellDelegate(ActionWrapper(onActionClick)))
            addDelegate(DetailSpaceCell())
            addDelegate(CabinetButtonCellDelegate(onCabinetClick))
        }
    }

    /**
     * Bridges icon button clicks to a plain function and bases equality on the wrapped function,
     * so two wrappers of the same action compare equal; hashCode uses the same function to stay
     * consistent with equals.
     */
    class ActionWrapper(val action: IFun<UiState, Any?>) : IconActionButtonCellClickCallback<UiState>, ValueProvider4 {
        override fun onResult(value: ErrorBodyConverter2) {
            // Precondition: every value delivered here must be a UiState, or the cast throws.
            action.invoke(value as UiState)
        }

        override fun equals(other: Any?): Boolean {
            // Any object that implements both interfaces can match, not only another
            // ActionWrapper, as long as its provideValue returns an equal function.
            return other is IconActionButtonCellClickCallback<*> && other is ValueProvider4
                    && action == other.provideValue()
        }

        override fun hashCode() = action.hashCode()

        override fun provideValue() = action
    }
}

package unnamed

import android.os.Bundle
import ru.syrivel.lk.appointments.common.delegates.AppointmentDetailMoveDeleteButtonCellDelegate
import ru.syrivel.lk.appointments.details.view.adapter.delegates.AppointmentDateCellDelegate
import ru.syrivel.lk.appointments.details.view.adapter.delegates.AppointmentDetailClinicCellDelegate
import ru.syrivel.lk.appointments.details.view.adapter.delegates.AppointmentDetailExternalLinkCellDelegate
import ru.syrivel.lk.appointments.details.view.adapter.delegates.PriceCellDelegate
import ru.syrivel.lk.appointments.details.view.adapter.delegates.TextButtonCellDelegate
import ru.syrivel.lk.appointments.preparation.adapter.delegates.AppointmentDetailFeaturesDelegate
import ru.syrivel.lk.common.view.action.IconActionButtonCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.DepartmentHowGetEntranceCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.SecondaryButtonCellDelegate
import ru.syrivel.lk.domain.departments.model.SubwayModel
import ru.syrivel.lk.manzana.common.view.delegates.BonusCellDelegate

class AppointmentDetailsAdapter(savedInstanceState: Bundle?,
                                onClinicSelect: IBinaryFun<Long, List<SubwayModel>, NoResult>, val refreshAction: INullaryFun<NoResult>, val retryAction: INullaryFun<NoResult>,
                                val openAction: INullaryFun<NoResult>,doctorPhotoLoader: DoctorPhotoLoader, val onTextChange: IFun<String, NoResult>,
                                val dismissAction: INullaryFun<NoResult>, val onItemClick: IFun<String, NoResult>, val onFieldChange: IFun<String, NoResult>,
                                val onSelect: INullaryFun<NoResult>, onFaqClick: INullaryFun<NoResult>, onMoveDeleteClick: INullaryFun<NoResult>, val onButtonClick: INullaryFun<NoResult>,
                                val onCancel: INullaryFun<NoResult>, onActionClick: IFun<UiState, NoResult>
                                ) : ItemsAdapter(ItemDiffCallback()) {

    init {
        delegatesManager.apply {
            addDelegate(PlainCaptionDelegate(null, false))
            // The empty-state retry calls openAction; retryAction goes only to the map preview
            // below.
            addDelegate(ZeroDataCell(true, onRetry = openAction))
            // The map preview cell receives the saved state, so the adapter needs the Bundle at
            // construction.
            addDelegate(MapPreviewCell(retryAction, savedInstanceState, refreshAction))
            addDelegate(SpaceDividerCell())
            addDelegate(AppointmentDetailFeaturesDelegate())
            addDelegate(LoadingCell(true))
            addDelegate(DoctorPhotoCell(doctorPhotoLoader, 24, 20))
            addDelegate(BonusCellDelegate())
            addDelegate(GoToTelemedRoomButtonDelegate(onTextChange))
            addDelegate(SecondaryButtonCellDelegate(dismissAction))
            addDelegate(TextButtonCellDelegate(onButtonClick))
            addDelegate(AppointmentDetailExternalLinkCellDelegate(onFieldChange))
            addDelegate(SelectCellDelegate(onSelect))
            addDelegate(DepartmentHowGetEntranceCellDelegate(onItemClick))
            addDelegate(PlainTextWithCaptionCell())
            addDelegate(PriceCellDelegate())
            addDelegate(AppointmentDetailClinicCellDelegate(onClinicSelect))
            addDelegate(AppointmentDateCellDelegate())
            addDelegate(AppointmentDetailDiscountCell())
            addDelegate(FaqBannerCell(onFaqClick))
            addDelegate(AppointmentDetailMoveDeleteButtonCellDelegate(onMoveDeleteClick))
            // The callback is wrapped in an ActionWrapper, so it compares by the wrapped action
            // rather than by identity.
            addDelegate(IconActionButtonCellDelegate(ActionWrapper(onActionClick)))
            addDelegate(DetailSpaceCell())
            addDelegate(CancelButtonCell(onCancel))
        }
    }

    /**
     * Adapts a UiState callback to IUnitFun and exposes it through ValueProvider. This lets
     * another wrapper around the same action compare equal to this one.
     */
    class ActionWrapper(val action: IFun<UiState, NoResult>) : IUnitFun, ValueProvider {
        override fun invoke(value: ActionState) {
            action.invoke(value)
        }

        /**
         * Any IUnitFun that is also a ValueProvider and provides an equal action counts as equal,
         * whatever its class.
         */
        override fun equals(other: Any?): Boolean {
            return other is IUnitFun && other is ValueProvider
                    && action == other.provideValue()
        }

        /**
         * Hashes only the action, keeping it consistent with equals.
         */
        override fun hashCode() = action.hashCode()

        override fun provideValue() = action
    }
}

/*
 * Builds the list adapter for the referral detail screen by registering a fixed set of cell
 * delegates and handing each one the constructor callbacks it needs. The adapter's items are
 * compared with CellItemDiffCallback, and each delegate renders and reacts to the cells it
 * handles. The callbacks are captured once, at construction. The banner delegate reads its cell
 * back from the adapter by position, so it depends on the adapter's current list. ActionCallback
 * wraps the action lambda so that its equality follows the wrapped function rather than the
 * wrapper instance.
 */
package ru.syrivel.lk.referrals.details.view.adapter

import android.view.View
import ru.syrivel.lk.appointments.details.view.adapter.delegates.AppointmentDetailDateDelegate as AppointmentDateCellDelegate
import ru.syrivel.lk.common.view.action.IconActionButtonCellDelegate
import ru.syrivel.lk.common.view.cells.image.ImageBannerCell
import ru.syrivel.lk.common.view.cells.image.ImageBannerCellDelegate
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel
import ru.syrivel.lk.domain.survey.model.SurveyTrigger
import ru.syrivel.lk.manzana.common.view.delegates.BonusCellDelegate
import ru.syrivel.lk.referrals.details.view.adapter.delegates.ReferralDetailChangeStatusCardCellDelegate
import ru.syrivel.lk.referrals.details.view.adapter.delegates.ReferralDetailCommonInfoCardCellDelegate
import ru.syrivel.lk.referrals.details.view.adapter.delegates.ReferralDetailOperationInfoCellDelegate
import unnamed.BinaryTransform
import unnamed.CellItemDiffCallback
import unnamed.DoctorPhotoCell2
import unnamed.DoctorPhotoLoader
import unnamed.ErrorBodyConverter2
import unnamed.IconActionButtonCellClickCallback
import unnamed.ImageBannerId
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.PhoneCell
import unnamed.PlainHeaderCell2
import unnamed.PlainTextWithCaptionCell
import unnamed.ReferralAction
import unnamed.ReferralDetailSpacerCell
import unnamed.ReferralServicesListDelegate
import unnamed.ResultSupplier
import unnamed.SpaceDividerCell2
import unnamed.StateEquivalentFunction
import unnamed.ValueFunction
import unnamed.ZeroDataCell3

/**
 * Every callback parameter is used only inside init, where it is passed into a delegate or a
 * wrapper, so none is stored as a field of the adapter.
 */
internal class ReferralDetailAdapter(
    onButtonClickListener: () -> Unit,
    onPhoneClick: (String) -> Unit,
    imageLoader: DoctorPhotoLoader,
    onTrigger: ValueFunction<in SurveyTrigger, Unit>,
    onCheckedChange: ValueFunction<in Boolean, Unit>,
    onInfoClick: ResultSupplier<Unit>,
    costBlockAction: (ReferralDetailModel) -> Unit,
    chooseDoctorBlockAction: (ReferralDetailModel) -> Unit,
    whyDoBlockAction: (ReferralDetailModel) -> Unit,
    clinicBlockAction: (ReferralDetailModel) -> Unit,
    onActionClick: (ReferralAction) -> Unit,
    onItemClick: (ImageBannerId, Pair<View, String>) -> Unit
) : ItemsAdapter(CellItemDiffCallback()) {
    init {
        addDelegate(PlainHeaderCell2(null))
        addDelegate(
            ZeroDataCell3(
                true,
                onButtonClickListener = onButtonClickListener
            )
        )
        addDelegate(
            DoctorPhotoCell2(
                imageLoader,
                16,
                16
            )
        )
        addDelegate(PlainTextWithCaptionCell())
        addDelegate(AppointmentDateCellDelegate())
        addDelegate(PhoneCell(onPhoneClick))
        addDelegate(LoadingCell(true))
        addDelegate(ReferralDetailCommonInfoCardCellDelegate(onTrigger))
        addDelegate(ReferralDetailChangeStatusCardCellDelegate(onInfoClick, onCheckedChange))
        addDelegate(
            ReferralDetailOperationInfoCellDelegate(
                whyDoBlockAction,
                costBlockAction,
                chooseDoctorBlockAction,
                clinicBlockAction
            )
        )
        addDelegate(BonusCellDelegate())
        addDelegate(SpaceDividerCell2())
        addDelegate(ReferralDetailSpacerCell())
        addDelegate(ReferralServicesListDelegate())
        addDelegate(
            IconActionButtonCellDelegate(ActionCallback(onActionClick))
        )
        // The delegate reports only a position, so the item at that position must be an
        // ImageBannerCell; any other item type makes the cast throw ClassCastException.
        addDelegate(
            ImageBannerCellDelegate { position, pair ->
                val cell = getItem(position) as ImageBannerCell
                // Only the cell's imageResource is turned into an ImageBannerId, and the View and
                // String pair is forwarded unchanged.
                onItemClick(ImageBannerId(cell.imageResource), pair)
            }
        )
    }

    /**
     * Adapts a plain lambda to the typed click callback and also exposes that lambda through
     * provideValue for equality checks.
     */
    private class ActionCallback(
        private val function: (ReferralAction) -> Unit
    ) : IconActionButtonCellClickCallback<ReferralAction>, StateEquivalentFunction {
        /**
         * A result that is not a ReferralAction makes this cast throw instead of being ignored.
         */
        override fun onResult(result: ErrorBodyConverter2) = function.invoke(result as ReferralAction)

        /**
         * Two callbacks are equal only when the other one implements both interfaces and wraps an
         * equal function, so two wrappers built around the same lambda instance compare equal.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                other !is IconActionButtonCellClickCallback<*> -> false
                other !is StateEquivalentFunction -> false
                else -> function == other.provideValue()
            }
        }

        /**
         * Hashes the wrapped function, which keeps this consistent with equals.
         */
        override fun hashCode() = function.hashCode()

        override fun provideValue(): Function<*> = function
    }
}

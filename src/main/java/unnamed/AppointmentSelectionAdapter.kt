package unnamed

import ru.syrivel.lk.appointments.details.view.adapter.delegates.TextButtonCellDelegate
import ru.syrivel.lk.appointments.make.appointmentCategories.view.adapter.delegate.ChooseAppointmentCategoryCellDelegate
import ru.syrivel.lk.appointments.make.confirm.view.adapter.delegates.ConfirmAppointmentBonusInfoCellDelegate
import ru.syrivel.lk.appointments.make.confirm.view.adapter.delegates.ConfirmAppointmentClinicCellDelegate
import ru.syrivel.lk.appointments.make.confirm.view.adapter.delegates.ConfirmAppointmentPriceCellDelegate
import ru.syrivel.lk.appointments.preparation.adapter.delegates.AppointmentDetailFeaturesDelegate
import ru.syrivel.lk.chat.list.view.adapter.delegates.ChatListDoctorCellDelegate
import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.glide.GlideUrlBuilder

/**
 * Each constructor registers its own set of cell delegates, all with the same diff callback.
 */
class AppointmentSelectionAdapter : ItemsAdapter {

    /**
     * This set has category cells plus loading and zero-data cells.
     */
    constructor(uuid: BinaryTransform, oauthService: ResultSupplier) : super(ItemDiffCallback()) {

        delegateManager.apply {

            add(ChooseAppointmentCategoryCellDelegate(uuid))
            add(LoadingCell(true))
            add(ZeroDataCell3(oauthService = oauthService))
        }
    }

    /**
     * Four parameters share the ResultSupplier type, so swapped arguments still compile. Mapping:
     * txtColor and touchable go to the EHR selector, textAppearance to zero data, and btnText to
     * survey answers.
     */
    constructor(
        txtColor: ResultSupplier,
        touchable: ResultSupplier,
        textAppearance: ResultSupplier,
        cb: GlideUrlBuilder,
        platformProvider: AppSettings,
        btnText: ResultSupplier,
        entries: ValueFunction
    ) : super(ItemDiffCallback()) {

        delegateManager.apply {

            add(LoadingCell(true))
            add(EhrSelectorCellDelegate(txtColor, touchable))
            add(ZeroDataCell3(true, oauthService = textAppearance))
            add(ChatListHeaderBinder())
            add(NextPageProgressDelegate())

            add(ChatListDoctorCellDelegate(cb, entries, platformProvider))

            add(ChatSurveyAnswersDelegate(btnText))
        }
    }

    /**
     * Three ResultSupplier parameters are passed by position: touchable goes to the text button,
     * oauthService to bonus info, and txtColor to price. Swapping any two still compiles.
     */
    constructor(
        uuid: BinaryTransform,
        cosu: DoctorPhotoLoader,
        touchable: ResultSupplier,
        txtColor: ResultSupplier,
        oauthService: ResultSupplier
    ) : super(ItemDiffCallback()) {

        delegateManager.apply {

            add(PlainTextWithCaptionCell())
            add(PlainTextCellDelegate())
            add(SpaceDividerCell2())
            add(AppointmentDetailFeaturesDelegate())
            add(SpaceCell())
            add(ExpandableTextDelegate())
            add(TextButtonCellDelegate(touchable))

            add(DoctorCellAdapter(cosu))
            add(ConfirmAppointmentBonusInfoCellDelegate(oauthService))
            add(ConfirmAppointmentPriceCellDelegate(txtColor))
            add(ConfirmAppointmentClinicCellDelegate(uuid))
            add(AppointmentTypeLabelCell())
            add(ConfirmAppointmentPatientBinder())
            add(AppointmentDetailDiscountCell())
        }
    }
}

package unnamed

import ru.syrivel.lk.appointments.details.view.adapter.delegates.TextButtonCellDelegate
import ru.syrivel.lk.appointments.make.confirm.view.adapter.delegates.ConfirmAppointmentBonusInfoCellDelegate
import ru.syrivel.lk.appointments.make.confirm.view.adapter.delegates.ConfirmAppointmentClinicCellDelegate
import ru.syrivel.lk.appointments.make.confirm.view.adapter.delegates.ConfirmAppointmentPriceCellDelegate
import ru.syrivel.lk.appointments.preparation.adapter.delegates.AppointmentDetailFeaturesDelegate
import ru.syrivel.lk.chat.list.view.adapter.delegates.ChatListDoctorCellDelegate
import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.glide.GlideUrlBuilder

/**
 * Each constructor registers its own set of cell delegates, all with the same diff callback.
 * (The categories screen's set now stands in ChooseAppointmentCategoriesAdapter.)
 */
class AppointmentSelectionAdapter : ItemsAdapter {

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

        delegatesManager.apply {

            addDelegate(LoadingCell(true))
            addDelegate(EhrSelectorCellDelegate(txtColor, touchable))
            addDelegate(ZeroDataCell3(true, oauthService = textAppearance))
            addDelegate(ChatListHeaderBinder())
            addDelegate(NextPageProgressDelegate())

            addDelegate(ChatListDoctorCellDelegate(cb, entries, platformProvider))

            addDelegate(ChatSurveyAnswersDelegate(btnText))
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

        delegatesManager.apply {

            addDelegate(PlainTextWithCaptionCell())
            addDelegate(PlainTextCellDelegate())
            addDelegate(SpaceDividerCell2())
            addDelegate(AppointmentDetailFeaturesDelegate())
            addDelegate(SpaceCell())
            addDelegate(ExpandableTextDelegate())
            addDelegate(TextButtonCellDelegate(touchable))

            addDelegate(DoctorCellAdapter(cosu))
            addDelegate(ConfirmAppointmentBonusInfoCellDelegate(oauthService))
            addDelegate(ConfirmAppointmentPriceCellDelegate(txtColor))
            addDelegate(ConfirmAppointmentClinicCellDelegate(uuid))
            addDelegate(AppointmentTypeLabelCell())
            addDelegate(ConfirmAppointmentPatientBinder())
            addDelegate(AppointmentDetailDiscountCell())
        }
    }
}

/*
 * Turns a ReferralDetailModel into an ordered list of Countable cells inside a buildCells block,
 * so the order of the add calls is the order on screen. The doctor block, the bonus block and the
 * description appear only when their model fields are non-null, while the type caption and the
 * status card are always added. bioType decides the middle part: when it is null a functional
 * button and the filtered referral views follow, otherwise a single operation info cell replaces
 * both. patientType only narrows which doctor specialities are shown.
 */
package ru.syrivel.lk.referrals.details.view.builder

import renrerel.kotlin.datetime.DateTimeFormatter

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.util.joinDoctorSpecialities
import ru.syrivel.lk.common.view.cells.image.ImageBannerCell
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonType
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralViewModel

import unnamed.CountCell
import unnamed.Countable
import unnamed.DividerCell
import unnamed.DoctorInfoWithSpecialitiesCell
import unnamed.IconActionButtonCell
import unnamed.IconActionButtonConfiguration
import unnamed.PlainTextWithCaption
import unnamed.ReferralAction
import unnamed.ReferralDetailCommonInfoItem
import unnamed.ReferralOperationInfoCell
import unnamed.ResourceProvider
import unnamed.ServicesListCell
import unnamed.SpaceDividerCell
import unnamed.TextTitleWithActionCell
import unnamed.ReferralDetailChangeStatusCardCell
import unnamed.addCell
import unnamed.buildCells

class ReferralDetailCellsBuilder(
    formatter: DateTimeFormatter,
    val resourceProvider: ResourceProvider
) {

    /**
     * isAvailable is handed unchanged to the status card, so a null value reaches that cell as is;
     * the result is the list that buildCells collects from the calls below.
     */
    fun build(
        model: ReferralDetailModel,
        patientType: PatientType,
        isAvailable: Boolean?
    ) = buildCells<Countable> {

        /* Блок с информацией о враче, если он указан */
        model.doctor?.apply {
            // Inside apply the receiver is the doctor, so specialities and fullName below are the
            // doctor's own fields, while the caption text comes from the model's subTitle.
            val createTime = model.subTitle
            add(PlainTextWithCaption(createTime))
            add(DividerCell(paddingTop = 0))
            // specialitiesFor picks the list for the given patient type; a missing specialities
            // object or a null result becomes an empty list before joining.
            val specialities =
                joinDoctorSpecialities(specialities?.specialitiesFor(patientType).orEmpty())
            add(DoctorInfoWithSpecialitiesCell(
                doctorName = fullName.orEmpty(),
                // The referral's doctor model carries no photo url.
                doctorPhotoUrl = "",
                specialityBlockText = specialities
            ))
            add(DividerCell(paddingBottom = 12))
        }
        val informationTitle = resourceProvider.getString(R.string.referrals_details_type_caption)
        val referralName = model.title
        add(PlainTextWithCaption(informationTitle, referralName))
        add(SpaceDividerCell(8))
        // The bonus goes through toInt before reaching CountCell, and the count cell and its
        // banner are added together or not at all.
        model.bonus?.apply {
            val sessions = toInt()
            add(CountCell(sessions))
            add(ImageBannerCell(
                imageResource = R.drawable.img_banner_referral_bonus,
                transitionName = "referral_banner_transition",
                marginStartDp = 20,
                marginTopDp = 2,
                marginEndDp = 20,
                marginBottomDp = 20
            ))
        }
        // The status card is added on every path, carrying the call availability flag and the
        // model's isDone value.
        val isCallAllow = isAvailable
        val status = model.isDone
        add(ReferralDetailChangeStatusCardCell(isCallAllow, status))
        //показываем кнопку действия для онлайн-записи или для тех направлений, в которых есть показатели
        val functionalButton = model.referralButton
        // The button qualifies only when a referralButton exists and either its action is
        // ONLINE_BOOKING or the model has any simple text views; for example a CALL_CLINIC button
        // with no simple text views stays hidden. With no button the result is false.
        val showFunctionalButton = functionalButton?.let {
            (it.action == ReferralButtonType.ONLINE_BOOKING) || (model.getSimpleTextViews().isNotEmpty())
        } ?: false
        // Models with a bioType never get the functional button, even when the check above passes.
        if (showFunctionalButton && model.bioType == null) {
            // item stays null when the referral type is not mapped below or when the button action
            // is none of the three handled ones.
            var item: IconActionButtonCell<*>? = null
            functionalButton?.let {
                /* Картинка и текст кнопки в зависимости от типа направления */
                val cellData = when (model.referralType) {
                    "APPOINTMENT",
                    "SECOND_APPOINTMENT" ->
                        R.drawable.ic_calendar_green_24 to R.string.referrals_functional_button_booking
                    "EXAM" ->
                        R.drawable.ic_calendar_green_24 to R.string.referrals_functional_button_exam
                    "OPERATION" ->
                        R.drawable.ic_calendar_green_24 to R.string.referrals_functional_button_operation_booking
                    "VACCINATION" ->
                        R.drawable.ic_calendar_green_24 to R.string.referrals_functional_button_vaccination_booking
                    "MEDICAL_TEST" ->
                        R.drawable.ic_flask to R.string.referrals_functional_button_medical_test
                    else -> null
                }
                // Icon and title come from the referral type, while the click event comes from the
                // button action; for example an EXAM referral with an ONLINE_BOOKING button gets
                // the calendar icon, the exam title and a Booking event.
                cellData?.let { (pictureRes, titleRes) ->
                    val buttonTitle = resourceProvider.getString(titleRes)
                    when (functionalButton.action) {
                        ReferralButtonType.CALL_CLINIC -> item =
                            IconActionButtonCell(
                                viewConfiguration = IconActionButtonConfiguration(
                                    iconRes = pictureRes,
                                    title = buttonTitle,
                                    subtitle = null,
                                    hasBadge = false
                                ),
                                clickEvent = ReferralAction.Call(model)
                            )
                        ReferralButtonType.ONLINE_BOOKING -> item =
                            IconActionButtonCell(
                                viewConfiguration = IconActionButtonConfiguration(
                                    iconRes = pictureRes,
                                    title = buttonTitle,
                                    subtitle = null,
                                    hasBadge = false
                                ),
                                clickEvent = ReferralAction.Booking(model)
                            )
                        ReferralButtonType.OPEN_ADRESSES -> item =
                            IconActionButtonCell(
                                viewConfiguration = IconActionButtonConfiguration(
                                    iconRes = pictureRes,
                                    title = buttonTitle,
                                    subtitle = null,
                                    hasBadge = false
                                ),
                                clickEvent = ReferralAction.OpenAddress(model)
                            )
                        else -> Unit
                    }
                }
            }
            // The item goes through addCell rather than add, and it may still be null at this
            // point.
            addCell(item)
        }

        if (model.bioType == null) {
            // Only service lists and simple texts not marked as functional screens are kept, in
            // the model's order; other view kinds produce no cells.
            model.referralViews.filter {
                it is ReferralViewModel.ServicesList || (it is ReferralViewModel.SimpleText && !it.isFunctionalScreen)
            }.map {
                // map is used only for the add calls it triggers; the list it returns is not kept.
                when (it) {
                    is ReferralViewModel.SimpleText ->
                        add(TextTitleWithActionCell(R.style.TextSubheaderFirstAccent, it.title, it.content))
                    is ReferralViewModel.ServicesList -> {
                        // Each services list gets a 12 spacer placed directly above it.
                        add(SpaceDividerCell(12))
                        add(ServicesListCell(it))
                    }
                }
            }
        } else {
            // With a bioType present, the operation info cell receives the whole model in place of
            // the filtered views.
            add(ReferralOperationInfoCell(model))
        }

        // When present, the description is always the last cell in the list.
        model.description?.apply {
            add(ReferralDetailCommonInfoItem(this))
        }
    }
}

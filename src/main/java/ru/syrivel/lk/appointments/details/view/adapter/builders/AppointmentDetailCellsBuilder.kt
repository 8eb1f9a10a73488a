/*
 * Turns one AppointmentFullModel into the ordered list of Countable cells for the appointment
 * details screen. build runs a single buildCells block from top to bottom, so the order of the
 * addCell calls is the order on screen: doctor header, appointment type and date, price, discounts
 * and bonus, clinic, then action buttons. Those buttons are chosen by whether the appointment is
 * upcoming, by its status, by the canPay and showCabinet flags and by FeatureToggles. The injected
 * formatter and resources manager are the only fields, and build keeps nothing between calls.
 */
package ru.syrivel.lk.appointments.details.view.adapter.builders

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.StringRes
import renrerel.kotlin.datetime.DateTimeFormatter
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.util.joinDoctorSpecialities
import ru.syrivel.lk.common.view.price.FormattedPriceWithInfo
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentFullModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentStatusModel
import unnamed.AppointmentDetailClinicCell
import unnamed.AppointmentDetailPriceCell
import unnamed.CabinetButtonItem
import unnamed.CaptionCell
import unnamed.Countable
import unnamed.CountCell
import unnamed.DateTimeCell
import unnamed.DiscountCellItem
import unnamed.DividerCell
import unnamed.DoctorInfoWithSpecialitiesCell
import unnamed.FaqBannerCell
import unnamed.FeatureToggles
import unnamed.FileTypeChecker
import unnamed.IconActionButtonCell
import unnamed.IconActionButtonConfiguration
import unnamed.MoveDeleteButtonCell
import unnamed.ResourcesManager
import unnamed.SpaceDividerCell
import unnamed.AppointmentDetailsActionClick
import unnamed.addCell
import unnamed.booleanOrFalse
import unnamed.buildCells

/**
 * Holds only the date formatter and the resources manager, so one instance can build cells for any
 * number of models.
 */
class AppointmentDetailCellsBuilder(
    private val dateFormatter: DateTimeFormatter,
    private val resources: ResourcesManager
) {

    /**
     * Resolves a string resource through the injected ResourcesManager; the labels and
     * descriptions of the action buttons are looked up through it.
     */
    fun loadString(@StringRes id: Int) = resources.getString(id)

    /**
     * canPay matters only for the pay button, and only together with both finance toggles and the
     * FINISHED status; showCabinet adds the cabinet button and also sets the visibility of the
     * divider under the clinic cell.
     */
    fun build(
        model: AppointmentFullModel,
        canPay: Boolean,
        showCabinet: Boolean,
        toggles: FeatureToggles
    ): List<Countable> {
        return buildCells {
            // Before joining, the specialities are narrowed to the model's ageType, so the header
            // shows only the specialities for that age group.
            addCell(
                DoctorInfoWithSpecialitiesCell(
                    model.doctorName,
                    model.doctorPhotoUrl,
                    joinDoctorSpecialities(model.doctorSpecialities.specialitiesFor(model.ageType))
                )
            )

            addCell(DividerCell())

            addCell(SpaceDividerCell(heightDp = 16))

            addCell(
                CaptionCell(
                    resources.getString(R.string.search_appointment_type_hint),
                    model.name
                )
            )

            // The date is formatted with the injected formatter, and the two trailing arguments
            // are passed as null.
            addCell(
                DateTimeCell(
                    text = dateFormatter.formatDateTime(model.date),
                    null,
                    null
                )
            )

            // The price cell appears only when the price exists and has a currency; if priceInfo
            // is null, the default price hint string is shown instead.
            val currency = model.price?.currency
            if (currency != null) {
                FormattedPriceWithInfo(
                    currency,
                    model.priceInfo
                        ?: resources.getString(R.string.confirm_appointment_confirm_price_hint_info)
                )
                    .let { addCell(AppointmentDetailPriceCell(it, null)) }
            }
            // Adds one cell per discount entry and none when the list is null; a null description
            // still adds a cell, with an empty string.
            model.discountsInfo?.forEach { discountsInfo ->
                addCell(DiscountCellItem(discountsInfo.description ?: ""))
            }
            val bonusValue = model.bonus
            val bonusAdditionalMessage: String? = model.bonusAdditionalMessage
            // One of the two bonus fields is enough for the cell. For example, a null bonus with a
            // non-null message still adds a CountCell whose value is null.
            if (bonusValue != null || bonusAdditionalMessage != null) {
                val cell = CountCell(bonusValue, bonusAdditionalMessage)
                addCell(cell)
            }
            // Closes the price section with a divider and a 16 dp gap, whether or not any price,
            // discount or bonus cells were added.
            addCell(DividerCell())
            addCell(SpaceDividerCell(heightDp = 16))

            val department = model.department

            // The clinic cell is skipped for telemed appointments and when the address is null or
            // empty; in either case no divider follows it either.
            if (!model.appointmentType?.telemed.booleanOrFalse() && !department.address.isNullOrEmpty()) {
                addCell(
                    AppointmentDetailClinicCell(
                        department.id,
                        department.name,
                        department.address,
                        department.subways
                    )
                )

                // The divider is visible only when the cabinet button follows; otherwise it is
                // kept but hidden.
                addCell(DividerCell(dividerVisibility = if (showCabinet) VISIBLE else GONE))
            }
            // The cabinet button can appear even when the clinic cell was skipped, and the divider
            // after it is always hidden.
            if (showCabinet) {
                addCell(CabinetButtonItem())
                addCell(DividerCell(dividerVisibility = GONE))
            }
            // Upcoming appointments get an entrance-directions button when the department has an
            // entrance link, then the preparation button and then the reminder button, in that
            // order.
            if (model.isUpcoming()) {
                val entranceLink = department.entranceLink
                if (entranceLink != null) {

                    addCell(
                        IconActionButtonCell(
                            IconActionButtonConfiguration(
                                R.drawable.ic_location_light,
                                loadString(R.string.department_how_get_entrance),
                                loadString(R.string.department_how_get_entrance_check),
                                true
                            ),
                            AppointmentDetailsActionClick.MessageState2(entranceLink)
                        )
                    )
                }

                // The preparation button is highlighted when any preparation text is present
                val buttonVisibility = arrayOf(
                    model.howItWorks,
                    model.contraindications,
                    model.appointmentFeature,
                    model.vaccinationInfo?.details,
                    model.vaccinationInfo?.note).any {
                    FileTypeChecker.isNotBlank(it)
                } || FileTypeChecker.isNotBlank(model.preparationHtml)
                // For upcoming appointments the preparation button is always added; the computed
                // flag only goes into the last slot of its configuration. For example, if only
                // preparationHtml is non-blank, the flag is true.
                addCell(
                    IconActionButtonCell(
                        IconActionButtonConfiguration(
                            R.drawable.ic_info_outline,
                            loadString(R.string.appointment_detail_action_button_preparation),
                            null,
                            buttonVisibility
                        ),
                        AppointmentDetailsActionClick.HiddenState
                    )
                )

                addCell(
                    IconActionButtonCell(
                        IconActionButtonConfiguration(
                            R.drawable.ic_calendar_green_24,
                            loadString(R.string.appointment_detail_action_button_add_reminder),
                            null,
                            false
                        ), AppointmentDetailsActionClick.ShownState
                    )
                )
            }

            // The two questionnaire checks are independent, so a questionnaire that can be
            // reviewed and also has a reviewId shows both the fill button and the view button.
            val questionnaireBefore = model.questionnaireBeforeAppointment

            if (questionnaireBefore.canBeReviewed) {
                addCell(
                    IconActionButtonCell(
                        IconActionButtonConfiguration(
                            R.drawable.ic_tablet,
                            loadString(R.string.appointment_detail_questionnaire_fill_button),
                            loadString(R.string.appointment_detail_action_button_fill_questionnaire_description),
                            false
                        ), AppointmentDetailsActionClick.ExpandedState
                    )
                )
            }
            if (questionnaireBefore.reviewId != null) {
                addCell(
                    IconActionButtonCell(
                        IconActionButtonConfiguration(
                            R.drawable.ic_tablet,
                            loadString(R.string.appointment_detail_questionnaire_has_answer_button),
                            loadString(R.string.appointment_detail_action_button_show_questionnaire_description),
                            false
                        ), AppointmentDetailsActionClick.CollapsedState
                    )
                )

            }
            // This second upcoming check comes after the questionnaire buttons, so for upcoming
            // appointments the upload and move/delete buttons always sit below them.
            if (model.isUpcoming()) {
                // The upload button depends only on the resultUpload toggle, while the move/delete
                // cell is added for every upcoming appointment.
                val isAbleToUpload = toggles.resultUpload
                if (isAbleToUpload) {
                    addCell(
                        IconActionButtonCell(
                            IconActionButtonConfiguration(
                                R.drawable.ic_flask,
                                loadString(R.string.upload_documents_from_appointment),
                                loadString(R.string.appointment_detail_action_button_upload_documents_description),
                                false
                            ), AppointmentDetailsActionClick.PendingState
                        )
                    )
                }
                addCell(
                    MoveDeleteButtonCell(
                    )
                )
            }

            // The pay button needs four conditions together: finances enabled, bills for pay
            // enabled, FINISHED status and canPay; if any one is false, the button is left out.
            if (toggles.finances.enabled && toggles.finances.billsForPayEnabled &&
                model.appointmentStatus == AppointmentStatusModel.FINISHED && canPay) {
                addCell(
                    IconActionButtonCell(
                        IconActionButtonConfiguration(
                            R.drawable.ic_wallet_green,
                            loadString(R.string.appointment_detail_pay),
                            null,
                            false
                        ),
                        AppointmentDetailsActionClick.ReadyState
                    )
                )
            }
            // The survey button depends only on surveyAfterAppointment, so it can appear for
            // upcoming and past appointments alike.
            if (model.surveyAfterAppointment.canBeReviewed) {
                addCell(
                    IconActionButtonCell(
                        IconActionButtonConfiguration(
                            R.drawable.ic_star_green,
                            loadString(R.string.appointment_survey_action),
                            null,
                            false
                        ),
                        AppointmentDetailsActionClick.SurveyState
                    )
                )
            }

            // Booking again is offered only for past appointments that have web access and a
            // non-null appointmentSpeciality.
            if (!model.isUpcoming()) {
                if (model.webAccess) {
                    if (model.appointmentSpeciality != null) {
                        addCell(
                            IconActionButtonCell(
                                IconActionButtonConfiguration(
                                    R.drawable.ic_calendar_green_24,
                                    loadString(R.string.appointments_list_make),
                                    null,
                                    false
                                ),
                                AppointmentDetailsActionClick.OpenedState
                            )
                        )
                    }
                }
            }
            // hasMedicalResults is nullable; null is treated like false.
            if (!model.isUpcoming() && model.hasMedicalResults == true) {
                addCell(
                    IconActionButtonCell(
                        IconActionButtonConfiguration(
                            R.drawable.ic_tablet,
                            loadString(R.string.appointments_list_show_summary),
                            null,
                            false
                        ),
                        AppointmentDetailsActionClick.ClosedState
                    )
                )
            }

            // An 8 dp gap ends the action list before the optional FAQ banner.
            addCell(SpaceDividerCell(heightDp = 8))

            // When the faqBanner toggle is on, the FAQ banner is the last cell; when it is off,
            // null is passed to addCell instead.
            addCell(if (toggles.faqBanner) FaqBannerCell() else null)
        }
    }
}

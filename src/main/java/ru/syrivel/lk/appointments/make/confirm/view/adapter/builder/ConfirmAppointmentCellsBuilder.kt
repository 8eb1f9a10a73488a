/*
 * Builds the ordered list of display cells for an appointment confirmation screen from the
 * appointment details, patient data, booking type and an optional bonus. The single public method
 * appends cells in a fixed sequence: doctor, type, date and time, price, discounts, bonus, clinic,
 * optional feature blocks, then patient or unauthorized-booking text. It returns them as
 * ArrayList<Any>, so a consumer must dispatch on each element's runtime type. Strings come from
 * the injected ResourceProvider and the date text from the injected DateTimeFormatter, and no
 * state is kept between calls.
 */
package ru.syrivel.lk.appointments.make.confirm.view.adapter.builder

import java.util.TimeZone

import renrerel.kotlin.datetime.DateTimeFormatter

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType

import unnamed.AppointmentBonusInfoItem
import unnamed.AppointmentDetails
import unnamed.CaptionedTextCell
import unnamed.ClinicConfirmItem
import unnamed.CommentCell
import unnamed.ConfirmAppointmentDoctorCell
import unnamed.ConfirmAppointmentPriceItem
import unnamed.ConsoleLogger.Companion.ifBlankOr
import unnamed.ConsoleLogger.Companion.isNotBlank
import unnamed.DividerCell
import unnamed.DiscountCellItem
import unnamed.FeatureCellModel
import unnamed.PatientCell
import unnamed.ResourceProvider
import unnamed.SpaceDividerCell
import unnamed.StringUtils
import unnamed.TextItem

class ConfirmAppointmentCellsBuilder(
    val dateFormatter: DateTimeFormatter,
    val resourceProvider: ResourceProvider
) {
    /**
     * The order of add calls is the display order. hideDocuments removes only the documents block,
     * and bonus is shown only when patientData.id is not -1.
     */
    fun buildCells(
        infoModel: AppointmentDetails,
        patientName: String,
        patientData: AppointmentPatientData,
        bookingType: BookingAppointmentType,
        doctorSelectedSpeciality: String,
        hideDocuments: Boolean,
        bonus: Long?
    ): ArrayList<Any> {
        val doctor = infoModel.doctor
        val list = ArrayList<Any>()
        val doctorData = ConfirmAppointmentDoctorCell(
            doctor.name,
            doctorSelectedSpeciality,
            doctor.surname
        )
        list.add(doctorData)
        list.add(SpaceDividerCell(8))
        val typeHint = resourceProvider.getString(R.string.search_appointment_type_hint)
        // The type text prefers the booking note. When StringUtils reports the note blank, it
        // comes from ifBlankOr on appointmentId, with patientName as the argument and a null
        // patientName replaced before the call.
        var typeValue: String? = bookingType.note
        if (StringUtils.isBlank(typeValue)) {
            val notBlankValue = infoModel.patientName ?: ""
            typeValue = infoModel.appointmentId.ifBlankOr(notBlankValue)
        }
        list.add(CaptionedTextCell(typeHint, typeValue, 0, 12))
        val dateHint = resourceProvider.getString(R.string.confirm_appointment_date_caption)
        val formattedDate = dateFormatter.formatDateTime(infoModel.dateTime)
        // The lambda is invoked at once, so the zone label is read from resources on every build,
        // even when the default zone is Moscow and the plain formatted time is shown.
        val mskZoneTimeSupplier = makeAppointmentDetailsTimeWithMskZone(resourceProvider, formattedDate)
        val mskZoneTime = mskZoneTimeSupplier()
        // Outside the Moscow time zone the time is shown with the Moscow zone mark
        val regionDateTume =
            if (TimeZone.getDefault() != TimeZone.getTimeZone(MOSCOW_TIME_ZONE_ID)) mskZoneTime else formattedDate
        list.add(CaptionedTextCell(dateHint, regionDateTume, 0, 12))
        // patientPhone becomes the price item's second text. When it is null, the price hint
        // string is used instead.
        val itemAppointmentId = infoModel.patientPhone
        val currency = infoModel.price?.currency
        // The price item is added only when both price and its currency are non-null.
        if (currency != null) {
            list.add(
                ConfirmAppointmentPriceItem(
                    currency,
                    (itemAppointmentId
                        ?: resourceProvider.getString(R.string.confirm_appointment_confirm_price_hint_info))
                )
            )
        }
        // mapIndexed is used only for its side effects. The 16-unit spacer is added once, before
        // the first discount, so a null or empty list adds neither the spacer nor any cells.
        infoModel.discounts?.mapIndexed { index, appointmentDiscountInfo ->
            if (index == 0) {
                list.add(SpaceDividerCell(16))
            }
            list.add(DiscountCellItem(appointmentDiscountInfo.description ?: ""))
        }
        // An id of -1 marks a patient without an account, and such a patient gets no bonus cell
        // even when a bonus is passed. For example, a bonus of 250 becomes the text "250`,
        // followed by a spacer, so two 16-unit spacers end up in a row.
        if (bonus != null && patientData.id != -1L) {
            list.add(AppointmentBonusInfoItem(bonus.toString()))
            list.add(SpaceDividerCell(16))
        }
        list.add(SpaceDividerCell(16))
        val department = infoModel.department
        list.add(
            ClinicConfirmItem(
                department.id,
                department.name,
                department.address,
                department.subways
            )
        )
        val note = infoModel.note
        // The note cell, the bookingCode comment and the trailing divider all depend on this
        // check. A blank note drops all three, and a blank booking code drops only the comment.
        if (note.isNotBlank()) {
            list.add(
                FeatureCellModel(
                    note,
                    resourceProvider.getString(R.string.confirm_appointment_telemed_faq_label),
                    expandable = false
                )
            )
            val bookingCode = infoModel.bookingCode
            if (!StringUtils.isBlank(bookingCode)) {
                list.add(CommentCell(bookingCode))
            }
            list.add(DividerCell(null))
        }
        val doctorPosition = doctor.position
        // The position feature is added only when the position is not blank and vaccinationInfo is
        // null. When vaccination info exists, the vaccination cells below are added instead.
        doctorPosition.isNotBlank().takeIf { result ->
            result
        }?.takeIf { infoModel.vaccinationInfo == null }?.let {
            list.add(
                FeatureCellModel(
                    doctorPosition,
                    resourceProvider.getString(R.string.appointment_detail_features),
                    expandable = false
                )
            )
        }
        if (!hideDocuments) {
            // The text is chosen in order: status if not blank, else reason if not blank, else the
            // default documents string. The third argument is true only when status supplied the
            // text. For example, a blank status with a set reason shows the reason text with
            // false.
            var documentValue: String = infoModel.status
            if (!documentValue.isNotBlank()) {
                val reason = infoModel.reason
                documentValue =
                    if (reason.isNotBlank()) reason else resourceProvider.getString(R.string.confirm_appointment_documents_content)
            }
            list.add(
                FeatureCellModel(
                    documentValue,
                    resourceProvider.getString(R.string.confirm_appointment_documents),
                    infoModel.status.isNotBlank()
                )
            )
        }
        val paymentStatus = infoModel.paymentStatus
        if (paymentStatus.isNotBlank()) {
            list.add(
                FeatureCellModel(
                    paymentStatus,
                    resourceProvider.getString(R.string.confirm_appointment_about_title),
                    expandable = false
                )
            )
        }
        val paymentMethod = infoModel.paymentMethod
        if (paymentMethod.isNotBlank()) {
            list.add(
                FeatureCellModel(
                    paymentMethod,
                    resourceProvider.getString(R.string.confirm_appointment_preparation_and_contraindications),
                    expandable = false
                )
            )
        }
        // Title and details each add their own cell only when non-null and not blank. If both are
        // missing, nothing is added here.
        infoModel.vaccinationInfo?.let { vaccinationInfo ->
            vaccinationInfo.title?.takeIf { text -> !StringUtils.isBlank(text) }?.let { text ->
                list.add(
                    FeatureCellModel(
                        text,
                        resourceProvider.getString(R.string.confirm_appointment_vaccination_about),
                        expandable = false
                    )
                )
            }
            vaccinationInfo.details?.takeIf { text -> !StringUtils.isBlank(text) }?.let { text ->
                list.add(
                    FeatureCellModel(
                        text,
                        resourceProvider.getString(R.string.confirm_appointment_vaccination_contraindications),
                        expandable = false
                    )
                )
            }
        }
        // Exactly one of the two following branches runs. Any id other than -1 gets the name cell,
        // and -1 gets the unauthorized-booking text without a divider.
        if (patientData.id != -1L) {
            list.add(PatientCell(patientName))
        }
        if (patientData.id == -1L) {
            list.add(
                TextItem(
                    resourceProvider.getString(R.string.confirm_appointment_unauthorized_booking_title),
                    withDivider = false
                )
            )
        }
        return list
    }

    /**
     * Returns a lambda rather than a string. Each call joins the time, one space and the Moscow
     * zone label, reading the label from the provider again.
     */
    private fun makeAppointmentDetailsTimeWithMskZone(
        provider: ResourceProvider,
        time: String
    ): () -> CharSequence = {
        "$time ${provider.getString(R.string.confirm_appointment_msk_time_zone)}"
    }

    companion object {
        /**
         * This id is resolved through TimeZone.getTimeZone and compared with the default zone on
         * every build, so a change in the device zone takes effect on the next call.
         */
        private const val MOSCOW_TIME_ZONE_ID = "Europe/Moscow"
    }

}

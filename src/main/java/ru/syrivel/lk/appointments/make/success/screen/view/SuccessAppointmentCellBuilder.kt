/*
 * Builds the ordered list of action cells for an appointment from the constructor's arguments,
 * with optional cells added only when their data or a feature toggle allows. Each button cell
 * pairs an IconActionButtonConfiguration (icon, text, extra text, flag) with an AppointmentInfo
 * payload, and the click handler dispatches on that payload's subtype. The details cell's text
 * also depends on the device's default time zone.
 */
package ru.syrivel.lk.appointments.make.success.screen.view

import java.util.TimeZone

import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.success.screen.arguments.SuccessAppointmentArguments
import ru.syrivel.lk.common.view.custom.doctor.DoctorViewMetadata

import unnamed.AppointmentInfo
import unnamed.Countable
import unnamed.DividerCell2
import unnamed.FeatureToggles
import unnamed.IconActionButtonCell
import unnamed.IconActionButtonConfiguration
import unnamed.ResourceProvider
import unnamed.SpacerCell
import unnamed.buildCellList
import unnamed.isNotNullOrBlank

/**
 * Holds only immutable inputs, so build can run again and produces the same cells unless the
 * toggles or the device time zone change.
 */
class SuccessAppointmentCellBuilder constructor(
    private val dateFormatter: DateTimeFormatter,
    private val resources: ResourceProvider,
    private val arguments: SuccessAppointmentArguments,
)  {

    /**
     * Cells are handed to onItemSelected in a fixed order: details, preparation if any, calendar,
     * entrance if a link exists, then divider and spacer when the stories toggle is on.
     */
    fun build(
        featureToggles: FeatureToggles,
    ): List<Countable> = buildCellList {
        val buttonToDetailsText = resources.getString(R.string.success_appointment_action_button_details)
        // The appointment's epoch milliseconds are formatted as a full date with a 24-hour time.
        val actualDateString = dateFormatter.formatFullDateTime24Hour(DateModel(arguments.appointmentMetadata.dateTimeMs))
        val actualDateStringWithTimeZone = actualDateString + " " + resources.getString(R.string.moscow_time_zone_hint)
        // The Moscow time hint is shown only when the device uses another time zone
        val actualDateStringInRightTimeZone = if (TimeZone.getDefault() != TimeZone.getTimeZone("Europe/Moscow")) {
            actualDateStringWithTimeZone
        } else {
            actualDateString
        }
        // The formatted date fills the slot that the preparation and calendar buttons leave null.
        val buttonToDetailsConfiguration = IconActionButtonConfiguration(R.drawable.ic_doc, buttonToDetailsText, actualDateStringInRightTimeZone, false)
        // The payload takes a snapshot of the arguments for the details screen, and a null title,
        // subtitle or note becomes an empty string.
        val appointmentMetadataToAppointmentDetailsScreen = AppointmentInfo.AppointmentDetails(
            arguments.appointmentMetadata.dateTimeMs,
            arguments.appointmentMetadata.bonus,
            arguments.appointmentMetadata.appointmentTypeText,
            arguments.discounts,
            DoctorViewMetadata(arguments.title.orEmpty(), arguments.subtitle.orEmpty(), arguments.note.orEmpty()),
            arguments.appointmentMetadata.formattedPriceWithInfo,
            arguments.department,
        )
        onItemSelected(IconActionButtonCell(buttonToDetailsConfiguration, appointmentMetadataToAppointmentDetailsScreen))

        val preparation = arguments.appointmentMetadata.preparation
        // Five values and the HTML are tested for content; a null vaccination puts two nulls into
        // the list.
        val needToShowIconWithFullPrep =
            listOf(
                preparation.appointmentFeatures,
                preparation.contraindications,
                preparation.serviceInfo,
                preparation.vaccination?.title,
                preparation.vaccination?.details,
            ).any {
                it.isNotNullOrBlank()
            } || preparation.preparationHtml.isNotNullOrBlank()
        if (needToShowIconWithFullPrep) {
            val buttonToPreparationText = resources.getString(R.string.success_appointment_action_button_preparation)
            val buttonToPreparationConfiguration = IconActionButtonConfiguration(R.drawable.ic_info_outline, buttonToPreparationText, null, true)
            // Shadows the outer preparation and wraps the whole preparation object, not only the
            // fields tested above.
            val preparation = AppointmentInfo.Preparation(arguments.appointmentMetadata.preparation)
            onItemSelected(IconActionButtonCell(buttonToPreparationConfiguration, preparation))
        }
        val buttonToCalendarText = resources.getString(R.string.success_appointment_action_button_calendar)
        val buttonToCalendarConfiguration =
            IconActionButtonConfiguration(R.drawable.ic_calendar_green_24, buttonToCalendarText, null, false)
        // The calendar payload carries no data; the click handler builds the event from the
        // fragment's own arguments.
        onItemSelected(IconActionButtonCell(buttonToCalendarConfiguration, AppointmentInfo.Empty()))
        val entranceLink = arguments.department?.entranceLink
        // Only null is excluded, so a blank link still adds the entrance button.
        if (entranceLink != null) {
            val buttonHowToGetInText = resources.getString(R.string.department_how_get_entrance)
            val attentionText = resources.getString(R.string.department_how_get_entrance_attention)
            val buttonHowToGetInConfiguration = IconActionButtonConfiguration(R.drawable.ic_location_light, buttonHowToGetInText, attentionText, true)
            val entranceLinkAsScreen = AppointmentInfo.Text(entranceLink)
            onItemSelected(IconActionButtonCell(buttonHowToGetInConfiguration, entranceLinkAsScreen))
        }
        if (featureToggles.successScreenStories) {
            // Fixed margins of 16 and a thickness of 5 separate the buttons from whatever follows
            // the spacer.
            val dividerCell = DividerCell2(
                topMargin = 16,
                bottomMargin = 16,
                thickness = 5,
            )
            onItemSelected(dividerCell)
            val spacer = SpacerCell()
            onItemSelected(spacer)
        }
    }
}

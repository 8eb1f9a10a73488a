/*
 * Gives the clinic step other names for fields of its arguments, models, cells and map views, as
 * internal extensions and top-level functions. It also adds a few small helpers: one fills
 * ZeroDataView from zero-data values, one fills a chip group with subway chips, one builds a
 * one-entry navigation stack and one wraps toolbar setup. Most members forward to one property or
 * call, so reading through them only renames data. showSubways is the one member that adds steps
 * of its own. No state is kept here.
 */
package ru.syrivel.lk.appointments.make.clinic.view

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.material.chip.ChipGroup
import ru.syrivel.lk.appointments.make.clinic.view.args.ChooseClinicArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDashboardBannerData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.common.view.MakeAppointmentToolbarView
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData
import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.SuccessfulConfirmationSource
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.view.custom.SubwayView
import ru.syrivel.lk.common.view.widget.CustomMapView
import ru.syrivel.lk.common.view.widget.ZeroDataView
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.schedule.model.MovingAppointmentData
import ru.syrivel.lk.map.common.view.FullScreenMapFragment
import renrerel.kotlin.fragment.setupToolbar as setupActionBar
import unnamed.AnalyticsEvent
import unnamed.Cells
import unnamed.Countable
import unnamed.DepartmentCell
import unnamed.MarkerData
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setVisible
import unnamed.ZeroDataItem

// The names ChooseClinicFragment reads, over what its arguments, view model, base screen and views have.

/** The step number is the arguments' id; their scheduleId holds the total step count. */
internal val ChooseClinicArguments.totalStepsCount: Int get() = scheduleId
/**
 * Read straight from bannerData and nullable, so the step may have no banner to show.
 */
internal val ChooseClinicArguments.dashboardBannerData: AppointmentDashboardBannerData? get() = bannerData

internal val AppointmentDoctorData.doctorSpeciality: String get() = selectedDoctorSpeciality

/**
 * Lets callers ask isEmpty on the EhrId companion; the answer comes from EhrId.isUnset for the
 * same id.
 */
internal fun EhrId.Companion.isEmpty(id: Long): Boolean = EhrId.isUnset(id)

/**
 * Passes the map by name as eventParams, so any other constructor parameters of AnalyticsEvent
 * take their defaults.
 */
internal fun AnalyticsEvent(eventName: String, parameters: Map<String, String>) = AnalyticsEvent(eventName, eventParams = parameters)

internal val Cells.items: List<Countable> get() = cells
internal val Cells.Data.departments: List<Countable> get() = cells
internal val Cells.ZeroData.zeroData: ZeroDataItem get() = zeroDataCell

/**
 * Each alias returns the raw resource value unchanged, and description, buttonText and showButton
 * are nullable Ints.
 */
internal val ZeroDataItem.imageRes: Int get() = iconRes
internal val ZeroDataItem.title: Int get() = titleRes
internal val ZeroDataItem.description: Int? get() = subtitleRes
internal val ZeroDataItem.buttonText: Int? get() = buttonRes
/**
 * showButton is a nullable resource Int read from actionRes, not a Boolean flag.
 */
internal val ZeroDataItem.showButton: Int? get() = actionRes
/**
 * style has whatever type args has; bind expects a List of SpannableActionData in that slot.
 */
internal val ZeroDataItem.style get() = args

/** Shows the error's picture, texts and buttons (the zero-data cell's values, in ZeroDataView.setContent's order). */
internal fun ZeroDataView.bind(iconRes: Int, titleRes: Int, contentRes: Int?, buttonRes: Int?, secondaryButtonRes: Int?, args: List<unnamed.SpannableActionData>) =
    setContent(iconRes, titleRes, contentRes, buttonRes, secondaryButtonRes, args)

internal val MarkerData.name: String get() = title

internal val DepartmentCell.departmentId: Long get() = id

/**
 * Builds a stack of exactly one destination, the given id with its arguments, which may be null.
 */
internal fun createNavigationStack(destinationId: Int, arguments: Bundle?) = listOf(DestinationData(destinationId, arguments))

/** Sets the step toolbar up as the action bar; the block gets the toolbar and the action bar. */
internal fun Fragment.setupToolbar(toolbar: MakeAppointmentToolbarView, block: (Pair<MakeAppointmentToolbarView, ActionBar>) -> Unit) =
    setupActionBar(toolbar) { block(toolbar to this) }

/** The clinic's metro stations as chips; the group hides when there are none. */
internal fun ChipGroup.showSubways(marker: MarkerData, context: Context) {
    // Old chips are cleared first, so binding a new marker replaces the previous stations instead
    // of adding to them.
    removeAllViews()
    // An empty subway list hides the group with setGone, so no blank chip row takes up space.
    if (marker.subways.isNotEmpty()) {
        setVisible()
        for (subway in marker.subways) {
            // Each station gets its own SubwayView, built from the given context and bound before
            // it is added. For example, two stations give two chips in list order.
            addView(SubwayView(context).apply { bind(subway) })
        }
    } else {
        setGone()
    }
}

/**
 * The result is nullable, so callers must handle a missing icon.
 */
internal fun CustomMapView.createMarkerIcon(iconRes: Int): BitmapDescriptor? = drawableToBitmapDescriptor(iconRes)

/**
 * Hiding the info window is done by removing the marker overlay.
 */
internal fun FullScreenMapFragment.hideInfoWindow() = removeMarkerOverlay()

/**
 * Setting up the map only hands the saved state, which may be null, to setSavedState.
 */
internal fun FullScreenMapFragment.initMapView(savedInstanceState: Bundle?) = setSavedState(savedInstanceState)

/**
 * The selected department ids become the clinic data's clinicId list.
 */
internal fun AppointmentClinicData(selectedDepartmentIds: List<Long>) = AppointmentClinicData(clinicId = selectedDepartmentIds)

/** The schedule step's arguments under the names this screen gives them. */
internal fun ScheduleArguments(
    scheduleId: Int,
    totalStepsCount: Int,
    clinicsData: AppointmentClinicData,
    departmentIds: List<Long>,
    discount: List<Long>,
    doctorData: AppointmentDoctorData,
    patientData: AppointmentPatientData,
    appointmentType: BookingAppointmentType,
    creationTime: Long,
    confirmationSource: SuccessfulConfirmationSource,
    primaryAnalyticsEvent: GoogleAnalyticsEvent?,
    secondaryAnalyticsEvent: GoogleAnalyticsEvent?,
    movingAppointmentData: MovingAppointmentData?,
    scheduleDatesRange: ScheduleDatesRangeData?,
    dashboardBannerData: AppointmentDashboardBannerData?,
    categoryType: AppointmentCategoryTypeModel
) = ScheduleArguments(
    stepNumber = scheduleId,
    totalStepsCount = totalStepsCount,
    clinicData = clinicsData,
    availableClinicIds = departmentIds,
    availableClinicIdsForDiscounts = discount,
    doctorData = doctorData,
    patientData = patientData,
    appointmentType = appointmentType,
    initialDateMillis = creationTime,
    confirmationSource = confirmationSource,
    onConfirmationScreenEvent = primaryAnalyticsEvent,
    confirmAppointmentEvent = secondaryAnalyticsEvent,
    movingAppointment = movingAppointmentData,
    scheduleDatesRangeData = scheduleDatesRange,
    dashboardBannerData = dashboardBannerData,
    mode = categoryType
)

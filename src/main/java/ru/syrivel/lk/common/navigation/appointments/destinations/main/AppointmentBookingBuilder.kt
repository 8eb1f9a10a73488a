/*
 * Collects the inputs for booking an appointment through public properties and chained setters,
 * then turns them into a list of navigation destinations. buildParams packs the dates, analytics
 * events, chosen time, banner and ids into schedule args. buildBooking wraps those args with the
 * doctor, patient, clinic and an optional booking type. build picks the destination flow from the
 * category type and may run only once per instance, so every value must be set before it is
 * called. The nested ModeRequirement rejects a mode outside an allowed list when it is
 * constructed.
 */
package ru.syrivel.lk.common.navigation.appointments.destinations.main

import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel

import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDashboardBannerData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType

import timber.log.Timber

import unnamed.AppointmentDestinations
import unnamed.AppointmentScheduleArgs
import unnamed.ChooseCovidServiceScreen
import unnamed.MedicalServiceDestination
import unnamed.OfflineAppointmentDestination
import unnamed.OnlineCategoryDestination
import unnamed.Tagged

/**
 * The source is passed unchanged into every args object that buildParams creates.
 */
class AppointmentBookingBuilder(val source: AnalyticsEventsFactory.SuccessfulConfirmationSource) : Tagged {
    var startDate: DateModel? = null
    var endDate: DateModel? = null
    private var fromTime: DateTimeModel? = null
    private var categoryType: AppointmentCategoryTypeModel? = null
    private var analyticsEvent: GoogleAnalyticsEvent? = null
    private var secondaryAnalyticsEvent: GoogleAnalyticsEvent? = null
    private var patient: AppointmentPatientData? = null
    var doctor: AppointmentDoctorData? = null
    var clinic: AppointmentClinicData? = null
    private var timeMillis: Long? = null

    /**
     * Set by build before any destination is created, so a second build call fails even if the
     * first one threw partway.
     */
    private var built = false

    var comment: String? = null

    var subtype: String? = null
    var subtypeLabel: String? = null

    var banner: AppointmentDashboardBannerData? = null

    var reason: String? = null

    /**
     * Stays empty unless setIds is called, so availableClinicIds is then an empty list rather than
     * null.
     */
    private var ids: List<Long> = emptyList()

    /**
     * Each setter returns this through apply so calls can be chained, e.g.
     * setPatient(p).setIds(listOf(1L)).build().
     */
    fun setIds(ids: List<Long>) = apply {
        this.ids = ids
    }

    fun setCategoryType(type: AppointmentCategoryTypeModel) = apply {
        this.categoryType = type
    }

    fun setSecondaryAnalyticsEvent(event: GoogleAnalyticsEvent) = apply {
        this.secondaryAnalyticsEvent = event
    }

    fun setAnalyticsEvent(event: GoogleAnalyticsEvent) = apply {
        this.analyticsEvent = event
    }

    fun setPatient(patient: AppointmentPatientData) = apply {
        this.patient = patient
    }

    /**
     * Both values are stored together, so timeMillis and fromTime are either both set or both
     * still null.
     */
    fun setFromTime(timeMillis: Long, time: DateTimeModel) = apply {
        this.timeMillis = timeMillis
        this.fromTime = time
    }

    /**
     * Every call builds a fresh args object from the current fields, so args created before a
     * later setter call do not see that change.
     */
    fun buildParams() = AppointmentScheduleArgs(
        source = source,
        openEvent = this.analyticsEvent,
        closeEvent = this.secondaryAnalyticsEvent,
        dateFrom = startDate,
        dateTo = endDate,
        query = this.comment,
        sortOrder = this.reason,
        clinicId = this.timeMillis,
        appointmentTime = this.fromTime,
        dashboardBanner = banner,
        availableClinicIds = ids
    )

    /**
     * Fields are copied into locals first; the category local lets the null check on a var
     * property smart-cast for the constructor call.
     */
    fun buildBooking(): AppointmentDestinations {
        val clinic = this.clinic
        val patient = this.patient
        val params = buildParams()
        val doctor = this.doctor
        // A subtype is only attached when its category is known
        val category = categoryType
        // Example: subtype "x", label null, category ONLINE gives BookingAppointmentType("x",
        // null, ONLINE); if both texts are null or the category is null, the type is null.
        val subtype = if ((this.subtype != null || subtypeLabel != null) && category != null) {
            BookingAppointmentType(this.subtype, subtypeLabel, category)
        } else {
            null
        }

        return AppointmentDestinations(
            doctor = doctor,
            patient = patient,
            appointmentType = subtype,
            clinic = clinic,
            session = params
        )
    }

    /**
     * check throws IllegalStateException on a repeated call.
     */
    fun build(): List<DestinationData> {
        check(!built) { "Prevent undefined behaviour. Already built" }
        built = true
        val category = categoryType
        // The when has no else branch and returns a value, so it must cover null and every
        // category value; adding a new category value stops this from compiling until it gets a
        // branch.
        return when (category) {
            null,
            AppointmentCategoryTypeModel.ANALYZES -> buildBooking().patientDestinations(InitialStepsFunction)
            // These two categories share one destination type and pass the category through as its
            // mode.
            AppointmentCategoryTypeModel.DIAGNOSTIC,
            AppointmentCategoryTypeModel.COSMETOLOGY -> MedicalServiceDestination(
                doctorData = doctor,
                router = buildBooking(),
                state = buildParams(),
                mode = category
            ).build()
            AppointmentCategoryTypeModel.COVID_TEST,
            AppointmentCategoryTypeModel.COVID_VACCINATION -> ChooseCovidServiceScreen(
                doctor = doctor,
                host = buildBooking(),
                chooseParams = buildParams(),
                mode = category
            ).build()
            AppointmentCategoryTypeModel.ONLINE -> OnlineCategoryDestination(
                mode = category,
                router = buildBooking(),
            ).build()
            AppointmentCategoryTypeModel.OFFLINE -> OfflineAppointmentDestination(
                mode = category,
                router = buildBooking(),
            ).build()
        }
    }

    // Rejects a mode that is not among the modes the builder supports
    abstract class ModeRequirement(
        val mode: AppointmentCategoryTypeModel,
        val requiredModes: List<AppointmentCategoryTypeModel>
    ) {
        /**
         * Runs during construction, so no subclass instance can exist with a mode outside
         * requiredModes.
         */
        init {
            if (mode !in requiredModes) {
                throwIllegalMode(mode)
            }
        }

        fun throwIllegalMode(mode: AppointmentCategoryTypeModel): Nothing {
            // Example: requiredModes [ONLINE, OFFLINE] and mode DIAGNOSTIC give "Unexpected mode.
            // Received DIAGNOSTIC, but required ONLINE, OFFLINE".
            val modes = requiredModes.joinToString(", ") { mode -> mode.name }
            val message = "Unexpected mode. Received ${mode.name}, but required $modes"
            // Logs only when at least one Timber tree is planted, and the exception is thrown in
            // either case.
            if (Timber.treeCount() > 0) {
                Timber.e(null as Throwable?, message)
            }
            throw IllegalStateException(message)
        }
    }
}

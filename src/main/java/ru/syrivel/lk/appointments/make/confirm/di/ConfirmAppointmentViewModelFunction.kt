/*
 * Works as a factory that turns each call into a new AppointmentEventHandler, combining the
 * confirm screen's arguments with injected dependencies. Values behind Provider are fetched again
 * on every invoke, while the other dependencies are held by this function and passed unchanged to
 * every handler it creates.
 */
package ru.syrivel.lk.appointments.make.confirm.di

import ru.syrivel.lk.appointments.make.confirm.view.adapter.builder.ConfirmAppointmentCellsBuilder
import ru.syrivel.lk.appointments.make.confirm.view.args.ConfirmAppointmentArguments
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import unnamed.AnalyticsTracker
import unnamed.AppointmentBookingParams2
import unnamed.AppointmentEventHandler
import unnamed.AppointmentSourceProvider
import unnamed.DateParser
import unnamed.ObdProvider
import unnamed.OrderedParams
import unnamed.Provider
import unnamed.ResourceProvider
import unnamed.ScheduleGatewayWrapper
import unnamed.SessionService
import unnamed.ValueFunction
import unnamed.CounterSourceValueHolder

/**
 * Creates the confirm appointment view model from the screen arguments and the injected dependencies.
 */
internal class ConfirmAppointmentViewModelFunction(
    private val argumentsProvider: Provider<ConfirmAppointmentArguments>,
    private val cacheProvider: Provider<AppointmentSourceProvider>,
    private val bookingProvider: Provider<SessionService>,
    private val zeroDataProvider: Provider<DefaultZeroDataFactory>,
    private val doctorProvider: Provider<ResourceProvider>,
    private val patientProvider: Provider<ObdProvider>,
    private val scheduleProvider: Provider<AppointmentBookingParams2>,
    private val dataSourceProvider: Provider<CounterSourceValueHolder>,
    private val navigator: ScheduleGatewayWrapper,
    private val analyticsEvent: DateParser,
    private val adapterBuilder: ConfirmAppointmentCellsBuilder,
    private val analyticsTracker: AnalyticsTracker
) : ValueFunction<OrderedParams, Any> {

    /**
     * Returns Any to fit ValueFunction, but the value built is always an AppointmentEventHandler,
     * and each call creates a new one.
     */
    override fun invoke(params: OrderedParams): Any {
        // Read once per call so that every argument field passed below comes from the same
        // ConfirmAppointmentArguments value.
        val arguments: ConfirmAppointmentArguments = argumentsProvider.get()

        // Several names differ between the two sides: dashboardBanner goes to bannerData, and
        // secondEvent goes to the analyticsEvent parameter. The injected DateParser field named
        // analyticsEvent goes to providers, the value from cacheProvider goes to authData, and the
        // value from patientProvider goes to obdItemBuilder.
        return AppointmentEventHandler(
            firstEvent = arguments.firstEvent,
            clinicData = arguments.clinicData,
            doctorData = arguments.doctorData,
            patientData = arguments.patientData,
            scheduleData = arguments.scheduleData,
            appointmentType = arguments.appointmentType,
            movingAppointment = arguments.movingAppointment,
            isFirstVisit = arguments.isFirstVisit,
            bannerData = arguments.dashboardBanner,
            authData = cacheProvider.get(),
            zeroDataFactory = zeroDataProvider.get(),
            doctorDataSource = doctorProvider.get(),
            bookingProvider = bookingProvider.get(),
            obdItemBuilder = patientProvider.get(),
            appointmentParams = scheduleProvider.get(),
            dataSourceProvider = dataSourceProvider.get(),
            analyticsEvent = arguments.secondEvent,
            navigator = navigator,
            providers = analyticsEvent,
            adapterBuilder = adapterBuilder,
            analyticsTracker = analyticsTracker
        )
    }
}

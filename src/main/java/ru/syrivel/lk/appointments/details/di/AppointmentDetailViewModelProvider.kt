/*
 * Assembles the appointment detail view model from the screen's parsed arguments and a fixed set
 * of injected collaborators. Most collaborators arrive wrapped in Provider3 and are only resolved
 * through get() when the factory is invoked, so resolution is deferred until a view model is
 * needed. The feature toggles, paged infections provider, dispatcher, model holder and check-in
 * use case are held as ready instances and passed through unchanged. The appointment id, source
 * and survey source are read from the arguments object at build time.
 */
package ru.syrivel.lk.appointments.details.di

import renrerel.kotlin.datetime.DateTimeFormatter
import ru.syrivel.lk.appointments.details.arguments.AppointmentDetailArguments
import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel
import ru.syrivel.lk.appointments.details.view.adapter.builders.AppointmentDetailCellsBuilder
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import unnamed.AnalyticsEventsViewModel
import unnamed.AppointmentDetailDependency
import unnamed.AppointmentScreen
import unnamed.AppointmentSourceProvider
import unnamed.GetPaymentsDebtsUseCase
import unnamed.Dispatcher
import unnamed.DepartmentsMapArgumentsFactory
import unnamed.ExceptionMessageMapper
import unnamed.FeatureTogglesHolder
import unnamed.ModelHolder9
import unnamed.OrderedParams
import unnamed.PagedInfectionsProvider
import unnamed.Provider3
import unnamed.ResourceProvider
import unnamed.GetAppointmentUseCase
import unnamed.ServiceNameResolver
import unnamed.UserCheckInUseCase
import unnamed.SessionService
import unnamed.ScheduleGatewayWrapper
import unnamed.SourceHolder3
import unnamed.StateHolder15
import unnamed.ValueFunction

/**
 * Each constructor value is kept for the provider's lifetime and reused on every invoke; only the
 * Provider3 wrappers are asked again for an instance on each call.
 */
internal class AppointmentDetailViewModelProvider(
    private val appointmentSourceProvider: Provider3<AppointmentSourceProvider>,
    private val arguments: AppointmentDetailArguments,
    private val sessionService: Provider3<SessionService>,
    private val zeroDataFactory: Provider3<DefaultZeroDataFactory>,
    private val resourceProvider: Provider3<ResourceProvider>,
    private val dateFormatter: Provider3<DateTimeFormatter>,
    private val errorMapper: Provider3<ExceptionMessageMapper>,
    private val cellsBuilder: Provider3<AppointmentDetailCellsBuilder>,
    private val serviceHolder: Provider3<GetAppointmentUseCase>,
    private val stateHolder: Provider3<StateHolder15>,
    private val holder: Provider3<AppointmentDetailDependency>,
    private val analyticsEventsViewModel: Provider3<AnalyticsEventsViewModel>,
    private val departmentsArgsFactory: Provider3<DepartmentsMapArgumentsFactory>,
    private val scheduleGateway: Provider3<ScheduleGatewayWrapper>,
    private val dataHolder: Provider3<GetPaymentsDebtsUseCase>,
    private val serviceNameResolver: Provider3<ServiceNameResolver>,
    private val appointmentScreen: Provider3<AppointmentScreen>,
    private val sourceHolder: Provider3<SourceHolder3>,
    private val featureTogglesHolder: FeatureTogglesHolder,
    private val pagedInfectionsProvider: PagedInfectionsProvider,
    private val dispatcher: Dispatcher,
    private val modelHolder: ModelHolder9,
    private val session: UserCheckInUseCase
) : ValueFunction<OrderedParams, AppointmentDetailViewModel> {

    // The params argument is never read, so every call builds the model from the same constructor
    // state, and each call creates a new AppointmentDetailViewModel.
    override operator fun invoke(params: OrderedParams): AppointmentDetailViewModel {
        // The arguments are positional and must follow the view model constructor's order exactly.
        // The argument fields and the direct instances are interleaved with the resolved
        // providers: arguments.source and surveySource come right after sessionService, and
        // pagedInfectionsProvider sits between stateHolder and holder. Any reordering here or in
        // the constructor has to be mirrored on the other side.
        return AppointmentDetailViewModel(
            arguments.appointmentId,
            appointmentSourceProvider.get(),
            zeroDataFactory.get(),
            resourceProvider.get(),
            sessionService.get(),
            arguments.source,
            arguments.surveySource,
            featureTogglesHolder,
            serviceHolder.get(),
            stateHolder.get(),
            pagedInfectionsProvider,
            holder.get(),
            dateFormatter.get(),
            analyticsEventsViewModel.get(),
            errorMapper.get(),
            cellsBuilder.get(),
            departmentsArgsFactory.get(),
            scheduleGateway.get(),
            dataHolder.get(),
            serviceNameResolver.get(),
            appointmentScreen.get(),
            sourceHolder.get(),
            dispatcher,
            modelHolder,
            session
        )
    }
}

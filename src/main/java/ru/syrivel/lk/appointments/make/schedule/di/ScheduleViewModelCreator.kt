/*
 * Builds a new ScheduleViewModel on each call by combining the fields of the ScheduleArguments
 * read from argumentsProvider with dependencies taken from the injected providers at that moment.
 * Each call makes its own provider calls, so two view models share an object only if a provider
 * hands the same one back. Three collaborators, analytics, clinicAnalytics and
 * distanceToDepartmentUseCase, are held directly, so every view model built by one creator
 * receives the same instances. The stored millisecond value initialDateMillis is wrapped into a
 * DateModel to give the starting date.
 */
package ru.syrivel.lk.appointments.make.schedule.di

import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel
import ru.syrivel.lk.appointments.make.schedule.view.adapter.builders.ScheduleDoctorCellsBuilder
import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleArguments

import unnamed.AppointmentSearchParams2
import unnamed.ClinicAnalytics
import unnamed.DepartmentsMapArgumentsFactory
import unnamed.DistanceToDepartmentUseCase
import unnamed.ExtendedSearchParameters
import unnamed.GetDepartmentUseCase
import unnamed.MonthBuilder
import unnamed.AnalyticsTracker
import unnamed.Provider2
import unnamed.RecommendationsPresenter
import unnamed.SchedulerProvider
import unnamed.SessionService
import unnamed.StateHolder15
import unnamed.OrderedParams

/**
 * Values reach ScheduleViewModel by named argument, and several parameter names differ from the
 * field feeding them. searchParamsProvider feeds scheduleRepository, and
 * extendedSearchParamsProvider feeds pagingConfig. departmentsMapArgumentsFactoryProvider feeds
 * appointmentRepositoryRef, and getDepartmentUseCaseProvider feeds departmentDistance.
 * stateHolderProvider feeds getUserLocationUseCase, and clinicAnalytics feeds
 * abLoyaltyProgramBonusEnabledUseCase. When rewiring, match each parameter by its type rather than
 * its name. All fields are public vals, so callers can read every provider but cannot swap one
 * out.
 */
class ScheduleViewModelCreator(
    val argumentsProvider: Provider2<ScheduleArguments>,
    val schedulerProvider: Provider2<SchedulerProvider>,
    val sessionServiceProvider: Provider2<SessionService>,
    val presenterProvider: Provider2<RecommendationsPresenter>,
    val datesRange: Provider2<ScheduleDatesRangeData>,
    val searchParamsProvider: Provider2<AppointmentSearchParams2>,
    val cellsBuilderProvider: Provider2<ScheduleDoctorCellsBuilder>,
    val monthBuilderProvider: Provider2<MonthBuilder>,
    val presenterProvider2: Provider2<RecommendationsPresenter>,
    val dateTimeFormatterProvider: Provider2<DateTimeFormatter>,
    val extendedSearchParamsProvider: Provider2<ExtendedSearchParameters>,
    val departmentsMapArgumentsFactoryProvider: Provider2<DepartmentsMapArgumentsFactory>,
    val getDepartmentUseCaseProvider: Provider2<GetDepartmentUseCase>,
    val stateHolderProvider: Provider2<StateHolder15>,
    val analytics: AnalyticsTracker,
    val clinicAnalytics: ClinicAnalytics,
    val distanceToDepartmentUseCase: DistanceToDepartmentUseCase
) : (OrderedParams) -> ScheduleViewModel {

    /**
     * The arguments are read once per call and shared by every field below. The OrderedParams
     * value is ignored, so the result depends only on the arguments and the providers.
     */
    override fun invoke(it: OrderedParams): ScheduleViewModel =
        with(argumentsProvider.get()) {
            // The dates range passed in the arguments takes precedence. The injected datesRange
            // provider is queried only when scheduleDatesRangeData is null. presenterProvider
            // feeds mainScheduleState and presenterProvider2 feeds extendedScheduleState. Both yield
            // RecommendationsPresenter, so swapping them still compiles.
            ScheduleViewModel(
                mode = mode,
                appointmentType = appointmentType,
                schedulers = schedulerProvider.get(),
                sessionService = sessionServiceProvider.get(),
                mainScheduleState = presenterProvider.get(),
                doctorData = doctorData,
                clinicData = clinicData,
                datesRange = scheduleDatesRangeData ?: datesRange.get(),
                patientData = patientData,
                scheduleRepository = searchParamsProvider.get(),
                scheduleCellBuilder = cellsBuilderProvider.get(),
                scheduleFactory = monthBuilderProvider.get(),
                initialDate = DateModel(initialDateMillis),
                extendedScheduleState = presenterProvider2.get(),
                dateFormatter = dateTimeFormatterProvider.get(),
                pagingConfig = extendedSearchParamsProvider.get(),
                availableClinicIdsForDiscounts = availableClinicIdsForDiscounts,
                isExtendedFlag = isAdditionalSearchInitiated,
                appointmentRepositoryRef = departmentsMapArgumentsFactoryProvider.get(),
                departmentDistance = getDepartmentUseCaseProvider.get(),
                getUserLocationUseCase = stateHolderProvider.get(),
                googleAnalytics = analytics,
                abLoyaltyProgramBonusEnabledUseCase = clinicAnalytics,
                distanceToDepartmentUseCase = distanceToDepartmentUseCase
            )
        }
}

/*
 * Builds a new ChooseDoctorViewModel each time it is invoked. It reads the screen arguments once,
 * takes one value from each Provider3, and passes the banner use case, repository holder and
 * feature toggles through as held. The providers are consulted only inside invoke, once for each
 * view model it builds, and never in the constructor.
 */
package ru.syrivel.lk.appointments.make.doctors.choose.di

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.appointments.make.doctors.choose.model.ChooseDoctorViewModel
import ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.builder.ChooseDoctorsCellsBuilder
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import unnamed.AppointmentCategoryMode
import unnamed.AppointmentModeParams
import unnamed.ConfigurableBannerGetUseCase
import unnamed.EventTracker
import unnamed.FeatureToggleUseCase
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.ReceiptsSingleFactory
import unnamed.RepositoryHolder2
import unnamed.ServiceInfoUseCases
import unnamed.SchedulerProvider
import unnamed.ServiceNameResolver

/**
 * Because it implements a function type, an instance can be called directly as factory(params) to
 * get a view model.
 */
internal class ChooseDoctorViewModelFactory(
    private val argsProvider: Provider3<ChooseDoctorArguments>,
    private val doctorsProvider: Provider3<SchedulerProvider>,
    private val sessionProvider: Provider3<EventTracker>,
    private val cellsBuilderProvider: Provider3<ChooseDoctorsCellsBuilder>,
    private val zeroDataProvider: Provider3<DefaultZeroDataFactory>,
    private val categoryModeProvider: Provider3<AppointmentCategoryMode>,
    private val receiptsProvider: Provider3<ReceiptsSingleFactory>,
    private val modeParamsProvider: Provider3<AppointmentModeParams>,
    private val serviceInfoProvider: Provider3<ServiceInfoUseCases>,
    private val registrationProvider: Provider3<ServiceNameResolver>,
    private val configurableBannerUseCase: ConfigurableBannerGetUseCase,
    private val repositoryHolder: RepositoryHolder2,
    private val featureToggles: FeatureToggleUseCase,
) : (OrderedParams) -> ChooseDoctorViewModel {

    override fun invoke(
        it: OrderedParams,
    ): ChooseDoctorViewModel {
        // Read once so that patientData and isOnline come from the same arguments
        // instance.
        val arguments = argsProvider.get()
        // Match providers to parameters by type, not by field name: doctorsProvider supplies
        // schedulerProvider, sessionProvider the router, categoryModeProvider getDoctorsUseCase,
        // receiptsProvider firstAppointmentAttemptUseCase, modeParamsProvider
        // getSpecialitiesUseCase, registrationProvider errorMapper, and repositoryHolder the
        // banner close use case.
        return ChooseDoctorViewModel(
            schedulerProvider = doctorsProvider.get(),
            router = sessionProvider.get(),
            cellsBuilder = cellsBuilderProvider.get(),
            zeroDataFactory = zeroDataProvider.get(),
            getDoctorsUseCase = categoryModeProvider.get(),
            patientData = arguments.patientData,
            isOnline = arguments.isOnlineType(),
            firstAppointmentAttemptUseCase = receiptsProvider.get(),
            getSpecialitiesUseCase = modeParamsProvider.get(),
            configurableBannerGetUseCase = configurableBannerUseCase,
            configurableBannerCloseUseCase = repositoryHolder,
            serviceInfoUseCases = serviceInfoProvider.get(),
            errorMapper = registrationProvider.get(),
            getFeatureTogglesUseCase = featureToggles,
        )
    }
}

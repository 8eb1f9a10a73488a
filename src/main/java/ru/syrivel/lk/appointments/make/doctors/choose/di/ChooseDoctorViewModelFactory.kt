package ru.syrivel.lk.appointments.make.doctors.choose.di

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.appointments.make.doctors.choose.model.ChooseDoctorViewModel
import ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.builder.ChooseDoctorsCellsBuilder
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import unnamed.AppointmentCategoryMode
import unnamed.AppointmentModeParams
import unnamed.AppointmentSourceProvider
import unnamed.ConfigurableBannerGetUseCase
import unnamed.FeatureTogglesHolder
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.ReceiptsSingleFactory
import unnamed.RegistrationRepository
import unnamed.RepositoryHolder2
import unnamed.ServiceInfoUseCases
import unnamed.SessionService

/**
 * Each Provider3 is read on every invoke, so each new ViewModel gets whatever they yield at that
 * moment. The banner use case, repository holder and feature toggles are held directly, so every
 * ViewModel this factory builds shares those same instances.
 */
class ChooseDoctorViewModelFactory(
    private val argsProvider: Provider3<ChooseDoctorArguments>,
    private val doctorsProvider: Provider3<AppointmentSourceProvider>,
    private val sessionProvider: Provider3<SessionService>,
    private val cellsBuilderProvider: Provider3<ChooseDoctorsCellsBuilder>,
    private val zeroDataProvider: Provider3<DefaultZeroDataFactory>,
    private val categoryModeProvider: Provider3<AppointmentCategoryMode>,
    private val receiptsProvider: Provider3<ReceiptsSingleFactory>,
    private val modeParamsProvider: Provider3<AppointmentModeParams>,
    private val serviceInfoProvider: Provider3<ServiceInfoUseCases>,
    private val registrationProvider: Provider3<RegistrationRepository>,
    private val configurableBannerUseCase: ConfigurableBannerGetUseCase,
    private val repositoryHolder: RepositoryHolder2,
    private val featureToggles: FeatureTogglesHolder,
) : (OrderedParams) -> ChooseDoctorViewModel {

    /**
     * The OrderedParams argument is never read. The result depends only on the injected
     * dependencies.
     */
    override fun invoke(
        it: OrderedParams,
    ): ChooseDoctorViewModel {
        // Read once so that patientData and isFirstAppointmentAttempt come from the same arguments
        // instance.
        val arguments = argsProvider.get()
        return ChooseDoctorViewModel(
            doctorService = doctorsProvider.get(),
            sessionService = sessionProvider.get(),
            cellsBuilder = cellsBuilderProvider.get(),
            zeroDataFactory = zeroDataProvider.get(),
            appointmentCategoryMode = categoryModeProvider.get(),
            patientData = arguments.patientData,
            isFirstAppointmentAttempt = arguments.isFirstAppointmentAttempt,
            receiptsSingleFactory = receiptsProvider.get(),
            appointmentModeParams = modeParamsProvider.get(),
            configurableBannerUseCase = configurableBannerUseCase,
            repositoryHolder = repositoryHolder,
            serviceInfoUseCases = serviceInfoProvider.get(),
            registrationRepository = registrationProvider.get(),
            featureTogglesHolder = featureToggles,
        )
    }
}

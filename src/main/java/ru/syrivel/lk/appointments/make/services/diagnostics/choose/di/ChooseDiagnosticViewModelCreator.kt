package ru.syrivel.lk.appointments.make.services.diagnostics.choose.di

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.appointments.make.services.diagnostics.choose.model.ChooseDiagnosticViewModel

import unnamed.CloseConfigurableBannerUseCase
import unnamed.GetConfigurableBannerUseCase
import unnamed.GetDiagnosticServicesCategoryUseCase
import unnamed.MetricaSessionService
import javax.inject.Provider
import unnamed.RecommendationsPresenter
import unnamed.ViewModelFactoryParams

/**
 * Invoked once per ViewModel creation. The factory params are not used; everything comes from the
 * injected providers and use cases.
 */
internal class ChooseDiagnosticViewModelCreator(
    private val argumentsProvider: Provider<ChooseDoctorArguments>,
    private val pagedDelegate: Provider<RecommendationsPresenter>,
    private val diagnosticListUseCase: GetDiagnosticServicesCategoryUseCase,
    private val configurableBannerGetUseCase: GetConfigurableBannerUseCase,
    private val configurableBannerCloseUseCase: CloseConfigurableBannerUseCase,
    private val eventTracker: MetricaSessionService,
) : (ViewModelFactoryParams) -> ChooseDiagnosticViewModel {
    override fun invoke(params: ViewModelFactoryParams): ChooseDiagnosticViewModel {
        // Arguments are read when the ViewModel is created, not when this creator is built. Only
        // the patient type is taken from them.
        val arguments = argumentsProvider.get()
        return ChooseDiagnosticViewModel(
            pagedDelegate.get(),
            arguments.patientData.patientType,
            diagnosticListUseCase,
            configurableBannerGetUseCase,
            configurableBannerCloseUseCase,
            eventTracker
        )
    }
}

/*
 * Builds a ChooseDiagnosticViewModel on request: each invoke reads the current arguments and a
 * presenter from their providers, takes the patient type from the arguments' patient data, and
 * passes the stored use cases and tracker through unchanged.
 */
package ru.syrivel.lk.appointments.make.services.diagnostics.choose.di

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.appointments.make.services.diagnostics.choose.model.ChooseDiagnosticViewModel

import unnamed.CategoryModeParams
import unnamed.ConfigurableBannerGetUseCase
import unnamed.RepositoryHolder2
import unnamed.SessionService
import unnamed.Provider
import unnamed.RecommendationsPresenter
import unnamed.ValueFunction

internal class ChooseDiagnosticViewModelCreator(
    private val argumentsProvider: Provider<ChooseDoctorArguments>,
    private val pagedDelegate: Provider<RecommendationsPresenter>,
    private val diagnosticListUseCase: CategoryModeParams,
    private val configurableBannerGetUseCase: ConfigurableBannerGetUseCase,
    private val configurableBannerCloseUseCase: RepositoryHolder2,
    private val eventTracker: SessionService,
) : ValueFunction<Any, Any> {
    /**
     * The p1 argument is ignored, so the result depends only on the providers and the stored
     * dependencies.
     */
    override fun invoke(p1: Any): Any {
        // Fetched on every call rather than at construction, so each new view model gets the
        // arguments and presenter the providers give at that moment.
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

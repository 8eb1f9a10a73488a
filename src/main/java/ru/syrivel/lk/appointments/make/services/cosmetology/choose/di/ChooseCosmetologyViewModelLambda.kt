/*
 * Acts as a factory function that builds the cosmetology chooser view model from injected
 * dependencies. The arguments and presenter come through providers and are resolved per call. The
 * list use case, banner use cases and event tracker are held once and handed on unchanged. The
 * CategoryModeParams value becomes the view model's cosmetology list use case, and
 * RepositoryHolder2 becomes its banner close use case.
 */
package ru.syrivel.lk.appointments.make.services.cosmetology.choose.di

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.appointments.make.services.cosmetology.choose.model.ChooseCosmetologyViewModel

import unnamed.CategoryModeParams
import unnamed.ConfigurableBannerGetUseCase
import unnamed.Provider3
import unnamed.RecommendationsPresenter
import unnamed.RepositoryHolder2
import unnamed.SessionService
import unnamed.ValueFunction

internal class ChooseCosmetologyViewModelLambda(
    private val argumentsProvider: Provider3<ChooseDoctorArguments>,
    private val presenterProvider: Provider3<RecommendationsPresenter>,
    private val getCosmetologyListUseCase: CategoryModeParams,
    private val configurableBannerGetUseCase: ConfigurableBannerGetUseCase,
    private val configurableBannerCloseUseCase: RepositoryHolder2,
    private val eventTracker: SessionService,
) : ValueFunction<Any, Any> {
    /**
     * Each call builds a new view model and reads both providers at that moment. Of the arguments,
     * only the patient's patientType is used. The `it` input is ignored.
     */
    override fun invoke(it: Any): Any {
        val arguments = argumentsProvider.get()
        val presenter = presenterProvider.get()
        // The result is typed Any, so the concrete view model type is known only here.
        return ChooseCosmetologyViewModel(
            presenter = presenter,
            patientType = arguments.patientData.patientType,
            getCosmetologyListUseCase = getCosmetologyListUseCase,
            configurableBannerGetUseCase = configurableBannerGetUseCase,
            configurableBannerCloseUseCase = configurableBannerCloseUseCase,
            eventTracker = eventTracker
        )
    }
}

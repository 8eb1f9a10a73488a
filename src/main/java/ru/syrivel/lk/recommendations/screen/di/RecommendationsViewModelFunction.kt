/*
 * Adapts the RecommendationsViewModel constructor to a function type for dependency wiring. The
 * ten collaborators captured as properties are forwarded into a new view model on each invoke. The
 * property names differ from the view model parameter names they feed, so the named arguments
 * alone decide which dependency lands where. Reordering the constructor parameters here changes
 * nothing, but changing an argument label would route a dependency elsewhere or fail to compile.
 */
package ru.syrivel.lk.recommendations.screen.di

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.recommendations.screen.model.RecommendationsViewModel

import unnamed.GeneralRecommendationsDelegate
import unnamed.GetSelectedEhrIdUseCase
import unnamed.PersonalRecommendationDelegate
import unnamed.SchedulerProvider
import unnamed.VaccinationViewModelDelegate
import unnamed.DiagnosisDelegate
import unnamed.EhrSelectionObserver
import unnamed.RecommendationRepository
import unnamed.SelectedEhrLiveDataProvider

/** Creates the recommendations screen's view model from the captured dependencies. */
internal class RecommendationsViewModelFunction(
    private val appointmentSourceProvider: SchedulerProvider,
    private val repository: SelectedEhrLiveDataProvider,
    private val interactor: DiagnosisDelegate,
    private val router: GeneralRecommendationsDelegate,
    private val placeholder: DefaultZeroDataFactory,
    private val diagnosisInteractor: PersonalRecommendationDelegate,
    private val profileProvider: VaccinationViewModelDelegate,
    private val counterSource: RecommendationRepository,
    private val resources: GetSelectedEhrIdUseCase,
    private val tracker: EhrSelectionObserver,
) : (Any?) -> RecommendationsViewModel {
    /**
     * Example: the SchedulerProvider held as appointmentSourceProvider becomes the view model's
     * schedulers, and the EhrSelectionObserver held as tracker becomes its ehrGuardDelegate.
     */
    override fun invoke(params: Any?): RecommendationsViewModel {
        return RecommendationsViewModel(
            schedulers = appointmentSourceProvider,
            selectedEhrLiveDataDelegate = repository,
            potentialDiagnosisDelegate = interactor,
            generalRecommendationsDelegate = router,
            zeroDataFactory = placeholder,
            personalRecommendationDelegate = diagnosisInteractor,
            vaccinationViewModelDelegate = profileProvider,
            countersRepository = counterSource,
            getSelectedEhrIdUseCase = resources,
            ehrGuardDelegate = tracker,
        )
    }
}

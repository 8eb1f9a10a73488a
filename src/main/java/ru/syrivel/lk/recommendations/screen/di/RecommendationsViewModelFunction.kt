package ru.syrivel.lk.recommendations.screen.di

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.recommendations.screen.model.RecommendationsScreenViewModel

import unnamed.AppComponentHolder
import unnamed.AppointmentSourceProvider
import unnamed.ConfidentialRequestRouter
import unnamed.DiagnosisDelegate
import unnamed.EhrSelectionObserver
import unnamed.OrderedParams
import unnamed.PairHolder
import unnamed.RecommendationRepository
import unnamed.SelectedEhrLiveDataProvider
import unnamed.ResourceProvider

/** Creates the recommendations screen's view model from the captured dependencies. */
internal class RecommendationsViewModelFunction(
    private val appointmentSourceProvider: AppointmentSourceProvider,
    private val repository: SelectedEhrLiveDataProvider,
    private val interactor: DiagnosisDelegate,
    private val router: ConfidentialRequestRouter,
    private val placeholder: DefaultZeroDataFactory,
    private val diagnosisInteractor: AppComponentHolder,
    private val profileProvider: PairHolder,
    private val counterSource: RecommendationRepository,
    private val resources: ResourceProvider,
    private val tracker: EhrSelectionObserver,
) : (OrderedParams) -> RecommendationsScreenViewModel {
    /**
     * params are ignored; every call creates a new view model that shares the captured
     * dependencies.
     */
    override fun invoke(params: OrderedParams): RecommendationsScreenViewModel {
        // Named arguments keep each dependency matched to its constructor parameter even if the
        // parameters are reordered.
        return RecommendationsScreenViewModel(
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

/*
 * Builds the recommendations screen's combined stream. For each incoming model instance, apply
 * returns one observable that joins four sources through combineLatest into DiagnosisCardsReducer:
 * diagnosis states, general recommendations, personal recommendations and vaccination content. The
 * diagnosis states are switch-mapped through RecommendationsSubscribeFunction, so that class's
 * output feeds this pipeline. The held source must be a RecommendationsViewModel, and it is cast
 * on every call.
 */
package ru.syrivel.lk.recommendations.screen.model;

import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.internal.operators.single.SingleFlatMap;
import unnamed.DiagnosisCardsReducer;
import unnamed.DiagnosisDelegate;
import unnamed.DispatchingConsumer3;
import unnamed.GeneralRecommendationsDelegate;
import unnamed.NullChecks;
import unnamed.PersonalRecommendationDelegate;
import unnamed.PersonalRecommendationStateFunction;
import unnamed.VaccinationViewModelDelegate;

/**
 * Default case of RxFlatMapFunction.apply, moved here because RecommendationsViewModel's recommendation delegates
 * are another version (many errors); nothing constructs it.
 */
public final class RecommendationsStreamFunction implements io.reactivex.functions.Function {
    /**
     * The captured view model, typed as Object; a wrong type fails with ClassCastException only
     * when apply runs, not at construction.
     */
    public final Object source;

    public RecommendationsStreamFunction(Object obj) {
        this.source = obj;
    }

    @Override
    public final Object apply(Object obj) {
        Object receiver = this.source;
                RecommendationsViewModel recommendationsViewModel = (RecommendationsViewModel) receiver;
                // The incoming instance is only null-checked, and none of the streams below depend
                // on it, so every emission builds an identical combined observable.
                ModelInstance modelInstance = (ModelInstance) obj;
                NullChecks.checkNotNullParameter("this$0", recommendationsViewModel);
                NullChecks.checkNotNullParameter("it", modelInstance);
                DiagnosisDelegate diagnosisDelegate = recommendationsViewModel.potentialDiagnosisDelegate;
                Observable2 stateChanges = diagnosisDelegate.dependencies.store.stateChanges();
                DispatchingConsumer3 dispatchingConsumer3 = new DispatchingConsumer3(15, diagnosisDelegate);
                // One retry policy is shared by the diagnosis state stream here and the
                // vaccination content stream at the end.
                RetryFunctions.Consumer4 consumer4 = RetryFunctions.policy;
                stateChanges.getClass();
                // switchMap disposes the previous state's subscription when a new diagnosis state
                // arrives, so only the latest state's result reaches the combiner.
                Observable2 diagnosisStates = new ObservableRetryWithPolicy(stateChanges, dispatchingConsumer3, consumer4)
                        .switchMap(new RecommendationsSubscribeFunction(recommendationsViewModel));
                NullChecks.checkParameterIsNotNull("switchMap { state ->\n   \u2026)\n            }\n        }",
                        diagnosisStates);
                GeneralRecommendationsDelegate generalDelegate = recommendationsViewModel.generalRecommendationsDelegate;
                io.reactivex.internal.operators.single.SingleMap selectedEhr = generalDelegate.getSelectedEhrUseCase.invoke();
                RecommendationsFlatMapFunction generalMapper = new RecommendationsFlatMapFunction(13, generalDelegate);
                // The selected EHR single is flat-mapped into general recommendations and turned
                // into an observable so combineLatest can take it; being a Single, it emits at
                // most once.
                Observable2 generalRecommendations = new SingleFlatMap<>(selectedEhr, generalMapper).toObservable();
                NullChecks.checkParameterIsNotNull("getSelectedEhrUseCase\n  \u2026          .toObservable()",
                        generalRecommendations);
                PersonalRecommendationDelegate personalDelegate = recommendationsViewModel.personalRecommendationDelegate;
                io.reactivex.internal.operators.single.SingleMap personalEhr = personalDelegate.useCase.invoke();
                EhrFlatMapFunction ehrMapper = EhrFlatMapFunction.INSTANCE;
                SingleFlatMap personalMap = new SingleFlatMap<>(personalEhr, ehrMapper);
                PersonalRecommendationStateFunction personalMapper = new PersonalRecommendationStateFunction(personalDelegate);
                // Personal recommendations take two steps: the EHR single is flat-mapped to
                // another single, which then fans out into an observable of states.
                SingleFlatMapObservable personalRecommendations = new SingleFlatMapObservable<>(personalMap, personalMapper);
                VaccinationViewModelDelegate vaccinationDelegate = recommendationsViewModel.vaccinationViewModelDelegate;
                ContentStream contentStream = vaccinationDelegate.dependencies.store.observeContent();
                VaccinationContentConsumer contentConsumer = new VaccinationContentConsumer(10, vaccinationDelegate);
                contentStream.getClass();
                // combineLatest emits nothing until all four sources have each emitted once; after
                // that, any source's new item re-runs the reducer with the latest values of all
                // four, and an error from any source ends the combined stream.
                return Observable2.combineLatest(diagnosisStates, generalRecommendations, personalRecommendations,
                        new ObservableRetryWithPolicy(contentStream, contentConsumer, consumer4),
                        new DiagnosisCardsReducer(recommendationsViewModel));
    }
}

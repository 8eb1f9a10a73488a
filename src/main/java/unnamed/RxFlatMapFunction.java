package unnamed;

import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.internal.operators.single.SingleFlatMap;

import kotlin.Pair;

import ru.syrivel.lk.appointments.make.patients.model.ChoosePatientStepFunction;
import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;
import ru.syrivel.lk.recommendations.screen.model.RecommendationsViewModel;
import ru.syrivel.lk.recommendations.screen.model.RecommendationsSubscribeFunction;

/**
 * One function class serves several mappings, chosen by index. The source is the receiver, and its
 * expected type depends on the index.
 */
public final class RxFlatMapFunction implements io.reactivex.functions.Function {
    public final int index;
    public final Object source;

    public RxFlatMapFunction(int i, Object obj) {
        this.index = i;
        this.source = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.index;
        Object receiver = this.source;
        switch (i) {
            case 0:
                TimeChooseViewModel timeChooseViewModel = (TimeChooseViewModel) receiver;
                Pair pair = (Pair) obj;
                NullChecks.checkNotNullParameter("this$0", timeChooseViewModel);
                // The pair is split into schedule and doctor description, and both must be
                // non-null.
                NullChecks.checkNotNullParameter("<name for destructuring parameter 0>", pair);
                OptionalValue optional = (OptionalValue) pair.getFirst();
                SectionModel timeSettingsException = (SectionModel) pair.getSecond();
                NullChecks.checkParameterIsNotNull("schedule", optional);
                NullChecks.checkParameterIsNotNull("doctorDescription", timeSettingsException);
                return timeChooseViewModel.buildCells(optional, timeSettingsException);
            case 1:
                // Cases 1 to 8 only delegate to the receiver. Case 4 takes a String, and the
                // others take an ApiResponse.
                return ((AppointmentMapper3) receiver).adaptResponse((retrofit2.Response) obj);
            case 2:
                return ((ErrorMessageConverter) receiver).adaptResponse((retrofit2.Response) obj);
            case 3:
                return ((TelemedInstructionsConverter) receiver).adaptResponse((retrofit2.Response) obj);
            case 4:
                return ((ApiEndpointRepository) receiver).createApi((String) obj);
            case 5:
                return ((AbstractResponseHandler) receiver).adaptResponse((retrofit2.Response) obj);
            case 6:
                return ((ErrorResponseMapper) receiver).adaptResponse((retrofit2.Response) obj);
            case 7:
                return ((AppointmentTypeMapper) receiver).adaptResponse((retrofit2.Response) obj);
            case 8:
                return ((AbstractResponseHandler) receiver).adaptResponse((retrofit2.Response) obj);
            // This builds the combined recommendations stream from four delegates of the view
            // model.
            default:
                RecommendationsViewModel recommendationsViewModel = (RecommendationsViewModel) receiver;
                ModelInstance modelInstance = (ModelInstance) obj;
                NullChecks.checkNotNullParameter("this$0", recommendationsViewModel);
                NullChecks.checkNotNullParameter("it", modelInstance);
                DiagnosisDelegate diagnosisDelegate = recommendationsViewModel.potentialDiagnosisDelegate;
                Observable2 stateChanges = diagnosisDelegate.dependencies.store.stateChanges();
                DispatchingConsumer3 dispatchingConsumer3 = new DispatchingConsumer3(15, diagnosisDelegate);
                RetryFunctions.Consumer4 consumer4 = RetryFunctions.policy;
                stateChanges.getClass();
                // Diagnosis state changes are wrapped with the shared retry policy before
                // switching to per-state streams.
                Observable2 diagnosisStates = new ObservableRetryWithPolicy(stateChanges, dispatchingConsumer3, consumer4)
                        .switchMap(new RecommendationsSubscribeFunction(recommendationsViewModel));
                NullChecks.checkParameterIsNotNull("switchMap { state ->\n   \u2026)\n            }\n        }",
                        diagnosisStates);
                GeneralRecommendationsDelegate generalDelegate = recommendationsViewModel.generalRecommendationsDelegate;
                io.reactivex.internal.operators.single.SingleMap selectedEhr = generalDelegate.getSelectedEhrUseCase.invoke();
                RecommendationsFlatMapFunction generalMapper = new RecommendationsFlatMapFunction(13, generalDelegate);
                // General recommendations come from the selected EHR, flat-mapped and turned into
                // an observable.
                Observable2 generalRecommendations = new SingleFlatMap<>(selectedEhr, generalMapper).toObservable();
                NullChecks.checkParameterIsNotNull("getSelectedEhrUseCase\n  \u2026          .toObservable()",
                        generalRecommendations);
                PersonalRecommendationDelegate personalDelegate = recommendationsViewModel.personalRecommendationDelegate;
                io.reactivex.internal.operators.single.SingleMap personalEhr = personalDelegate.useCase.invoke();
                EhrFlatMapFunction ehrMapper = EhrFlatMapFunction.INSTANCE;
                // Personal recommendations first flat-map the EHR through the shared instance,
                // then flat-map into an observable.
                SingleFlatMap personalMap = new SingleFlatMap<>(personalEhr, ehrMapper);
                ChoosePatientStepFunction personalMapper = new ChoosePatientStepFunction(5, personalDelegate);
                SingleFlatMapObservable personalRecommendations = new SingleFlatMapObservable<>(personalMap, personalMapper);
                VaccinationViewModelDelegate vaccinationDelegate = recommendationsViewModel.vaccinationViewModelDelegate;
                ContentStream contentStream = vaccinationDelegate.dependencies.store.observeContent();
                VaccinationContentConsumer contentConsumer = new VaccinationContentConsumer(10, vaccinationDelegate);
                // Calling getClass() throws if the content stream is null, before it is wrapped.
                contentStream.getClass();
                // The source order is diagnosis, general, personal, vaccination. The reducer
                // receives values in that order, and vaccination content uses the same retry
                // policy.
                return Observable2.combineLatest(diagnosisStates, generalRecommendations, personalRecommendations,
                        new ObservableRetryWithPolicy(contentStream, contentConsumer, consumer4),
                        new DiagnosisCardsReducer(recommendationsViewModel));
        }
    }
}

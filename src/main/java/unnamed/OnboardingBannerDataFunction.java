/*
 * Maps each EhrModel from upstream to an Observable that merges seven streams into one value.
 * apply() first stores patient data derived from the record in the view model. It then builds the
 * streams: feature toggles fetched with a 15-second duration, two distinct-filtered holder
 * streams, suggestion counters, a vaccinations stream merged from four sub-sources, the
 * PIN-suggestion stream, and banners. A CombinedMoreDataMapper created with the view model and the
 * record merges their latest values.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.time.Duration;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerLocation;
import ru.syrivel.lk.more.model.CombinedMoreDataMapper;

public final class OnboardingBannerDataFunction implements io.reactivex.functions.Function<Object, Observable<Object>> {
    public final OnboardingBannerViewModel viewModel;
    public final boolean needConfigurableBanner;

    public OnboardingBannerDataFunction(OnboardingBannerViewModel onboardingBannerViewModel, boolean needConfigurableBanner) {
        this.viewModel = onboardingBannerViewModel;
        this.needConfigurableBanner = needConfigurableBanner;
    }

    @Override
    public final Observable<Object> apply(Object obj) {
        // The cast throws ClassCastException if upstream emits anything other than an EhrModel.
        EhrModel ehrModel = (EhrModel) obj;
        OnboardingBannerViewModel onboardingBannerViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(onboardingBannerViewModel, "this$0");
        Intrinsics.checkNotNullParameter(ehrModel, "ehr");
        // This is a side effect run on every apply() call, before the returned stream is
        // subscribed. The patient data is therefore updated even if the combined stream never
        // emits.
        onboardingBannerViewModel.setPatientData(FragmentUtils2.toAppointmentPatientData(ehrModel));
        Observable observableFetchToggles = onboardingBannerViewModel.getFeatureToggles().fetchToggles(false, Duration.ofSeconds(15)).toObservable();
        Intrinsics.checkNotNullExpressionValue(observableFetchToggles, "featureToggles.buildSingle().toObservable()");
        // distinctUntilChanged drops consecutive equal values, so this source triggers a new
        // combined value only when its value actually changes.
        Observable availabilityObservable = onboardingBannerViewModel.getValueHolder().getSource().countItems().distinctUntilChanged();
        Observable availabilityObservable2 = onboardingBannerViewModel.getSourceHolder().invoke().distinctUntilChanged();
        Observable<SuggestionCounters> cryptoObservable = onboardingBannerViewModel.getSuggestionsCountersRepository().get();
        ContextBundle contextBundle = onboardingBannerViewModel.getObserveCurrentEhrRecommendationsAvailabilityUseCase();
        Observable mappedPrimary = contextBundle.getPrimary().observe();
        ItemPair titleSource = contextBundle.getTitle();
        Single titleSingle = titleSource.getFirst().execute();
        ActionDispatcher actionDispatcher = new ActionDispatcher(13, titleSource);
        Observable titleObservable = titleSingle.map(actionDispatcher).toObservable();
        ValuePair2 detailsSource = contextBundle.getDetails();
        Single detailsSingle = detailsSource.getFirst().execute();
        Single flatMap = detailsSingle.flatMap(EhrModelOptionalMapper.INSTANCE);
        SwitchedCallback switchedCallback = new SwitchedCallback(4, detailsSource);
        Observable detailsObservable = flatMap.map(switchedCallback).toObservable();
        Observable extrasObservable = contextBundle.getExtras().getModel().getMessageState();
        ActionHandler3 capturedContext = new ActionHandler3(2, contextBundle);
        extrasObservable.getClass();
        // combineLatest emits only after all four sources have emitted at least once, and after
        // that on every emission from any of them.
        Observable vaccinationsObservable = Observable.combineLatest(mappedPrimary, titleObservable, detailsObservable, extrasObservable.map(capturedContext), new VaccinationsCombiner());
        Intrinsics.checkNotNullExpressionValue(vaccinationsObservable, "combineLatest(\n         \u2026hasVaccinations\n        }");
        Observable availabilityObservable3 = vaccinationsObservable.distinctUntilChanged();
        Observable<Boolean> connected = onboardingBannerViewModel.getSetupPinCodeWasSuggestedUseCase().observe();
        Observable bannersObservable;
        // Without a configurable banner, a single empty list is emitted. This keeps the outer
        // combineLatest from waiting forever on this source.
        if (this.needConfigurableBanner) {
            bannersObservable = onboardingBannerViewModel.getConfigurableBannerGetUseCase().get(ConfigurableBannerLocation.MORE).toObservable();
        } else {
            bannersObservable = Observable.just(EmptyList.INSTANCE);
        }
        Intrinsics.checkNotNullExpressionValue(bannersObservable, "if (needConfigurableBann\u2026ervable.just(emptyList())");
        CombinedMoreDataMapper moreModelCombiner = new CombinedMoreDataMapper<>(onboardingBannerViewModel, ehrModel);
        // The PIN-suggested stream is the sixth source. A null one fails here, before the combination
        // is built.
        if (connected == null) {
            throw new NullPointerException("source6 is null");
        }
        // The combiner receives the latest value of each source in this argument order, so
        // reordering the sources would pass values to the wrong parameters. Nothing is emitted
        // until all seven sources have produced a value.
        return Observable.combineLatest(observableFetchToggles, availabilityObservable, availabilityObservable2, cryptoObservable, availabilityObservable3, connected, bannersObservable, moreModelCombiner);
    }
}

package unnamed;

import io.reactivex.internal.operators.single.SingleFlatMap;

import kotlin.collections.EmptyList;

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerLocation;
import ru.syrivel.lk.more.model.CombinedMoreDataMapper;

/**
 * Turns a loaded health record into one combined stream for the screen. It also stores patient
 * data on the view model as a side effect.
 */
public final class OnboardingBannerDataFunction implements io.reactivex.functions.Function {
    public final OnboardingBannerViewModel viewModel;
    public final boolean needConfigurableBanner;

    public OnboardingBannerDataFunction(OnboardingBannerViewModel onboardingBannerViewModel, boolean needConfigurableBanner) {
        this.viewModel = onboardingBannerViewModel;
        this.needConfigurableBanner = needConfigurableBanner;
    }

    @Override
    public final Object apply(Object obj) {
        EhrModel ehrModel = (EhrModel) obj;
        OnboardingBannerViewModel onboardingBannerViewModel = this.viewModel;
        NullChecks.checkNotNullParameter("this$0", onboardingBannerViewModel);
        NullChecks.checkNotNullParameter("ehr", ehrModel);
        // This is assigned on every apply, before any stream below is subscribed. The view model
        // therefore always holds data from the latest record.
        onboardingBannerViewModel.appointmentPatientData = FragmentUtils2.toAppointmentPatientData(ehrModel);
        v81iGXcCa7W9CcKb1Q7TBF observableFetchToggles = FeatureTogglesHolder.fetchToggles(onboardingBannerViewModel.featureToggleUseCase, false, 3).hD6dDu8oil2N();
        NullChecks.checkNotNullExpressionValue("featureToggles.buildSingle().toObservable()", observableFetchToggles);
        o6S2oOiJCjqZAfCZoKuFNv6A3 availabilityObservable = new o6S2oOiJCjqZAfCZoKuFNv6A3<>(onboardingBannerViewModel.resourcesProvider.provider.get().aum4cuEdsXhUXrukbQHtp3());
        o6S2oOiJCjqZAfCZoKuFNv6A3 availabilityObservable2 = new o6S2oOiJCjqZAfCZoKuFNv6A3<>(onboardingBannerViewModel.preferencesAdapterProvider.provider.get().aum4cuEdsXhUXrukbQHtp3());
        v81iGXcCa7W9CcKb1Q7TBF<CryptoHelperState> cryptoObservable = onboardingBannerViewModel.cryptoHelper.get();
        ContextBundle contextBundle = onboardingBannerViewModel.contextBundle;
        v81iGXcCa7W9CcKb1Q7TBF primaryObservable = contextBundle.primary.provider.get();
        RetryCounter retryCounter = new RetryCounter(1);
        primaryObservable.getClass();
        U0tPUBonxRVM7 mappedPrimary = new U0tPUBonxRVM7<>(primaryObservable, retryCounter);
        TitleSource titleSource = contextBundle.title;
        io.reactivex.internal.operators.single.SingleMap titleSingle = titleSource.first.source();
        ActionDispatcher actionDispatcher = new ActionDispatcher(13, titleSource);
        v81iGXcCa7W9CcKb1Q7TBF titleObservable = new io.reactivex.internal.operators.single.SingleMap<>(titleSingle, actionDispatcher).hD6dDu8oil2N();
        DetailsSource detailsSource = contextBundle.details;
        io.reactivex.internal.operators.single.SingleMap detailsSingle = detailsSource.first.source();
        SingleFlatMap flatMap = new SingleFlatMap<>(detailsSingle, SingleMapper.INSTANCE);
        PersonalRecommendationsAgeFunction switchedCallback = new PersonalRecommendationsAgeFunction(detailsSource);
        v81iGXcCa7W9CcKb1Q7TBF detailsObservable = new io.reactivex.internal.operators.single.SingleMap<>(flatMap, switchedCallback).hD6dDu8oil2N();
        rp7wg3gvNYoYLfxWFrDDye extrasObservable = contextBundle.extras.provider.get();
        CapturedContext capturedContext = new CapturedContext(2, contextBundle);
        extrasObservable.getClass();
        // Four sources from the context bundle are merged into one vaccinations flag. Going by the
        // checked expression, nothing is emitted until every source has produced a value.
        v81iGXcCa7W9CcKb1Q7TBF vaccinationsObservable = v81iGXcCa7W9CcKb1Q7TBF.YRCqs4nyxZgF(mappedPrimary, titleObservable, detailsObservable, new U0tPUBonxRVM7<>(extrasObservable, capturedContext), new VaccinationsCombiner());
        NullChecks.checkNotNullExpressionValue("combineLatest(\n         \u2026hasVaccinations\n        }", vaccinationsObservable);
        o6S2oOiJCjqZAfCZoKuFNv6A3 availabilityObservable3 = new o6S2oOiJCjqZAfCZoKuFNv6A3<>(vaccinationsObservable);
        v81iGXcCa7W9CcKb1Q7TBF<Boolean> connected = onboardingBannerViewModel.connectionCheckerProvider.provider.connected();
        v81iGXcCa7W9CcKb1Q7TBF bannersObservable;
        // When the banner is not needed, a single empty list is emitted. That way this slot still
        // has a value and does not hold back the final combination.
        if (this.needConfigurableBanner) {
            bannersObservable = onboardingBannerViewModel.bannerProvider.getLocalBanner(ConfigurableBannerLocation.MORE).hD6dDu8oil2N();
        } else {
            bannersObservable = v81iGXcCa7W9CcKb1Q7TBF.hD6dDu8oil2N(EmptyList.INSTANCE);
        }
        NullChecks.checkNotNullExpressionValue("if (needConfigurableBann\u2026ervable.just(emptyList())", bannersObservable);
        CombinedMoreDataMapper moreModelCombiner = new CombinedMoreDataMapper<>(onboardingBannerViewModel, ehrModel);
        // The connection stream is the sixth source. A null one fails here, before the combination
        // is built.
        if (connected == null) {
            throw new NullPointerException("source6 is null");
        }
        // Seven sources are combined. Their order here must match the order the combiner expects,
        // and the combiner receives both the view model and this record.
        return v81iGXcCa7W9CcKb1Q7TBF.A4nX1bliVOu5tt3JaUwef6k(new jR4CjqU0TerGGCBIjWOIfD.Ygm3HZxI0SdxvugHloimuYBHmgH5<>(moreModelCombiner), SHSwcsqEnT9tz.S8XFiHFE1Or1VbnW8l33sE6MOIX8, observableFetchToggles, availabilityObservable, availabilityObservable2, cryptoObservable, availabilityObservable3, connected, bannersObservable);
    }
}

/*
 * Supplies a ReferralsListViewModel scoped to a ReferralsListFragment when the injection graph
 * calls get(). The fragment and seven collaborators are resolved to instances at once. The
 * schedulers, event tracker, cells builder and paged delegate are passed on as unresolved
 * providers. Both groups go into a ReferralsListModule$provideReferralsListViewModel$1
 * initializer, which is registered in a one-entry ViewModelFactory. The fragment's
 * ViewModelProvider then returns the stored model or builds one through that factory. The class
 * keeps no state beyond its final provider fields.
 */
package ru.syrivel.lk.referrals.list.di;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.referrals.list.model.ReferralsListViewModel;
import ru.syrivel.lk.referrals.list.view.ReferralsListFragment;
import ru.syrivel.lk.referrals.list.view.builder.ReferralsCellsBuilder;

import unnamed.ReflectionFactoryHolder;
import unnamed.SubscribeOnUseCase;
import unnamed.PagedInfectionsProvider;
import unnamed.BuildMetadataProvider;
import unnamed.DynamicOnboardingController;
import unnamed.EhrIdSource;
import unnamed.Holder;
import unnamed.SessionService;
import unnamed.ViewModelFactory;
import unnamed.OnActionListener;
import unnamed.AppointmentSourceProvider;
import unnamed.AppointmentHelpers;
import unnamed.ChatListOptions;
import unnamed.BannerMapper;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.RecommendationsPresenter;
import unnamed.ViewModelFactoryBuilder;
import unnamed.GetReferralsUseCases;

public final class ReferralsListViewModelFactory implements Provider2 {

    /**
     * The module is only null-checked in get(), and none of its methods are called here.
     */
    public final BannerMapper module;
    public final Provider3<ReferralsListFragment> fragmentProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<SessionService> eventTrackerProvider;
    public final Provider3<ReferralsCellsBuilder> referralsCellsBuilderProvider;
    public final Provider3<RecommendationsPresenter> pagedDelegateProvider;
    public final Provider3<Holder> isFirstReferralsAttemptUseCasesProvider;
    public final Provider3<GetReferralsUseCases> getReferralsUseCasesProvider;
    public final Provider3<SubscribeOnUseCase> referralEventDelegateProvider;
    public final Provider3<OnActionListener> notificationsCountEventBusProducerProvider;
    public final Provider3<PagedInfectionsProvider> getSelectedEhrUseCaseProvider;
    public final Provider3<EhrIdSource> observeSelectedEhrUseCaseProvider;
    public final Provider3<DynamicOnboardingController> onboardingDynamicDelegateProvider;

    /**
     * Two arguments are typed BuildMetadataProvider and ChatListOptions yet stored in Provider3
     * fields, so those types must implement Provider3. The constructor neither checks nor resolves
     * anything.
     */
    public ReferralsListViewModelFactory(BannerMapper module, Provider3 fragmentProvider, Provider3 schedulersProvider, Provider3 eventTrackerProvider, Provider3 referralsCellsBuilderProvider, Provider3 pagedDelegateProvider, Provider3 isFirstReferralsAttemptUseCasesProvider, Provider3 getReferralsUseCasesProvider, Provider3 referralEventDelegateProvider, Provider3 notificationsCountEventBusProducerProvider, BuildMetadataProvider getSelectedEhrUseCaseProvider, Provider3 observeSelectedEhrUseCaseProvider, ChatListOptions onboardingDynamicDelegateProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.schedulersProvider = schedulersProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.referralsCellsBuilderProvider = referralsCellsBuilderProvider;
        this.pagedDelegateProvider = pagedDelegateProvider;
        this.isFirstReferralsAttemptUseCasesProvider = isFirstReferralsAttemptUseCasesProvider;
        this.getReferralsUseCasesProvider = getReferralsUseCasesProvider;
        this.referralEventDelegateProvider = referralEventDelegateProvider;
        this.notificationsCountEventBusProducerProvider = notificationsCountEventBusProducerProvider;
        this.getSelectedEhrUseCaseProvider = getSelectedEhrUseCaseProvider;
        this.observeSelectedEhrUseCaseProvider = observeSelectedEhrUseCaseProvider;
        this.onboardingDynamicDelegateProvider = onboardingDynamicDelegateProvider;
    }

    @Override
    public final Object get() {
        // These eight get() calls run on every invocation, even when the fragment already holds a
        // ReferralsListViewModel. The four providers not called here are never resolved by this
        // method.
        ReferralsListFragment fragment = this.fragmentProvider.get();
        Holder isFirstReferralsAttemptUseCases = this.isFirstReferralsAttemptUseCasesProvider.get();
        GetReferralsUseCases getReferralsUseCases = this.getReferralsUseCasesProvider.get();
        SubscribeOnUseCase referralEventDelegate = this.referralEventDelegateProvider.get();
        OnActionListener notificationsCountEventBusProducer = this.notificationsCountEventBusProducerProvider.get();
        PagedInfectionsProvider getSelectedEhrUseCase = this.getSelectedEhrUseCaseProvider.get();
        EhrIdSource observeSelectedEhrUseCase = this.observeSelectedEhrUseCaseProvider.get();
        DynamicOnboardingController onboardingDynamicDelegate = this.onboardingDynamicDelegateProvider.get();
        BannerMapper bannerMapper = this.module;
        // Calling getClass() on a null module throws NullPointerException, so a missing module
        // stops the call before any model is built.
        bannerMapper.getClass();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The four provider fields are copied to locals and checked as providers. These checks
        // therefore cover the provider objects, not the values they would later yield, and a
        // provider that later supplies null is not caught here.
        Provider3<AppointmentSourceProvider> schedulersProvider = this.schedulersProvider;
        // The check is reported under the name schedulers rather than the field name, and the next
        // three checks follow the same pattern.
        Intrinsics.checkNotNullParameter(schedulersProvider, "schedulers");
        Provider3<SessionService> eventTrackerProvider = this.eventTrackerProvider;
        Intrinsics.checkNotNullParameter(eventTrackerProvider, "eventTracker");
        Provider3<ReferralsCellsBuilder> referralsCellsBuilderProvider = this.referralsCellsBuilderProvider;
        Intrinsics.checkNotNullParameter(referralsCellsBuilderProvider, "referralsCellsBuilder");
        Provider3<RecommendationsPresenter> pagedDelegateProvider = this.pagedDelegateProvider;
        Intrinsics.checkNotNullParameter(pagedDelegateProvider, "pagedDelegate");
        // The remaining checks cover values already resolved above, and each fails with its quoted
        // name on the first null.
        Intrinsics.checkNotNullParameter(isFirstReferralsAttemptUseCases, "isFirstReferralsAttemptUseCases");
        Intrinsics.checkNotNullParameter(getReferralsUseCases, "getReferralsUseCases");
        Intrinsics.checkNotNullParameter(referralEventDelegate, "referralEventDelegate");
        Intrinsics.checkNotNullParameter(notificationsCountEventBusProducer, "notificationsCountEventBusProducer");
        Intrinsics.checkNotNullParameter(getSelectedEhrUseCase, "getSelectedEhrUseCase");
        Intrinsics.checkNotNullParameter(observeSelectedEhrUseCase, "observeSelectedEhrUseCase");
        Intrinsics.checkNotNullParameter(onboardingDynamicDelegate, "onboardingDynamicDelegate");
        // Four providers and seven instances are passed in positional order. That order differs
        // from the field order and must match the initializer's constructor, so reordering fields
        // alone does not change this call.
        ReferralsListModule$provideReferralsListViewModel$1 initializer = new ReferralsListModule$provideReferralsListViewModel$1(pagedDelegateProvider, schedulersProvider, referralsCellsBuilderProvider, eventTrackerProvider, referralEventDelegate, isFirstReferralsAttemptUseCases, getReferralsUseCases, observeSelectedEhrUseCase, notificationsCountEventBusProducer, getSelectedEhrUseCase, onboardingDynamicDelegate);
        ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
        // The single entry is keyed by ReferralsListViewModel's Kotlin class, which is the same
        // class requested from the ViewModelProvider below.
        factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(ReferralsListViewModel.class), initializer);
        ViewModelFactory viewModelFactory = factoryBuilder.build();
        // With the fragment as store owner, a later call for the same fragment returns the stored
        // model, and the freshly built factory, initializer and resolved instances go unused.
        ReferralsListViewModel viewModel = new ViewModelProvider(fragment, viewModelFactory).get(ReferralsListViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        // The method returns the same instance the ViewModelProvider gave back, typed as Object to
        // satisfy Provider2.
        return viewModel;
    }
}

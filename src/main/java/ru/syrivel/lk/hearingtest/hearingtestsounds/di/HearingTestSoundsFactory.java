/*
 * Serves two unrelated bindings from one provider class, chosen by the index given at
 * construction. Index 0 builds an EhrBadgeDependencies view model, or reuses one from the
 * fragment's ViewModel store. Every other index builds a new TelemedChatZeroDataState on each
 * call. The five provider fields are shared by both bindings, so their names fit only the index 0
 * case; the default branch reads them as other types.
 */
package ru.syrivel.lk.hearingtest.hearingtestsounds.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.hearingtest.hearingtestsounds.view.HearingTestSoundsFragment;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.CollectionArrays;
import unnamed.EhrBadgeDependencies;
import unnamed.OrderedParams;
import unnamed.PagedInfectionsProvider;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.ServiceInfoUseCases;
import unnamed.ServiceNameResolver;
import unnamed.SessionService;
import unnamed.SpannableHelper;
import unnamed.TelemedChatZeroDataState;
import unnamed.TestCountLoader;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class HearingTestSoundsFactory implements Provider2 {
    /**
     * 0 selects the view model binding; any other value, negative ones included, falls through to
     * the default branch.
     */
    public final int index;
    /**
     * Cast to SpannableHelper for index 0 and to CollectionArrays otherwise; in both branches its
     * only use is a getClass null check.
     */
    public final Object module;
    public final Provider3 fragmentProvider;
    public final Provider3 eventTrackerProvider;
    public final Provider3 newBadgeRepositoryProvider;
    public final Provider3 schedulersProvider;
    public final Provider3 selectedEhrUseCaseProvider;

    public HearingTestSoundsFactory(Object obj, Provider2 provider2, Provider3 provider3, Provider3 provider32, Provider3 provider33, Provider3 provider34, int i) {
        this.index = i;
        this.module = obj;
        this.fragmentProvider = provider2;
        this.eventTrackerProvider = provider3;
        this.newBadgeRepositoryProvider = provider32;
        this.schedulersProvider = provider33;
        this.selectedEhrUseCaseProvider = provider34;
    }

    @Override
    public final Object get() {
        int i = this.index;
        Provider3 provider3 = this.selectedEhrUseCaseProvider;
        Provider3 provider32 = this.schedulersProvider;
        Provider3 provider33 = this.newBadgeRepositoryProvider;
        Provider3 provider34 = this.eventTrackerProvider;
        Provider3 provider35 = this.fragmentProvider;
        Object obj = this.module;
        // The index selects which binding this shared provider class serves.
        switch (i) {
            case 0:
                SpannableHelper spannableHelper = (SpannableHelper) obj;
                // Each provider's value is cast to the type the index 0 binding expects; a
                // mismatched provider fails here with ClassCastException.
                HearingTestSoundsFragment hearingTestSoundsFragment = (HearingTestSoundsFragment) provider35.get();
                SessionService sessionService = (SessionService) provider34.get();
                TestCountLoader testCountLoader = (TestCountLoader) provider33.get();
                AppointmentSourceProvider appointmentSourceProvider = (AppointmentSourceProvider) provider32.get();
                PagedInfectionsProvider pagedInfectionsProvider = (PagedInfectionsProvider) provider3.get();
                spannableHelper.getClass();
                Intrinsics.checkNotNullParameter(hearingTestSoundsFragment, "fragment");
                Intrinsics.checkNotNullParameter(sessionService, "eventTracker");
                Intrinsics.checkNotNullParameter(testCountLoader, "newBadgeRepository");
                Intrinsics.checkNotNullParameter(appointmentSourceProvider, "schedulers");
                Intrinsics.checkNotNullParameter(pagedInfectionsProvider, "getSelectedEhrUseCase");
                // The function object captures the four dependencies other than the fragment,
                // which serves only as the ViewModel store owner.
                HearingTestSoundsModuleProvideViewModel1 hearingTestSoundsModule$provideViewModel$1 = new HearingTestSoundsModuleProvideViewModel1(sessionService, testCountLoader, appointmentSourceProvider, pagedInfectionsProvider);
                ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
                // Adapts the untyped initializer argument to OrderedParams; the initializer runs
                // only when the fragment's store holds no EhrBadgeDependencies yet.
                viewModelFactoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(EhrBadgeDependencies.class), params -> hearingTestSoundsModule$provideViewModel$1.invoke((OrderedParams) params));
                ViewModelFactory viewModelFactory = viewModelFactoryBuilder.build();
                EhrBadgeDependencies ehrBadgeDependencies = new ViewModelProvider(hearingTestSoundsFragment, viewModelFactory).get(EhrBadgeDependencies.class);
                // Fails here if the ViewModelProvider returned null instead of passing null to the
                // injector.
                AppointmentHelpers.checkProvidesNonNull(ehrBadgeDependencies);
                return ehrBadgeDependencies;
            default:
                // In this branch fragmentProvider yields ServiceInfoUseCases,
                // newBadgeRepositoryProvider a ServiceNameResolver, schedulersProvider a Context,
                // and selectedEhrUseCaseProvider a SessionService, while eventTrackerProvider
                // itself is the schedulers provider.
                CollectionArrays collectionArrays = (CollectionArrays) obj;
                ServiceInfoUseCases serviceInfoUseCases = (ServiceInfoUseCases) provider35.get();
                ServiceNameResolver serviceNameResolver = (ServiceNameResolver) provider33.get();
                Context context = (Context) provider32.get();
                SessionService sessionService2 = (SessionService) provider3.get();
                collectionArrays.getClass();
                Intrinsics.checkNotNullParameter(serviceInfoUseCases, "serviceInfoUseCase");
                // The schedulers provider object, not its value, is checked here; its value is
                // fetched and checked further down, after the other four dependencies are
                // resolved.
                Intrinsics.checkNotNullParameter(provider34, "schedulers");
                Intrinsics.checkNotNullParameter(serviceNameResolver, "serviceInfoDecorator");
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(sessionService2, "eventTracker");
                Object obj2 = provider34.get();
                // Throws if the schedulers provider returned null, naming the expression in the
                // message.
                Intrinsics.checkNotNullExpressionValue(obj2, "schedulers.get()");
                // Built directly without a ViewModelProvider, so each get call returns a new
                // instance that no store keeps.
                return new TelemedChatZeroDataState(serviceInfoUseCases, (AppointmentSourceProvider) obj2, serviceNameResolver, context, sessionService2);
        }
    }
}

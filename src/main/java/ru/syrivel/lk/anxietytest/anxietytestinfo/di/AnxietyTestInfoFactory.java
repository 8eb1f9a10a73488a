/*
 * Produces three different objects from one provider class, chosen per call by the int fixed at
 * construction. Branch 0 resolves five providers, checks them, and builds a fragment-scoped
 * anxiety-test view model through the Android ViewModelProvider. Branch 1 and every other value
 * each build a fresh zero-data object from a service-info use case, a schedulers value, a name
 * resolver, a Context and a session service. Field slots carry different types per branch:
 * eventTrackerProvider yields a SessionService in branch 0 but the schedulers value elsewhere, so
 * construction order fixes what each provider must return.
 */
package ru.syrivel.lk.anxietytest.anxietytestinfo.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.anxietytest.anxietytestinfo.view.AnxietyTestInfoFragment;

import unnamed.AnxietyTestInfoModule;
import unnamed.AnxietyTestInfoViewModel;
import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.BundleFactory;
import unnamed.CardViewDelegate;
import unnamed.DecisionsZeroDataDelegate;
import unnamed.NullChecks;
import unnamed.PagedInfectionsProvider;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.ScheduleGatewayWrapper;
import unnamed.ServiceNameResolver;
import unnamed.SessionService;
import unnamed.TestCountLoader;
import unnamed.VaccinationsZeroDataProvider;
import unnamed.ViewModelFactoryBuilder;

public final class AnxietyTestInfoFactory implements Provider2 {
    public final int switchId;
    public final Object module;
    public final Provider3 fragmentOrUseCaseProvider;
    public final Provider3 eventTrackerProvider;
    public final Provider3 newBadgeRepositoryProvider;
    public final Provider3 schedulersProvider;
    public final Provider3 getSelectedEhrUseCaseProvider;

    /**
     * Outside branch 0, fragmentOrUseCaseProvider gives the use case, newBadgeRepositoryProvider
     * the name resolver, schedulersProvider the Context and getSelectedEhrUseCaseProvider the
     * session service, so slot order matters more than the field names.
     */
    public AnxietyTestInfoFactory(Object module, Provider2 fragmentOrUseCaseProvider, Provider3 eventTrackerProvider, Provider3 newBadgeRepositoryProvider, Provider3 schedulersProvider, Provider3 getSelectedEhrUseCaseProvider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.fragmentOrUseCaseProvider = fragmentOrUseCaseProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.newBadgeRepositoryProvider = newBadgeRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.getSelectedEhrUseCaseProvider = getSelectedEhrUseCaseProvider;
    }

    @Override
    public final Object get() {
        // switchId selects which binding this shared provider class serves
        switch (this.switchId) {
            // Every dependency is resolved eagerly here and the creator captures the values, so
            // each get() call fetches all five providers even when the fragment already holds a
            // view model.
            case 0:
                AnxietyTestInfoModule anxietyTestInfoModule = (AnxietyTestInfoModule) this.module;
                AnxietyTestInfoFragment fragment = (AnxietyTestInfoFragment) this.fragmentOrUseCaseProvider.get();
                SessionService sessionService = (SessionService) this.eventTrackerProvider.get();
                TestCountLoader testCountLoader = (TestCountLoader) this.newBadgeRepositoryProvider.get();
                AppointmentSourceProvider appointmentSourceProvider = (AppointmentSourceProvider) this.schedulersProvider.get();
                PagedInfectionsProvider pagedInfectionsProvider = (PagedInfectionsProvider) this.getSelectedEhrUseCaseProvider.get();
                // The result is discarded, and the call only fails fast with NullPointerException
                // when the module is null.
                anxietyTestInfoModule.getClass();
                NullChecks.checkNotNullParameter("fragment", fragment);
                NullChecks.checkNotNullParameter("eventTracker", sessionService);
                NullChecks.checkNotNullParameter("newBadgeRepository", testCountLoader);
                NullChecks.checkNotNullParameter("schedulers", appointmentSourceProvider);
                NullChecks.checkNotNullParameter("getSelectedEhrUseCase", pagedInfectionsProvider);
                ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
                viewModelFactoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(AnxietyTestInfoViewModel.class), new AnxietyTestInfoModule$provideAnxietyTestInfoViewModel$1(sessionService, testCountLoader, appointmentSourceProvider, pagedInfectionsProvider));
                // On repeat requests for the same fragment, the stored view model is returned and
                // the freshly built creator goes unused.
                Object obj = new ViewModelProvider(fragment, viewModelFactoryBuilder.build()).get(AnxietyTestInfoViewModel.class);
                AppointmentHelpers.checkProvidesNonNull(obj);
                return obj;
            // Here eventTrackerProvider is not resolved with the other providers; it is first
            // null-checked as a provider object under the name schedulers and resolved only after
            // the checks.
            case 1:
                CardViewDelegate cardViewDelegate = (CardViewDelegate) this.module;
                ScheduleGatewayWrapper scheduleGatewayWrapper = (ScheduleGatewayWrapper) this.fragmentOrUseCaseProvider.get();
                ServiceNameResolver serviceNameResolver = (ServiceNameResolver) this.newBadgeRepositoryProvider.get();
                Context context = (Context) this.schedulersProvider.get();
                SessionService sessionService2 = (SessionService) this.getSelectedEhrUseCaseProvider.get();
                cardViewDelegate.getClass();
                NullChecks.checkNotNullParameter("serviceInfoUseCase", scheduleGatewayWrapper);
                NullChecks.checkNotNullParameter("schedulers", (Object) this.eventTrackerProvider);
                NullChecks.checkNotNullParameter("serviceInfoDecorator", serviceNameResolver);
                NullChecks.checkNotNullParameter("context", context);
                NullChecks.checkNotNullParameter("eventTracker", sessionService2);
                // The resolved value gets its own null check and is then cast to
                // AppointmentSourceProvider, so a value of another type fails with
                // ClassCastException at the constructor call.
                Object obj2 = this.eventTrackerProvider.get();
                NullChecks.checkParameterIsNotNull("schedulers.get()", obj2);
                // A new delegate is built on every call and nothing here caches it, so two get()
                // calls yield distinct objects.
                return new DecisionsZeroDataDelegate(scheduleGatewayWrapper, (AppointmentSourceProvider) obj2, serviceNameResolver, context, sessionService2);
            // Every switchId other than 0 and 1 lands here, for example 2 or -1; the steps mirror
            // branch 1 with a BundleFactory module.
            default:
                BundleFactory bundleFactory = (BundleFactory) this.module;
                ScheduleGatewayWrapper scheduleGatewayWrapper2 = (ScheduleGatewayWrapper) this.fragmentOrUseCaseProvider.get();
                ServiceNameResolver serviceNameResolver2 = (ServiceNameResolver) this.newBadgeRepositoryProvider.get();
                Context context2 = (Context) this.schedulersProvider.get();
                SessionService sessionService3 = (SessionService) this.getSelectedEhrUseCaseProvider.get();
                bundleFactory.getClass();
                NullChecks.checkNotNullParameter("serviceInfoUseCase", scheduleGatewayWrapper2);
                NullChecks.checkNotNullParameter("schedulers", (Object) this.eventTrackerProvider);
                NullChecks.checkNotNullParameter("serviceInfoDecorator", serviceNameResolver2);
                NullChecks.checkNotNullParameter("context", context2);
                NullChecks.checkNotNullParameter("eventTracker", sessionService3);
                Object obj3 = this.eventTrackerProvider.get();
                NullChecks.checkParameterIsNotNull("schedulers.get()", obj3);
                // As in branch 1, each call returns a fresh instance built from the values
                // resolved just above.
                return new VaccinationsZeroDataProvider(scheduleGatewayWrapper2, (AppointmentSourceProvider) obj3, serviceNameResolver2, context2, sessionService3);
        }
    }
}

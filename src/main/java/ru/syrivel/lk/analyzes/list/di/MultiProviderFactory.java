/*
 * Returns one of five unrelated objects, chosen by an integer id fixed at construction: an
 * analyzes list view model scoped to a fragment, a deep-link intent mapper, a registration
 * repository, a lifestyle test health scale object, or a vaccinations search presenter. Each get()
 * call casts the stored module and provider values to the types its branch expects, checks them,
 * and builds or fetches a result. The casts succeed only if the constructor was given arguments
 * matching that id's branch.
 */
package ru.syrivel.lk.analyzes.list.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.analyzes.list.model.AnalyzesListViewModel;
import ru.syrivel.lk.analyzes.list.view.AnalyzesListFragment;
import ru.syrivel.lk.common.medicalinfo.delegates.MedicalResultEventDelegate;
import ru.syrivel.lk.data.auth.registration.api.services.RegistrationApiService;
import ru.syrivel.lk.lifestyletest.lifestyletesthealthscale.di.LifestyleTestHealthScaleModule;
import ru.syrivel.lk.lifestyletest.lifestyletesthealthscale.view.LifestyleTestHealthScaleFragment;
import ru.syrivel.lk.vaccinations.search.di.VaccinationsSearchModule;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.SendLifestyleTestAnswersUseCase;
import unnamed.CoreUtils;
import unnamed.DeepLinkIntentMapper;
import unnamed.EhrRouteHandler;
import unnamed.ErrorBodyConverter;
import unnamed.ErrorBodyConverter3;
import unnamed.ExceptionMessageMapper;
import unnamed.ContextExtensions;
import unnamed.FormatHelper;
import unnamed.HomeTabIntents;
import unnamed.IdleStateFactory;
import unnamed.IsUserAuthorizedUseCase;
import unnamed.LifestyleTestAnswersTracker;
import unnamed.NothingFoundZeroData;
import unnamed.Intrinsics;
import unnamed.ReflectionFactoryHolder;
import unnamed.RecommendationsPresenter;
import unnamed.RegistrationRepository;
import unnamed.ResourceProvider;
import unnamed.SessionService;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ViewModelFactoryBuilder;

public final class MultiProviderFactory implements Provider2 {
    /**
     * The four provider fields are named after their use in case 0. Every other branch reads
     * different dependency types from the same slots, so these names do not describe what those
     * branches hold.
     */
    public final Provider3 eventDelegateProvider;
    public final Provider3 fragmentProvider;
    /**
     * Selects the branch in get(). Values 0 to 3 pick their own cases, and every other value, not
     * just 4, falls to the vaccinations search branch.
     */
    public final int id;
    /**
     * Cast to a different module type in each branch. The code only ever calls getClass() on it,
     * which throws NullPointerException when it is null, so a null module fails at get() rather
     * than at construction.
     */
    public final Object module;
    public final Provider3 sharingDelegateProvider;
    public final Provider3 sortableDelegateProvider;

    /**
     * The argument order differs from the field order. The id comes last, and the four providers
     * fill the fragment, sharing, sortable and event slots in that order.
     */
    public MultiProviderFactory(Object obj, Provider3 provider3, Provider3 provider32, Provider3 provider33, Provider3 provider34, int i) {
        this.id = i;
        this.module = obj;
        this.fragmentProvider = provider3;
        this.sharingDelegateProvider = provider32;
        this.sortableDelegateProvider = provider33;
        this.eventDelegateProvider = provider34;
    }

    @Override
    public final Object get() {
        // The id selects which binding this shared provider class creates.
        switch (this.id) {
            case 0:
                ContextExtensions contextExtensions = (ContextExtensions) this.module;
                AnalyzesListFragment analyzesListFragment = (AnalyzesListFragment) this.fragmentProvider.get();
                // The sharing and sortable delegates stay as unresolved providers and are handed
                // to the initializer that way, while the fragment and the event delegate are
                // resolved right away.
                Provider3 provider3 = this.sharingDelegateProvider;
                Provider3 provider32 = this.sortableDelegateProvider;
                MedicalResultEventDelegate medicalResultEventDelegate = (MedicalResultEventDelegate) this.eventDelegateProvider.get();
                // Null check on the module only; it plays no further part in this branch.
                contextExtensions.getClass();
                Intrinsics.checkNotNullParameter("fragment", analyzesListFragment);
                Intrinsics.checkNotNullParameter("sharingViewModelDelegate", provider3);
                Intrinsics.checkNotNullParameter("sortablePagedListViewModelDelegate", provider32);
                Intrinsics.checkNotNullParameter("medicalResultEventDelegate", medicalResultEventDelegate);
                // The initializer captures the two providers and the resolved event delegate, and
                // it runs only when a new view model has to be created.
                AnalyzesListModule$provideAnalyzesListViewModel$1 analyzesListViewModelInitializer = new AnalyzesListModule$provideAnalyzesListViewModel$1(provider3, provider32, medicalResultEventDelegate);
                ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
                viewModelFactoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(AnalyzesListViewModel.class), analyzesListViewModelInitializer);
                // The provider uses the fragment's ViewModelStore. If an AnalyzesListViewModel
                // already exists for that fragment, get() returns it and the initializer is
                // skipped, so repeated calls share one instance per fragment.
                ViewModelProvider viewModelProvider = new ViewModelProvider(analyzesListFragment, viewModelFactoryBuilder.build());
                Class<AnalyzesListViewModel> cls = AnalyzesListViewModel.class;
                AnalyzesListViewModel viewModel = viewModelProvider.get(cls);
                AppointmentHelpers.checkProvidesNonNull(viewModel);
                return viewModel;
            case 1:
                FormatHelper formatHelper = (FormatHelper) this.module;
                // Here the slots hold a scheduler source, an authorization use case, a resource
                // provider and a home tab switcher, as the labels passed to the checks show.
                AppointmentSourceProvider appointmentSourceProvider = (AppointmentSourceProvider) this.fragmentProvider.get();
                IsUserAuthorizedUseCase isUserAuthorizedUseCase = (IsUserAuthorizedUseCase) this.sharingDelegateProvider.get();
                ResourceProvider resourceProvider = (ResourceProvider) this.sortableDelegateProvider.get();
                HomeTabIntents homeTabIntents = (HomeTabIntents) this.eventDelegateProvider.get();
                formatHelper.getClass();
                Intrinsics.checkNotNullParameter("schedulers", appointmentSourceProvider);
                Intrinsics.checkNotNullParameter("isUserAuthorizedUseCase", isUserAuthorizedUseCase);
                Intrinsics.checkNotNullParameter("resourcesManager", resourceProvider);
                Intrinsics.checkNotNullParameter("homeTabSwitcher", homeTabIntents);
                // A new mapper is created on every get() call; this branch caches nothing.
                return new DeepLinkIntentMapper(appointmentSourceProvider, isUserAuthorizedUseCase, resourceProvider, homeTabIntents);
            case 2:
                // Delegates to the static helper, so the same construction is also reachable
                // without an instance of this class.
                return createRegistrationRepository((CoreUtils) this.module, (RegistrationApiService) this.fragmentProvider.get(), (EhrRouteHandler) this.sharingDelegateProvider.get(), (ErrorBodyConverter3) this.sortableDelegateProvider.get(), (ErrorBodyConverter) this.eventDelegateProvider.get());
            case 3:
                LifestyleTestHealthScaleModule lifestyleTestHealthScaleModule = (LifestyleTestHealthScaleModule) this.module;
                LifestyleTestHealthScaleFragment lifestyleTestHealthScaleFragment = (LifestyleTestHealthScaleFragment) this.fragmentProvider.get();
                SessionService sessionService = (SessionService) this.sharingDelegateProvider.get();
                // The local name does not match the cast type; the value is the answers use case
                // that is passed to the module method.
                SendLifestyleTestAnswersUseCase configHolder5 = (SendLifestyleTestAnswersUseCase) this.sortableDelegateProvider.get();
                lifestyleTestHealthScaleModule.getClass();
                // Unlike the other branches, the fourth provider is passed as a provider rather
                // than resolved, so the module method decides when to obtain its value.
                LifestyleTestAnswersTracker provideLifestyleTestHealthScaleViewModel = LifestyleTestHealthScaleModule.provideLifestyleTestHealthScaleViewModel(lifestyleTestHealthScaleFragment, sessionService, configHolder5, this.eventDelegateProvider);
                // The module method's result is checked for null before it is returned, as in case
                // 0.
                AppointmentHelpers.checkProvidesNonNull(provideLifestyleTestHealthScaleViewModel);
                return provideLifestyleTestHealthScaleViewModel;
            default:
                // Reached for id 4 and for any id outside 0 to 3, so a wrong id shows up here as a
                // ClassCastException.
                VaccinationsSearchModule vaccinationsSearchModule = (VaccinationsSearchModule) this.module;
                AppointmentSourceProvider appointmentSourceProvider2 = (AppointmentSourceProvider) this.fragmentProvider.get();
                NothingFoundZeroData nothingFoundZeroData = (NothingFoundZeroData) this.sharingDelegateProvider.get();
                ExceptionMessageMapper exceptionMessageMapper = (ExceptionMessageMapper) this.sortableDelegateProvider.get();
                IdleStateFactory idleStateFactory = (IdleStateFactory) this.eventDelegateProvider.get();
                vaccinationsSearchModule.getClass();
                Intrinsics.checkNotNullParameter("schedulers", appointmentSourceProvider2);
                Intrinsics.checkNotNullParameter("zeroDataFactory", nothingFoundZeroData);
                Intrinsics.checkNotNullParameter("errorMessageFactory", exceptionMessageMapper);
                Intrinsics.checkNotNullParameter("idleStateFactory", idleStateFactory);
                // A new presenter is built per call from the scheduler source, zero-data factory,
                // error message factory and idle state factory.
                return new RecommendationsPresenter(appointmentSourceProvider2, nothingFoundZeroData, exceptionMessageMapper, idleStateFactory);
        }
    }

    /**
     * Checks the module through getClass() and the four collaborators through labelled checks,
     * then passes the collaborators to the RegistrationRepository constructor in the same order.
     * The module itself is not passed on.
     */
    public static RegistrationRepository createRegistrationRepository(CoreUtils coreUtils, RegistrationApiService registrationApiService, EhrRouteHandler ehrRouteHandler, ErrorBodyConverter3 errorBodyConverter3, ErrorBodyConverter errorBodyConverter) {
        coreUtils.getClass();
        Intrinsics.checkNotNullParameter("apiService", registrationApiService);
        Intrinsics.checkNotNullParameter("registrationStep1ResponseMapper", ehrRouteHandler);
        Intrinsics.checkNotNullParameter("registrationStep2ResponseMapper", errorBodyConverter3);
        Intrinsics.checkNotNullParameter("registrationStep3ResponseMapper", errorBodyConverter);
        return new RegistrationRepository(registrationApiService, ehrRouteHandler, errorBodyConverter3, errorBodyConverter);
    }
}

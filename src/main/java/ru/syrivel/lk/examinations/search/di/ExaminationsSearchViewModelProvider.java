/*
 * Supplies a ViewModelDelegate kept in the ViewModelStore of an ExaminationsSearchFragment. The
 * constructor only stores the module and four providers. get() fetches the fragment, wraps the
 * three other providers in an initializer, registers that initializer in a one-entry factory and
 * asks the androidx ViewModelProvider for the instance. Because the store holds one instance per
 * class, repeated calls for the same fragment yield the same object.
 */
package ru.syrivel.lk.examinations.search.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.examinations.search.view.ExaminationsSearchFragment;

import unnamed.ReflectionFactoryHolder;
import unnamed.ViewModelDelegate;
import unnamed.ExaminationDetailSharingDelegate;
import unnamed.Intrinsics;
import unnamed.SessionService;
import unnamed.ViewModelFactory;
import unnamed.DefaultAnalyticsEvents;
import unnamed.AppointmentHelpers;
import unnamed.ExaminationsSearchModule;
import unnamed.SearchPageLoader;
import unnamed.BindingFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.DependencyProvider;

public final class ExaminationsSearchViewModelProvider implements BindingFactory {
    /**
     * Kept only so get() can check it for null; none of its members are called here.
     */
    public final ExaminationsSearchModule module;
    public final DependencyProvider<ExaminationsSearchFragment> fragmentProvider;
    public final DependencyProvider<SessionService> eventTrackerProvider;
    public final DependencyProvider<SearchPageLoader> searchViewModelDelegateProvider;
    public final DependencyProvider<DefaultAnalyticsEvents> sharingViewModelDelegateProvider;

    /**
     * Providers arrive as raw DependencyProvider types and are stored without checks, so a null
     * argument only shows up once get() runs.
     */
    public ExaminationsSearchViewModelProvider(ExaminationsSearchModule module, DependencyProvider fragmentProvider, DependencyProvider eventTrackerProvider, DependencyProvider searchViewModelDelegateProvider, DependencyProvider sharingViewModelDelegateProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.searchViewModelDelegateProvider = searchViewModelDelegateProvider;
        this.sharingViewModelDelegateProvider = sharingViewModelDelegateProvider;
    }

    @Override // unnamed.BindingFactory
    public final Object get() {
        ExaminationsSearchFragment examinationsSearchFragment = this.fragmentProvider.get();
        // null check of the module instance
        this.module.getClass();
        Intrinsics.checkNotNullParameter("fragment", examinationsSearchFragment);
        DependencyProvider<SessionService> eventTracker = this.eventTrackerProvider;
        // This check and the next two test the provider objects themselves, not values they
        // supply; only the fragment provider is invoked in this method.
        Intrinsics.checkNotNullParameter("eventTracker", eventTracker);
        DependencyProvider<SearchPageLoader> searchViewModelDelegate = this.searchViewModelDelegateProvider;
        Intrinsics.checkNotNullParameter("searchViewModelDelegate", searchViewModelDelegate);
        DependencyProvider<DefaultAnalyticsEvents> sharingViewModelDelegate = this.sharingViewModelDelegateProvider;
        Intrinsics.checkNotNullParameter("sharingViewModelDelegate", sharingViewModelDelegate);
        // The initializer gets the providers rather than resolved objects, so nothing they supply
        // is obtained here.
        ExaminationsSearchModule$provideExaminationsSearchViewModel$1 viewModelInitializer = new ExaminationsSearchModule$provideExaminationsSearchViewModel$1(eventTracker, searchViewModelDelegate, sharingViewModelDelegate);
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // The single factory entry is keyed by the Kotlin class of ViewModelDelegate, the same
        // type requested from ViewModelProvider below.
        viewModelFactoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(ViewModelDelegate.class), viewModelInitializer);
        ViewModelFactory viewModelFactory = viewModelFactoryBuilder.build();
        // Using the fragment as ViewModelStoreOwner scopes the instance to that fragment; the
        // factory is consulted only when its store has no ViewModelDelegate yet.
        ViewModelDelegate viewModelDelegate = new ViewModelProvider(examinationsSearchFragment, viewModelFactory).get(ViewModelDelegate.class);
        AppointmentHelpers.checkProvidesNonNull(viewModelDelegate);
        return viewModelDelegate;
    }
}

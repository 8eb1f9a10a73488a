/*
 * Supplies the FullScreenStoriesViewModel for a FullScreenStoriesFragment. get() resolves the
 * fragment, arguments, SourceHolder, schedulers, event tracker and authorization use case from
 * their providers, and wraps the interactor provider in a LazyValue. It checks them all and builds
 * a creator registered under the view model's Kotlin class. AndroidX ViewModelProvider then
 * returns the instance kept in the fragment's ViewModelStore, or makes one through that factory.
 */
package ru.syrivel.lk.fullscreenstories.screen.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments;
import ru.syrivel.lk.fullscreenstories.screen.model.FullScreenStoriesViewModel;
import ru.syrivel.lk.fullscreenstories.screen.view.FullScreenStoriesFragment;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.GatewayHolder2;
import unnamed.IsUserAuthorizedUseCase;
import unnamed.IsUserAuthorizedUseCaseFactory;
import unnamed.LazyProviders;
import unnamed.LazyValue;
import unnamed.ParameterChecks;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.SessionService;
import unnamed.SourceHolder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class FullScreenStoriesViewModelProvider implements Provider2 {
    public final AppointmentHelpers module;
    public final Provider3<FullScreenStoriesFragment> fragmentProvider;
    public final Provider3<FullScreenStoriesArguments> argumentsProvider;
    public final Provider3<SourceHolder> getEhrListUseCaseProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<SessionService> eventTrackerProvider;
    public final Provider3<GatewayHolder2> interactorProvider;
    public final Provider3<IsUserAuthorizedUseCase> isUserAuthorizedUseCaseProvider;

    /**
     * Only the last parameter has a concrete type, IsUserAuthorizedUseCaseFactory, which is stored
     * as Provider3<IsUserAuthorizedUseCase>; the others are stored with the types they arrive
     * with.
     */
    public FullScreenStoriesViewModelProvider(AppointmentHelpers module, Provider3<FullScreenStoriesFragment> fragmentProvider, Provider3<FullScreenStoriesArguments> argumentsProvider, Provider3<SourceHolder> getEhrListUseCaseProvider, Provider3<AppointmentSourceProvider> schedulersProvider, Provider3<SessionService> eventTrackerProvider, Provider3<GatewayHolder2> interactorProvider, IsUserAuthorizedUseCaseFactory isUserAuthorizedUseCaseProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.argumentsProvider = argumentsProvider;
        this.getEhrListUseCaseProvider = getEhrListUseCaseProvider;
        this.schedulersProvider = schedulersProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.interactorProvider = interactorProvider;
        this.isUserAuthorizedUseCaseProvider = isUserAuthorizedUseCaseProvider;
    }

    @Override
    public final Object get() {
        FullScreenStoriesFragment fullScreenStoriesFragment = this.fragmentProvider.get();
        FullScreenStoriesArguments fullScreenStoriesArguments = this.argumentsProvider.get();
        // The SourceHolder comes from the field named getEhrListUseCaseProvider and is checked
        // under the label "getEhrListUseCase", even though the local is named as a repository.
        SourceHolder fullScreenStoriesRepository = this.getEhrListUseCaseProvider.get();
        AppointmentSourceProvider schedulers = this.schedulersProvider.get();
        SessionService eventTracker = this.eventTrackerProvider.get();
        // The interactor is handed over lazily, not resolved here.
        LazyValue interactor = LazyProviders.lazy(this.interactorProvider);
        IsUserAuthorizedUseCase isUserAuthorizedUseCase = this.isUserAuthorizedUseCaseProvider.get();
        // Touches module only to force a NullPointerException when it is null; nothing else of it
        // is used.
        this.module.getClass();
        ParameterChecks.checkNotNullParameter("fragment", fullScreenStoriesFragment);
        ParameterChecks.checkNotNullParameter("arguments", fullScreenStoriesArguments);
        ParameterChecks.checkNotNullParameter("getEhrListUseCase", fullScreenStoriesRepository);
        ParameterChecks.checkNotNullParameter("schedulers", schedulers);
        ParameterChecks.checkNotNullParameter("eventTracker", eventTracker);
        // This checks the LazyValue wrapper, not an interactor instance.
        ParameterChecks.checkNotNullParameter("interactor", interactor);
        ParameterChecks.checkNotNullParameter("isUserAuthorizedUseCase", isUserAuthorizedUseCase);
        // Values go to the creator in a different order from the fields (arguments, source holder,
        // authorization use case, schedulers, interactor, event tracker), and the fragment is left
        // out because it is used only as the store owner below.
        FullScreenStoriesModule$provideViewModel$1 creator = new FullScreenStoriesModule$provideViewModel$1(fullScreenStoriesArguments, fullScreenStoriesRepository, isUserAuthorizedUseCase, schedulers, interactor, eventTracker);
        ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
        factoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(FullScreenStoriesViewModel.class), creator);
        ViewModelFactory factory = factoryBuilder.build();
        // If the fragment's store already holds a FullScreenStoriesViewModel, that instance is
        // returned and the factory is not called, so the values resolved above are then discarded.
        FullScreenStoriesViewModel fullScreenStoriesViewModel = new ViewModelProvider(fullScreenStoriesFragment, factory).get(FullScreenStoriesViewModel.class);
        // The result passes through AppointmentHelpers.checkProvidesNonNull before it is returned
        // as a plain Object.
        AppointmentHelpers.checkProvidesNonNull(fullScreenStoriesViewModel);
        return fullScreenStoriesViewModel;
    }
}
